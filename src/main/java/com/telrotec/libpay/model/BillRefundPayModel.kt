/*
 * Refund request for an earlier payment, with Gson snake_case names and Java Serializable support.
 */
package com.telrotec.libpay.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class BillRefundPayModel(businessId: String, totalFee: Double, refundAmount: Double, outTradeNo: String, tradeNo: String?) : Serializable {
    @SerializedName("business_id")
    var businessId: String = ""

    @SerializedName("total_fee")
    var totalFee: Double = 0.toDouble()

    @SerializedName("refund_amount")
    var refundAmount: Double = 0.toDouble()

    @SerializedName("out_trade_no")
    var outTradeNo = ""

    /**
     * Nullable; with Gson's default settings a null tradeNo is left out of the JSON entirely.
     */
    @SerializedName("trade_no")
    var tradeNo: String? = null

    init {
        this.businessId = businessId
        this.totalFee = totalFee
        this.refundAmount = refundAmount
        this.outTradeNo = outTradeNo
        this.tradeNo = tradeNo
    }
}
