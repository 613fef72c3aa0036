/*
 * Reads the device serial number, choosing the method by Android version. Above API 30 it reads a
 * system property through reflection, on API 26 to 30 it needs the phone-state permission, and
 * older versions use the static field.
 */
package com.gm.grasp.pos.shop.utils

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import com.gm.grasp.selfshop.PosApp

class SunMiDeviceUtils {
    companion object{
        fun getSN(): String {
            var serial = ""
            // Above Android 11 the serial comes from the "ro.sunmi.serial" system property, read
            // through the hidden SystemProperties.get via reflection; any exception leaves the
            // initial value.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                try {
                    val c = Class.forName("android.os.SystemProperties")
                    val get = c.getMethod("get", String::class.java)
                    serial = get.invoke(c, "ro.sunmi.serial").toString()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Without READ_PHONE_STATE this returns a fixed Chinese message instead of a
                // serial, so callers cannot tell the two apart by type.
                serial = if (ActivityCompat.checkSelfPermission(
                        PosApp.app,
                        Manifest.permission.READ_PHONE_STATE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    "用户未授权获取设备信息"
                } else {
                    Build.getSerial()
                }
            } else {
                // Below API 26 the static Build.SERIAL field is read with no permission check.
                serial = Build.SERIAL
            }
            return serial

        }
    }
}
