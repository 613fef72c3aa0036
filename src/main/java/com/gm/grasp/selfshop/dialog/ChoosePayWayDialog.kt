/*
 * Shows a payment-method menu for one bill and opens PayActivity with a numeric payType for the
 * row picked. onActivityCreated first hides the rows ruled out by the bind data, stored settings,
 * payment-way table or a missing member. It then builds one Intent carrying the bill number,
 * member and coupon. Each row writes its payType into that Intent before starting the activity.
 * Face pay first runs AliSmilePay or WxFacePay, chosen by a stored setting, and starts PayActivity
 * with payType 4 and the returned token only on success.
 */
package com.gm.grasp.selfshop.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.base.BaseDialogFragment
import com.gm.grasp.selfshop.db.DbHelper
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.net.entity.Coupon
import com.gm.grasp.selfshop.net.entity.Member
import com.gm.grasp.selfshop.ui.pay.PayActivity
import com.gm.grasp.selfshop.utils.AliSmilePay
import com.gm.grasp.selfshop.utils.WxFacePay
import com.gm.grasp.selfshop.utils.showShortToast
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.Serializable
import kotlin.Pair

class ChoosePayWayDialog() : BaseDialogFragment() {

    /** The bill, member and coupon are kept in the arguments, so Android can build the dialog again after a rotation. */
    constructor(billNumber: String, member: Member?, couponDetail: Pair<Double, Coupon>?) : this() {
        arguments = Bundle().apply {
            putString("billNumber", billNumber)
            putSerializable("member", member)
            putSerializable("couponDetail", couponDetail)
        }
    }

    /**
     * requireArguments throws when the no-argument constructor was used and nothing set arguments;
     * the !! throws if the key is absent.
     */
    val billNumber: String get() = requireArguments().getString("billNumber")!!
    val member: Member? get() = requireArguments().getSerializable("member") as Member?
    @Suppress("UNCHECKED_CAST")
    val couponDetail: Pair<Double, Coupon>? get() = requireArguments().getSerializable("couponDetail") as Pair<Double, Coupon>?

    override fun getLayoutResourceId(): Int {
        return R.layout.layout_choose_payment_dialog
    }

    @SuppressLint("AutoDispose")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Either no bind data or a null payAccount hides scan, Huabei and face pay. Every check
        // below only sets rows to GONE, so a row hidden here never comes back.
        if (DataManager.getBindData()?.payAccount == null) {
            requireView().findViewById<LinearLayout>(R.id.llScanPay).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llHuaBei).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llFacePay).visibility = View.GONE
        }
        if (DataManager.getBindData()?.payType == 2) {
            //不用花呗支付
            requireView().findViewById<LinearLayout>(R.id.llHuaBei).visibility = View.GONE
        }
        //设置值为2时隐藏刷脸支付
        when(DbHelper.getSettingByName("IsAllowPayByFace")?.value){
            // Any other value, or a missing setting, leaves the face-pay row visible.
            2 -> requireView().findViewById<LinearLayout>(R.id.llFacePay).visibility = View.GONE
        }

        if (member == null) {
            //未录入会员,无法使用会员储值支付
            requireView().findViewById<LinearLayout>(R.id.llMemberPay).visibility = View.GONE
        }
        // The row hidden here is the one that sends payType 5.
        if (DbHelper.getPaymentWayByCode("PS00009") == null) {
            //未配置该支付方式
            requireView().findViewById<LinearLayout>(R.id.llSfyxPay).visibility = View.GONE
        }

        // One Intent is shared by every handler, so a later putExtra("payType") replaces an
        // earlier one. Only the face-pay paths add ftoken or faceCode.
        val intent = Intent(activity, PayActivity::class.java)
        intent.putExtra("billNumber", billNumber)
        // The cast selects the Serializable overload of putExtra for the member and the coupon
        // pair.
        member?.let { intent.putExtra("member", it as Serializable) }
        couponDetail?.let { intent.putExtra("coupon", it as Serializable) }

        // payType codes sent by this dialog are 1 scan, 5 the PS00009 way, 2 member stored value,
        // 3 Huabei and 4 face. The plain rows dismiss before starting the activity.
        requireView().findViewById<LinearLayout>(R.id.llScanPay).setOnClickListener {
            dismiss()
            intent.putExtra("payType", 1)
            startActivity(intent)
        }

        requireView().findViewById<LinearLayout>(R.id.llSfyxPay).setOnClickListener {
            dismiss()
            intent.putExtra("payType", 5)
            startActivity(intent)
        }

        requireView().findViewById<LinearLayout>(R.id.llMemberPay).setOnClickListener {
            if (member == null) {
                activity!!.showShortToast("没有录入会员,无法使用会员储值支付")
                return@setOnClickListener
            }

            dismiss()
            intent.putExtra("payType", 2)
            startActivity(intent)
        }

        requireView().findViewById<LinearLayout>(R.id.llHuaBei).setOnClickListener {
            dismiss()
            intent.putExtra("payType", 3)
            startActivity(intent)
        }

        requireView().findViewById<LinearLayout>(R.id.llCancel).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<LinearLayout>(R.id.llFacePay).setOnClickListener {
            // From API 26, face pay starts only once READ_PHONE_STATE is granted.
            // Below that it starts at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                var rxPermissions = RxPermissions(this)
                // The single permission result arrives later. On denial a toast is shown and no
                // loading indicator is started.
                rxPermissions.requestEach(Manifest.permission.READ_PHONE_STATE).subscribe {
                    if (!it.granted) {
                        activity?.showShortToast("未授予电话权限,无法使用刷脸支付")
                        return@subscribe
                    }
                    showLoading()
                    //判断刷脸使用的支付方式
                    when(DbHelper.getSettingByName("PayByFacePaymentWay")?.value){
                        // Value 1 selects the Alipay smile flow; any other value or a missing
                        // setting falls to WeChat.
                        1 -> zfbFacePay(intent)
                        else -> wxFacePay(intent) //默认使用微信刷脸
                    }
                }
            }else{
                //判断刷脸使用的支付方式
                showLoading()
                when(DbHelper.getSettingByName("PayByFacePaymentWay")?.value){
                    1 -> zfbFacePay(intent)
                    else -> wxFacePay(intent) //默认使用微信刷脸
                }
            }
        }

    }

    /**
     * Runs the Alipay face flow for this bill. On success it adds payType 4 and ftoken, starts
     * PayActivity, then closes the dialog. On failure only the loading indicator is cleared, so
     * the dialog stays open for another choice.
     */
    fun zfbFacePay(intent:Intent) {
        AliSmilePay.smilePay(billNumber,object : AliSmilePay.OnPayResult{
            override fun onPaySuccess(ftoken: String) {
                dismissLoading()
                intent.putExtra("payType", 4)
                intent.putExtra("ftoken", ftoken)
                startActivity(intent)
                dismiss()
            }
            override fun onPayFail(failMessage: String) {
                dismissLoading()
                context!!.showShortToast(failMessage)
            }

        })

    }

    /**
     * Same flow as zfbFacePay, but the WeChat result is passed as the faceCode extra instead of
     * ftoken.
     */
    fun wxFacePay(intent:Intent) {
        WxFacePay.wxFacePay(billNumber,object : WxFacePay.OnPayResult{
            override fun onPaySuccess(faceCode: String) {
                dismissLoading()
                intent.putExtra("payType", 4)
                intent.putExtra("faceCode", faceCode)
                startActivity(intent)
                dismiss()
            }
            override fun onPayFail(failMessage: String) {
                dismissLoading()
                context!!.showShortToast(failMessage)
            }
        })
    }

    override fun dismissByClickOutside(): Boolean {
        return true
    }


}
