/*
 * Holds the values for one refund request and builds the string to be signed from them. The two
 * amounts are whole-number Longs rather than strings.
 */
package com.gm.grasp.selfshop.pay.fy_pay.model

class RefundReqParam {
    //版本
    var version = "1"

    //机构号
    var ins_cd = ""
    var mchnt_cd = ""

    //终端号
    var term_id = ""

    //商户订单号
    var mchnt_order_no = ""

    //随机字符串
    var random_str = ""

    //签名
    var sign = ""

    var order_type = ""

    //退款订单号
    var refund_order_no = ""

    //总金额 整型
    var total_amt: Long = 0

    //退款金额 整型
    var refund_amt: Long = 0

    //签名
    fun getSignString(): String {
        // Keys go in ascending order, joined by &, with sign left out and operator_id always
        // empty. Longs print as plain digits, so a refund_amt of 150 appears as refund_amt=150.
        val builder = StringBuilder()
        builder.append("ins_cd=").append(ins_cd)
                .append("&mchnt_cd=").append(mchnt_cd)
                .append("&mchnt_order_no=").append(mchnt_order_no)
                .append("&operator_id=")
                .append("&order_type=").append(order_type)
                .append("&random_str=").append(random_str)
                .append("&refund_amt=").append(refund_amt)
                .append("&refund_order_no=").append(refund_order_no)
                .append("&term_id=").append(term_id)
                .append("&total_amt=").append(total_amt)
                .append("&version=").append(version)
        return builder.toString()
    }
}
