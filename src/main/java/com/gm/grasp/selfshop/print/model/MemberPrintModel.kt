/*
 * Holds the data for one printed member receipt; type picks recharge or payment, and each balance
 * has a before, change and after value.
 */
package com.gm.grasp.selfshop.print.model

class MemberPrintModel {
    var printDate: String = ""
    /**
     * Defaults to recharge and holds one of the two companion constants.
     */
    var type: Int = TYPE_MEMBER_RECHARGE//会员入账 , 会员支付
    var memberName: String = ""
    var memberCardNum: String = ""
    var memberType: String = ""
    var memberLevel: String = ""
    var storeName: String = ""
    var originalMoney: String = ""
    var originalGivenMoney: String = ""
    var changeMoney: String = ""
    var changeGivenMoney: String = ""
    var finalMoney: String = ""
    var finalGivenMoney: String = ""

    companion object {
        const val TYPE_MEMBER_RECHARGE = 1
        const val TYPE_MEMBER_PAY = 2
    }
}
