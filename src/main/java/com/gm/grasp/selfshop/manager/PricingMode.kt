/*
 * Integer codes for how an item is priced: 1 for ordinary, 2 by weight, 3 by piece count.
 */
package com.gm.grasp.selfshop.manager

class PricingMode {

    companion object {
        /**
         * 普通计价模式
         */
        const val MODE_COMMON = 1
        /**
         * 称重计价模式
         */
        const val MODE_WEIGHTING = 2
        /**
         * 计件计价模式
         */
        const val MODE_COUNT = 3
    }
}
