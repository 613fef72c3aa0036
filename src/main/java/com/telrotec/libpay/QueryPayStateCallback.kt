/*
 * Callback that delivers a payment status query result or a failure.
 */
package com.telrotec.libpay

interface QueryPayStateCallback {
    fun onSuccess(queryPayStateResult: PayManager.QueryPayStateResult)
    fun onFail(code: Int, message: String)
}
