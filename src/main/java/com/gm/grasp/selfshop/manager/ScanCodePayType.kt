/*
 * Integer flags naming which payment channel a scanner payment goes through: 0, 1 or 2.
 */
package com.gm.grasp.selfshop.manager

/**
 * 扫码枪支付标记
 */
class ScanCodePayType {
    companion object{
        /**
         * grasp平台
         */
        const val GRASP = 0
        /**
         * 金石（fy）
         */
        const val FY = 1
        /**
         * 长沙（cs）银行或信豆
         */
        const val CS = 2
    }
}
