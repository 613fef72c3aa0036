/*
 * Trade state strings, plus getStateName, which maps each state to a user-facing Chinese message.
 */
package com.gm.grasp.selfshop.pay.cs_pay

class CsTradeState {

    companion object {
        // 交易成功
        const val SUCCESS = "SUCCESS"
        // 交易失败
        const val FAIL = "FAIL"
        // 用户未支付
        const val NOPAY = "NOPAY"
        // 处理中，稍后查询
        const val PROCESSING = "PROCESSING"
        // 创识支付订单已撤销
        const val REVERSE = "REVERSE"
        // 创识支付订单已关闭
        const val CLOSED = "CLOSED"

        /**
         * Matching is exact and case-sensitive, so any other string, e.g. "success", falls to the
         * unknown-state message.
         */
        fun getStateName(state: String) = when (state) {
            SUCCESS -> "交易成功"
            FAIL -> "交易失败， 请重新扫码支付"
            NOPAY -> "用户未支付"
            PROCESSING -> "处理中， 请稍后"
            REVERSE -> "创识支付订单已撤销"
            CLOSED -> "创识支付订单已关闭请重新支付"
            else -> "创识支付订单未知状态"
        }
    }
}
