/*
 * Gateway result codes compared against responses; RESULT_SUCCESS equals RESULT_SUCCESS_CODE in
 * Constant.
 */
package com.gm.grasp.selfshop.pay.fy_pay

class RetCode {

    companion object {
        /**交易成功
         * */
         const val RESULT_SUCCESS = "000000"
        /**用户输密码中
         * */
         const val USER_PAYING = "030010"
    }
}
