/*
 * Base DialogFragment that inflates a subclass-supplied layout into a dialog with no title bar.
 * Once the activity is created, it sets outside-touch cancelling from dismissByClickOutside, and
 * on each resume it applies immersive full-screen flags to the dialog window. Callers may assign
 * mDialogDismissListener to be told in onDismiss when the dialog closes, and leaving it unset is
 * allowed. It also keeps one loading dialog, built on the fragment's context, that showLoading
 * replaces and dismissLoading hides.
 */
package com.gm.grasp.selfshop.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import com.gm.grasp.selfshop.customview.LoadingDialog

/**
 * @Description:dailogfragment基类
 */

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Optional: onDismiss checks isInitialized first, but reading it directly before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mDialogDismissListener : DialogDismissInterface

    private var loadingDialog: LoadingDialog? = null

    @LayoutRes
    abstract fun getLayoutResourceId(): Int

    /**
     *  点击dialog之外的空白区域，dismiss dialog
     */
    abstract fun dismissByClickOutside(): Boolean

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Window features have to be requested before the dialog gets its content, so this is done
        // here while the view is still being inflated.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return LayoutInflater.from(context).inflate(getLayoutResourceId(), container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(dismissByClickOutside())
    }

    fun showLoading() {
        loadingDialog?.dismiss()
        // context!! throws if the fragment is not attached, so call this only while it is
        // attached.
        loadingDialog = LoadingDialog(context!!)
        loadingDialog?.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    fun getLifecycleOwner(): LifecycleOwner {
        return this
    }
    val lifecycleOwner: LifecycleOwner @JvmName("lifecycleOwner") get() = this

    override fun onResume() {
        super.onResume()
        /**隐藏屏幕下面的虚拟键按钮*/
        hideBottomMenu()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (this::mDialogDismissListener.isInitialized) {
            mDialogDismissListener.dismissed()
        }
    }

    /**
     * 表面隐藏虚拟按键，触摸屏幕或上拉可出现虚拟按键
     */
    protected open fun hideBottomMenu() {
        val decorView = getDialog()?.window?.decorView
        decorView?.run {
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

    interface DialogDismissInterface {
        fun dismissed()
    }
}
