/*
 * A dialog with an on-screen digit keypad for typing a coupon code, which it looks up through
 * CouponDataSource and hands to a CouponListener. Keys edit inputValueString and mirror it into
 * tvCode, and confirm sends it to getCouponMaster. A result goes to listener.getCoupon and closes
 * the dialog; an error is reported, shown as a toast and also closes it. setListener has to be
 * called before a lookup succeeds, because getCoupon is called on the lateinit listener without an
 * initialization check.
 */
package com.gm.grasp.selfshop.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.gm.grasp.selfshop.PosApp
import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.base.BaseDialogFragment
import com.gm.grasp.selfshop.net.datasource.CouponDataSource
import com.gm.grasp.selfshop.net.entity.Coupon
import com.gm.grasp.selfshop.net.observer.HttpObserver
import com.gm.grasp.selfshop.utils.sendCrashReport
import com.gm.grasp.selfshop.utils.showShortToast

class CouponDialog : BaseDialogFragment() {

    private var mCoupon: Coupon? = null
    /**
     * The typed code. It starts empty and is the only source for both tvCode and the lookup.
     */
    private var inputValueString = ""
    /**
     * Read without a check in the success path, so it must be set beforehand. onDismiss guards its
     * own use.
     */
    private lateinit var listener: CouponListener
    fun setListener(listener: CouponListener) { this.listener = listener }

    interface CouponListener {
        fun getCoupon(coupon: Coupon?)
        fun onDismiss()
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.dialog_coupon
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initKeyBoard()

        requireView().findViewById<TextView>(R.id.llCancel).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            queryCoupon()
        }
    }

    private fun queryCoupon() {
        // An empty code gives a toast and sends no request.
        if (inputValueString.isEmpty()) {
            PosApp.app.showShortToast("请输入优惠券券码")
            return
        }
        showLoading()
        CouponDataSource.instance.getCouponMaster(viewLifecycleOwner,inputValueString,object : HttpObserver<Coupon>(){
            override fun onResult(result: Coupon) {
                dismissLoading()
                mCoupon = result
                listener.getCoupon(result)
                dismiss()
            }

            // On error the dialog still closes, so the typed code is lost and the user has to open
            // the dialog again.
            override fun onError(errorCode: Int, message: String) {
                sendCrashReport("CouponDialog getCouponMaster errorCode: $errorCode message: $message")
                context!!.showShortToast(message)
                dismissLoading()
                dismiss()
            }
        })
    }

    private fun initKeyBoard() {
        requireView().findViewById<Button>(R.id.btnTest).setOnClickListener {
        }

        // Each digit key appends its character: pressing 1, 2 and 3 gives "123".
        requireView().findViewById<TextView>(R.id.tvKbKey1).setOnClickListener {
            changeInputValue("1")
        }
        requireView().findViewById<TextView>(R.id.tvKbKey2).setOnClickListener {
            changeInputValue("2")
        }
        requireView().findViewById<TextView>(R.id.tvKbKey3).setOnClickListener {
            changeInputValue("3")
        }
        requireView().findViewById<TextView>(R.id.tvKbKey4).setOnClickListener {
            changeInputValue("4")
        }
        requireView().findViewById<TextView>(R.id.tvKbKey5).setOnClickListener {
            changeInputValue("5")
        }
        requireView().findViewById<TextView>(R.id.tvKbKey6).setOnClickListener {
            changeInputValue("6")
        }
        requireView().findViewById<TextView>(R.id.tvKbKey7).setOnClickListener {
            changeInputValue("7")
        }
        requireView().findViewById<TextView>(R.id.tvKbKey8).setOnClickListener {
            changeInputValue("8")
        }
        requireView().findViewById<TextView>(R.id.tvKbKey9).setOnClickListener {
            changeInputValue("9")
        }
        requireView().findViewById<TextView>(R.id.tvKbKey0).setOnClickListener {
            changeInputValue("0")
        }
        requireView().findViewById<LinearLayout>(R.id.tvKbKeyClear).setOnClickListener {
            //清空输入框
            inputValueString = ""
            requireView().findViewById<TextView>(R.id.tvCode).text = inputValueString
        }
        // Drops the last character: "123" becomes "12". On an empty code this does nothing.
        requireView().findViewById<LinearLayout>(R.id.tvKbKeyDelete).setOnClickListener {
            if (inputValueString.isNotEmpty()) {
                inputValueString = inputValueString.substring(0, inputValueString.length - 1)
                requireView().findViewById<TextView>(R.id.tvCode).text = inputValueString
            }
        }
    }

    /**
     * No length limit is applied; the code grows with every key press.
     */
    private fun changeInputValue(keyValue: String) {
        inputValueString += keyValue
        requireView().findViewById<TextView>(R.id.tvCode).text = inputValueString
    }

    /**
     * Runs on every close, whether from cancel, success, error or an outside tap. On success
     * listener.getCoupon has already been called by the time onDismiss is reached.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (::listener.isInitialized) {
            listener.onDismiss()
        }
    }

    override fun dismissByClickOutside(): Boolean {
        return true
    }

}
