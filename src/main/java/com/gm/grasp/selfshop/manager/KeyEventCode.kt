/*
 * Custom key code 901 for a double-zero key, plus nested codes for how a weighing scanner's code
 * reads: 1 product number, 2 standard barcode.
 */
package com.gm.grasp.selfshop.manager

class KeyEventCode {

    companion object {
        const val KEY_CODE_DOUBLE_ZERO = 901
    }

    /**
     * 发售商品-称重商品时，称重扫码枪扫码类型
     */
    class WeightProdCodeType {
        companion object {
            const val TYPE_PRODUCT_CODE = 1// 商品编号

            const val TYPE_STANDARD_BARCODE = 2// 标准码
        }
    }

}
