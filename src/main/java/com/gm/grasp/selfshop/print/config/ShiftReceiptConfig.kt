/*
 * Holds shift receipt options, from store name and time range to deal, payment, discount and
 * recharge details, each printed by default.
 */
package com.gm.grasp.selfshop.print.config

import com.gm.grasp.selfshop.manager.DataManager

class ShiftReceiptConfig {
    var isEnable = true
    /**
     * Taken from bind data at construction, and empty if nothing is bound.
     */
    var title = DataManager.getBindData()?.storeName ?: ""
    var printStoreName = true
    var printPosCode = true
    var printBeginTime = true
    var printEndTime = true
    var printShiftUser = true
    var printPettyCash = true
    var printDealDetail = true
    var printMemberDetail = true
    var printPayDetail = true
    var printDiscountDetail = true
    var printMemberRechargeDetail = true
    var printTime = true
    var topAd = ""
    var bottomAd = ""

}
