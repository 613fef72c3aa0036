/*
 * Runs a verification-code check for a member inside a dialog. Tapping the get-code button shows a
 * loading state and requests a code for the member's user id and phone; the code returned is
 * stored and a 120-second countdown starts. Confirming compares the typed text with the stored
 * code and, on a match, calls the listener's onSuccess and closes the dialog. The countdown and
 * the confirm check share mAuthCode, which is cleared when the countdown ends.
 */
package com.gm.grasp.selfshop.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.gm.grasp.selfshop.PosApp
import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.base.BaseDialogFragment
import com.gm.grasp.selfshop.net.datasource.CheckOutDataSource
import com.gm.grasp.selfshop.net.entity.Member
import com.gm.grasp.selfshop.net.observer.HttpObserver
import com.gm.grasp.selfshop.utils.sendCrashReport
import com.gm.grasp.selfshop.utils.showLongToast
import com.gm.grasp.selfshop.utils.showShortToast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class CheckPayAuthDialog() : BaseDialogFragment() {

    /** The member is kept in the arguments, so Android can build the dialog again after a rotation. */
    constructor(member: Member) : this() {
        arguments = Bundle().apply { putSerializable("member", member) }
    }

    /**
     * Reads the arguments bundle on every access; requireArguments throws if the dialog was built
     * with the no-argument constructor and no member was put in.
     */
    val member: Member get() = requireArguments().getSerializable("member") as Member

    val mMember get() = member

    /**
     * Holds the code from the last successful request. It is cleared when the countdown ends, and
     * empty input is rejected before the comparison, so no typed code can match after expiry.
     */
    var mAuthCode = ""

    private var countDownDisposable: Disposable? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //获取验证码
        requireView().findViewById<Button>(R.id.btnGetCode).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                showLoading()
                // Both callbacks dismiss the loading state, so the UI never stays stuck in loading
                // whichever way the request ends.
                CheckOutDataSource.getInstance().getCaptcha(this@CheckPayAuthDialog, mMember.memberUser.id,
                    member.personPhone, object : HttpObserver<String>() {
                        override fun onError(errorCode: Int, message: String) {
                            sendCrashReport("CheckPayAuthDialog getCaptcha errorCode: $errorCode message: $message")
                            showShortToast(PosApp.app, message)
                            dismissLoading()
                        }

                        override fun onResult(result: String) {
                            // The countdown starts only on success; after an error the button
                            // stays enabled so the user can ask again.
                            mAuthCode = result
                            dismissLoading()
                            startCountDown()
                        }
                    })
            }

        })

        // 输入密码界面确定
        requireView().findViewById<TextView>(R.id.tvConfirm)
            .setOnClickListener {
                val etCode = requireView().findViewById<EditText>(R.id.etCode)
                val code = etCode.text.toString()
                if (code.isEmpty()) {
                    showLongToast(PosApp.app, "请输入验证码")
                    return@setOnClickListener
                }
                // Typed text must equal the stored code exactly; a wrong code keeps the dialog
                // open for another try.
                if (code == mAuthCode) {
                    if (::passwordVerifyListener.isInitialized) {
                        passwordVerifyListener.onSuccess()
                    }
                    // The success callback runs before dismiss, so a listener sees onSuccess
                    // followed by onDismiss.
                    dismiss()
                } else {
                    showLongToast(PosApp.app, "验证码错误，请重新输入")
                }
            }
        // 输入密码界面取消按钮
        requireView().findViewById<TextView>(R.id.llCancel)
            .setOnClickListener { dismiss() }
    }

    interface PasswordVerifyListener {
        fun onSuccess()
        fun onDismiss()
    }

    /**
     * Stays unset unless setPasswordVerifyListener is called; both callers check isInitialized, so
     * with no listener nothing is notified.
     */
    private lateinit var passwordVerifyListener: PasswordVerifyListener
    fun setPasswordVerifyListener(passwordVerifyListener: PasswordVerifyListener) { this.passwordVerifyListener = passwordVerifyListener }

    @SuppressLint("AutoDispose")
    private fun startCountDown() {
        // Decremented before each display, so with 120 ticks the button shows 119 s on the first
        // tick and 0 s on the last.
        var time = 120
        val btnGetCode = requireView().findViewById<Button>(R.id.btnGetCode)
        btnGetCode.isEnabled = false

        // Emits 120 values one second apart, the first at once. Ticks are handled on the main
        // thread because they change the button's text and state.
        countDownDisposable = Observable.intervalRange(0, 120, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                time--
                val btnGetCode = requireView().findViewById<Button>(R.id.btnGetCode)
                btnGetCode.text = "($time" + "s)"
            }
            .doOnComplete {
                // Expires the code when the countdown finishes, then puts back the button label
                // and re-enables it for a new request.
                mAuthCode = ""
                val btnGetCode = requireView().findViewById<Button>(R.id.btnGetCode)
                btnGetCode.text = "获取验证码"
                val btnGetCode1 = requireView().findViewById<Button>(R.id.btnGetCode)
                btnGetCode1.isEnabled = true
            }
            .subscribe()
    }

    /**
     * Runs on every close, whether by confirm or cancel, and tells the listener if one was set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (::passwordVerifyListener.isInitialized) {
            passwordVerifyListener.onDismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so no further ticks run for a destroyed dialog.
        countDownDisposable?.dispose()
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.dialog_check_auth_code
    }

    /**
     * Returns false to the base class, so touching outside does not close the dialog.
     */
    override fun dismissByClickOutside(): Boolean {
        return false
    }
}
