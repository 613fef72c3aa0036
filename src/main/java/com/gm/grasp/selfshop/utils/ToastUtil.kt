/*
 * Shows toasts from any thread by posting them to PosApp.app's main looper with no delay; a null
 * context falls back to that application.
 */
package com.gm.grasp.selfshop.utils

import android.content.Context
import android.widget.Toast
import com.gm.grasp.selfshop.PosApp

fun showShortToast(context: Context?, content: String) {
    PosApp.app.postToMainLooper(Runnable {
        Toast.makeText(context ?: PosApp.app, content, Toast.LENGTH_SHORT).show()
    }, 0L)
}

/**
 * On the JVM this extension and the function above would share the signature (Context, String), so
 * it gets a different name.
 */
@JvmName("showShortToastOn")
fun Context.showShortToast(msg: String) = showShortToast(this, msg)

fun showLongToast(context: Context?, content: String) {
    PosApp.app.postToMainLooper(Runnable {
        Toast.makeText(context ?: PosApp.app, content, Toast.LENGTH_LONG).show()
    }, 0L)
}

@JvmName("showLongToastOn")
fun Context.showLongToast(msg: String) = showLongToast(this, msg)
