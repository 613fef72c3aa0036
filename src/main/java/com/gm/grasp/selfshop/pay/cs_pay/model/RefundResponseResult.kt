/*
 * Holds one refund reply as mutable properties; only code, message and sign are non-null, so
 * callers must null-check every other field.
 */
package com.gm.grasp.selfshop.pay.cs_pay.model

data class RefundResponseResult(
        var code: String,
        var message: String,
        var mch_id: String?,
        var out_refund_no: String?,
        var refund_id: String?,
        var out_refund_id: String?,
        var refund_fee: String?,
        var trade_type: String?,
        var rrn: String?,
        var settlement_refund_fee: String?,
        var coupon_refund_fee: String?,
        var cash_refund_fee: String?,
        var refund_detail: String?,
        var sign: String)
