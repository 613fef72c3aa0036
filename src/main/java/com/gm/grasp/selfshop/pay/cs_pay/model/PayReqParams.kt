/*
 * Holds the parameters of one pay request in a single mutable data class. Every property is a var,
 * so an instance can be built with defaults and its fields set one by one afterwards.
 */
package com.gm.grasp.selfshop.pay.cs_pay.model

/**
 * Six properties (mch_id, channel_no, out_trade_no, total_fee, nonce_str and sign) are non-null
 * and default to an empty string, and every other property defaults to null. As a data class, its
 * equals, hashCode, toString and copy cover all these properties.
 */
data class PayReqParams(

        var mch_id: String = "",
        var channel_no: String = "",
        var mch_project_no: String? = null,
        var mch_emp_id: String? = null,
        var mch_store_no: String? = null,
        var device_info: String? = null,
        var out_trade_no: String = "",
        var total_fee: String = "",
        var trans_id: String? = null,
        var auth_code: String? = null,
        var pay_active_time: String? = null,
        var good_name: String? = null,
        var nonce_str: String = "",
        var operator: String? = null,
        var attach: String? = null,
        var remarks: String? = null,
        var cert_type: String? = null,
        var cert_no: String? = null,
        var cert_name: String? = null,
        var sub_appid: String? = null,
        var notify_url: String? = null,
        var pos_ga: String? = null,
        var terminal_id: String? = null,

        var sign: String = ""


)
