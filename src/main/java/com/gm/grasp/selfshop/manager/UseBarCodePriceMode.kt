/*
 * Integer codes picking whether bar-code printing uses the item price (1) or the promotion price
 * (2).
 */
package com.gm.grasp.selfshop.manager

/**
 * 使用条码打印模式
 */
class UseBarCodePriceMode {
    companion object {
        /**
         * 使用条码打印价格
         */
        const val BarCodePrice = 1
        /**
         * 使用条码打印促销价
         */
        const val PromotionPrice = 2
    }
}
