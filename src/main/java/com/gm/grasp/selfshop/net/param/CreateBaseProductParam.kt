package com.gm.grasp.selfshop.net.param

/**
 * 新建商品参数：商品、规格与条码一次建好
 */
data class CreateBaseProductParam(
    val ProductCategoryId: Long,
    val BrandId: Long?,
    val Code: String?,
    val Name: String,
    val Spec: String?,
    val PricingMode: Int,
    val StandardName: String,
    val RetailPrice: Double,
    val MemberPrice: Double?,
    val BarCode: String
)
