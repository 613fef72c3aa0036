package com.gm.grasp.selfshop.utils

import android.os.Build

/**
 * The device as "MANUFACTURER-MODEL" (e.g. SUNMI-K2), sent as device_id and matched by DeviceBrandModel.
 */
object DevicesUtil {
    fun getDeviceModel(): String = "${Build.MANUFACTURER}-${Build.MODEL}"
}
