/*
 * Face payment request carrying the same fields and JSON names as BillPayModel, except that scene
 * takes the place of hb_fq_num. Unlike the other two models, it does not implement Serializable.
 */
package com.telrotec.libpay.model

import com.google.gson.annotations.SerializedName

open class FacePayModel(title: String, body: String, businessId: String, authCode: String, totalFee: Double, outTradeNo: String, storeName: String?, storeId: String, operatorId: String, operatorName: String, scene: String?) {
    @SerializedName("title")
    var title = ""
    @SerializedName("body")
    var body = ""
    @SerializedName("business_id")
    var businessId = ""
    @SerializedName("auth_code")
    var authCode = ""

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
    /**
     * Starts as an empty string, but init replaces it with the argument, which may be null; with
     * Gson's defaults a null scene is left out of the output.
     */
    @SerializedName("scene")
    var scene: String? = ""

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
        this.scene = scene
    }
}
