/*
 * Gateway result codes; RESULT_SUCCESS has the same value as RESULT_SUCCESS_CODE in Constant.kt.
 */
package com.gm.grasp.selfshop.pay.cs_pay

class RetCode {
    companion object {
        // 000000 交易成功
        const val RESULT_SUCCESS = "000000"
        // 支付结果需要用户账户支付后才能获得
        // 030010  用户支付中须输入密码
        const val USER_PAYING = "030010"

    }
}
