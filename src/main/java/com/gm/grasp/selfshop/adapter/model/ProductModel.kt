/*
 * Wraps a single product name as a data class value.
 */
package com.gm.grasp.selfshop.adapter.model

data class ProductModel(
        val productName: String
)
