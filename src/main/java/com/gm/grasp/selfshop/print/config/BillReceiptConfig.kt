/*
 * Holds bill receipt options: by default the receipt is enabled, every item is printed and there
 * is no ad text.
 */
package com.gm.grasp.selfshop.print.config

import com.gm.grasp.selfshop.manager.DataManager

class BillReceiptConfig {
    var isEnable = true
    /**
     * Read once per instance, and empty when no bind data exists.
     */
    var title = DataManager.getBindData()?.storeName ?: ""
    var printBillNum = true
    var printPosCode = true
    var printBillCreateTime = true
    var printCashier = true
    var printMemberCardNum = true
    var printPayDetail = true
    var printTime = true
    var topAd = ""
    var bottomAd = ""
}
