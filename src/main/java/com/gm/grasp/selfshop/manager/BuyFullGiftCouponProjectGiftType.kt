/*
 * Codes for the scope of a coupon gift: 0 for the whole store, 1 for listed products.
 */
package com.gm.grasp.selfshop.manager

class BuyFullGiftCouponProjectGiftType {
    companion object {

        const val TYPE_ALL = 0    //全场
        const val TYPE_ANYONE = 1  //指定商品
    }
}
