/*
 * Receives the outcome of a refund, on whichever payment provider it ran.
 */
package com.gm.grasp.selfshop.pay

interface RefundScanCodePayCallback {

    fun onSuccess(outTradeNo: String, tradeNo: String)

    fun onFail(message: String)
}
