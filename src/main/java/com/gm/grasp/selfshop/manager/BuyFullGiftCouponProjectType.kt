/*
 * Codes for whether a buy-full coupon gift counts item quantity or money.
 */
package com.gm.grasp.selfshop.manager

class BuyFullGiftCouponProjectType {
    companion object {
        const val TYPE_QTY_FULL = 1    //买满赠券——按件数
        const val TYPE_MONEY_FULL = 2  //买满赠券——按金额
    }
}
