/*
 * Runs a self-checkout payment through the device reached via the SPP instance. On creation it
 * loads the bill named by the intent and applies promotions, the optional coupon and the amount
 * removed by doMoLin. It then either settles a zero total at once or sends a pay order to the
 * device. Device replies come back through one result callback and are dispatched by FunEnum to
 * the pay, verify, cancel and state-query handlers. A one-second countdown and a 500 ms Handler
 * watchdog share currentTime, isPayOk, isLoopQuery, mQueryStateType and queryStateTimes: when the
 * verify reply is late, the countdown ends or the user cancels, the watchdog polls the order state
 * up to five times and then finishes, cancels or leaves. Success prints the receipt, with gift
 * coupons when fetched, and returns to MainActivity after a short countdown, while failures and
 * cancels leave through backToPay, which finishes the page and posts CancelPayMessage.
 */
package com.gm.grasp.selfshop.ui.pay

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.gm.grasp.selfshop.PosApp
import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.base.BaseActivity
import com.gm.grasp.selfshop.db.DbHelper
import com.gm.grasp.selfshop.db.entity.DbScBill
import com.gm.grasp.selfshop.db.entity.DbScBillPayDetail
import com.gm.grasp.selfshop.db.entity.DbScProduct
import com.gm.grasp.selfshop.message.CancelPayMessage
import com.gm.grasp.selfshop.net.datasource.CouponDataSource
import com.gm.grasp.selfshop.net.entity.Coupon
import com.gm.grasp.selfshop.net.entity.GiftCoupon
import com.gm.grasp.selfshop.net.entity.Member
import com.gm.grasp.selfshop.net.observer.HttpObserver
import com.gm.grasp.selfshop.net.param.ParamMap
import com.gm.grasp.selfshop.pay.spp_pay.SPP
import com.gm.grasp.selfshop.pay.spp_pay.callback.SPDataCallBack
import com.gm.grasp.selfshop.pay.spp_pay.enums.FunEnum
import com.gm.grasp.selfshop.pay.spp_pay.enums.RetCodeEnum
import com.gm.grasp.selfshop.pay.spp_pay.model.CancelPayParams
import com.gm.grasp.selfshop.pay.spp_pay.model.CancelPayResult
import com.gm.grasp.selfshop.pay.spp_pay.model.MerDetailDO
import com.gm.grasp.selfshop.pay.spp_pay.model.PayOrderParams
import com.gm.grasp.selfshop.pay.spp_pay.model.PayOrderResult
import com.gm.grasp.selfshop.pay.spp_pay.model.QueryStateParams
import com.gm.grasp.selfshop.pay.spp_pay.model.QueryStateResult
import com.gm.grasp.selfshop.print.PrintManager
import com.gm.grasp.selfshop.ui.MainActivity
import com.gm.grasp.selfshop.utils.add
import com.gm.grasp.selfshop.utils.buildBuyFullGiftCouponList
import com.gm.grasp.selfshop.utils.buildFullReducePromotion
import com.gm.grasp.selfshop.utils.buildPrintBillModel
import com.gm.grasp.selfshop.utils.calBeforeSettlement
import com.gm.grasp.selfshop.utils.calScBillPriceNoSave
import com.gm.grasp.selfshop.utils.createBillNumber
import com.gm.grasp.selfshop.utils.div
import com.gm.grasp.selfshop.utils.doMoLin
import com.gm.grasp.selfshop.utils.getSppPayWay
import com.gm.grasp.selfshop.utils.getSubNumber
import com.gm.grasp.selfshop.utils.log
import com.gm.grasp.selfshop.utils.mul
import com.gm.grasp.selfshop.utils.sendCrashReport
import com.gm.grasp.selfshop.utils.showShortToast
import com.gm.grasp.selfshop.utils.sub
import com.tencent.bugly.crashreport.BuglyLog
import com.cyratra.frameanimation.FrameAnimationView

import com.google.gson.Gson

import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus

class PaySPPActivity : BaseActivity(), PayContract.View {

    /**
     * The presenter is used here only for updateScBill, which takes the collected pay details, the
     * bill and the moLin amount and returns the bill that updateUI displays and prints.
     */
    override var presenter: PayContract.Presenter = PayPresenter(this)

    private val TAG = "PaySPPActivity"
    private lateinit var spp: SPP

    /**
     * Loaded from the database in initBill; its product lines are changed in memory by the coupon
     * split and doMoLin, and later steps dereference it with !!.
     */
    private var mDbScBill: DbScBill? = null
    private var mMember: Member? = null
    /**
     * first is the coupon's deduction amount, used by the split and by the YH004 pay detail;
     * second is the coupon itself. A null pair or a null second means no coupon.
     */
    private var mCouponDetail: Pair<Double, Coupon?>? = null  //优惠券信息
    /**
     * Set true once the bill is settled (zero total, or after the receipt is printed in
     * getGiftCoupon); it stops the watchdog and switches the cancel/back buttons and the countdown
     * expiry to the return-home path.
     */
    private var isPayOk = false  //判断是否支付成功
    /**
     * Amount removed by doMoLin, passed to presenter.updateScBill; stays 0.0 when doMoLin removes
     * nothing.
     */
    private var moLin = 0.0  //抹零
    private var payType = 0
    /**
     * Used as the device orderNo for pay, cancel and query requests; updateBillNumber replaces it,
     * and backToPay posts it.
     */
    private var mBillNumber: String? = ""

    private var isUserCancel = false// 是否是用户自行取消

    private var animArray: IntArray? = null

    /**
     * Rows handed to updateScBill: promotion, coupon and moLin rows from initBill, plus one device
     * payment row on success.
     */
    private val payDetailList = ArrayList<DbScBillPayDetail>() //记录支付信息的list

    /**
     * Seconds left in the countdown; initCurrentTime or initBill overwrites the 120 before any
     * tick, and 5 marks the post-payment closing window.
     */
    private var currentTime = 120

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_spp)

        // initSPP runs before initData because initData reaches doSPPPay through initBill, so the
        // reply callback is installed before the first pay order is sent.
        initSPP()
        initData()
        initView()
        mDbScBill?.log()

        val llCancel = findViewById<LinearLayout>(R.id.llCancel)
        // A tap before payment does not cancel directly: it starts a watchdog run in
        // QUERY_USER_CANCEL mode, and the state reply then decides whether to cancel the device
        // order, record a late payment or leave.
        llCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                sendCrashReport("用户主动取消支付，isPayOk:$isPayOk" + "   currentTime=" + currentTime + " ");
                if (!isPayOk) {
                    showLoading()
                    isLoopQuery = true
                    isUserCancel = true
                    mQueryStateType = QUERY_USER_CANCEL
                    // Resetting the count gives the user-cancel run its own five queries, whatever
                    // an earlier run used.
                    queryStateTimes = 0
                    mHandler.postDelayed(mRunnable, mTimeOut)
                } else {
                    // After payment currentTime is 5 or less during the closing countdown, so the
                    // tap then only shows a wait toast; backToPay runs only while more than 5
                    // seconds remain.
                    if (currentTime <= 5) {
                        showShortToast("请稍后！")
                        return
                    }
                    backToPay()
                }
            }
        })
    }

    /**
     * Same as the cancel button, except that after payment with more than 5 seconds left it opens
     * MainActivity as a new, cleared task instead of calling backToPay.
     */
    override fun onBackPressed() {
        sendCrashReport("用户主动取消支付onBackPressed，isPayOk:$isPayOk" + "   currentTime=" + currentTime + " ");
        if (!isPayOk) {
            showLoading()
            BuglyLog.e(TAG, "用户主动取消支付")
            isLoopQuery = true
            isUserCancel = true
            mQueryStateType = QUERY_USER_CANCEL
            queryStateTimes = 0
            mHandler.postDelayed(mRunnable, mTimeOut)
        } else {
            if (currentTime <= 5) {
                showShortToast("请稍后！")
                return
            }
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    /**
     * Reads the intent extras and builds the bill right away, so the pay order is sent during
     * onCreate.
     */
    private fun initData() {
        mBillNumber = intent.getStringExtra("billNumber")
        // The coupon extra is an unchecked cast to Pair<Double, Coupon?>; a missing extra gives
        // null and the page proceeds without a coupon.
        mMember = intent.getSerializableExtra("member") as Member?
        mCouponDetail = intent.getSerializableExtra("coupon") as Pair<Double, Coupon?>?

        initBill() // 开始消费
    }

    /**
     * Sets currentTime from PayOvertime before sending, so the countdown matches the configured
     * limit.
     */
    private fun dispatchPay() {
        initCurrentTime()
        //调用支付
        doSPPPay()
    }

    /**
     * Installs this activity's listener on the SPP instance; each handler runs inside
     * runOnUiThread, so the shared state fields change on the same thread as the Handler runs and
     * timer ticks.
     */
    private fun initSPP() {
        spp = SPP.getInstance()
        spp.setResultCallBack(object : SPDataCallBack {
            override fun onSuccess(response: String, funEnum: FunEnum) {
                runOnUiThread {
                    when (funEnum) {
                        // Each reply is parsed with Gson into the model class for its FunEnum;
                        // unlisted FunEnum values are ignored.
                        FunEnum.PAY_ODER_RECEIVE -> {
                            val payOrderResult = Gson().fromJson(response, PayOrderResult::class.java)
                            doSPPPayResult(payOrderResult)
                        }
                        // The verify reply only ends the watchdog chain; the payment itself is
                        // handled on PAY_ODER_RECEIVE.
                        FunEnum.PAY_ODER_VERIFY_RECEIVE -> {
                            val payOrderResult = Gson().fromJson(response, PayOrderResult::class.java)
                            payOrderVerifyResult(payOrderResult)
                        }
                        FunEnum.CANCEL_ODER_RECEIVE -> {
                            val cancelPayResult = Gson().fromJson(response, CancelPayResult::class.java)
                            cancelSPPPayResult(cancelPayResult)
                        }
                        FunEnum.QUERY_ODER_STATE_RECEIVE -> {
                            val queryStateResult = Gson().fromJson(response, QueryStateResult::class.java)
                            queryOrderStateResult(queryStateResult)
                        }
                        else -> {
                        }
                    }

                }
            }

            // A device error at any stage shows the message and leaves through backToPay without
            // querying the order state.
            override fun onError(message: String) {
                runOnUiThread {
                    showShortToast(message)
                    BuglyLog.i(TAG, "SPP onError message: " + message + " mBillNumber: " + mBillNumber);
                    sendCrashReport("$TAG SPP onError  message: $message mBillNumber: $mBillNumber")

                    hideBottomMenu()
                    backToPay()
                }
            }
        })
    }


    /**
     * 开始消费机支付
     *
     * 发送支付请求后开始轮询查询订单状态，收到支付数据验证结果后停止轮询
     */
    private fun doSPPPay() {
        // One MerDetailDO per product line, holding the final unit price times 100 truncated to
        // Int (finalPrice 3.5 becomes 350) and the quantity truncated to Int.
        val oderPay = FunEnum.PAY_ODER
        val payOderParams = PayOrderParams()
        val payDetail = ArrayList<MerDetailDO>()
        mDbScBill!!.clientBillOrderDetailList.forEach {
            payDetail.add(
                MerDetailDO(
                    it.productName,
                    mul(it.finalPrice, 100.0).toInt(),
                    it.qty.toInt()
                )
            )
        }
        payOderParams.orderNo = mBillNumber
        // finalTotal times 100 truncated to Int, e.g. 12.34 becomes 1234; by now finalTotal
        // already has the coupon and moLin deducted.
        payOderParams.orderAmount = mul(mDbScBill!!.finalTotal, 100.0).toInt()
        payOderParams.detail = payDetail
        sendCrashReport("消费机支付开始支付 doSPPPay billNumber: " + mBillNumber + ", params:" + payOderParams.toString())
        spp.send(oderPay.code, payOderParams)

        // Arms the watchdog in QUERY_RESPONSE_ERROR mode. If no verify or state reply clears
        // isLoopQuery, it sends five queries at about 0.5 to 2.5 s and leaves the page at about
        // 3.0 s.
        mQueryStateType = QUERY_RESPONSE_ERROR
        mHandler.postDelayed(mRunnable, mTimeOut)
    }

    //支付数据验证
    private fun payOrderVerifyResult(result: PayOrderResult) {
        val error = "   支付数据验证结果： $result"
        sendCrashReport(mBillNumber + error)
        // Clearing isLoopQuery makes the next watchdog run do nothing, which ends the polling
        // chain.
        isLoopQuery = false
    }

    /**
     * Code 200 settles the bill, and any other code shows result.mes and leaves. This path does
     * not restart the countdown; the currentTime = 5 set in getGiftCoupon drives the return home.
     */
    private fun doSPPPayResult(result: PayOrderResult) {
        if (result.code == 200) {
            //支付成功
            BuglyLog.i(
                TAG, "doSPPPay onSuccess mBillNumber =$mBillNumber" +
                    " , orderNo = ${result.orderNo}" + ",result: $result"
            );
            sendCrashReport("$TAG 消费机支付成功 onSuccess")
            hideBottomMenu()
            // Without a configured device payment way no payment row can be written, so the bill
            // is moved to a new number before leaving, and a later attempt reaches the device
            // under a different orderNo.
            val dbPaymentWay = getSppPayWay()
            if (dbPaymentWay == null) {
                BuglyLog.e(TAG, "消费机支付失败 dbPaymentWay==null")
                // 支付失败，重新生成订单号
                updateBillNumber()
                PosApp.getApp().showShortToast("支付失败");
                backToPay()
            } else {
                // Records the device payment for the whole finalTotal, carrying mBillNumber and
                // the device's result.orderNo.
                payDetailList.add(
                    DbScBillPayDetail(
                        null, mDbScBill!!.billNumber, dbPaymentWay.id, dbPaymentWay.name, dbPaymentWay.code,
                        mDbScBill!!.finalTotal, null, null, null, mBillNumber, result.orderNo, "", "", null, "",
                        null, "", 0, 1
                    )
                )
                // updateScBill builds the settled bill from the collected rows; updateUI then
                // consumes the coupon, shows the success panel and prints.
                updateUI(presenter.updateScBill(payDetailList, mDbScBill!!, moLin))
            }
        } else {
            BuglyLog.e(
                TAG, "doSPPPay onSuccess 失败 mBillNumber =$mBillNumber" +
                    " , orderNo = ${result.orderNo}" + ",result: $result"
            );
            sendCrashReport("$TAG 消费机支付失败 code:${result.code}");
            showShortToast(result.mes)
            backToPay()
        }
    }

    /**
     * 取消支付/中断
     */
    private fun cancelSPPPay() {
        // The reply arrives as CANCEL_ODER_RECEIVE in cancelSPPPayResult, which also dismisses the
        // loading dialog left up by the query path.
        val cancelPay = FunEnum.CANCEL_ODER
        val cancelPayParams = CancelPayParams()
        cancelPayParams.orderNo = mBillNumber
        BuglyLog.i(TAG, "取消支付 cancelSPPPay billNumber: " + mBillNumber + ",params: " + cancelPayParams.toString());
        spp.send(cancelPay.code, cancelPayParams)
    }

    /**
     * If the run came from the countdown, the timeout toast is shown first. Code 200 then leaves
     * the page, and any other code only shows result.mes while the page stays open.
     */
    private fun cancelSPPPayResult(result: CancelPayResult) {
        sendCrashReport("取消支付结果 cancelSPPPayResult billNumber: " + mBillNumber + ",result: " + result.toString());

        // 收到取消回调后，关闭加载框
        dismissLoading()

        if (mQueryStateType == QUERY_TIME_OUT) {
            showShortToast("支付超时")
        }

        if (result.code == 200) {
            showShortToast("取消成功")
            backToPay()
        } else {
            showShortToast(result.mes)
        }
    }

    /**
     * 查询订单状态
     */
    private fun queryOrderState() {
        // One query per call; the reply returns through queryOrderStateResult, and the watchdog
        // may send more queries before any reply arrives.
        val queryState = FunEnum.QUERY_ODER_STATE
        val queryParams = QueryStateParams()
        queryParams.orderNo = mBillNumber
        BuglyLog.i(TAG, "查询订单状态 queryOrderState billNumber: " + mBillNumber + ",params: " + queryParams.toString());
        spp.send(queryState.code, queryParams)
    }


    /**
     * 处理订单状态查询结果：
     * 支付中则取消订单，已支付则完成支付，其他状态退出支付
     */
    private fun queryOrderStateResult(result: QueryStateResult) {
        BuglyLog.i(
            TAG,
            "查询订单状态结果 queryOrderStateResult billNumber: $mBillNumber,result: $result  mQueryStateType:$mQueryStateType"
        );

        // Any state reply, whatever its content, ends the polling chain.
        isLoopQuery = false

        // In QUERY_RESPONSE_ERROR mode a code-200 reply changes nothing, so the page keeps waiting
        // for the pay reply and the countdown; only a non-200 reply leaves.
        if (mQueryStateType == QUERY_RESPONSE_ERROR) {
            //查询订单状态异常，退出支付
            if (result.code != 200) {
                BuglyLog.e(TAG, "验证数据未返回，查询订单状态异常，退出支付")
                sendCrashReport("$TAG " + " 查询订单状态异常");
                showShortToast("支付验证出错，请稍后再试")
                backToPay()
            }
        } else if (mQueryStateType == QUERY_TIME_OUT || mQueryStateType == QUERY_USER_CANCEL) {
            // After a timeout or user cancel, orderStatus decides: PAYING goes to a device cancel,
            // PAY_OK is settled here as a late success, and any other status leaves.
            if (result.code == 200) {
                val orderStatus = result.orderStatus
                // The loading dialog stays up on this branch until cancelSPPPayResult dismisses
                // it.
                if (orderStatus == RetCodeEnum.PAYING.code) {
                    //下单或支付中，执行取消订单
                    cancelSPPPay()
                } else if (orderStatus == RetCodeEnum.PAY_OK.code) {
                    //支付成功
                    dismissLoading()

                    BuglyLog.i(
                        TAG, "查询订单状态为已支付 " +
                            " mBillNumber =$mBillNumber" +
                            " , orderNo = ${result.orderNo}" + ",result: $result"
                    );
                    sendCrashReport("$TAG 消费机支付成功 onSuccess")
                    hideBottomMenu()
                    val dbPaymentWay = getSppPayWay()
                    // Same missing-payment-way handling as doSPPPayResult; the return skips the
                    // settlement below.
                    if (dbPaymentWay == null) {
                        sendCrashReport("消费机支付失败 dbPaymentWay==null")
                        // 支付失败，重新生成订单号
                        updateBillNumber()
                        PosApp.getApp().showShortToast("支付失败");
                        backToPay()
                        return
                    }

                    payDetailList.add(
                        DbScBillPayDetail(
                            null, mDbScBill!!.billNumber, dbPaymentWay.id, dbPaymentWay.name, dbPaymentWay.code,
                            mDbScBill!!.finalTotal, null, null, null, mBillNumber, result.orderNo, "", "", null, "",
                            null, "", 0, 1
                        )
                    )
                    // Settles exactly as a direct pay reply would.
                    updateUI(presenter.updateScBill(payDetailList, mDbScBill!!, moLin))
                    // The countdown is rebuilt because it has stopped at 0 in timeout mode and is
                    // still running in cancel mode. If getGiftCoupon printed synchronously,
                    // isPayOk is already true and initCurrentTime gives 5; otherwise it gives the
                    // PayOvertime value until the gift-coupon callback sets 5.
                    stopTimer()
                    initTimer()
                } else {
                    dismissLoading()
                    //其他状态，退出支付
                    if (mQueryStateType == QUERY_TIME_OUT) {
                        showShortToast("支付超时")
                    }
                    backToPay()
                }
            } else {
                // A failed state query also leaves, with no device cancel on this path.
                dismissLoading()
                //查询失败，退出支付
                if (mQueryStateType == QUERY_TIME_OUT) {
                    showShortToast("支付超时")
                }
                backToPay()
            }

        }
    }


    /**
     * Shared exit for failures and cancels. The caller learns of it only through CancelPayMessage,
     * which carries the current mBillNumber, i.e. the new number after updateBillNumber.
     */
    private fun backToPay() {
        sendCrashReport("回到待支付页面， billNumber：$mBillNumber,  isPayOk: $isPayOk,   currentTime: $currentTime")
        //关闭页面并发送消息回到支付首页
        finish()
        EventBus.getDefault().post(CancelPayMessage(mBillNumber!!))
    }

    /**
     * 消费失败重新生成订单号
     */
    private fun updateBillNumber() {
        // Rekeys the stored bill: product lines are saved under the new number, the old bill row
        // is deleted by the old number, and the bill is inserted again under the new one. The
        // delete has to use mBillNumber before it is reassigned.
        val newBillNumber = createBillNumber()
        val dbScBill = DbHelper.getDbScBill(mDbScBill!!.billNumber)!!
        dbScBill.clientBillOrderDetailList.forEach {
            it.billNumber = newBillNumber
            DbHelper.saveDbScProduct(it)
        }
        DbHelper.deleteDbScBill(mBillNumber!!) //删除原订单
        mBillNumber = newBillNumber
        dbScBill.billNumber = mBillNumber
        DbHelper.insert(dbScBill) //新增订单
        // Keeps the page's bill under the new number; no new device payment is started here.
        mDbScBill = dbScBill
    }


    /**
     * Prices the bill in order: promotions, then the coupon split over eligible lines, then the
     * pay detail rows, then doMoLin on the remaining total. The result fills the waiting screen
     * and chooses between direct settlement and a device payment.
     */
    private fun initBill() {
        mDbScBill = DbHelper.getDbScBill(billNumber = mBillNumber!!)
        if (mDbScBill != null) {
            // Both are computed before the recalculation below, and their pay detail lists are
            // appended only after the coupon split.
            val preferentialMap = calBeforeSettlement(mDbScBill!!, mMember)
            val fullPayPreferential = buildFullReducePromotion(mDbScBill!!, mMember)
            // Recalculates totals without saving, so the coupon split works on post-promotion
            // finalTotal values.
            mDbScBill!!.calScBillPriceNoSave()
            if (mCouponDetail?.second != null) {
                //计算优惠券在商品上的优惠分摊
                val coupon = mCouponDetail!!.second
                val couponProducts = ArrayList<DbScProduct>()
                // Eligible lines come from the first scope flag that is set: all products, then
                // brand ids, then category ids, else standard ids. Lines with finalTotal 0 or less
                // never take part.
                if (coupon!!.isAllProduct) {
                    mDbScBill!!.clientBillOrderDetailList.forEach {
                        if (it.finalTotal > 0) {
                            couponProducts.add(it)
                        }
                    }
                } else if (coupon.isSetBrand) {
                    mDbScBill!!.clientBillOrderDetailList.filter {
                        // Ids match only as whole comma-separated elements: with couponBrandIds
                        // "3,12", brandId 12 matches and brandId 1 does not.
                        coupon.couponBrandIds.split(",").contains(it.brandId.toString()) && it.finalTotal > 0
                    }.forEach {
                        couponProducts.add(it)
                    }
                } else if (coupon.isSetProductCategory) {
                    mDbScBill!!.clientBillOrderDetailList.filter {
                        coupon.couponProductCategoryIds.split(",").contains(it.categoryId.toString()) && it.finalTotal > 0
                    }.forEach {
                        couponProducts.add(it)
                    }
                } else {
                    mDbScBill!!.clientBillOrderDetailList.filter {
                        coupon.couponProductStandardIds.split(",").contains(it.standardId.toString()) && it.finalTotal > 0
                    }.forEach {
                        couponProducts.add(it)
                    }
                }
                // Total of the eligible lines, compared with the coupon amount to choose between
                // freeing the lines and splitting the amount.
                var couponProductTotal = 0.0
                couponProducts.forEach {
                    couponProductTotal = add(couponProductTotal, it.finalTotal)
                }
                // couponType 3 acts on one line picked by deductionOption: 1 picks the lowest
                // finalTotal, and 2 or any other value picks the highest.
                if (coupon.couponType == 3) {
                    //商品兑换券：按抵扣方式选取金额最低或最高的商品
                    val productCoupon = coupon.couponMaster4GoodsExchange
                    val product = when (productCoupon.deductionOption) {
                        1 -> couponProducts.minByOrNull { it.finalTotal }
                        2 -> couponProducts.maxByOrNull { it.finalTotal }
                        else -> couponProducts.maxByOrNull { it.finalTotal }
                    }
                    val maxDiscountAmount = productCoupon.maxDiscountAmount
                    // A line worth no more than maxDiscountAmount becomes free. Otherwise the
                    // limit comes off: a 30.0 line of qty 2 with a 10.0 limit ends at finalTotal
                    // 20.0, finalPrice 10.00 and discountTotal originalTotal minus 20.0.
                    if (product!!.finalTotal <= maxDiscountAmount) {
                        product.couponPromotionTotal = product.finalTotal
                        product.finalTotal = 0.0
                        product.discountTotal = product.originalTotal
                        product.finalPrice = 0.0
                    } else {
                        product.couponPromotionTotal = maxDiscountAmount
                        product.finalTotal = sub(product.finalTotal, maxDiscountAmount)
                        product.discountTotal = sub(product.originalTotal, product.finalTotal)
                        product.finalPrice = div(product.finalTotal, product.qty, 2)
                    }
                } else {
                    // For other coupon types, lines that together cost no more than the coupon
                    // amount all become free (4.0 and 3.0 under a 10.0 coupon); otherwise the
                    // amount is split across them.
                    if (couponProductTotal <= mCouponDetail!!.first) {
                        freeProduct(couponProducts)
                    } else {
                        sharePromotionMoney(couponProducts, mCouponDetail!!.first)
                    }
                }
                // Recomputes the bill from the adjusted lines, so the finalTotal used below
                // includes the coupon.
                mDbScBill!!.calScBillPriceNoSave()
            }


            // Promotion rows from calBeforeSettlement are appended only when present and
            // non-empty.
            preferentialMap.basePromotionPayDetails?.let {
                if (!it.isNullOrEmpty()) {
                    payDetailList.addAll(it)
                }

            }
            preferentialMap.buyFullPayDetails?.let {
                if (!it.isNullOrEmpty()) {
                    payDetailList.addAll(it)
                }

            }
            preferentialMap.combinationPayDetails?.let {
                if (!it.isNullOrEmpty()) {
                    payDetailList.addAll(it)
                }

            }
            //满减优惠
            if (fullPayPreferential != null && fullPayPreferential.isNotEmpty()) {
                payDetailList.addAll(fullPayPreferential)
            }
            // The coupon becomes a row under payment way code YH004 for the coupon amount; if that
            // way is not configured, the id is null and the name empty.
            if (mCouponDetail != null && mCouponDetail!!.second != null) {
                val coupon = mCouponDetail!!.second
                val couponWay = DbHelper.getPaymentWayByCode("YH004")
                payDetailList.add(
                    DbScBillPayDetail().apply {
                        id = null
                        billNumber = mDbScBill!!.billNumber
                        paymentWayId = couponWay?.id
                        paymentWayCode = "YH004"
                        paymentWayName = couponWay?.name ?: ""
                        amount = mCouponDetail!!.first
                        couponNo = coupon!!.couponNo
                        couponId = coupon.id
                        couponName = coupon.name
                        couponUsableQty = 1
                    }
                )
            }


            //计算抹零
            val billAmount = doMoLin(mDbScBill!!.finalTotal)
            // The second value of doMoLin's pair is the amount to remove. When it is nonzero it is
            // kept in moLin, recorded as a YH001 row and moved from finalTotal to discountTotal;
            // for example 0.05 on 20.05 leaves 20.00 and adds 0.05 to the discount.
            if (billAmount.second != 0.0) {
                moLin = billAmount.second
                val cashWay = DbHelper.getPaymentWayByCode("YH001")
                payDetailList.add(
                    DbScBillPayDetail(
                        null, mDbScBill!!.billNumber, cashWay!!.id, cashWay.name, cashWay.code,
                        billAmount.second, null, null, null, null, null, null, "", null, "", null, "", 0, 1
                    )
                )

                mDbScBill!!.finalTotal = sub(mDbScBill!!.finalTotal, billAmount.second)
                mDbScBill!!.discountTotal = add(mDbScBill!!.discountTotal, billAmount.second)

            }

        }
        // The waiting screen shows totals after the coupon and moLin adjustments.
        findViewById<TextView>(R.id.tvCount).text = "共 ${mDbScBill!!.productTotalQty.getSubNumber()} 件商品,正在等待付款"
        findViewById<TextView>(R.id.tvFinalTotal).text = "¥${mDbScBill!!.finalTotal.getSubNumber()}"
        findViewById<TextView>(R.id.tvSumTotal).text = "合计金额: ${mDbScBill!!.originalTotal.getSubNumber()}"
        findViewById<TextView>(R.id.tvDisTotal).text = "优惠金额: ${mDbScBill!!.discountTotal.getSubNumber()}"

        // A zero total needs no device payment: the bill is settled at once, and isPayOk with
        // currentTime 5 gives the short closing countdown, which onStart's initTimer keeps at 5.
        if (mDbScBill!!.finalTotal==0.0){
            val dbScBill = presenter.updateScBill(payDetailList, mDbScBill!!, moLin)
            isPayOk=true
            updateUI(dbScBill)
            currentTime=5
        }else{
            dispatchPay()
        }

    }

    /**
     * Shared success step for direct settlement, device success and a late PAY_OK: consumes the
     * coupon, swaps the paying panel for the success panel, fills the totals and ends in
     * getGiftCoupon.
     */
    private fun updateUI(scBill: DbScBill) {
        // The coupon use is reported to the server without waiting for the result; a failure only
        // logs and shows a toast, and the payment stands.
        useCoupon()
        findViewById<LinearLayout>(R.id.llPaySuccess).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llPaying).visibility = View.GONE
        //优惠券使用信息
        if (mCouponDetail != null && mCouponDetail!!.second != null) {
            // The coupon is shown in its own row and left out of the shown discount: discountTotal
            // 15.0 with a 10.0 coupon shows 10.0 and 5.0.
            findViewById<RelativeLayout>(R.id.rlCoupon).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvCouponTotal).text = mCouponDetail!!.first.getSubNumber()
            findViewById<TextView>(R.id.tvDiscountTotal).text =
                sub(scBill.discountTotal, mCouponDetail!!.first).getSubNumber()
        } else {
            findViewById<RelativeLayout>(R.id.rlCoupon).visibility = View.GONE
            findViewById<TextView>(R.id.tvDiscountTotal).text = scBill.discountTotal.getSubNumber()
        }

        findViewById<TextView>(R.id.tvOriginTotal).text = scBill.originalTotal.getSubNumber()
        findViewById<TextView>(R.id.tvFinalTotals).text = scBill.finalTotal.getSubNumber()

        //打印赠券&&打印小票
        getGiftCoupon(scBill)

    }

    /**
     * 获取满额赠券，打印赠券&打印小票
     */
    private fun getGiftCoupon(scBill: DbScBill) {
        // Each branch prints the receipt, then sets isPayOk and a 5-second countdown; gift coupons
        // are added to the print only when the server request succeeds.
        val buyFullGiftCouponList = buildBuyFullGiftCouponList(scBill, mMember)
        if (buyFullGiftCouponList.isEmpty()) {
            PrintManager.printBill(scBill.buildPrintBillModel())
            isPayOk = true
            currentTime = 5
        } else {
            // One request entry per gift coupon, keyed ProjectId and CouponId.
            val paramMaps = mutableListOf<ParamMap>()
            buyFullGiftCouponList.forEach {
                val param = ParamMap.create().apply {
                    put("ProjectId", it.projectId)
                    put("CouponId", it.couponId)
                }
                paramMaps.add(param)
            }
            CouponDataSource.instance.getProjectGiftCoupons(
                getLifecycleOwner(),
                paramMaps,
                object : HttpObserver<List<GiftCoupon>>() {
                    override fun onResult(result: List<GiftCoupon>) {
                        PrintManager.printBill(scBill.buildPrintBillModel(), result)
                        isPayOk = true
                        currentTime = 5
                    }

                    // On a failed gift-coupon request the receipt is still printed without
                    // coupons, and the page goes on to the closing countdown.
                    override fun onError(errorCode: Int, message: String) {
                        sendCrashReport("$TAG getProjectGiftCoupons errorCode: $errorCode message: $message")
                        PrintManager.printBill(scBill.buildPrintBillModel())
                        isPayOk = true
                        currentTime = 5
                    }
                })
        }
    }

    private fun useCoupon() {
        if (mCouponDetail != null && mCouponDetail!!.second != null) {
            val coupon = mCouponDetail!!.second
            CouponDataSource.instance.useCoupon(
                this,
                ParamMap.create().apply { put("CouponNo", coupon!!.couponNo) },
                object : HttpObserver<Boolean>() {
                    override fun onResult(result: Boolean) {

                    }

                    override fun onError(errorCode: Int, message: String) {
                        sendCrashReport("$TAG useCoupon errorCode: $errorCode message: $message")
                        showShortToast(message)
                    }
                })
        }
    }


    /**
     * 优惠金额分配
     * productList必须是做过单品优惠和满减优惠的计算之后的列表
     * totalShare  优惠券优惠金额
     *
     */
    @Throws(IllegalAccessException::class)
    private fun sharePromotionMoney(productList: List<DbScProduct>, totalShare: Double) {
        val filterList = productList.filter {
            it.finalTotal > 0
        }
        val total = totalShare
        val getTotalShare = { it: Double ->
            mul(total, it)
        }

        // Denominator of each line's ratio, summed over the filtered list.
        var total1 = 0.0
        filterList.forEach {
            total1 = add(total1, it.finalTotal)
        }
        var totalShare1 = totalShare
        filterList.forEachIndexed { index, dbScProduct ->
            if (index == filterList.size - 1) {
                dbScProduct.couponPromotionTotal = totalShare1
                dbScProduct.finalTotal = sub(dbScProduct.finalTotal, totalShare1)
                dbScProduct.discountTotal = sub(dbScProduct.originalTotal, dbScProduct.finalTotal)
                dbScProduct.finalPrice = div(dbScProduct.finalTotal, dbScProduct.qty, 2)
            } else {
                // The ratio is rounded to 8 decimals before multiplying; any rounding difference
                // ends up on the last line through totalShare1.
                val v1 = div(dbScProduct.finalTotal, total1, 8)
                val share = getTotalShare(v1)
                //更新商品价格
                dbScProduct.couponPromotionTotal = share
                dbScProduct.finalTotal = sub(dbScProduct.finalTotal, share)
                dbScProduct.discountTotal = sub(dbScProduct.originalTotal, dbScProduct.finalTotal)
                dbScProduct.finalPrice = div(dbScProduct.finalTotal, dbScProduct.qty, 2)

                totalShare1 = sub(totalShare1, share)
            }
        }

    }

    /**
     * 免单处理
     */
    private fun freeProduct(productList: List<DbScProduct>) {
        // The whole finalTotal of each line becomes coupon promotion, and discountTotal becomes
        // originalTotal.
        productList.forEach {
            it.couponPromotionTotal = it.finalTotal
            it.finalTotal = 0.0
            it.discountTotal = it.originalTotal
            it.finalPrice = 0.0
        }
    }


    /**
     * Counts state queries in one polling run. It is reset when the countdown expires or the user
     * cancels, so the watchdog run continues from the current count.
     */
    private var queryStateTimes = 0
    /**
     * 倒计时，结束后主动查询订单状态
     */
    private fun initTimer() {
        // Resets currentTime first, so every restart begins from the full limit, or from 5 after
        // payment.
        initCurrentTime()
        timer = Timer()
        // A TimerTask runs on the Timer's own thread, so each tick is posted with runOnUiThread
        // before it touches currentTime or views.
        timerTask = object : TimerTask() {
            override fun run() {
                runOnUiThread(Runnable {
                    // The first tick fires at once, so the countdown expires after N minus 1
                    // seconds: with 60 it shows 59秒 immediately and reaches 0 about 59 seconds
                    // later.
                    currentTime--
                    findViewById<TextView>(R.id.tvFinishTime).text = "${currentTime}秒"
                    Log.e("currentTIme", currentTime.toString())
                    // Expiry cancels the timer. After payment it returns home as a new task;
                    // otherwise it starts a QUERY_TIME_OUT watchdog run with its own five queries.
                    if (currentTime == 0) {
                        dismissLoading()

                        timer.cancel()
                        if (isPayOk) {
                            val intent = Intent(this@PaySPPActivity, MainActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) // 清空原有的任务栈
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // 活动会一被启动就开启一个新的栈，而不是只在原来的栈中
                            startActivity(intent)
                        } else {

                            showLoading()
                            BuglyLog.e(TAG, "倒计时结束，用户未支付或超时未返回支付结果")

                            queryStateTimes = 0
                            isLoopQuery = true
                            mQueryStateType = QUERY_TIME_OUT

                            mHandler.postDelayed(mRunnable, mTimeOut)
                        }
                    }
                })
            }
        }
        timer.schedule(timerTask, 0, 1000)
    }

    private fun initCurrentTime() {
        currentTime = if (isPayOk) {
            5
        } else {
            // Falls back to 60 when the PayOvertime setting or its value is missing.
            DbHelper.getSettingByName("PayOvertime")?.value ?: 60
        }
    }

    private fun stopTimer() {
        // timer is lateinit and does not exist yet if onStop runs before any initTimer, hence the
        // isInitialized check.
        if (this::timer.isInitialized) {
            timer.cancel()
        }
        // currentTime stays 0 until initTimer or initCurrentTime sets it again.
        currentTime = 0
    }

    //----------------------线程状态处理------------
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Delay before the first watchdog run and between runs.
     */
    private val mTimeOut: Long = 500
    /**
     * Mode of the current watchdog run; it picks the messages in the runnable and the branches in
     * queryOrderStateResult and cancelSPPPayResult.
     */
    private var mQueryStateType = 1 //1 订单验证数据超时 2倒计时结束 3 用户点击取消
    private val QUERY_RESPONSE_ERROR = 1
    private val QUERY_TIME_OUT = 2
    private val QUERY_USER_CANCEL = 3

    /**
     * Each run sends one state query and reschedules itself while isLoopQuery is true and the bill
     * is unpaid. Once five queries have gone out without a reply clearing isLoopQuery, the next
     * run leaves the page.
     */
    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            //在此执行要定时执行的任务
            if (isLoopQuery && isPayOk == false) {

                if (queryStateTimes < 5) {
                    var errAnalyze = "未知情况"
                    if (mQueryStateType == QUERY_RESPONSE_ERROR) {
                        errAnalyze = "订单验证数据超时"
                    } else if (mQueryStateType == QUERY_TIME_OUT) {
                        errAnalyze = "倒计时结束"
                    } else if (mQueryStateType == QUERY_USER_CANCEL) {
                        errAnalyze = "用户点击取消"
                    }
                    BuglyLog.e(TAG, "$errAnalyze，开始查询订单状态 queryStateTimes：第${queryStateTimes + 1}次")
                    queryStateTimes = queryStateTimes + 1
                    //访问查询状态接口
                    queryOrderState()
                    // Rescheduling does not wait for the reply; a reply stops the chain only by
                    // clearing isLoopQuery.
                    mHandler.postDelayed(this, mTimeOut)
                } else {
                    //达到查询上限仍未返回
                    if (mQueryStateType == QUERY_RESPONSE_ERROR) {
                        // Messages differ by mode, but every mode leaves through backToPay without
                        // a device cancel.
                        showShortToast("支付出错，请稍后重试")
                        BuglyLog.e(TAG, "进入支付界面调用支付，未返回支付数据验证，订单查询5次无返回数据")
                    } else if (mQueryStateType == QUERY_TIME_OUT) {
                        showShortToast("支付超时")
                        BuglyLog.e(TAG, "倒计时结束，订单查询5次无返回数据")
                    } else if (mQueryStateType == QUERY_USER_CANCEL) {
                        BuglyLog.e(TAG, "用户点击退出，订单查询5次无返回数据")
                    }
                    sendCrashReport("$TAG 查询状态超时5次，退出支付界面")
                    dismissLoading()
                    backToPay()
                }

            }
        }
    }

    /**
     * Starts true so that the watchdog armed by doSPPPay polls. Any verify or state reply clears
     * it, and timeout and cancel runs set it again.
     */
    private var isLoopQuery = true  //是否轮询

//---------------------------------------------

    override fun onStart() {
        // The countdown is created here, so it restarts from the full limit each time the page
        // becomes visible again.
        super.onStart()
        initTimer()
    }

    override fun onStop() {
        super.onStop()

        // With the countdown stopped while the page is hidden, neither the expiry nor a timeout
        // query happens then.
        stopTimer()
    }

    /**
     * Pauses the frame animation together with the page.
     */
    override fun onPause() {
        findViewById<FrameAnimationView>(R.id.mSurfaceView).onPause()
        super.onPause()
    }

    /**
     * Resumes the frame animation together with the page.
     */
    override fun onResume() {
        super.onResume()
        findViewById<FrameAnimationView>(R.id.mSurfaceView).onResume()
    }

    override fun onDestroy() {
        // Drops pending watchdog runs so that none fires after the page is destroyed.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun initView() {}

    /**
     * Assigned only in initTimer; stopTimer checks isInitialized before cancelling.
     */
    lateinit var timer: Timer
    lateinit var timerTask: TimerTask
}
