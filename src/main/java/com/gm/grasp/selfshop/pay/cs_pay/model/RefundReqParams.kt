package com.gm.grasp.selfshop.pay.cs_pay.model

/**
 * Every field has a default, so the class can be built with no arguments; non-null fields start
 * empty and optional ones null.
 */
data class RefundReqParams(
    /**商户号*/
    var mch_id: String = "",
    /**渠道配置号*/
    var channel_no: String = "",
    /**所属项目号*/
    var mch_project_no: String? = null,
    /**商户员工Id*/
    var mch_emp_id: String? = null,
    /**退款单号*/
    var out_refund_no: String = "",
    /**原支付单号*/
    var out_trade_no: String? = null,
    /**原支付交易号*/
    var transaction_id: String? = null,
    /**原支付的rrn*/
    var org_rrn: String? = null,
    /**退款金额*/
    var refund_fee: String = "",
    /**随机域*/
    var nonce_str: String = "",
    /**商户通知附加说明*/
    var attach: String? = null,
    /**操作员*/
    var operator: String? = null,
    /**二维码标志*/
    var is_qr: String? = null,
    /**签名*/
    var sign: String = ""
)
