/*
 * One gift product of a promotion project, with its price and quantity; only detailId and
 * isSelected can change after creation.
 */
package com.gm.grasp.selfshop.adapter.model

data class GiftProdDetail(
        val projectId: Long,
        var detailId: Long,
        val productCode: String,
        val productId: Long,
        val productName: String,
        val standardId: Long,
        val standardName: String,
        val retailPrice: Double,
        val priceMarkup: Double,
        val giftsNum: Double,
        var isSelected: Boolean
)
