/*
 * Codes for whether a buy-free reduction is bounded by a cap or a floor.
 */
package com.gm.grasp.selfshop.manager

class BuyFreeProjectReduceType {
    companion object {
        const val TYPE_REDUCE_TOP = 1       //封顶
        const val TYPE_REDUCE_BOTTOM = 2    //封底
    }
}
