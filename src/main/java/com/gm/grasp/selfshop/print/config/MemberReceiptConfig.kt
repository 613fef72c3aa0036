/*
 * Holds member receipt options, used for both payment and recharge receipts, with every option on
 * and blank ad text by default.
 */
package com.gm.grasp.selfshop.print.config

import com.gm.grasp.selfshop.manager.DataManager

class MemberReceiptConfig {
    var isEnable = true
    /**
     * Store name from bind data, or empty if none is bound.
     */
    var title = DataManager.getBindData()?.storeName ?: ""
    var printMemberName = true
    var printMemberCardNum = true
    var printMemberType = true
    var printMemberLevel = true
    var printStore = true
    var printChangeBeforeDetail = true
    var printChangeAfterDetail = true
    var printTime = true
    var topAd = ""
    var bottomAd = ""

}
