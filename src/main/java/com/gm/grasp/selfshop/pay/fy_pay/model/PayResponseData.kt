/*
 * Plain holder for the result code, message and order fields of a pay response, each empty until
 * set.
 */
package com.gm.grasp.selfshop.pay.fy_pay.model

class PayResponseData {

    //返回码

    var resultCode = ""
    var resultMsg = ""

    var order_type = ""
    var total_amount = ""
    var transaction_id = ""
    var reserved_fy_order_no = ""
    var reserved_mchnt_order_no = ""
    var reserved_fy_settle_dt = ""
    var reserved_fy_trace_no = ""
}
