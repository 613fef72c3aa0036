/*
 * Holds device model marker strings and tests the running device's model text against them with
 * case-sensitive substring checks, one for the vendor's own devices in general and one for the K2
 * mini.
 */
package com.gm.grasp.selfshop.manager

import com.gm.grasp.selfshop.utils.DevicesUtil

class DeviceBrandModel {
    companion object {
        const val DEVICE_SUNMI = "SUNMI"

        const val DEVICE_SUNMI_K2 = "SUNMI-K2"
        const val DEVICE_SUMMI_NEW_K2_MINI = "Android-K2_MINI"
        const val DEVICE_SUNMI_K2_MINI = "SUNMI-K2_MINI"
        const val DEVICE_SUNMI_S2 = "SUNMI-S2"
        const val DEVICE_SUNMI_T2 = "SUNMI-T2"
        const val DEVICE_SUNMI_D2S = "SUNMI-D2s"
        /**
         * @return 判断设备是否是萨米自己的设备
         */
        fun isSunMiSelf(): Boolean {
            val model = DevicesUtil.getDeviceModel()
            // Any model containing DEVICE_SUNMI already passes the first check, which covers the
            // K2 and K2 mini markers too; only "Android-K2_MINI" adds models, such as one lacking
            // the DEVICE_SUNMI text.
            return model.contains(DEVICE_SUNMI) ||
                    model.contains(DEVICE_SUNMI_K2)||
                    model.contains(DEVICE_SUNMI_K2_MINI)||
                    model.contains(DEVICE_SUMMI_NEW_K2_MINI)
        }

        fun isSunMiK2Mini(): Boolean {
            val model = DevicesUtil.getDeviceModel()
            // Substring match: "SUNMI-K2" alone fails, while "SUNMI-K2_MINI" or "Android-K2_MINI"
            // passes.
            return model.contains(DEVICE_SUNMI_K2_MINI)||
                    model.contains(DEVICE_SUMMI_NEW_K2_MINI)
        }
    }
}
