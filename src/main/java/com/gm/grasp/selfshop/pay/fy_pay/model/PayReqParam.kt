/*
 * Holds the values for one pay request and turns the signed subset of them into a key=value
 * string. The sign field, the reserved fields and the extra-parameter fields stay out of that
 * string.
 */
package com.gm.grasp.selfshop.pay.fy_pay.model

class PayReqParam {

    //版本
    var version = "1"

    //机构号
    var ins_cd = ""
    var mchnt_cd = ""

    //终端号
    var term_id = ""

    //随机字符串
    var random_str = ""

    //签名
    var sign = ""

    var order_type = ""

    //商品描述
    var goods_des = ""

    //商户订单号
    var mchnt_order_no = ""

    //订单金额
    var order_amt = ""

    //终端IP
    var term_ip = ""

    //交易起始时间
    var txn_begin_ts = ""

    //条码
    var auth_code = ""

    //福宜终端号
    var reserved_fy_term_id = ""

    //终端信息
    var reserved_terminal_info = ""

    //附加信息/备注
    var addn_inf = ""

    //花呗分期
    val reserved_ali_extend_params = ExtendParams()

    /**
     * Inner class, so each instance keeps a reference to the request that created it.
     */
    inner class ExtendParams {
        var hbFqNum = ""
    }

    /**
     * Keys go in ascending order, joined by &. The keys curr_type, goods_detail, goods_tag and
     * sence are always sent empty, so with default values the result ends with
     * &txn_begin_ts=&version=1.
     */
    fun getSignString(): String{
        val builder = StringBuilder()
        builder.append("addn_inf=").append(addn_inf)
        .append("&auth_code=").append(auth_code)
        .append("&curr_type=")
        .append("&goods_des=").append(goods_des)
        .append("&goods_detail=")
        .append("&goods_tag=")
        .append("&ins_cd=").append(ins_cd)
        .append("&mchnt_cd=").append(mchnt_cd)
        .append("&mchnt_order_no=").append(mchnt_order_no)
        .append("&order_amt=").append(order_amt)
        .append("&order_type=").append(order_type)
        .append("&random_str=").append(random_str)
        .append("&sence=")
        .append("&term_id=").append(term_id)
        .append("&term_ip=").append(term_ip)
        .append("&txn_begin_ts=").append(txn_begin_ts)
        .append("&version=").append(version)
        return builder.toString()
    }
}
