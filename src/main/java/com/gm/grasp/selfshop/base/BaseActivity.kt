/*
 * Base activity that gives subclasses one reusable loading dialog and immersive full-screen mode,
 * which onResume applies again each time the activity comes to the front. dismissLoading hides the
 * dialog but leaves it in the field, so the next showLoading dismisses that same dialog again
 * before replacing it.
 */
package com.gm.grasp.selfshop.base

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.gm.grasp.selfshop.customview.LoadingDialog

/**
 *activity基类
 */

open class BaseActivity : AppCompatActivity() {

    private var loadingDialog: LoadingDialog? = null

    fun showLoading() {
        // Each call builds a new dialog and overwrites the field, so one still showing is
        // dismissed first.
        loadingDialog?.dismiss()
        loadingDialog = LoadingDialog(this)
        loadingDialog?.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    fun getLifecycleOwner(): LifecycleOwner {
        return this
    }
    /**
     * Returns the same object as getLifecycleOwner(); the JvmName keeps this getter from clashing
     * with that method's JVM signature.
     */
    val lifecycleOwner: LifecycleOwner @JvmName("lifecycleOwner") get() = this

    override fun onResume() {
        super.onResume()
        hideBottomMenu()
    }

    /**
     * 表面隐藏虚拟按键，触摸屏幕或上拉可出现虚拟按键
     */
    fun hideBottomMenu() {
        val decorView = window?.decorView
        decorView?.run {
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

}
