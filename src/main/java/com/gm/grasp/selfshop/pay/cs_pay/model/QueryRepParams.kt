package com.gm.grasp.selfshop.pay.cs_pay.model

/**
 * Merchant, channel, order number and sign are non-null, defaulting to empty strings; other fields
 * default to null.
 */
data class QueryRepParams(
    var mch_id: String = "",//商户号
    var mch_project_no: String? = null,//项目号
    var channel_no: String = "",//渠道号
    var sub_mch_id: String? = null,//子商户号
    var mch_emp_id: String? = null,//员工号
    var out_trade_no: String = "",//商户订单号
    var trade_no: String? = null,//网关流水号
    var nonce_str: String? = null,//随机字符串
    var pay_amount: String? = null,//支付金额
    var device_info: String? = null,
    var operator: String? = null,//操作人
    var sign: String = ""//签名
)
