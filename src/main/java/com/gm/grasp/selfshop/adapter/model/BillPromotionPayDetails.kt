/*
 * Sorts a bill's pay detail rows into five lists by promotion kind: base, buy-full, combination,
 * buy-gift and full-reduce.
 */
package com.gm.grasp.selfshop.adapter.model

import com.gm.grasp.selfshop.db.entity.DbScBillPayDetail

/**
 * Each list starts empty, and all five are var, so callers can append to them or replace them
 * whole.
 */
class BillPromotionPayDetails {
    /**
     * 基础促销支付明细
     */
    var basePromotionPayDetails = mutableListOf<DbScBillPayDetail>()

    /**
     * 满送促销支付明细
     */
    var buyFullPayDetails = mutableListOf<DbScBillPayDetail>()

    /**
     * 组合优惠促销支付明细
     */
    var combinationPayDetails = mutableListOf<DbScBillPayDetail>()

    /**
     * 买赠促销支付明细
     */
    var buyGiftPayDetails = mutableListOf<DbScBillPayDetail>()

    /**
     * 满减促销支付明细
     */
    var fullReducePayDetails = mutableListOf<DbScBillPayDetail>()
}
