/*
 * Holds the values for one order query and builds the string to be signed from them.
 */
package com.gm.grasp.selfshop.pay.fy_pay.model

class QueryReqParam {
    //版本
    var version = "1.0"
    //机构号
    var ins_cd = ""
    var mchnt_cd = ""
    //终端号
    var term_id = ""

    var order_type = ""

    //商户订单号
    var mchnt_order_no = ""

    //随机字符串
    var random_str = ""

    //签名
    var sign = ""

    /**
     * Seven keys go in ascending order, joined by &, with sign left out. Unlike the pay request,
     * version defaults to 1.0 here.
     */
    fun getSignString(): String{
        val builder = StringBuilder()
        builder.append("ins_cd=").append(ins_cd)
        .append("&mchnt_cd=").append(mchnt_cd)
        .append("&mchnt_order_no=").append(mchnt_order_no)
        .append("&order_type=").append(order_type)
        .append("&random_str=").append(random_str)
        .append("&term_id=").append(term_id)
        .append("&version=").append(version)
        return builder.toString()
    }
}
