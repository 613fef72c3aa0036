/*
 * Codes for buy-full promotions that give either a discount or a cash reduction.
 */
package com.gm.grasp.selfshop.manager

class BuyFullProjectPromotionType {
    companion object {
        const val TYPE_DISCOUNT = 1     //满折扣
        const val TYPE_REDUCE_MONEY = 2     //减现金
    }
}
