package com.gm.grasp.selfshop.adapter.model

import com.gm.grasp.selfshop.db.entity.DbScBillPayDetail

//创建结算信息前的促销支付信息的临时数据集
class CalBeforeSettlementBuildData {
    /**
     * 基础促销支付明细
     */
    var basePromotionPayDetail = mutableListOf<DbScBillPayDetail>()

    /**
     * 买赠促销支付明细
     */
    val buyGiftDetailList: ArrayList<BuyGiftDetailModel> = ArrayList()

    /**
     * 满送促销支付明细
     */
    var buyFullPromotionList = mutableListOf<DbScBillPayDetail>()

    /**
     * 满减促销支付明细
     */
    var fullReducePromotionList = mutableListOf<DbScBillPayDetail>()
}
