/*
 * Lets the user type a product code on an on-screen numeric keypad and submit it. Every key
 * handler changes the single string inputValueString and then copies it into the tvCode view, so
 * the view always shows that string. Confirm passes the string to the listener only when it is
 * non-empty. Confirm does not close the dialog. Only cancel or an outside tap closes it, and both
 * paths reach onDismiss, which notifies the listener.
 */
package com.gm.grasp.selfshop.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.gm.grasp.selfshop.PosApp
import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.base.BaseDialogFragment
import com.gm.grasp.selfshop.net.entity.Coupon
import com.gm.grasp.selfshop.utils.showShortToast

class InputProductDialog : BaseDialogFragment() {

    private var mCoupon: Coupon? = null

    /**
     * Digits typed so far and the only source of tvCode's text. For example, pressing 1, 2, 3 and
     * then delete leaves "12".
     */
    private var inputValueString: String = ""

    override fun getLayoutResourceId(): Int = R.layout.dialog_input_product

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initKeyBoard()

        // Cancel only closes the dialog; the listener hears about it through onDismiss below.
        requireView().findViewById<TextView>(R.id.llCancel).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })

        requireView().findViewById<TextView>(R.id.tvConfirm).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // An empty code shows a toast and returns early, so getProductCode is never called
                // with "".
                if (inputValueString.isEmpty()) {
                    showShortToast(PosApp.getApp(), resources.getString(R.string.view38))

                    return
                }

                // Confirm leaves the dialog open; closing it after a valid code is up to the
                // listener's side.
                if (::listener.isInitialized) {
                    listener.getProductCode(inputValueString)
                }
            }
        })
    }

    /**
     * Binds each keypad view to its action, once per view creation. Digits append, clear empties
     * the string and delete removes the last character.
     */
    private fun initKeyBoard() {

        requireView().findViewById<Button>(R.id.btnTest).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {

            }
        })

        requireView().findViewById<TextView>(R.id.tvKbKey1).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                changeInputValue("1")
            }
        })

        requireView().findViewById<TextView>(R.id.tvKbKey2).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                changeInputValue("2")
            }
        })

        requireView().findViewById<TextView>(R.id.tvKbKey3).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                changeInputValue("3")
            }
        })

        requireView().findViewById<TextView>(R.id.tvKbKey4).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                changeInputValue("4")
            }
        })

        requireView().findViewById<TextView>(R.id.tvKbKey5).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                changeInputValue("5")
            }
        })

        requireView().findViewById<TextView>(R.id.tvKbKey6).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                changeInputValue("6")
            }
        })

        requireView().findViewById<TextView>(R.id.tvKbKey7).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                changeInputValue("7")
            }
        })

        requireView().findViewById<TextView>(R.id.tvKbKey8).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                changeInputValue("8")
            }
        })

        requireView().findViewById<TextView>(R.id.tvKbKey9).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                changeInputValue("9")
            }
        })

        requireView().findViewById<TextView>(R.id.tvKbKey0).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                changeInputValue("0")
            }
        })

        requireView().findViewById<LinearLayout>(R.id.tvKbKeyClear).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Resets the code entirely and shows an empty tvCode.
                inputValueString = ""

                requireView().findViewById<TextView>(R.id.tvCode).text = inputValueString
            }
        })

        requireView().findViewById<LinearLayout>(R.id.tvKbKeyDelete).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The guard is needed because substring(0, -1) on an empty string would throw
                // StringIndexOutOfBoundsException.
                if (inputValueString.isNotEmpty()) {
                    // Drops the last character, for example "123" becomes "12".
                    inputValueString = inputValueString.substring(0, inputValueString.length - 1)

                    requireView().findViewById<TextView>(R.id.tvCode).text = inputValueString
                }
            }
        })

    }

    /**
     * Appends one digit and redraws. There is no length limit, so "12" plus "3" gives "123"
     * however long the string grows.
     */
    private fun changeInputValue(keyValue: String) {
        inputValueString += keyValue
        requireView().findViewById<TextView>(R.id.tvCode).text = inputValueString
    }

    override fun dismissByClickOutside(): Boolean {
        return true
    }

    /**
     * Fires on every dismissal path, cancel or outside tap, and tells the listener only if one was
     * set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (::listener.isInitialized) {
            listener.onDismiss()
        }
    }

    /**
     * Must be set through setListener for confirm to deliver the code; every use checks
     * isInitialized first.
     */
    private lateinit var listener: CouponListener
    fun setListener(listener: CouponListener) { this.listener = listener }

    interface CouponListener {

        fun getProductCode(code: String)

        fun onDismiss()
    }

}
