package com.gm.grasp.selfshop.utils

import android.content.Context

/**
 * Reads this app's own package information.
 */
object PackageUtil {

    /**
     * The versionName of the installed app, as the manifest gives it; empty when none is set.
     */
    fun getVersionName(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
