/*
 * Builds, signs and sends payment, refund and status-query requests for one payment channel, and
 * reports each outcome through PayResultListener. pay and refundPay each run on a new thread:
 * first testBaseUrl picks a reachable host into baseUrl, then a parameter object is filled, signed
 * with INS_PRIVATE_KEY, turned into XML, URL-encoded as GBK and handed to YzfPayDataSource. When
 * pay gets error code "030010", a CountDownTimer polls queryPayState through queryUserPay. The
 * shared fields isQueryUserPay, isPayTimeout and countDownTimer keep at most one poll in flight
 * and decide who reports a timeout.
 */
package com.gm.grasp.selfshop.pay.fy_pay

import android.os.CountDownTimer
import androidx.lifecycle.LifecycleOwner
import com.gm.grasp.selfshop.PosApp
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.pay.fy_pay.model.PayReqParam
import com.gm.grasp.selfshop.pay.fy_pay.model.PayResponseData
import com.gm.grasp.selfshop.pay.fy_pay.model.QueryReqParam
import com.gm.grasp.selfshop.pay.fy_pay.model.QueryResponseData
import com.gm.grasp.selfshop.pay.fy_pay.model.RefundReqParam
import com.gm.grasp.selfshop.pay.fy_pay.model.RefundResponseData
import com.gm.grasp.selfshop.pay.fy_pay.observer.PayResultObserver
import com.gm.grasp.selfshop.pay.fy_pay.sign.SignUtils
import com.gm.grasp.selfshop.pay.fy_pay.sign.payParamToXml
import com.gm.grasp.selfshop.pay.fy_pay.sign.queryParamToXml
import com.gm.grasp.selfshop.pay.fy_pay.sign.refundParamToXml
import com.gm.grasp.selfshop.utils.mul
import com.gm.grasp.selfshop.utils.sendCrashReport
import com.tencent.bugly.crashreport.BuglyLog
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.random.Random
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Lets the code read the status as response.code, as a property, by forwarding to OkHttp's code()
 * method.
 */
val okhttp3.Response.code: Int get() = code()

object YzfPayManager {

    //易支付渠道机构私钥，用于请求参数签名
    private const val INS_PRIVATE_KEY = "YOUR_INS_PRIVATE_KEY"

    //易支付交易点 为了安全起见这里的商户号不能固定 只能通过init方法设置
    private var mchnt_cd = ""
    //易支付终端号
    private var term_id = "88888888"
    //易支付渠道机构代码
    private var ins_cd = "YOUR_INS_CD"
    //易支付接口 URL域名
    private var baseUrl = BASE_URL_A
    // Only this method sets the merchant code, so canUse stays false until it has been called with
    // a non-empty value.
    fun init(mchnt_cd: String) {
        this.mchnt_cd = mchnt_cd

    }

    /**
     * 是否可以使用
     */
    fun canUse(): Boolean {
        // True only when all three identifiers sent in every request are non-empty.
        return ins_cd.length > 0 && mchnt_cd.length > 0 && term_id.length > 0
    }

    // Blocks on up to two plain GET requests, so it must run off the main thread, which is why pay
    // and refundPay call it inside their worker threads. The first address that answers HTTP 200
    // becomes baseUrl. Any other status, or an exception, moves on to BASE_URL_B. If neither
    // answers 200, baseUrl keeps its previous value and false is returned.
    private fun testBaseUrl(): Boolean {
        var addressA = BASE_URL_A
        var addressB = BASE_URL_B
        BuglyLog.d("YzfPayManager", "testBaseUrl start addressA : $addressA")
        // A new client is built for each probe and shared by both attempts.
        val client = OkHttpClient()
        try {
            val request = Request.Builder().url(addressA).build()
            val response = client.newCall(request).execute()
            response.close()
            BuglyLog.d("YzfPayManager", "testBaseUrl resultA : ${response.code}")
            if (response.code == 200) {
                baseUrl = addressA
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            BuglyLog.d("YzfPayManager", "testBaseUrl start addressB : $addressB")
            val request = Request.Builder().url(addressB).build()
            val response = client.newCall(request).execute()
            response.close()
            BuglyLog.d("YzfPayManager", "testBaseUrl resultB : ${response.code}")
            if (response.code == 200) {
                baseUrl = addressB
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            BuglyLog.d("YzfPayManager", "testBaseUrl end")
        }

        return false
    }

    /**
     * 易支付付款
     * @param authCode 付款码
     * @param hbFqNum 花呗分期数
     */
    fun pay(
        lifecycleOwner: LifecycleOwner,
        billNumber: String,
        authCode: String,
        amount: Double,
        hbFqNum: String = "",
        resultListener: PayResultListener<PayResponseData>
    ) {
        // The whole flow runs on a new thread because testBaseUrl performs blocking network calls.
        Thread(Runnable {
            // The probe failure is posted to the main looper, so the listener is called on the
            // main thread for this case.
            if (!testBaseUrl()) {
                PosApp.app.postToMainLooper(Runnable {
                    resultListener.onFailed("支付接口服务器异常")
                }, 0)
                return@Runnable
            }

            // Gives a 14-digit local timestamp, for example 20240101093005, used as txn_begin_ts.
            val format = SimpleDateFormat("yyyyMMddHHmmss")

            //第一步，构建请求参数
            val payReqParam = PayReqParam()
            payReqParam.ins_cd = ins_cd
            payReqParam.mchnt_cd = mchnt_cd
            payReqParam.term_id = term_id
            // Random.nextLong can be negative, so random_str may start with a minus sign.
            payReqParam.random_str = "${Random.nextLong()}"
            // An empty string is sent as order_type when getPayMode does not recognise the code's
            // prefix.
            payReqParam.order_type = getPayMode(authCode)
            payReqParam.goods_des = DataManager.getBindData()?.storeName ?: ""
            payReqParam.mchnt_order_no = billNumber
            // The amount is scaled to hundredths and any fraction is dropped by toLong. For
            // example, 12.34 is sent as "1234" when mul returns 1234.0.
            payReqParam.order_amt = mul(amount, 100.0).toLong().toString()
            payReqParam.term_ip = "127.0.0.1"
            payReqParam.txn_begin_ts = format.format(Date())
            payReqParam.auth_code = authCode
            payReqParam.addn_inf = DataManager.getBindData()?.storeName ?: ""
            payReqParam.reserved_fy_term_id = DataManager.getBindData()?.storeCode ?: ""
            payReqParam.reserved_terminal_info = DataManager.getBindData()?.payExtConfigJson ?: ""
            // Fills the nested object already present on payReqParam; an empty hbFqNum is passed
            // through as is.
            payReqParam.reserved_ali_extend_params.hbFqNum = hbFqNum

            //第二步，请求参数签名
            val sign = SignUtils.sign(
                payReqParam.getSignString(),
                INS_PRIVATE_KEY
            )
            // The sign is computed from getSignString after every other field is set, and is
            // stored before the XML is built. Changing a field after this line would leave the
            // sign not matching the data sent.
            payReqParam.sign = sign

            //第三步，把参数转换成Xml，UrlEncode之后放入body中
            val payParam = URLEncoder.encode(
                payParamToXml(payReqParam),
                "GBK"
            )

            //第四步，调用接口
            YzfPayDataSource.getInstance().pay(
                lifecycleOwner,
                YzfPayManager.baseUrl,
                payParam,
                object : PayResultObserver<PayResponseData>() {

                    // Only error code "030010" starts polling; every other code fails at once with
                    // the server's message.
                    override fun onError(errorCode: String, message: String) {
                        sendCrashReport("YzfPayManager pay errorCode： $errorCode" + "   errorMessage: " + message)
                        if (errorCode == "030010") {
                            // Runs for 60 s and ticks every 2 s, so about 30 polls at most. The
                            // timer is kept in the shared field so queryUserPay can cancel it once
                            // a final state arrives.
                            countDownTimer = object : CountDownTimer(1000 * 60, 1000 * 2) {
                                override fun onFinish() {
                                    // If a query is still in flight when time runs out, failure is
                                    // not reported here. isPayTimeout instead tells that query's
                                    // USERPAYING branch to report it.
                                    if (isQueryUserPay) {
                                        isPayTimeout = true
                                        return
                                    }
                                    isQueryUserPay = false
                                    resultListener.onFailed("用户未支付，请重新扫码支付")
                                    sendCrashReport("易支付用户未支付 单号:$billNumber")
                                }

                                // Skips a tick while a previous query has not answered, so queries
                                // never overlap.
                                override fun onTick(millisUntilFinished: Long) {
                                    if (isQueryUserPay) {
                                        return
                                    }
                                    queryUserPay(lifecycleOwner, payReqParam, resultListener)
                                }
                            }
                            // Resets the flag left over from an earlier payment before this timer
                            // starts.
                            isPayTimeout = false
                            countDownTimer.start()
                            // Polls once right away instead of waiting for the first tick.
                            queryUserPay(lifecycleOwner, payReqParam, resultListener)
                        } else {
                            resultListener.onFailed(message)
                        }
                    }

                    override fun onResult(result: PayResponseData) {
                        resultListener.onSuccess(result)
                    }
                })
        }).start()
    }

    // True from the moment a status query is sent until its answer is handled. Callbacks that find
    // it false do nothing.
    private var isQueryUserPay = false
    // Set only by the timer's onFinish while a query is in flight, so the next USERPAYING answer
    // ends the wait with a failure.
    private var isPayTimeout = false
    private lateinit var  countDownTimer : CountDownTimer

    // Queries the order by its number and order type, then maps the trade state onto the pay
    // listener. "SUCCESS" is converted into a PayResponseData. "USERPAYING" keeps waiting unless
    // the timer has expired. Any other state cancels the timer and fails with that state's
    // readable name.
    private fun queryUserPay(
        lifecycleOwner: LifecycleOwner,
        payReqParam: PayReqParam,
        resultListener: PayResultListener<PayResponseData>
    ) {
        isQueryUserPay = true
        queryPayState(
            lifecycleOwner,
            payReqParam.mchnt_order_no,
            payReqParam.order_type,
            object : PayResultListener<QueryResponseData> {
                override fun onSuccess(response: QueryResponseData) {
                    if (!isQueryUserPay) {
                        return
                    }
                    when (response.trans_stat) {
                        "SUCCESS" -> {
                            // Copies the query fields into the same shape a direct pay success
                            // returns, so callers handle both paths alike.
                            val payResponseData = PayResponseData()
                            payResponseData.order_type = response.order_type
                            payResponseData.total_amount = response.order_amt
                            payResponseData.transaction_id = response.transaction_id
                            payResponseData.reserved_mchnt_order_no = response.mchnt_order_no
                            payResponseData.reserved_fy_settle_dt = response.reserved_fy_settle_dt
                            payResponseData.reserved_fy_trace_no = response.reserved_fy_trace_no
                            countDownTimer.cancel()
                            resultListener.onSuccess(payResponseData)
                        }
                        "USERPAYING" -> {
                            // Before the timeout nothing is reported, and the next tick queries
                            // again.
                            if (isPayTimeout) {
                                resultListener.onFailed("用户未支付，请重新扫码支付")
                                sendCrashReport("易支付用户未支付 单号:${payReqParam.mchnt_order_no}")
                            }
                        }
                        else -> {
                            countDownTimer.cancel()
                            resultListener.onFailed(YzfTradeState.getStateName(response.trans_stat))
                        }
                    }
                    // Cleared after every handled answer so the next tick may query again.
                    isQueryUserPay = false
                }

                override fun onFailed(errorMessage: String) {
                    // A query transport error ends the whole wait, not just this poll.
                    if (!isQueryUserPay) {
                        return
                    }
                    countDownTimer.cancel()
                    isQueryUserPay = false
                    resultListener.onFailed("未支付成功，请重新扫码支付")
                }
            })
    }

    /**
     * 易支付退款
     */
    fun refundPay(
        lifecycleOwner: LifecycleOwner,
        refundBillNumber: String,
        billNumber: String,
        payModel: String,
        amount: Double,
        resultListener: PayResultListener<RefundResponseData>
    ) {
        // Follows the same probe, sign, encode and send steps as pay, but without polling: any
        // error goes straight to the listener.
        Thread(Runnable {
            if (!testBaseUrl()) {
                PosApp.app.postToMainLooper(Runnable {
                    resultListener.onFailed("退款接口服务器异常")
                }, 0)

                return@Runnable
            }

            //构建退款参数
            val refundParam = RefundReqParam()
            refundParam.ins_cd = ins_cd
            refundParam.mchnt_cd = mchnt_cd
            refundParam.term_id = term_id
            // Refers to the original payment's order number, while refund_order_no names this
            // refund.
            refundParam.mchnt_order_no = billNumber//这里需要原单号
            refundParam.random_str = "${Random.nextLong()}"
            refundParam.order_type = payModel
            refundParam.refund_order_no = refundBillNumber
            refundParam.total_amt = mul(amount, 100.0).toLong()
            // The refund amount always equals the given total, so each call asks for the whole of
            // amount in hundredths, for example 5.00 becomes 500.
            refundParam.refund_amt = refundParam.total_amt

            //请求参数签名
            val sign = SignUtils.sign(
                refundParam.getSignString(),
                INS_PRIVATE_KEY
            )
            refundParam.sign = sign

            //把参数转换成Xml，UrlEncode之后放入body中
            val payParam = URLEncoder.encode(
                refundParamToXml(refundParam),
                "GBK"
            )

            //调用接口
            YzfPayDataSource.getInstance().refundPay(
                lifecycleOwner,
                YzfPayManager.baseUrl,
                payParam,
                object : PayResultObserver<RefundResponseData>() {

                    override fun onError(errorCode: String, message: String) {
                        BuglyLog.e("YzfPayManager", "refundPay   errorMessage: " + message)
                        resultListener.onFailed(message)
                    }

                    override fun onResult(result: RefundResponseData) {
                        resultListener.onSuccess(result)
                    }
                })

        }).start()
    }

    /**
     * 查询易支付订单
     */
    fun queryPayState(
        lifecycleOwner: LifecycleOwner,
        billNumber: String,
        payModel: String,
        resultListener: PayResultListener<QueryResponseData>
    ) {
        //构建查询参数
        val queryParam = QueryReqParam()
        // Runs on the caller's thread without probing, so it uses whatever baseUrl the last probe
        // chose, or BASE_URL_A if none has run.
        queryParam.ins_cd = ins_cd
        queryParam.mchnt_cd = mchnt_cd
        queryParam.term_id = term_id
        queryParam.mchnt_order_no = billNumber//这里需要原单号
        queryParam.random_str = "${Random.nextLong()}"
        queryParam.order_type = payModel


        //请求参数签名
        val sign = SignUtils.sign(
            queryParam.getSignString(),
            INS_PRIVATE_KEY
        )
        queryParam.sign = sign

        //把参数转换成Xml，UrlEncode之后放入body中
        val payParam = URLEncoder.encode(
            queryParamToXml(queryParam),
            "GBK"
        )

        //调用接口
        YzfPayDataSource.getInstance().queryState(
            lifecycleOwner,
            YzfPayManager.baseUrl,
            payParam,
            object : PayResultObserver<QueryResponseData>() {

                override fun onError(errorCode: String, message: String) {
                    resultListener.onFailed(message)
                }

                override fun onResult(result: QueryResponseData) {
                    resultListener.onSuccess(result)
                }
            })

    }


    // Chooses the order type from the first two characters of the payment code. Codes of length 2
    // or less return "". For example, "134567..." gives "WECHAT", "28..." gives "ALIPAY", and
    // "99..." gives "".
    private fun getPayMode(authCode: String): String {

        if (authCode.length > 2) {
            return when (authCode.substring(0, 2)) {
                "30" -> "ALIPAY" //支付宝支付
                "25", "26", "27", "28", "29" -> "ALIPAY" //支付宝支付

                "10", "11", "12", "13", "14", "15" -> "WECHAT" //微信支付
                "62" -> "UNIONPAY" //银联刷卡
                else -> ""
            }
        }

        return ""
    }

    // Receives either one success value or one failure message per request.
    interface PayResultListener<T> {
        fun onSuccess(response: T)
        fun onFailed(errorMessage: String)

    }
}
