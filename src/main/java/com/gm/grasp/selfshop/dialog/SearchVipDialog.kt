/*
 * Lets the user key in a member card number or phone number on an on-screen digit pad, looks that
 * member up and hands an accepted member to a listener. Each key handler edits inputValueString
 * and then rewrites tvMemberCode from it. Confirm reads that text and passes it to searchMember,
 * which queries MemberDataSource while a loading indicator shows. The reply is filtered on active
 * state and comeIntoForceState before the listener's onSuccess runs and the dialog closes. The
 * listener is optional, and its onDismiss follows every dismissal, including one after a success.
 */
package com.gm.grasp.selfshop.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.base.BaseDialogFragment
import com.gm.grasp.selfshop.net.entity.Member
import com.gm.grasp.selfshop.net.observer.HttpObserver
import com.gm.grasp.selfshop.utils.sendCrashReport
import com.gm.grasp.selfshop.utils.showShortToast
import com.hx.thirdpartyframework.net.datasource.MemberDataSource

class SearchVipDialog : BaseDialogFragment() {

    /**
     * Set through setMemberSearchListener; every use is guarded by isInitialized, so when no
     * listener was set both callbacks are simply skipped.
     */
    private lateinit var memberSearchListener: MemberSearchListener
    fun setMemberSearchListener(memberSearchListener: MemberSearchListener) { this.memberSearchListener = memberSearchListener }
    /**
     * Keypad buffer that tvMemberCode mirrors; for example, pressing 1, 3 and then delete leaves
     * "1" in both.
     */
    private var inputValueString: String = ""
    private lateinit var mMember: Member

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initKeyBoard()

        view!!.findViewById<TextView>(R.id.btnSearchMemberConfirm)
            .setOnClickListener({
                doSearch()
            })
        view!!.findViewById<TextView>(R.id.btnSearchMemberCancel)
            .setOnClickListener({
                dismiss()
            })
    }

    /**
     * 搜索会员
     */
    private fun doSearch(): Boolean {
        // Reads the displayed text rather than the buffer; an empty entry only shows a toast and
        // sends no request.
        if (TextUtils.isEmpty(view!!.findViewById<TextView>(R.id.tvMemberCode).text)) {
            context!!.showShortToast("请输入会员卡号或手机号")
        } else {
            searchMember(view!!.findViewById<TextView>(R.id.tvMemberCode).text.toString())
        }
        return false
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.dialog_search_member
    }

    override fun dismissByClickOutside(): Boolean {
        return true
    }

    /**
     * 初始化自定义数字键盘
     */
    private fun initKeyBoard() {
        view!!.findViewById<Button>(R.id.btnTest)
            .setOnClickListener {
            }

        view!!.findViewById<TextView>(R.id.tvKbKey1)
            .setOnClickListener {
                changeInputValue("1")
            }
        view!!.findViewById<TextView>(R.id.tvKbKey2)
            .setOnClickListener {
                changeInputValue("2")
            }
        view!!.findViewById<TextView>(R.id.tvKbKey3)
            .setOnClickListener {
                changeInputValue("3")
            }
        view!!.findViewById<TextView>(R.id.tvKbKey4)
            .setOnClickListener {
                changeInputValue("4")
            }
        view!!.findViewById<TextView>(R.id.tvKbKey5)
            .setOnClickListener {
                changeInputValue("5")
            }
        view!!.findViewById<TextView>(R.id.tvKbKey6)
            .setOnClickListener {
                changeInputValue("6")
            }
        view!!.findViewById<TextView>(R.id.tvKbKey7)
            .setOnClickListener {
                changeInputValue("7")
            }
        view!!.findViewById<TextView>(R.id.tvKbKey8)
            .setOnClickListener {
                changeInputValue("8")
            }
        view!!.findViewById<TextView>(R.id.tvKbKey9)
            .setOnClickListener {
                changeInputValue("9")
            }
        view!!.findViewById<TextView>(R.id.tvKbKey0)
            .setOnClickListener {
                changeInputValue("0")
            }
        // Clear resets the buffer and the display together so they stay in step.
        view!!.findViewById<LinearLayout>(R.id.tvKbKeyClear)
            .setOnClickListener {
                inputValueString = ""
                view!!.findViewById<TextView>(R.id.tvMemberCode).text = inputValueString
            }
        view!!.findViewById<LinearLayout>(R.id.tvKbKeyDelete)
            .setOnClickListener {
                // Guard needed because substring(0, -1) on an empty buffer would throw; "123"
                // becomes "12".
                if (inputValueString.isNotEmpty()) {
                    inputValueString = inputValueString.substring(0, inputValueString.length - 1)
                    view!!.findViewById<TextView>(R.id.tvMemberCode).text = inputValueString
                }
            }
    }

    /**
     * 改变输入框值
     */
    private fun changeInputValue(keyValue: String) {
        // Appends with no length limit; the dialog itself never trims or validates the number.
        inputValueString += keyValue
        view!!.findViewById<TextView>(R.id.tvMemberCode).text = inputValueString
    }

    /**
     * 查询会员
     */
    private fun searchMember(keyword: String) {
        // Both callbacks below hide the loading indicator before anything else, so it does not
        // stay up after a reply.
        showLoading()
        MemberDataSource.getInstance().getMemberInfo(
            lifecycleOwner,
            keyword,
            object : HttpObserver<Member>() {
                // Every error, whatever its code, is reported with its code and message and then
                // shown as the same not-found toast; the dialog stays open for another try.
                override fun onError(errorCode: Int, message: String) {
                    sendCrashReport("SearchVipDialog searchMember errorCode: $errorCode message: $message")
                    dismissLoading()
                    context!!.showShortToast("没有查询到该会员，请检查卡号或手机号！")
                }

                override fun onResult(result: Member) {
                    dismissLoading()
                    // Checks run in order: an inactive member is rejected first, then
                    // comeIntoForceState 2, then 1; any other state is accepted. A rejection only
                    // shows a toast and leaves the dialog open.
                    if (result.isActive()) {
                        if (result.memberUser.comeIntoForceState == 2) {  //判断是否过期
                            context!!.showShortToast("会员已过期，禁止使用")
                        } else if (result.memberUser.comeIntoForceState == 1) {  //是否生效
                            context!!.showShortToast("会员未生效，禁止使用")
                        } else {
                            mMember = result
                            if (this@SearchVipDialog::memberSearchListener.isInitialized && this@SearchVipDialog::mMember.isInitialized) {
                                memberSearchListener.onSuccess(mMember)
                            }
                            // Called after onSuccess, so the listener receives the member before
                            // onDismiss fires.
                            dismiss()
                        }
                    } else {
                        context!!.showShortToast("此会员已禁用")
                    }

                }
            })
    }

    /**
     * Runs for the cancel button, an outside tap and a successful search alike.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (this::memberSearchListener.isInitialized) {
            memberSearchListener.onDismiss()
        }
    }

    /**
     * 监听
     */
    interface MemberSearchListener {
        fun onSuccess(member: Member)
        fun onDismiss()
    }
}
