/*
 * Codes for buy-free promotions: buy some and get some free, or get some free for every full
 * amount bought.
 */
package com.gm.grasp.selfshop.manager

class BuyFreeProjectPromotionType {
    companion object {
        const val TYPE_BUY_FREE = 1     //买几赠几
        const val TYPE_EVERY_BUY_FULL = 2 //每买满几赠几
    }
}
