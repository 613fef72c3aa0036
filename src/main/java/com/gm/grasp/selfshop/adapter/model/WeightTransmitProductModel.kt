package com.gm.grasp.selfshop.adapter.model

/**
 *称重推送商品Model
 */
class WeightTransmitProductModel(
    val productId: Long,
    val productName: String,
    val standardId: Long,
    val standardName: String,
    val categoryId: Long,
    val price: Double,
    val qty: Double,
    val totalMoney: Double,
    val is18WeightProd: Boolean,
    val priceModel: Int,
    var isSelected: Boolean,
    var isHide: Boolean //是否隐藏
)
