/*
 * Helpers that read local settings and bind data.
 */
package com.gm.grasp.selfshop.utils

import com.gm.grasp.selfshop.db.DbHelper
import com.gm.grasp.selfshop.db.entity.DbPaymentWay
import com.gm.grasp.selfshop.manager.DataManager

fun getSppPayWay():DbPaymentWay?{
    val settingByKey = DbHelper.getSettingByName("IsEnableSmartCard")
    // Returns the first payment way flagged for smart-card pay, only when the IsEnableSmartCard
    // setting exists with value 1; otherwise null.
    if(settingByKey!=null&&settingByKey.value==1){
        val paymentWayList = DbHelper.getPaymentWayList()
        // Comparing with true treats a null flag as false.
        val collection = paymentWayList.filter { it.isSmartCardPay==true }
        if(collection.isNotEmpty()){
            return collection[0]
        }
    }
    return null
}

fun isFreeVersion():Boolean {
    val bindData = DataManager.getBindData()
    return bindData != null && bindData.companyVersion == 1000
}
