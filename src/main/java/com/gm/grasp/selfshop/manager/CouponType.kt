/*
 * Integer codes 1 to 4 for cash, red packet, gift and discount coupons.
 */
package com.gm.grasp.selfshop.manager

class CouponType {
    companion object {
        const val TYPE_CASH = 1     //代金券
        const val TYPE_RANDOM_CASH = 2      //红包券
        const val TYPE_PRODUCT = 3      //礼品券
        const val TYPE_DISCOUNT = 4     //折扣券
    }
}
