/*
 * Plain holder for the identifiers and refunded amount returned by a refund, all empty by default.
 */
package com.gm.grasp.selfshop.pay.fy_pay.model

class RefundResponseData {
    var order_type = ""
    var mchnt_order_no = ""
    var refund_order_no = ""
    var transaction_id = ""
    var refund_id = ""
    var reserved_fy_settle_dt = ""
    var reserved_refund_amt = ""
}
