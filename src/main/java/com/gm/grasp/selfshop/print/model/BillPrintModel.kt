/*
 * Holds the data for one printed sales bill: header fields about the store, till, member and
 * times, plus lists of line items, payments and promotions. The lists are read-only references, so
 * callers fill them in place; line-item and payment amounts are kept as preformatted strings.
 */
package com.gm.grasp.selfshop.print.model

class BillPrintModel {
    var openCashBox: Boolean = false
    /**
     * Unlike the per-line amounts below, the bill total stays numeric as a Double.
     */
    var totalPrice: Double = 0.0
    var userName: String = ""
    var billType: Int = 1
    var storeName: String = ""
    var billNumber: String = ""
    var posCode: String = ""
    var date: String = ""
    var memberCardNum: String = ""
    var printDate: String = ""

    val products = arrayListOf<Product>()
    val payDetails = arrayListOf<PayDetail>()
    val promotionDetails = arrayListOf<PromotionDetail>()

    class Product {
        var printNotJoinProject: Boolean = false
        var printPromotionTag: Boolean = false
        var barCode: String = ""
        var productName: String = ""
        var standardName: String = ""
        var qty: String = ""
        var price: String = ""
        var total: String = ""
    }

    class PayDetail {
        var name: String = ""
        var amount: String = ""
    }

    class PromotionDetail {
        var name: String = ""
        var amount: String = ""
    }
}
