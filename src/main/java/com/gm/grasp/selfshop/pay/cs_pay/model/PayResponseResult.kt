/*
 * Carries twenty mutable string properties, each defaulting to an empty string, so an instance can
 * be built with no arguments.
 */
package com.gm.grasp.selfshop.pay.cs_pay.model

/**
 * Only message and sign are non-nullable, so the other eighteen may be set to null; as a data
 * class, equals, hashCode and copy cover all twenty properties.
 */
data class PayResponseResult(
        var code: String? = "",
        var message: String = "",
        var trade_state: String? = "",
        var mch_id: String? = "",
        var total_fee: String? = "",
        var pay_fee: String? = "",
        var time_end: String? = "",
        var out_trade_no: String? = "",
        var transaction_id: String? = "",
        var bank_type: String? = "",
        var user_id: String? = "",
        var rrn: String? = "",
        var trade_no: String? = "",
        var out_transaction_id: String? = "",
        var settlement_total_fee: String? = "",
        var coupon_fee: String? = "",
        var promotion_detail: String? = "",
        var trade_type: String? = "",
        var sub_openid: String? = "",
        var sign: String = "")
