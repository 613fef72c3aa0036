/*
 * Broadcast receiver that opens LauncherActivity once the device finishes booting.
 */
package com.gm.grasp.selfshop.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.gm.grasp.selfshop.ui.laucnher.LauncherActivity

/**
 * 开机自启动程序
 */

class AutoStartService : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action.equals("android.intent.action.BOOT_COMPLETED")) {
            val launchIntent = Intent(context, LauncherActivity::class.java)
            // Needed because the start comes from a receiver's context, which is not an activity
            // and has no task of its own.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(launchIntent)
        }
    }
}
