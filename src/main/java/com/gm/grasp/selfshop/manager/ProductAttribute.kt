/*
 * Integer codes marking an item as ordinary (0) or as a bundle (1).
 */
package com.gm.grasp.selfshop.manager

class ProductAttribute {
    companion object {
        /**
         * 普通
         */
        const val NORMAL = 0
        /**
         * 套餐
         */
        const val BUNDLE = 1
    }
}
