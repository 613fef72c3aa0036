/*
 * Holds the trade-state codes returned by the payment API as string constants, and maps each code
 * to a Chinese message for display. getStateName is a pure lookup with no shared state.
 */
package com.gm.grasp.selfshop.pay.fy_pay

class YzfTradeState {

    companion object {
        /**
         * 交易成功
         */
        const val SUCCESS = "SUCCESS"

        /**
         * 交易失败
         */
        const val PAYERROR = "PAYERROR"

        /**
         * 用户未支付
         */
        const val NOTPAY = "NOTPAY"

        /**
         * 订单已退款
         */
        const val REFUND = "REFUND"

        /**
         * 交易支付中
         */
        const val USERPAYING = "USERPAYING"

        /**
         * 已撤销
         */
        const val REVOKED = "REVOKED"

        /**
         * 已关闭
         */
        const val CLOSED = "CLOSED"

        /**
         * Compares the raw code by exact, case-sensitive string match. Any other value, including
         * an empty string or a lowercase variant such as "success", gets the unknown-state message
         * instead of throwing.
         */
        fun getStateName(state: String): String {
            return when (state) {
                SUCCESS -> {
                    "交易成功"
                }
                PAYERROR -> {
                    "交易失败， 请重新扫码支付"
                }
                NOTPAY -> {
                    "用户未支付"
                }
                REFUND -> {
                    "订单已退款"
                }
                USERPAYING -> {
                    "支付中，请稍后"
                }
                REVOKED -> {
                    "易支付订单已撤销"
                }
                CLOSED -> {
                    "易支付订单已关闭请重新支付"
                }
                else -> {
                    "易支付订单未知状态"
                }
            }
        }
    }


}
