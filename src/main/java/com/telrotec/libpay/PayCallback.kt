/*
 * Callback that reports a payment's trade numbers or a failure code.
 */
package com.telrotec.libpay

interface PayCallback {
    fun onSuccess(outTradeNo: String, tradeNo: String)
    fun onFail(code: Int, message: String)
}
