/*
 * Integer codes 1 to 5 for the payment methods a customer can choose at checkout.
 */
package com.gm.grasp.selfshop.manager

class ChoosePayWay {
    companion object {
        const val ScanCode = 1 //扫码付款
        const val MemberPay = 2 // 会员付款
        const val HuaBei = 3 // 花呗付款
        const val FacePay = 4 //人脸付款
        const val SFYX = 5 //闪付有效期
    }
}
