/*
 * One buy-gift promotion project together with a list of its gift products.
 */
package com.gm.grasp.selfshop.adapter.model

data class BuyGiftDetailModel(
        val projectId: Long,
        val projectName: String,
        val GiveWay: Int
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    val prodDetailList: MutableList<GiftProdDetail> = mutableListOf()
}
