/*
 * Upper-limit types for point deduction: 0 none, 1 capped by bill amount ratio, 2 capped by member
 * card payable amount.
 */
package com.gm.grasp.selfshop.manager

/**
 * 开启积分抵扣后，积分抵扣上限类型
 *
 */
class DeductUpperType {
    companion object {
        // 不做限制
        const val TYPE_NONE = 0

        // 按单据金额比例封顶
        const val TYPE_BILL_RATE = 1

        // 按会员卡本次需要支付的金额封顶
        const val TYPE_POINT_MAX = 2

    }

}
