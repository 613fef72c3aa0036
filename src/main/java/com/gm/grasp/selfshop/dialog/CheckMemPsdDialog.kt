/*
 * Asks for a member's card password and checks it with the server before the caller may go on.
 * Confirm with an empty field shows a toast. Otherwise it shows loading and sends the member user
 * id and password through MemberDataSource.validCardPassword. A true result calls onSuccess and
 * then dismisses; false or an error shows a toast and leaves the dialog open for another try. Both
 * listener calls are guarded by isInitialized, so the listener is optional, and onDismiss runs
 * after every close, including right after onSuccess.
 */
package com.gm.grasp.selfshop.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.gm.grasp.selfshop.PosApp
import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.base.BaseDialogFragment
import com.gm.grasp.selfshop.net.entity.Member
import com.gm.grasp.selfshop.net.observer.HttpObserver
import com.gm.grasp.selfshop.net.param.ParamMap
import com.gm.grasp.selfshop.utils.sendCrashReport
import com.gm.grasp.selfshop.utils.showLongToast
import com.hx.thirdpartyframework.net.datasource.MemberDataSource

class CheckMemPsdDialog() : BaseDialogFragment() {

    /** The member is kept in the arguments, so Android can build the dialog again after a rotation. */
    constructor(member: Member) : this() {
        arguments = Bundle().apply { putSerializable("member", member) }
    }

    interface PasswordVerifyListener {
        fun onSuccess()
        fun onDismiss()
    }

    /**
     * Only the setter fills this. It is not kept in the arguments, so a dialog rebuilt by the
     * system has none and skips both callbacks.
     */
    private lateinit var passwordVerifyListener: PasswordVerifyListener
    fun setPasswordVerifyListener(passwordVerifyListener: PasswordVerifyListener) { this.passwordVerifyListener = passwordVerifyListener }
    /**
     * Read from the arguments on each access; requireArguments throws if the no-arg constructor
     * was used and no arguments were set.
     */
    val mMember: Member get() = requireArguments().getSerializable("member") as Member

    override fun getLayoutResourceId(): Int = R.layout.dialog_check_psd

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            val password = requireView().findViewById<EditText>(R.id.etPassword)
                .text.toString()

            if (password.isEmpty()) {
                showLongToast(PosApp.app, resources.getString(R.string.toast6))
            } else {
                showLoading()
                val paramMap = ParamMap.create()
                // The member's MemberUser id must be non-null, or this throws.
                paramMap.put("MemberUserId", mMember.memberUser.id!!)
                paramMap.put("CardPassword", password)
                MemberDataSource.instance.validCardPassword(
                    lifecycleOwner,
                    paramMap, object : HttpObserver<Boolean>() {
                        // The error is reported and shown, and only the loading indicator is
                        // closed, so the user can retry.
                        override fun onError(errorCode: Int, message: String) {
                            sendCrashReport("CheckMemPsdDialog validCardPassword " + "errorCode: $errorCode message: $message")
                            showLongToast(PosApp.app, message)
                            dismissLoading()
                        }

                        override fun onResult(result: Boolean) {
                            dismissLoading()
                            // onSuccess is called before dismiss, so the caller always sees
                            // onSuccess before onDismiss.
                            if (result) {
                                if (this@CheckMemPsdDialog::passwordVerifyListener.isInitialized) {
                                    passwordVerifyListener.onSuccess()
                                }
                                this@CheckMemPsdDialog.dismiss()
                            } else {
                                showLongToast(PosApp.app, resources.getString(R.string.toast8))
                            }
                        }
                    })
            }
        }

        requireView().findViewById<TextView>(R.id.llCancel).setOnClickListener {
            dismiss()
        }
    }

    override fun dismissByClickOutside(): Boolean = false

    /**
     * Runs for every way the dialog closes: cancel, a successful check, or a dismiss from outside.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (this@CheckMemPsdDialog::passwordVerifyListener.isInitialized) {
            passwordVerifyListener.onDismiss()
        }
    }
}
