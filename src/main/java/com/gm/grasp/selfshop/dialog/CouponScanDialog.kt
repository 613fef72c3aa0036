/*
 * Shows a dialog that waits for a coupon code from a scanner and looks the coupon up. initScanCode
 * creates a ScanCodeManager, sends every key event the dialog receives to it, and passes each
 * finished code to queryCoupon. queryCoupon closes the dialog after either result. The
 * suspendBroadcastDispatch call made at setup is paired with resumeBroadcastDispatch in
 * onDestroyView. The caller's CouponListener hears about manual-input taps, the fetched coupon and
 * the dismissal.
 */
package com.gm.grasp.selfshop.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.base.BaseDialogFragment
import com.gm.grasp.selfshop.manager.ScanCodeManager
import com.gm.grasp.selfshop.net.datasource.CouponDataSource
import com.gm.grasp.selfshop.net.entity.Coupon
import com.gm.grasp.selfshop.net.observer.HttpObserver
import com.gm.grasp.selfshop.utils.sendCrashReport
import com.gm.grasp.selfshop.utils.showShortToast

class CouponScanDialog : BaseDialogFragment() {

    /**
     * Holds the last coupon returned by a successful lookup.
     */
    private var mCoupon: Coupon? = null

    private var inputValueString: String = ""

    override fun getLayoutResourceId(): Int = R.layout.dialog_coupon_scan

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initScanCode()

        requireView().findViewById<TextView>(R.id.tvInput).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // listener is lateinit, so this check avoids an
                // UninitializedPropertyAccessException when setListener was never called.
                if (::listener.isInitialized) {
                    listener.onClickInput()
                }
            }
        })

        requireView().findViewById<ImageView>(R.id.imgCancel).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })
    }

    private fun initScanCode() {

        val scanCodeManager: ScanCodeManager = ScanCodeManager()

        scanCodeManager.setScanListener(object : ScanCodeManager.ScanCodeResultListener {
                override fun onScanFinish(code: String) {
                    queryCoupon(code)
                }
            })

        // Runs once per view creation and is undone in onDestroyView, so the two calls stay
        // balanced.
        ScanCodeManager.suspendBroadcastDispatch()

        // Forward key events reaching the dialog to the scanner decoder
        dialog?.setOnKeyListener(object: DialogInterface.OnKeyListener{
            // Returning false leaves the event unconsumed, so the dialog's default key handling,
            // such as back, still runs after the scanner has read it.
            override fun onKey(
                dialog: DialogInterface?,
                keyCode: Int,
                event: KeyEvent?
            ): Boolean {

                scanCodeManager.readKeyEvent(event)

                return false
            }
        })


    }

    override fun dismissByClickOutside(): Boolean {
        return true
    }

    /**
     * Each scan triggers one lookup; the loading indicator is cleared on both the success and the
     * error path before the dialog closes.
     */
    private fun queryCoupon(code: String) {
        showLoading()
        // viewLifecycleOwner is only available while the fragment's view exists, so this must run
        // after the view is created.
        CouponDataSource.getInstance().getCouponMaster(
            viewLifecycleOwner,
            code,
            object : HttpObserver<Coupon>() {
                override fun onError(errorCode: Int, message: String) {
                    sendCrashReport("CouponScanDialog getCouponMaster errorCode: $errorCode message: $message")
                    showShortToast( context!!, message)
                    dismissLoading()

                    // The dialog also closes on failure, so a failed scan ends the session and
                    // onDismiss still notifies the listener.
                    dismiss()
                }

                override fun onResult(result: Coupon) {
                    dismissLoading()
                    mCoupon = result
                    listener.getCoupon(result)
                    dismiss()
                }
            })
    }

    /**
     * Runs for every dismissal, whether from the cancel icon, an outside tap or the end of a
     * lookup.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (::listener.isInitialized) {
            listener.onDismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ScanCodeManager.resumeBroadcastDispatch()
    }

    private lateinit var listener: CouponListener
    fun setListener(listener: CouponListener) { this.listener = listener }

    interface CouponListener {

        fun onClickInput()

        fun getCoupon(coupon: Coupon?)

        fun onDismiss()
    }

}
