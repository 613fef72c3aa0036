package com.gm.grasp.selfshop.utils

import com.gm.grasp.selfshop.manager.DataManager

/**
 * The merchant info Zoloz.zolozGetMetaInfo is started with: the bound pay account and store.
 */
object MerchantInfo {
    fun mockInfo(storeCode: String): Map<String, Any> = hashMapOf(
        "merchantId" to (DataManager.getBindData()?.payAccount ?: ""),
        "storeCode" to storeCode,
        "deviceNum" to DevicesUtil.getDeviceModel()
    )
}
