/*
 * Holds the fields of a bill payment request. Gson writes each field under the snake_case name in
 * its @SerializedName, and the class is Serializable so it can pass through Java serialization.
 */
package com.telrotec.libpay.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class BillPayModel(title: String, body: String, businessId: String, authCode: String, totalFee: Double, outTradeNo: String, storeName: String?, storeId: String, operatorId: String, operatorName: String, hbfqNum: String) : Serializable {
    @SerializedName("title")
    var title = ""
    @SerializedName("body")
    var body = ""
    @SerializedName("business_id")
    var businessId = ""
    @SerializedName("auth_code")
    var authCode = ""

    /**
     * Amount held as a Double, so Gson writes it as a JSON number.
     */
    @SerializedName("total_fee")
    var totalFee: Double = 0.toDouble()
    @SerializedName("out_trade_no")
    var outTradeNo = ""
    @SerializedName("store_name")
    var storeName: String? = null
    @SerializedName("store_id")
    var storeId = ""
    @SerializedName("operator_id")
    var operatorId = ""
    @SerializedName("operator_name")
    var operatorName = ""
    @SerializedName("hb_fq_num")
    var hbfqNum = ""

    /**
     * Property initializers run first in declaration order, then this block overwrites each one
     * with its constructor argument; only storeName may end up null.
     */
    init {
        this.title = title
        this.body = body
        this.businessId = businessId
        this.authCode = authCode
        this.totalFee = totalFee
        this.outTradeNo = outTradeNo
        this.storeName = storeName
        this.storeId = storeId
        this.operatorId = operatorId
        this.operatorName = operatorName
        this.hbfqNum = hbfqNum
    }
}
