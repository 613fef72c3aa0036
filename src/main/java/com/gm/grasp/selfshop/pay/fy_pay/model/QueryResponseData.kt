/*
 * Plain holder for the status, amount and identifiers returned by an order query, all empty by
 * default.
 */
package com.gm.grasp.selfshop.pay.fy_pay.model

class QueryResponseData {
    var order_type = ""
    var trans_stat = "" //交易状态
    var order_amt = ""
    var transaction_id = ""
    var mchnt_order_no = ""
    var reserved_txn_fin_ts = ""
    var reserved_fy_settle_dt = ""
    var reserved_fy_trace_no = ""
}
