/*
 * Integer codes naming the kind of price preference applied to an item, with every real kind in
 * the 5001–5009 range.
 */
package com.gm.grasp.selfshop.manager

/**
 * 优惠类型
 */
class PreferType {

    companion object {

        /**
         * NONE is 0, outside that range, so a zero code means no preference was applied.
         */
        const val NONE = 0
        /* -- 优惠方式 -- */
        /**多种特价*/
        const val TYPE_MULTIPLE_SPECIAL_PRICE = 5001
        /**折扣类型*/
        const val TYPE_BASE_DISCOUNT = 5003
        /**特价*/
        const val TYPE_BASE_SPECIAL = 5002
        /**手动调价*/
        const val TYPE_MANUAL_DISCOUNT = 5004
        /**会员折扣*/
        const val TYPE_MEMBER_DISCOUNT = 5005
        /**会员特价*/
        const val TYPE_MEMBER_PRICE = 5006
        /**买x赠x*/
        const val TYPE_BUY_GIFT = 5007
        /**组合商品*/
        const val TYPE_COMBINATION = 5008
        /**买x免x*/
        const val TYPE_BUY_FREE = 5009

    }


}
