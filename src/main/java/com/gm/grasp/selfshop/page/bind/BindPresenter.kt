/*
 * Builds the device-binding request from the two user codes plus device identity, and sends it
 * through AuthDataSource. The result is tied to the view's lifecycle owner. Failures are reported
 * and passed to the view. Successes are stored in DataManager before the view is told.
 */
package com.gm.grasp.selfshop.page.bind

import android.os.Build
import com.gm.grasp.pos.shop.utils.SunMiDeviceUtils
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.manager.DeviceBrandModel
import com.gm.grasp.selfshop.net.datasource.AuthDataSource
import com.gm.grasp.selfshop.net.entity.BindData
import com.gm.grasp.selfshop.net.observer.HttpObserver
import com.gm.grasp.selfshop.net.param.BindPosParam
import com.gm.grasp.selfshop.utils.sendCrashReport
import com.google.gson.Gson

class BindPresenter(override var view: BindContract.View) : BindContract.Presenter {

    override fun bindPos(enterpriseCode: String, storeCode: String) {
        // The store code fills enterprisePositionCode. The machine identifier is the device serial
        // on the self-service model that DeviceBrandModel detects, and the build fingerprint
        // everywhere else.
        val param = BindPosParam(
            enterprisePositionCode = storeCode,
            enterpriseCode = enterpriseCode,
            machineMac =  if (DeviceBrandModel.isSunMiSelf()) SunMiDeviceUtils.getSN() else (Build.FINGERPRINT),
            deviceName = Build.DEVICE,
            os = 3
        )
        // Records the identifier that will be sent, before the request goes out.
        sendCrashReport("\u800b 设备绑定： machineMac ： ${param.machineMac}")
        AuthDataSource.getInstance()
            .bindPos(view.getLifecycleOwner(), param, object : HttpObserver<BindData>() {
                override fun onError(errorCode: Int, message: String) {
                    sendCrashReport("BindPresenter bindPos, Param: ${Gson().toJson(param)}  message : ${message}")
                    view.onBindFailed(message)
                }

                override fun onResult(result: BindData) {
                    // Saved before onBindSuccess, so the screen opened next can read the bind data
                    // through DataManager.
                    DataManager.saveBindData(result)
                    view.onBindSuccess()
                }
            })
    }
}
