/*
 * Holds the gateway domains, app credentials, RSA public key and endpoint paths that the signing
 * and token helpers read. The paths are relative and carry no domain.
 */
package com.telrotec.libpay

class Constant {
    companion object {

        val IS_TEST = false
        val TEST_DOMAIN = "http://testapi01.gjppay.com"
        /**
         * Both formal domains come from JVM system properties when those are set, with the literal
         * as the fallback. The second is a var, so it can also be reassigned at runtime.
         */
        val FORMAL_DOMAIN_1 = System.getProperty("gateway.gjppay", "https://api.gjppay.com")
        var FORMAL_DOMAIN_2 = System.getProperty("gateway.gjppay.2", "https://api.gjppay.cn")
        val APP_ID = "YOUR_APP_ID"
        val APP_KEY = "YOUR_APP_KEY"
        val SDK_VERSION = "java"
        val PUBLIC_KEY =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDM+aHkQZRELkHRMN1Yxy/pv0sbUylFAS9Yd6Qra+P8nEInkridxNrUUf3IotYyxqWzatkIOLgKtK79NEY53hLPDGQR5I/yfFn28quoKQEBhqgQeKmmXTjgID/ifVnneoUUkSTX0g+oacuqf1iFRvN/KDthkpYocxwQ66041nRjsQIDAQAB"

        val URL_GET_TOKEN = "/api/GraspToken/Token"
        val URL_PAY = "/api/tradepay/pay"
        val URL_FACE_PAY = "/api/tradepay/facepay"
        val URL_REFUND_PAY = "/api/tradepay/refund"
        val URL_GET_ORDER_STATUS = "/api/service/getorderstatus"

        /**
         * checkResponse throws this text as its exception message for any HTTP-level failure.
         */
        val STATE_CODE_FAIL = "REQ_ERROR"
    }
}
