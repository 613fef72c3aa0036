/*
 * Long ids reserved for built-in promotion projects, 1001 to 1005, with 0L as NONE meaning no
 * project is attached.
 */
package com.gm.grasp.selfshop.manager

/**
 * 优惠项目ID
 */
class PromotionProjectId {

    companion object {

        const val NONE = 0L
        const val MANUAL_DISCOUNT = 1001L
        const val MEMBER_DISCOUNT = 1002L
        const val MEMBER_SPECIAL_PRICE = 1003L
        const val DISCOUNT_FOR_BILL = 1004L
        const val REDUCE_FOR_BILL = 1005L

    }

}
