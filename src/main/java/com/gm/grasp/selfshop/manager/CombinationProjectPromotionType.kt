/*
 * Codes for combination promotions priced at a special price or with a discount.
 */
package com.gm.grasp.selfshop.manager

class CombinationProjectPromotionType {
    companion object {
        const val TYPE_SPECIAL_PRICE = 1    //组合特价
        const val TYPE_DISCOUNT = 2     //组合折扣
    }
}
