/*
 * Mutable holder of a bill number plus the products listed for return from it.
 */
package com.gm.grasp.selfshop.message

class ReturnProdFromBillMessage {
    var billNumber: String = ""
    /**
     * Starts empty and is typed read-only, so callers assign a new list instead of adding.
     */
    var productList: List<ReturnProduct> = arrayListOf()

    data class ReturnProduct (
        var isGift: Boolean,
        var productGuid: String,
        var productId: Long,
        var standardId: Long,
        var qty: Double,
        var maxRefundQty: Double,
        var originalPrice: Double
    )
}
