/*
 * Posts handled errors to Bugly crash reporting, first attaching the bound store's and the
 * logged-in user's identifiers as user data so the report carries them. The text overload wraps
 * its message in a new Throwable, while the other posts the one it is given.
 */
package com.gm.grasp.selfshop.utils

import com.gm.grasp.selfshop.PosApp
import com.gm.grasp.selfshop.manager.DataManager
import com.tencent.bugly.crashreport.CrashReport

fun sendCrashReport(text: String) {
    var content = text
    val bindData = DataManager.getBindData()
    if (bindData != null) {
        CrashReport.putUserData(PosApp.app, "ClientBindId", bindData.id.toString())
        CrashReport.putUserData(PosApp.app, "StoreName", bindData.storeName)
        CrashReport.putUserData(PosApp.app, "StoreId", bindData.storeId.toString())
        CrashReport.putUserData(PosApp.app, "TenantId", bindData.tenantId.toString())
        CrashReport.putUserData(PosApp.app, "TenancyName", bindData.tenancyName)
        CrashReport.putUserData(PosApp.app, "Platform", bindData.platform.toString())
        // The store name prefixes the message with four spaces: store A and text x give "A    x".
        content = bindData.storeName + "    " + content
    }
    try {
        val loginUser = DataManager.getLoginUser()
        if (loginUser != null) {
            CrashReport.putUserData(PosApp.app, "UserId", loginUser.id.toString())
            CrashReport.putUserData(PosApp.app, "UserName", loginUser.userName)
        }
        // The Throwable is created here, so its stack trace points at this function; any exception
        // from posting is caught and printed.
        CrashReport.postCatchedException(Throwable(content))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun sendCrashReport(e: Throwable) {
    val bindData = DataManager.getBindData()
    if (bindData != null) {
        CrashReport.putUserData(PosApp.app, "ClientBindId", bindData.id.toString())
        CrashReport.putUserData(PosApp.app, "StoreName", bindData.storeName)
        CrashReport.putUserData(PosApp.app, "StoreId", bindData.storeId.toString())
        CrashReport.putUserData(PosApp.app, "TenantId", bindData.tenantId.toString())
        CrashReport.putUserData(PosApp.app, "TenancyName", bindData.tenancyName)
        CrashReport.putUserData(PosApp.app, "Platform", bindData.platform.toString())
    }
    try {
        val loginUser = DataManager.getLoginUser()
        if (loginUser != null) {
            CrashReport.putUserData(PosApp.app, "UserId", loginUser.id.toString())
            CrashReport.putUserData(PosApp.app, "UserName", loginUser.userName)
        }
    } catch (e1: Exception) {
        e1.printStackTrace()
    }

    // Posting sits outside the try, so only the login-user lookup and its user data are guarded.
    CrashReport.postCatchedException(e)
}
