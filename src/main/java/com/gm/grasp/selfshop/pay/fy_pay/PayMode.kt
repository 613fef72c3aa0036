/*
 * Names the payment channel strings as constants, so callers write PayMode.WEI_XIN rather than the
 * raw text.
 */
package com.gm.grasp.selfshop.pay.fy_pay

class PayMode {
    companion object {
        /**微信
         * */
        const val WEI_XIN = "WECHAT"
        /**支付宝
         * */
        const val ZHI_FU_BAO = "ALIPAY"
        /**银联
         * */
        const val BANK = "UNIONPAY"
        /**翼支付
         * */
        const val BESTPAY = "BESTPAY"
    }
}
