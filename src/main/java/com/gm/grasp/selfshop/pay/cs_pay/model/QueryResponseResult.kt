/*
 * Holds a payment query reply as plain mutable fields, with every value, including amounts and
 * times, kept as a string.
 */
package com.gm.grasp.selfshop.pay.cs_pay.model

/**
 * Only code, message and sign are non-nullable, so they must always be supplied, while any trade
 * detail may be null.
 */
data class QueryResponseResult(
    var code: String,
    var message: String,
    var mch_id: String?,
    var trade_state: String?,
    var total_fee: String?,
    var pay_fee: String?,
    var time_end: String?,
    var trade_type: String?,
    var user_id: String?,
    var rrn: String?,
    var out_transaction_id: String?,
    var settlement_total_fee: String?,
    var coupon_fee: String?,
    var promotion_detail: String?,
    var out_trade_no: String?,
    var transaction_id: String?,
    var result: String?,
    var merchant_name: String?,
    var sub_openid: String?,
    var is_need_query: String?,
    var query_time: String?,
    var bank_no: String?,
    var voucher_no: String?,
    var sign: String
)
