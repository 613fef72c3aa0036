/*
 * Integer codes 1 to 9 for the kind of promotion project, such as special price, discount, gift,
 * combination and coupon types. They form a separate numbering from the 5001-range PreferType
 * codes.
 */
package com.gm.grasp.selfshop.manager

class PromotionProjectType {

    companion object {
        /**
         * 特价
         */
        const val TYPE_SPECIAL_PRICE = 1
        /**
         * 折扣类
         */
        const val TYPE_DISCOUNT = 2
        /**
         * 打折
         */
        const val TYPE_BUY_FULL = 3
        /**
         * 满减
         */
        const val TYPE_FULL_REDUCE = 4
        /**
         * 买赠
         */
        const val TYPE_BUY_GIFT = 5
        /**
         * 多特价
         */
        const val TYPE_MULTIPLE_SPECIAL_PRICE = 6
        /**
         * 组合
         */
        const val TYPE_COMBINATION = 7
        /**
         * 满送优惠券
         */
        const val TYPE_BUY_FULL_GIFT_COUPON = 8
        /**
         * 买免
         */
        const val TYPE_BUY_FREE = 9
    }
}
