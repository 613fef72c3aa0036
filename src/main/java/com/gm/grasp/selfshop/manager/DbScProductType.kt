/*
 * Integer codes for product types in the product master table: 1 normal, 2 weighed transcoded.
 */
package com.gm.grasp.selfshop.manager

/**
 * 商品主档数据表中，商品类型
 *
 */
class DbScProductType {
    companion object {
        // 普通商品
        const val TYPE_NORMAL = 1

        // 称重转码商品
        const val TYPE_WEIGHT_TRANSMIT = 2

    }

}
