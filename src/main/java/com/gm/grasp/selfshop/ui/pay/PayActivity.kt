/*
 * Collects payment for a bill that already sits in the local database. initBill reloads the bill
 * by number, re-runs the promotion helpers, applies any coupon and the doMoLin adjustment, and
 * fills payDetailList with discount rows. A payment starts in one of four ways: a scanned code
 * (from key events, the scanner broadcast or the payCode extra), a face-pay token from the intent,
 * the member button, or a scan in mode 5; dispatchPay sends scanned codes to one of three gateways
 * chosen by the bind data. On success a payment row is appended, presenter.updateScBill saves the
 * list, and updateUI prints the receipt; after most gateway failures updateBillNumber moves the
 * bill to a fresh number. A one-second timer counts currentTime down and closes the screen at
 * zero, while isPaying blocks overlapping payments and cancelling.
 */
package com.gm.grasp.selfshop.ui.pay

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.telrotec.libpay.PayCallback
import com.telrotec.libpay.PayManager
import com.telrotec.libpay.model.BillPayModel
import com.telrotec.libpay.model.FacePayModel
import com.gm.grasp.selfshop.PosApp
import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.base.BaseActivity
import com.gm.grasp.selfshop.db.DbHelper
import com.gm.grasp.selfshop.db.entity.DbScBill
import com.gm.grasp.selfshop.db.entity.DbScBillPayDetail
import com.gm.grasp.selfshop.db.entity.DbScProduct
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.manager.ScanCodeManager
import com.gm.grasp.selfshop.message.CancelPayMessage
import com.gm.grasp.selfshop.net.datasource.CouponDataSource
import com.gm.grasp.selfshop.net.entity.BuyFullGiftCouponDetail
import com.gm.grasp.selfshop.net.entity.Coupon
import com.gm.grasp.selfshop.net.entity.GiftCoupon
import com.gm.grasp.selfshop.net.entity.Member
import com.gm.grasp.selfshop.net.entity.MemberPayResult
import com.gm.grasp.selfshop.net.entity.SFYXPayResult
import com.gm.grasp.selfshop.net.observer.HttpObserver
import com.gm.grasp.selfshop.net.param.ParamMap
import com.gm.grasp.selfshop.pay.cs_pay.CsPayManager
import com.gm.grasp.selfshop.pay.cs_pay.model.PayResponseResult
import com.gm.grasp.selfshop.pay.fy_pay.YzfPayManager
import com.gm.grasp.selfshop.pay.fy_pay.model.PayResponseData
import com.gm.grasp.selfshop.player.PlayerManager
import com.gm.grasp.selfshop.print.PrintManager
import com.gm.grasp.selfshop.utils.add
import com.gm.grasp.selfshop.utils.sub
import com.gm.grasp.selfshop.utils.div
import com.gm.grasp.selfshop.utils.sendCrashReport
import com.gm.grasp.selfshop.utils.log
import com.gm.grasp.selfshop.utils.createBillNumber
import com.gm.grasp.selfshop.utils.calBeforeSettlement
import com.gm.grasp.selfshop.utils.buildFullReducePromotion
import com.gm.grasp.selfshop.utils.buildBuyFullGiftCouponList
import com.gm.grasp.selfshop.utils.buildPrintBillModel
import com.gm.grasp.selfshop.utils.calScBillPriceNoSave
import com.gm.grasp.selfshop.utils.doMoLin
import com.gm.grasp.selfshop.utils.showShortToast
import com.gm.grasp.selfshop.utils.getSubNumber
import com.hx.thirdpartyframework.net.datasource.MemberDataSource
import com.hx.thirdpartyframework.net.datasource.SFYXDataSource
import com.tencent.bugly.crashreport.BuglyLog
import com.cyratra.frameanimation.FrameAnimation
import com.cyratra.frameanimation.FrameAnimationView
import kotlinx.android.synthetic.main.activity_pay.*
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class PayActivity : BaseActivity(), PayContract.View {
    private val TAG = "PayActivity"
    override var presenter: PayContract.Presenter = PayPresenter(this)
    /**
     * Key of the bill in the local database. updateBillNumber replaces it, and every outgoing
     * trade number is built from it, so each new attempt sends a different number.
     */
    private var mBillNumber: String? = ""
    /**
     * In-memory bill rebuilt by initBill. Coupon, discount and doMoLin changes are made on this
     * object and reach presenter.updateScBill only when a payment succeeds or the total is zero.
     */
    private var mDbScBill: DbScBill? = null
    /**
     * Second value returned by doMoLin. It is subtracted from finalTotal in initBill and passed
     * with every updateScBill call.
     */
    private var moLin = 0.0
    private var mMember: Member? = null
    /**
     * first is the coupon amount used for sharing and for the coupon pay row; second is the coupon
     * itself. When second is null, no coupon logic runs.
     */
    private var mCouponDetail: Pair<Double, Coupon?>? = null
    /**
     * Screen mode from the intent, with 1 as the default. Mode 2 skips the scanner, 3 shows
     * instalment choices, 4 starts face pay at once, and 5 scans in raw mode. dispatchPay declares
     * its own local of the same name for the gateway choice.
     */
    private var payType: Int = 0
    /**
     * Once true, initCurrentTime picks 5 seconds instead of the payment timeout.
     */
    var isPayOk: Boolean = false
    /**
     * Rows are added in this order: promotion rows, coupon row and doMoLin row from initBill, then
     * the payment row from the pay callback. The list is cleared each time initBill runs.
     */
    private val payDetailList = ArrayList<DbScBillPayDetail>()
    lateinit var timer: Timer
    lateinit var timerTask: TimerTask
    /**
     * Seconds left before the screen closes. The 120 here is replaced by initCurrentTime when
     * onStart runs.
     */
    var currentTime = 120
    private val scanCodeManager = ScanCodeManager()
    /**
     * Instalment count sent to the gateways. It stays empty except in mode 3, where it defaults to
     * "3".
     */
    private var mHuaBeiTimes: String = ""
    private var animArray: IntArray? = null

    /**
     * The listener is set up in the constructor, but it touches views only when a scan arrives,
     * which is after setContentView. A scan is ignored while a payment is running or once the
     * success panel is showing.
     */
    init {
        scanCodeManager.setScanListener(object : ScanCodeManager.ScanCodeResultListener {
            override fun onScanFinish(code: String) {
                Log.e("scanCode", code)
                if (!isPaying && llPaySuccess.visibility != View.VISIBLE) {
                    Log.e("doPay", "llPaySuccess.visibility = ${llPaySuccess.visibility}")
                    // Set before the network call so that a second scan arriving during it is
                    // dropped. The pay callbacks clear it again.
                    isPaying = true
                    dispatchPay(code)
                }
            }
        })
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // In member stored-value mode, key events are not fed to the scanner, so keyboard-wedge
        // input cannot start a scan payment. Normal key handling still runs.
        if(payType!=2){
            scanCodeManager.readKeyEvent(event)
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay)
        // initData must run before initView, because the face-pay branch in initView reads
        // mDbScBill.finalTotal right away.
        initSurfaceView()
        initData()
        initView()

        mDbScBill?.let { log(it) }

        llCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The screen cannot close while a gateway or network call is still waiting for its
                // answer.
                if (isPaying) {
                    showShortToast("正在支付中，请稍后")
                    return
                }
                finish()
                // Sends the current bill number, which differs from the intent's number if
                // updateBillNumber has run.
                EventBus.getDefault().post(CancelPayMessage(mBillNumber!!))
            }
        })

        // This runs after initView, so it overrides the visibility set for mode 2: with no member,
        // the button is hidden in every mode.
        if (mMember == null) {
            tvMemberPay.visibility = View.GONE
        } else {
            tvMemberPay.visibility = View.VISIBLE
            tvMemberPay.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    doMemberPay()
                }
            })
        }
    }

    private fun initView() {
        // When the extra is missing, mode 1 is used and the layout stays as it was inflated.
        payType = intent.getIntExtra("payType", 1)

        when (payType) {
            1 -> {

            }
            // 会员储值支付
            2 -> {
                tvMemberPay.visibility = View.VISIBLE
                mSurfaceView.visibility = View.GONE

                imgPayWayLogo.visibility = View.GONE
                tvFlag1.text = "即将使用会员储值支付，请保证账户余额充足"

                tvMemberPay.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        doMemberPay()
                    }
                })
            }
            // 一卡通支付
            5 -> {
                imgPayWayLogo.visibility = View.GONE
                scanCodeManager.setRawScanMode(true)

                tvFlag1.text = "即将使用惠民商城一卡通支付\n请将一卡通付款码对准扫码窗"
            }
            // 花呗分期
            3 -> {
                clHuaBei.visibility = View.VISIBLE
                mSurfaceView.visibility = View.GONE
                imgPayWayLogo.visibility = View.GONE
                tvFlag1.visibility = View.GONE

                // A default is set so that a scan made without tapping a button still sends a
                // count. Each button stores its count and restyles all three, so only one ever
                // looks selected.
                mHuaBeiTimes = "3"
                tvThree.setOnClickListener {
                    mHuaBeiTimes = "3"
                    tvThree.setTextColor(ContextCompat.getColor(this@PayActivity, R.color.main_color_1))
                    tvSix.setTextColor(ContextCompat.getColor(this@PayActivity, R.color.text_color_5))
                    tvTwelve.setTextColor(ContextCompat.getColor(this@PayActivity, R.color.text_color_5))

                    tvThree.background = getDrawable(R.drawable.bg_choose_payment_selected)
                    tvSix.background = getDrawable(R.drawable.bg_choose_payment_normal)
                    tvTwelve.background = getDrawable(R.drawable.bg_choose_payment_normal)
                }

                tvSix.setOnClickListener {
                    mHuaBeiTimes = "6"
                    tvSix.setTextColor(ContextCompat.getColor(this@PayActivity, R.color.main_color_1))
                    tvThree.setTextColor(ContextCompat.getColor(this@PayActivity, R.color.text_color_5))
                    tvTwelve.setTextColor(ContextCompat.getColor(this@PayActivity, R.color.text_color_5))

                    tvSix.background = getDrawable(R.drawable.bg_choose_payment_selected)
                    tvThree.background = getDrawable(R.drawable.bg_choose_payment_normal)
                    tvTwelve.background = getDrawable(R.drawable.bg_choose_payment_normal)

                }
                tvTwelve.setOnClickListener {
                    mHuaBeiTimes = "12"
                    tvThree.setTextColor(ContextCompat.getColor(this@PayActivity, R.color.text_color_5))
                    tvSix.setTextColor(ContextCompat.getColor(this@PayActivity, R.color.text_color_5))
                    tvTwelve.setTextColor(ContextCompat.getColor(this@PayActivity, R.color.main_color_1))

                    tvThree.background = getDrawable(R.drawable.bg_choose_payment_normal)
                    tvSix.background = getDrawable(R.drawable.bg_choose_payment_normal)
                    tvTwelve.background = getDrawable(R.drawable.bg_choose_payment_selected)

                }
            }
            // 刷脸支付
            4 -> {
                // The loading view stays up until one of the face-pay callbacks dismisses it.
                showLoading()
                val dbSetting = DbHelper.getSettingByName("PayByFacePaymentWay");
                val value = dbSetting?.value;
                // A setting value of 1 picks zfbFacePay. Any other value, including a missing
                // setting, picks wxFacePay.
                if (value != 1) {
                    wxFacePay()
                } else {
                    zfbFacePay()
                }
            }

        }

    }

    /**
     * Makes onResume forward the payCode extra only once, so coming back to the screen does not
     * submit the same code again.
     */
    private var isFirstInit = true
    private fun zfbFacePay() {
        // The token extra name and the last model argument are the only differences from
        // wxFacePay. Both use "XZG" plus the bill number as the trade number.
        val ftoken = intent.getStringExtra("ftoken")
        val facePayModel = FacePayModel(DataManager.bindData?.storeName ?: "", DataManager.bindData?.storeName ?: ""
            , DataManager.bindData?.payAccount ?: "", ftoken!!, mDbScBill!!.finalTotal, "XZG${mBillNumber}"
            , DataManager.bindData?.storeName, "${DataManager.bindData?.storeId ?: ""}", "", "", "security_code")
        BuglyLog.i(TAG, "支付宝刷脸开始支付  zfbFacePay  params：$facePayModel")
        PayManager.instance.facePay(facePayModel, object : PayCallback {
            override fun onSuccess(outTradeNo: String, tradeNo: String) {
                dismissLoading()
                hideBottomMenu()
                BuglyLog.i(TAG, "zfbFacePay onSuccess    outTradeNo:  $outTradeNo    tradeNo: $tradeNo")
                sendCrashReport("$TAG 支付宝刷脸支付成功 zfbFacePay onSuccess")
                // If no payment way exists for this code, the gateway's success is not recorded:
                // the bill moves to a new number and a toast is shown instead.
                val paymentWayByCode = DbHelper.getPaymentWayByCode("00002")
                if (paymentWayByCode == null) {
                    updateBillNumber()
                    PosApp.app.showShortToast("刷脸支付失败")
                    isPaying = false
                    return
                }

                // The payment row covers the whole finalTotal and stores the gateway tradeNo
                // beside the bill number.
                val dbScBillPayDetail = DbScBillPayDetail(null, mDbScBill!!.billNumber, paymentWayByCode.id,
                    paymentWayByCode.name, "00002", mDbScBill!!.finalTotal, null, null, null, mBillNumber, tradeNo,
                    null, "", null, "", null, "", 0, 1)
                payDetailList.add(dbScBillPayDetail)
                // updateScBill gets the full list, meaning the discount rows from initBill plus
                // this payment. The bill it returns drives the success panel and the receipt.
                val updateScBill = presenter.updateScBill(payDetailList,mDbScBill!!, moLin)
                updateUI(updateScBill)
            }

            // A face-pay failure closes the screen after renumbering the bill. The scan paths
            // instead stay open for another scan.
            override fun onFail(errorCode: Int, message: String) {
                sendCrashReport("$TAG 支付宝刷脸支付失败 zfbFacePay onFail errorCode: $errorCode message: $message")
                hideBottomMenu()
                dismissLoading()
                updateBillNumber()
                showShortToast("支付失败")
                isPaying = false
                finish()
            }
        })
    }

    private fun wxFacePay() {
        val faceCode = intent.getStringExtra("faceCode")
        val facePayModel = FacePayModel(DataManager.bindData?.storeName ?: "", DataManager.bindData?.storeName ?: ""
            , DataManager.bindData?.payAccount ?: "", faceCode!!, mDbScBill!!.finalTotal, "XZG${mBillNumber}"
            , DataManager.bindData?.storeName, "${DataManager.bindData?.storeId ?: ""}", "", "", null)
        BuglyLog.i(TAG, "微信刷脸开始支付  wxFacePay  params：$facePayModel")
        PayManager.instance.facePay(facePayModel, object : PayCallback {
            override fun onSuccess(outTradeNo: String, tradeNo: String) {
                dismissLoading()
                hideBottomMenu()
                BuglyLog.i(TAG, "wxFacePay onSuccess    outTradeNo:  $outTradeNo    tradeNo: $tradeNo")
                sendCrashReport("$TAG 微信刷脸支付成功 wxFacePay onSuccess")
                val paymentWayByCode = DbHelper.getPaymentWayByCode("00002")
                if (paymentWayByCode == null) {
                    updateBillNumber()
                    PosApp.app.showShortToast("刷脸支付失败")
                    isPaying = false
                    return
                }

                val dbScBillPayDetail = DbScBillPayDetail(null, mDbScBill!!.billNumber, paymentWayByCode.id,
                    paymentWayByCode.name, "00002", mDbScBill!!.finalTotal, null, null, null, mBillNumber, tradeNo,
                    null, "", null, "", null, "", 0, 1)
                payDetailList.add(dbScBillPayDetail)
                val updateScBill = presenter.updateScBill(payDetailList,mDbScBill!!, moLin)
                updateUI(updateScBill)
                isPaying = false
            }

            override fun onFail(errorCode: Int, message: String) {
                sendCrashReport("$TAG 微信刷脸支付失败 wxFacePay onFail errorCode: $errorCode message: $message")
                hideBottomMenu()
                dismissLoading()
                updateBillNumber()
                showShortToast("支付失败")
                isPaying = false
                finish()
            }
        })
    }

    private fun initSurfaceView() {
        mSurfaceView.setRepeatMode(FrameAnimation.RepeatMode.INFINITE)
        mSurfaceView.setScaleType(FrameAnimation.ScaleType.CENTER_INSIDE)
        mSurfaceView.setFrameInterval(8)
        mSurfaceView.playAnimationFromAssets("scanpay")
    }

    private fun initData() {
        mBillNumber = intent.getStringExtra("billNumber")
        mMember = intent.getSerializableExtra("member") as Member?
        mCouponDetail = intent.getSerializableExtra("coupon") as Pair<Double, Coupon?>?
        initBill()
    }

    private var isPaying: Boolean = false
    /**
     * Mode 5 goes straight to doSfyxPay, which shows loading and resets the timer itself. For the
     * other paths, the timer is reset to the full timeout so the countdown cannot run out during
     * the call. A bind payType other than 0, 1 or 2 calls no gateway.
     */
    private fun dispatchPay(payCode: String) {
        // 一卡通支付
        if (payType == 5) {
            doSfyxPay(payCode)
            return
        }

        showLoading()
        initCurrentTime()
        val payType = DataManager.bindData?.payType
        if (payType == 0) {
            doGraspPay(payCode)
        } else if (payType == 1) {
            doFuYouPay(payCode)
        }  else if (payType == 2) {
            doChuangShiPay(payCode)
        }
    }

    /**
     * Sends the scanned code, the bill total and the instalment count. The trade number is "XZG"
     * plus the bill number.
     */
    private fun doGraspPay(payCode: String) {
        val billPayModel = BillPayModel(
                DataManager.bindData?.storeName ?: "", DataManager.bindData?.storeName ?: ""
                , DataManager.bindData?.payAccount ?: "", payCode, mDbScBill!!.finalTotal, "XZG${mBillNumber}"
                , DataManager.bindData?.storeName, "${DataManager.bindData?.storeId ?: ""}", "", "",mHuaBeiTimes
        )

        BuglyLog.i(TAG, "支付通开始支付 doGraspPay billNumber: XZG$mBillNumber")

        PayManager.instance.pay(billPayModel, object : PayCallback {
            override fun onSuccess(outTradeNo: String, tradeNo: String) {
                hideBottomMenu()
                dismissLoading()
                BuglyLog.i(TAG, "doGraspPay onSuccess    outTradeNo:  $outTradeNo    tradeNo: $tradeNo")
                sendCrashReport("$TAG 支付通支付成功 doGraspPay onSuccess")
                val paymentWayByCode = DbHelper.getPaymentWayByCode("00002")
                if (paymentWayByCode == null) {
                    BuglyLog.e(TAG, "支付通支付失败 dbPaymentWay==null")
                    updateBillNumber()
                    PosApp.app.showShortToast("支付通支付失败")
                    isPaying = false
                    return
                }

                val dbScBillPayDetail = DbScBillPayDetail(null, mDbScBill!!.billNumber, paymentWayByCode.id,
                    paymentWayByCode.name, "00002", mDbScBill!!.finalTotal, null, null, null, mBillNumber, tradeNo,
                    null, "", null, "", null, "", 0, 1)
                payDetailList.add(dbScBillPayDetail)
                val updateScBill = presenter.updateScBill(payDetailList,mDbScBill!!, moLin)
                PlayerManager.playGraspPay(mDbScBill!!.finalTotal)
                updateUI(updateScBill)
                isPaying = false
            }

            // On a scan failure the screen stays open. The bill is renumbered so the next scan
            // sends a fresh trade number, and isPaying is cleared so that scan is accepted.
            override fun onFail(errorCode: Int, message: String) {
                sendCrashReport("$TAG 支付通支付失败 onFail errorCode: $errorCode message: $message")
                hideBottomMenu()
                dismissLoading()
                updateBillNumber()
                showShortToast("支付失败")
                isPaying = false
            }
        })
    }

    private fun doFuYouPay(payCode: String) {
        BuglyLog.i(TAG, "富友支付开始支付 doFuYouPay billNumber: 1714XZG-$mBillNumber")
        // This gateway uses its own trade-number prefix. The same string is written in the log
        // lines, so the logs match what was sent.
        val outTradeNo = "1714XZG-$mBillNumber"

        YzfPayManager.pay(getLifecycleOwner(), outTradeNo, payCode, mDbScBill!!.finalTotal, if (mHuaBeiTimes.isEmpty()) "" else mHuaBeiTimes, object : YzfPayManager.PayResultListener<PayResponseData> {
            override fun onSuccess(response: PayResponseData) {
                BuglyLog.i(TAG, "doFuYouPay success outTradeNo =1714XZG-$mBillNumber  tradeNo = ${response.reserved_fy_trace_no}")
                sendCrashReport("$TAG 富友支付成功 doFuYouPay onSuccess")
                hideBottomMenu()
                dismissLoading()
                val paymentWayByCode = DbHelper.getPaymentWayByCode("00002")
                if (paymentWayByCode == null) {
                    BuglyLog.e(TAG, "富友支付失败 dbPaymentWay==null")
                    updateBillNumber()
                    PosApp.app.showShortToast("支付通支付失败")
                    isPaying = false
                    return
                }

                // The row stores the gateway order number and order type from the response, not
                // the trace number that was logged.
                val dbScBillPayDetail = DbScBillPayDetail(null, mDbScBill!!.billNumber, paymentWayByCode.id,
                    paymentWayByCode.name, "00002", mDbScBill!!.finalTotal, null, null, null, mBillNumber,
                    response.reserved_fy_order_no, response.order_type, "", null, "", null, "", 0, 1)
                payDetailList.add(dbScBillPayDetail)
                val updateScBill = presenter.updateScBill(payDetailList,mDbScBill!!, moLin)
                PlayerManager.playGraspPay(mDbScBill!!.finalTotal)
                updateUI(updateScBill)
                isPaying = false

            }

            override fun onFailed(errorMessage: String) {
                sendCrashReport("$TAG 富友支付失败 doFuYouPay onFailed message: $errorMessage \n  outTradeNo: 1714XZG-$mBillNumber")
                hideBottomMenu()
                dismissLoading()
                updateBillNumber()
                showShortToast("支付失败")
                isPaying = false
            }
        })

    }

    private fun doChuangShiPay(payCode: String) {
        BuglyLog.i(TAG, "创识支付开始支付 doChuangShiPay billNumber: $mBillNumber")
        // The bare bill number is sent as the trade number, or an empty string if it is null.
        val outTradeNo = mBillNumber ?: ""

        CsPayManager.pay(getLifecycleOwner(), outTradeNo, payCode, mDbScBill!!.finalTotal, object : CsPayManager.PayResultListener<PayResponseResult> {
            override fun onSuccess(response: PayResponseResult) {
                BuglyLog.i(TAG, "doChuangShiPay onSuccess outTradeNo =$mBillNumber  tradeNo = ${response.trade_no}")
                sendCrashReport("$TAG 创识支付成功 doChuangShiPay onSuccess")
                hideBottomMenu()
                dismissLoading()
                val paymentWayByCode = DbHelper.getPaymentWayByCode("00002")
                if (paymentWayByCode == null) {
                    BuglyLog.e(TAG, "创识支付失败 dbPaymentWay==null")
                    updateBillNumber()
                    PosApp.app.showShortToast("支付通支付失败")
                    isPaying = false
                    return
                }

                // A null trade_type is stored as an empty string.
                val dbScBillPayDetail = DbScBillPayDetail(null, mDbScBill!!.billNumber, paymentWayByCode.id,
                    paymentWayByCode.name, "00002", mDbScBill!!.finalTotal, null, null, null, mBillNumber,
                    response.trade_no, response.trade_type ?: "", "", null, "", null, "", 0, 1)
                payDetailList.add(dbScBillPayDetail)
                val updateScBill = presenter.updateScBill(payDetailList,mDbScBill!!, moLin)
                PlayerManager.playGraspPay(mDbScBill!!.finalTotal)
                updateUI(updateScBill)
                isPaying = false

            }

            override fun onFailed(errorMessage: String) {
                sendCrashReport("$TAG 创识支付失败 doChuangShiPay onFailed  message: $errorMessage outTradeNo: $mBillNumber")
                hideBottomMenu()
                dismissLoading()
                updateBillNumber()
                showShortToast("支付失败")
                isPaying = false
            }
        })
    }

    /**
     * Moves the current bill to a fresh number from createBillNumber. The bill, its product rows
     * and its pay rows are cloned under the new number, the old bill is deleted, and initBill
     * rebuilds everything, which also clears payDetailList. If the old bill is not found, nothing
     * changes.
     */
    private fun updateBillNumber() {
        val newBillNumber = createBillNumber()

        // Falls back to the in-memory bill's number when mBillNumber is null.
        val oldBillNumber = mBillNumber ?: mDbScBill!!.billNumber
        val dbScBill = DbHelper.getDbScBill(oldBillNumber)
        if (dbScBill != null) {
            val newDbScBill: DbScBill = dbScBill.clone()
            newDbScBill.billNumber = newBillNumber

            DbHelper.insert(newDbScBill)

            val clientBillOrderDetailList = dbScBill.clientBillOrderDetailList
            if (clientBillOrderDetailList.isNullOrEmpty().not()) {
                for (productItem in clientBillOrderDetailList) {
                    val clone = productItem.clone()
                    // The id is cleared before insert. The copy is linked to the new bill only
                    // through billNumber.
                    clone.id = null
                    clone.billNumber = newDbScBill.billNumber
                    DbHelper.insert(clone)
                }
            }

            val clientBillPayDetailList = dbScBill.clientBillPayDetailList
            if (clientBillPayDetailList.isNullOrEmpty().not()) {
                for (payItem in clientBillPayDetailList) {
                    val clone = payItem.clone()
                    clone.id = null
                    clone.billNumber = newDbScBill.billNumber
                    DbHelper.insert(clone)
                }
            }
            // The old bill is deleted only after all of its copies have been inserted.
            DbHelper.deleteDbScBill(dbScBill)
            mBillNumber = newBillNumber
            initBill()
        }
    }

    /**
     * Rebuilds the bill and its discount rows. The CouponPayLogProcessMode setting controls where
     * the coupon lands. A value of 1 pushes each item's coupon share into the bill's own product
     * lines. A value of 2 adds the coupon amount to the bill-level discount. The setting is also
     * stored on the coupon pay row, as 1 if the setting is missing.
     */
    private fun initBill() {
        val dbSetting = DbHelper.getSettingByName("CouponPayLogProcessMode")
        // Cleared so that running again after a renumber does not duplicate rows.
        payDetailList.clear()
        mDbScBill = DbHelper.getDbScBill(mBillNumber!!)
        mDbScBill?.let {
            // The calBeforeSettlement and buildFullReducePromotion results are kept here and
            // appended to payDetailList after the coupon step.
            val calResult = calBeforeSettlement(it, mMember)
            val buildFullReducePromotion = buildFullReducePromotion(it, mMember)
            calScBillPriceNoSave(it)

            // Eligible lines are those with a positive finalTotal, chosen for all products or by
            // brand, category or standard ids. The ids are comma-separated lists compared token by
            // token, so brandId 1 does not match "3,12".
            if (mCouponDetail?.second != null) {
                val second = mCouponDetail!!.second
                val couponProducts = ArrayList<DbScProduct>()
                if (second!!.isAllProduct()) {
                    for (productItem in it.clientBillOrderDetailList) {
                        if (productItem.finalTotal > 0) {
                            // The coupon math changes clones. The bill's own lines change only in
                            // process mode 1 below, matched by id and productGuid.
                            couponProducts.add(productItem.clone())
                        }
                    }
                } else if (second.isSetBrand()) {
                    val productList = ArrayList<DbScProduct>()
                    for (productItem in it.clientBillOrderDetailList) {
                        if (second.couponBrandIds.split(",").contains("${productItem.brandId}")) {
                            if (productItem.finalTotal>0) {
                                productList.add(productItem)
                            }
                        }
                    }
                    for (productItem in productList) {
                        couponProducts.add(productItem.clone())
                    }
                } else if (second.isSetProductCategory()) {
                    val productList = ArrayList<DbScProduct>()
                    for (productItem in it.clientBillOrderDetailList) {
                        if (second.couponProductCategoryIds.split(",").contains("${productItem.categoryId}")) {
                            if (productItem.finalTotal>0) {
                                productList.add(productItem)
                            }
                        }
                    }
                    for (productItem in productList) {
                        couponProducts.add(productItem.clone())
                    }
                } else {
                    val productList = ArrayList<DbScProduct>()
                    for (productItem in it.clientBillOrderDetailList) {
                        if (second.couponProductStandardIds.split(",").contains("${productItem.standardId}")) {
                            if (productItem.finalTotal > 0) {
                                productList.add(productItem)
                            }
                        }
                    }
                    for (productItem in productList) {
                        couponProducts.add(productItem.clone())
                    }
                }

                // Sum of the eligible lines' finalTotal, compared with the coupon amount below.
                var total = 0.0
                couponProducts.forEach { productItem ->
                    total = add(total, productItem.finalTotal)
                }

                //商品券抵扣单个商品，其它券按金额分摊优惠
                if (second.couponType == 3) {
                    // This coupon type takes money off one product only. minPrice holds the
                    // cheapest eligible line when deductionOption is 1, otherwise the most
                    // expensive one. maxProduct!! throws when no line is eligible.
                    val couponMaster4GoodsExchange = second.couponMaster4GoodsExchange
                    val deductionOption = couponMaster4GoodsExchange.deductionOption
                    val maxProduct = couponProducts.maxByOrNull { dbScProduct -> dbScProduct.finalTotal }
                    val minProduct = couponProducts.minByOrNull { dbScProduct -> dbScProduct.finalTotal }
                    var minPrice = maxProduct!!
                    //抵扣规则：1-抵扣金额最低的商品，其它抵扣金额最高的商品
                    if (deductionOption == 1) {
                        minPrice = minProduct!!
                    }
                    val maxDiscountAmount = couponMaster4GoodsExchange.maxDiscountAmount
                    // The deduction is capped by maxDiscountAmount. For example, with finalTotal
                    // 30, qty 2 and a cap of 20, couponPromotionTotal becomes 20, finalTotal 10
                    // and finalPrice 5.
                    if (minPrice.finalTotal <= maxDiscountAmount) {
                        minPrice.couponPromotionTotal = minPrice.finalTotal
                        minPrice.finalTotal = 0.0
                        minPrice.discountTotal = minPrice.originalTotal
                        minPrice.finalPrice = 0.0
                    } else {
                        minPrice.couponPromotionTotal = maxDiscountAmount
                        minPrice.finalTotal = sub(minPrice.finalTotal ,maxDiscountAmount)
                        minPrice.discountTotal = sub(minPrice.originalTotal, minPrice.finalTotal)
                        minPrice.finalPrice = div(minPrice.finalTotal, minPrice.qty, 2)!!
                    }

                } else {
                    // Other coupon types either make every eligible line free or spread the amount
                    // across them. For example, with eligible lines totalling 50 and a coupon of
                    // 60, all lines become free.
                    if (total <= mCouponDetail!!.first) {
                        freeProduct(couponProducts)
                    } else {
                        sharePromotionMoney(couponProducts, mCouponDetail!!.first)
                    }
                }

                // In mode 1, each clone's couponPromotionTotal is taken off the first bill line
                // with the same id and productGuid. That line's finalTotal, discountTotal and
                // finalPrice are then recomputed, with the price kept to 4 decimals.
                if (dbSetting != null && dbSetting.value == 1) {
                    couponProducts.forEach { smallProductItem ->
                        val bigProducts = ArrayList<DbScProduct>()
                        it.clientBillOrderDetailList.forEach { bigProductItem ->
                            if (bigProductItem.id == smallProductItem.id && bigProductItem.productGuid == smallProductItem.productGuid) {
                                bigProducts.add(bigProductItem)
                            }
                        }

                        if (bigProducts.isNotEmpty()) {
                            val bigProduct = bigProducts[0]
                            bigProduct.finalTotal= sub(bigProduct.finalTotal ,smallProductItem.couponPromotionTotal)
                            bigProduct.discountTotal = sub(bigProduct.originalTotal, bigProduct.finalTotal)
                            bigProduct.finalPrice = div(bigProduct.finalTotal, bigProduct.qty, 4)!!
                        }
                    }
                }

                // Bill totals are recomputed from the lines after the coupon step.
                calScBillPriceNoSave(it)
            }

            if (!calResult.basePromotionPayDetails.isNullOrEmpty())
                payDetailList.addAll(calResult.basePromotionPayDetails)

            if (!calResult.buyFullPayDetails.isNullOrEmpty())
                payDetailList.addAll(calResult.buyFullPayDetails)

            if (!calResult.combinationPayDetails.isNullOrEmpty()) {
                payDetailList.addAll(calResult.combinationPayDetails)
            }

            if (!buildFullReducePromotion.isNullOrEmpty())
                payDetailList.addAll(buildFullReducePromotion)

            // The coupon row records the coupon amount and the coupon's identity with a usable qty
            // of 1. If payment way YH004 is missing, the row has a null id and an empty name.
            if (mCouponDetail != null && mCouponDetail?.second != null) {
                val second = mCouponDetail?.second
                val paymentWayByCode = DbHelper.getPaymentWayByCode("YH004")
                val dbScCouponPayDetail = DbScBillPayDetail()
                dbScCouponPayDetail.id = null
                dbScCouponPayDetail.billNumber = mDbScBill!!.billNumber
                dbScCouponPayDetail.paymentWayId = paymentWayByCode?.id
                dbScCouponPayDetail.paymentWayCode = "YH004"
                dbScCouponPayDetail.paymentWayName = paymentWayByCode?.name ?: ""
                dbScCouponPayDetail.amount = mCouponDetail!!.first
                dbScCouponPayDetail.couponNo = second!!.couponNo
                dbScCouponPayDetail.couponId = second.id
                dbScCouponPayDetail.couponName = second.name
                dbScCouponPayDetail.couponUsableQty = 1
                dbScCouponPayDetail.processMode = dbSetting?.value ?: 1
                payDetailList.add(dbScCouponPayDetail)

                // In mode 2 the coupon is applied only at bill level. For example, original 100
                // with discount 10 and a coupon of 20 becomes discount 30 and final 70.
                if (dbSetting != null && dbSetting.value == 2) {
                    it.discountTotal = add(it.discountTotal, dbScCouponPayDetail.amount)
                    it.finalTotal = sub(it.originalTotal, it.discountTotal)
                }
            }

            // A non-zero second value from doMoLin is taken off finalTotal, added to discountTotal
            // and recorded as a YH001 row. paymentWayByCode!! throws if that way is missing.
            val doMoLin = doMoLin(mDbScBill!!.finalTotal)
            if (doMoLin.second != 0.0) {
                moLin = doMoLin.second
                val paymentWayByCode = DbHelper.getPaymentWayByCode("YH001")

                payDetailList.add(DbScBillPayDetail(null, mDbScBill!!.billNumber
                    , paymentWayByCode!!.id, paymentWayByCode.name, paymentWayByCode.code, doMoLin.second
                    , null, null, null, null, null, null, "", null, "", null, "", 0, 1))
                mDbScBill!!.finalTotal = sub(mDbScBill!!.finalTotal ,doMoLin.second)
                mDbScBill!!.discountTotal = add(mDbScBill!!.discountTotal, doMoLin.second)
            }
        }

        // mDbScBill!! throws here if no bill with that number was found.
        tvCount.text = "共 ${mDbScBill!!.productTotalQty.getSubNumber()} 件商品,正在等待付款"
        tvFinalTotal.text = "¥${mDbScBill!!.finalTotal.getSubNumber()}"
        tvSumTotal.text = "合计金额: ${mDbScBill!!.originalTotal.getSubNumber()}"
        tvDisTotal.text = "优惠金额: ${mDbScBill!!.discountTotal.getSubNumber()}"

        // A total of exactly zero after coupon and doMoLin completes the bill at once, with no
        // payment row, and closes the screen after 5 seconds.
        if (mDbScBill!!.finalTotal == 0.0) {
            isPayOk = true
            val updateScBill = presenter.updateScBill(payDetailList,mDbScBill!!, moLin)
            updateUI(updateScBill)
            currentTime = 5
        }
    }



    /**
     * Does nothing without a member. It charges the bill total to the member's stored value and
     * records a 00003 row holding memberPayId, the member user id and the person's name in
     * parentheses. A failure only shows a toast; the bill keeps its number.
     */
    private fun doMemberPay() {
        initCurrentTime()
        mMember?.let {
            showLoading()

            //会员储值
            val memberPayParams = ParamMap.create()
            memberPayParams.put("MemberUserId", it.memberUser.id)
            memberPayParams.put("Amount", mDbScBill!!.finalTotal)

            MemberDataSource.instance.memberPay(getLifecycleOwner(), memberPayParams, object : HttpObserver<MemberPayResult>() {
                override fun onResult(result: MemberPayResult) {
                    hideBottomMenu()
                    dismissLoading()

                    val paymentWayByCode = DbHelper.getPaymentWayByCode("00003")

                    val dbScBillPayDetail = DbScBillPayDetail(null, mDbScBill!!.billNumber, paymentWayByCode!!.id,
                        paymentWayByCode.name, paymentWayByCode.code, mDbScBill!!.finalTotal, null, null,
                        result.memberPayId, null, null, null, "(${result.memberPerson.personName})",
                        result.memberPerson.memberUser.id, "", null, "", 0, 1)
                    payDetailList.add(dbScBillPayDetail)

                    val updateScBill = presenter.updateScBill(payDetailList,mDbScBill!!, moLin)
                    updateUI(updateScBill)
                }

                override fun onError(errorCode: Int, message: String) {
                    sendCrashReport("PayActivity doMemberPay errorCode: $errorCode message: $message")
                    PosApp.app.showShortToast(message)
                    hideBottomMenu()
                    dismissLoading()
                }
            })
        }

    }

    /**
     * The code is sent as User and the bill number as OrderNo. A failure clears isPaying without
     * renumbering the bill.
     */
    private fun doSfyxPay(payCode: String) {
        initCurrentTime()
        showLoading()

        val params = ParamMap.create()
        params.put("User", payCode)
        val billNumber = mDbScBill!!.billNumber
        params.put("OrderNo", billNumber)
        // 金额单位为分
        params.put("Amount", Math.round(mDbScBill!!.finalTotal * 100))
        SFYXDataSource.instance.submitTrade(getLifecycleOwner(), params, object : HttpObserver<SFYXPayResult>() {
            override fun onResult(result: SFYXPayResult) {
                hideBottomMenu()
                dismissLoading()

                val paymentWayByCode = DbHelper.getPaymentWayByCode("PS00009")

                val dbScBillPayDetail = DbScBillPayDetail(null, mDbScBill!!.billNumber, paymentWayByCode!!.id,
                    paymentWayByCode.name, paymentWayByCode.code, mDbScBill!!.finalTotal, null, null, null, null,
                    null, null, "", null, "", null, "", 0, 1)
                payDetailList.add(dbScBillPayDetail)

                val updateScBill = presenter.updateScBill(payDetailList,mDbScBill!!, moLin)
                updateUI(updateScBill)
            }

            override fun onError(errorCode: Int, message: String) {
                sendCrashReport("PayActivity doSfyxPay errorCode: $errorCode message: $message")
                PosApp.app.showShortToast(message)
                hideBottomMenu()
                dismissLoading()
                isPaying = false
            }
        })
    }

    /**
     * Marks the coupon as used, then switches to the success panel; that panel also makes the scan
     * listener ignore further scans. When a coupon was used, the discount shown leaves out the
     * coupon amount, which is shown on its own line. Finally it triggers printing.
     */
    private fun updateUI(scBill: DbScBill) {
        useCoupon()

        llPaySuccess.visibility = View.VISIBLE
        llPaying.visibility = View.GONE
        if (mCouponDetail?.second != null) {
            rlCoupon.visibility = View.VISIBLE
            tvCouponTotal.text = mCouponDetail!!.first.getSubNumber()
            tvDiscountTotal.text = sub(scBill.discountTotal, mCouponDetail!!.first).getSubNumber()
        } else {
            rlCoupon.visibility = View.GONE
            tvDiscountTotal.text = scBill.discountTotal.getSubNumber()
        }

        tvOriginTotal.text = scBill.originalTotal.getSubNumber()
        tvFinalTotals.text = scBill.finalTotal.getSubNumber()

        getGiftCoupon(scBill)


    }

    /**
     * With no buy-full gift coupons, the receipt prints at once. Otherwise the gift coupons are
     * fetched and printed with the receipt, or the receipt prints without them if the request
     * fails. Every branch sets isPayOk and a 5-second countdown.
     */
    private fun getGiftCoupon(scBill: DbScBill) {
        val couponList = buildBuyFullGiftCouponList(scBill, mMember)
        if (couponList.isEmpty()) {
            PrintManager.printBill(buildPrintBillModel(scBill))
            isPayOk = true
            currentTime = 5
        } else {
            val params = ArrayList<ParamMap>()
            couponList.forEach { couponListItem: BuyFullGiftCouponDetail ->
                val paramMap = ParamMap.create()
                paramMap.put("ProjectId", couponListItem.projectId)
                paramMap.put("CouponId", couponListItem.couponId)
                params.add(paramMap)
            }
            CouponDataSource.instance.getProjectGiftCoupons(getLifecycleOwner(), params, object : HttpObserver<List<GiftCoupon>>() {
                override fun onResult(result: List<GiftCoupon>) {
                    PrintManager.printBill(buildPrintBillModel(scBill), result)
                    isPayOk = true
                    currentTime = 5
                }

                override fun onError(errorCode: Int, message: String) {
                    sendCrashReport("PayActivity getProjectGiftCoupons errorCode: $errorCode message: $message")
                    PrintManager.printBill(buildPrintBillModel(scBill))
                    isPayOk = true
                    currentTime = 5
                }
            })
        }
    }

    /**
     * Runs without waiting for a result. The result is ignored, and an error only shows a toast,
     * so the recorded payment stands either way.
     */
    private fun useCoupon() {

        if (mCouponDetail?.second != null) {
            val coupon = mCouponDetail!!.second
            val params = ParamMap.create()
            params.put("CouponNo", coupon!!.couponNo)

            CouponDataSource.instance.useCoupon(this, params, object : HttpObserver<Boolean>() {
                override fun onResult(result: Boolean) {

                }

                override fun onError(errorCode: Int, message: String) {
                    sendCrashReport("PayActivity useCoupon errorCode: $errorCode message: $message")
                    showShortToast(message)
                }
            })
        }

    }

    @Throws(IllegalAccessException::class)
    private fun sharePromotionMoney(productList: List<DbScProduct>, promotionTotal: Double) {
        val couponProducts = productList.filter { dbScProductItem -> dbScProductItem.finalTotal > 0 }

        // 按占比计算分摊金额，保留两位小数
        val function: (Double) -> Double = { rate -> div(promotionTotal * rate, 1.0, 2) }
        var total = 0.0
        couponProducts.forEach { productItem ->
            total = add(total, productItem.finalTotal)
        }
        var promotionTotalTemp = promotionTotal;

        couponProducts.forEachIndexed { index, productItem ->
            if (index == couponProducts.size - 1) {
                productItem.couponPromotionTotal = promotionTotalTemp
                productItem.finalTotal= sub(productItem.finalTotal ,promotionTotalTemp)
                productItem.discountTotal = sub(productItem.originalTotal, productItem.finalTotal)
                productItem.finalPrice = div(productItem.finalTotal, productItem.qty, 2)!!
            } else {
                // The rate is kept to 8 decimals. For example, lines of 30 and 70 give rates of
                // 0.3, then 3.00 off the first line and the remaining 7 off the second.
                val divideResult = div(productItem.finalTotal, total, 8)

                productItem.couponPromotionTotal = function(divideResult)
                productItem.finalTotal= sub(productItem.finalTotal ,function(divideResult))
                productItem.discountTotal = sub(productItem.originalTotal, productItem.finalTotal)
                productItem.finalPrice = div(productItem.finalTotal, productItem.qty, 2)!!

                promotionTotalTemp= sub(promotionTotalTemp ,function(divideResult))
            }
        }
    }

    /**
     * Every given line becomes fully discounted: its whole remaining finalTotal becomes the coupon
     * share, and its price and total drop to zero.
     */
    private fun freeProduct(productList: List<DbScProduct>) {
        productList.forEach { productItem ->
            productItem.couponPromotionTotal = productItem.finalTotal
            productItem.finalTotal = 0.0
            productItem.discountTotal = productItem.originalTotal
            productItem.finalPrice = 0.0
        }
    }

    /**
     * Called from each onStart. A new Timer is created each time because a cancelled one cannot be
     * scheduled again. The tick runs on the UI thread every second, starting immediately, and
     * closes the screen when the count reaches zero.
     */
    fun initTimer() {
        initCurrentTime()
        timer = Timer()
        // 每秒倒计时，到时关闭页面
        timerTask = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    currentTime--
                    if (currentTime <= 0) {
                        stopTimer()
                        finish()
                    }
                }
            }
        }
        timer.schedule(timerTask, 0, 1000)
    }

    /**
     * A paid bill gets 5 seconds. Otherwise the PayOvertime setting is used, or 60 seconds when it
     * is missing.
     */
    private fun initCurrentTime() {
        currentTime = if (isPayOk) {
            5
        } else {
            val dbSetting = DbHelper.getSettingByName("PayOvertime")
            dbSetting?.value ?: 60
        }
    }

    private fun stopTimer() {
        // The check lets stopTimer run safely before any timer exists.
        if (::timer.isInitialized) {
            timer.cancel();
        }
        currentTime = 0
    }

    override fun onStart() {
        super.onStart()
        initTimer()
    }

    /**
     * Stopping here means onStart restarts the countdown from a fresh value returned by
     * initCurrentTime.
     */
    override fun onStop() {
        super.onStop()
        stopTimer()
    }

    override fun onPause() {
        mSurfaceView.onPause()
        super.onPause()
        // Scanner broadcasts reach the activity only between onResume and onPause.
        scanCodeManager.unregisterScannerBroadcast()
    }

    override fun onResume() {
        super.onResume()
        mSurfaceView.onResume()
        scanCodeManager.registerScannerBroadcast(this)
        // The payCode extra is fed to the scan listener as if it had been scanned, once only, and
        // it passes the same isPaying and success-panel checks.
        val payCode = intent.getStringExtra("payCode")
        if (isFirstInit) {
            if (!payCode.isNullOrEmpty()) {
                isFirstInit = false
                scanCodeManager.scanListener.onScanFinish(payCode)
            }
        }
    }
}
