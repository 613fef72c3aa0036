/*
 * Builds signed pay, refund and state-query requests for a payment channel, sends them through
 * CsPayDataSource and turns each answer into a PayResultListener callback. Every request takes the
 * merchant settings held here (set by init) and store or login data from DataManager. getSign
 * turns the request into a key/value map, SignInvoke signs that map with private_key, and the
 * signature is set on the request before it is sent. When a pay answer says PROCESSING, pay starts
 * a 60-second CountDownTimer that drives queryUserPay every 2 seconds. The shared flags
 * isQueryUserPay and isPayTimeout keep one query in flight at a time and decide which path reports
 * the final failure.
 */
package com.gm.grasp.selfshop.pay.cs_pay

import android.os.CountDownTimer
import androidx.lifecycle.LifecycleOwner
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.pay.cs_pay.model.PayReqParams
import com.gm.grasp.selfshop.pay.cs_pay.model.PayResponseResult
import com.gm.grasp.selfshop.pay.cs_pay.model.QueryRepParams
import com.gm.grasp.selfshop.pay.cs_pay.model.QueryResponseResult
import com.gm.grasp.selfshop.pay.cs_pay.model.RefundReqParams
import com.gm.grasp.selfshop.pay.cs_pay.model.RefundResponseResult
import com.gm.grasp.selfshop.pay.cs_pay.observer.PayResultObserver
import com.gm.grasp.selfshop.pay.cs_pay.sign.SignInvoke
import com.gm.grasp.selfshop.utils.sendCrashReport
import com.google.gson.Gson
import com.tencent.bugly.crashreport.BuglyLog
import kotlin.random.Random
import org.json.JSONException
import org.json.JSONObject

/**
 * The poll state is one shared set, so a second pay that also reaches PROCESSING reassigns
 * countDownTimer and uses the same flags as the first.
 */
object CsPayManager {

  private var mch_id = "YOUR_MCH_ID"
  private var channel_no = "BMP"
  private var mch_project_no =
    "YOUR_MCH_PROJECT_NO"

  private var private_key =
    ""
  /**
   * When false, each request carries the bound store's storeCode as mch_emp_id, or an empty string
   * when there is no bind data; when true, the field is left as the request class sets it.
   */
  private var allowEmptyMchEmpId = true

  /**
   * True while a poll query is awaited; onTick skips sending another, and query answers that
   * arrive while it is false are dropped.
   */
  private var isQueryUserPay = false
  /**
   * Set by onFinish when a query is still in flight, so that query's PROCESSING answer reports the
   * timeout failure.
   */
  private var isPayTimeout = false
  /**
   * Assigned only when a pay answer is PROCESSING; queryUserPay cancels it, so queryUserPay must
   * not run before pay has created it.
   */
  private lateinit var countDownTimer: CountDownTimer

  interface PayResultListener<T> {
    fun onSuccess(response: T)
    fun onFailed(errorMessage: String)
  }

  /**
   * pay, refundPay and queryPayState read these values on each call, so call init before any of
   * them.
   */
  fun init(mch_project_no: String, private_key: String, allowEmptyMchEmpId: Boolean) {
    this.mch_project_no = mch_project_no
    this.private_key = private_key
    this.allowEmptyMchEmpId = allowEmptyMchEmpId
  }

  /**
   * @param billNumber 订单号
   */
  fun pay(lifecycleOwner: LifecycleOwner,
          billNumber: String,
          authCode: String,
          amount: Double,
          resultListener: PayResultListener<PayResponseResult>) {
    // Building, signing and sending all run on a new thread, so pay returns at once.
    Thread(Runnable {
      val params = PayReqParams()
      if (!allowEmptyMchEmpId) {
        params.mch_emp_id = DataManager.getBindData()?.storeCode ?: ""
      }
      params.mch_id = mch_id
      params.channel_no = channel_no
      params.mch_project_no = mch_project_no
      params.out_trade_no = billNumber
      //总金额以分为单位，不允许包含任何字、符号
      params.total_fee = Math.round(amount * 100).toString()
      params.trans_id = "收款扫码"
      params.auth_code = authCode
      params.good_name = "管家婆熊掌柜消费"
      // Random.nextLong is a signed 64-bit value, so this string can begin with '-'.
      params.nonce_str = Random.nextLong().toString()
      params.operator = DataManager.getLoginAccountInfo()?.userName ?: ""
      params.attach = DataManager.getBindData()?.storeName ?: ""
      // The map is built before sign is assigned, so the signature never signs itself; Gson by
      // default leaves out fields that are still null.
      val preSign = getSign(Gson().toJson(params))
      val sign = SignInvoke.createSign(preSign, private_key)
      params.sign = sign
      CsPayDataSource.getInstance().pay(lifecycleOwner, params, object : PayResultObserver<PayResponseResult>(){
        override fun onError(errorCode: String, message: String) {
          sendCrashReport("CsPayManager pay errorCode： $errorCode   errorMessage: $message")
          resultListener.onFailed(message)
        }

        override fun onResult(result: PayResponseResult) {
          // code reports whether the request itself succeeded, and trade_state then gives the
          // payment outcome; a trade_state not listed here calls no listener method.
          if (result.code == "SUCCESS") {
            when(result.trade_state) {
              "SUCCESS" -> { //交易成功
                resultListener.onSuccess(result)
              }
              "FAIL" -> { //交易错误或失败
                resultListener.onFailed(result.message)
              }
              "PROCESSING" -> { //支付中，第一次没提示支付成功，但是开始轮询
                // The isQueryUserPay check in onTick keeps a tick from sending a second query
                // while one is still awaited.
                countDownTimer = object : CountDownTimer(60 * 1000, 2000) {
                  override fun onTick(millisUntilFinished: Long) {
                    if (isQueryUserPay) return
                    queryUserPay(
                      lifecycleOwner,
                        params,
                      resultListener
                    )
                  }

                  // Reached after 60 s without a final state. A query still in flight gives the
                  // last answer; otherwise clearing the flag makes any late answer be ignored.
                  override fun onFinish() {
                    if (isQueryUserPay) {
                      isPayTimeout = true
                      return
                    }
                    isQueryUserPay = false
                    resultListener.onFailed("用户未支付，请重新扫码支付")
                    sendCrashReport("创始支付用户未支付 单号:$billNumber")
                  }
                }
                // Reset before the timer starts, so a timeout flag left by an earlier payment
                // cannot fail this one on its first PROCESSING answer.
                isPayTimeout = false
                countDownTimer.start()
                // Sends the first query at once instead of waiting for a tick.
                queryUserPay(
                    lifecycleOwner,
                    params,
                  resultListener
                )
              }
              "NOPAY" -> { //交易失败，支付未成功，没有收款
                resultListener.onFailed(result.message)
              }
            }
          } else {
            resultListener.onFailed(result.message)
          }
        }
      })
    }).start()
  }

  /**
   * @param refundBillNumber 退款订单号
   * @param billNumber 订单号
   */
  fun refundPay(lifecycleOwner: LifecycleOwner,
                refundBillNumber: String,
                billNumber: String,
                amount: Double,
                resultListener: PayResultListener<RefundResponseResult>) {
    Thread(Runnable {
      val params = RefundReqParams()
      params.mch_id = mch_id
      params.channel_no = channel_no
      params.out_refund_no = refundBillNumber
      params.out_trade_no = billNumber
      //总金额以分为单位，不允许包含任何字、符号
      params.refund_fee = Math.round(amount * 100).toString()
      params.nonce_str = Random.nextLong().toString()
      if (!allowEmptyMchEmpId) {
        params.mch_emp_id = DataManager.getBindData()?.storeCode ?: ""
      }
      params.attach = DataManager.getBindData()?.storeName ?: ""
      // Signed the same way as pay's request, though this request has no mch_project_no.
      val preSign = getSign(Gson().toJson(params))
      val sign = SignInvoke.createSign(preSign, private_key)
      params.sign = sign
      CsPayDataSource.getInstance().refundPay(lifecycleOwner, params, object : PayResultObserver<RefundResponseResult>(){
        override fun onError(errorCode: String, message: String) {
          BuglyLog.e("CsPayManager", "refundPay   errorMessage: $message")
          resultListener.onFailed(message)
        }

        override fun onResult(result: RefundResponseResult) {
          // Refund success is judged by code alone; refunds have no trade_state handling and no
          // polling.
          if (result.code == "SUCCESS") {
            resultListener.onSuccess(result)
          } else {
            resultListener.onFailed(result.message)
          }
        }
      })
    }).start()
  }

  /**
   * Runs on the caller's thread and passes every answer to onSuccess unchanged, whatever its
   * trade_state; only the observer's onError reaches onFailed.
   */
  fun queryPayState(lifecycleOwner: LifecycleOwner, billNumber: String, resultListener: PayResultListener<QueryResponseResult>) {
    val params = QueryRepParams()
    params.mch_id = mch_id
    params.channel_no = channel_no
    params.out_trade_no = billNumber
    if (!allowEmptyMchEmpId) {
      params.mch_emp_id = DataManager.getBindData()?.storeCode ?: ""
    }
    val preSign1 = getSign(Gson().toJson(params))
    val sign1 = SignInvoke.createSign(preSign1, private_key)
    params.sign = sign1
    CsPayDataSource.getInstance().queryState(lifecycleOwner, params, object : PayResultObserver<QueryResponseResult>() {
      override fun onError(errorCode: String, message: String) {
        resultListener.onFailed(message)
      }

      override fun onResult(result: QueryResponseResult) {
        resultListener.onSuccess(result)
      }
    })
  }

  /**
   * Sets the in-flight flag before asking, and each answer first checks it, so an outcome already
   * reported is not reported again.
   */
  private fun queryUserPay(lifecycleOwner: LifecycleOwner,
                           payReqParam: PayReqParams,
                           resultListener: PayResultListener<PayResponseResult>) {
    isQueryUserPay = true
    queryPayState(lifecycleOwner,
      payReqParam.out_trade_no,
      object : PayResultListener<QueryResponseResult> {
        override fun onSuccess(response: QueryResponseResult) {
          if (!isQueryUserPay) return
          when(response.trade_state) {
            "SUCCESS" -> {
              // Copies the query fields into a PayResponseResult, so pay's listener gets the same
              // type whether the first answer or a poll confirmed payment; code and message are
              // not copied and stay as a new PayResponseResult leaves them.
              val payResponseResult = PayResponseResult()
              payResponseResult.trade_state = response.trade_state
              payResponseResult.mch_id = response.mch_id
              payResponseResult.total_fee = response.total_fee
              payResponseResult.pay_fee = response.pay_fee
              payResponseResult.time_end = response.time_end
              payResponseResult.out_trade_no = response.out_trade_no
              payResponseResult.transaction_id = response.transaction_id
              payResponseResult.user_id = response.user_id
              payResponseResult.rrn = response.rrn
              payResponseResult.out_transaction_id = response.out_transaction_id
              payResponseResult.settlement_total_fee = response.settlement_total_fee
              payResponseResult.coupon_fee = response.coupon_fee
              payResponseResult.promotion_detail = response.promotion_detail
              payResponseResult.trade_type = response.trade_type
              payResponseResult.sub_openid = response.sub_openid
              // Polling stops before success is reported, and the flag is cleared only after
              // onSuccess returns.
              countDownTimer.cancel()
              resultListener.onSuccess(payResponseResult)
              isQueryUserPay = false
            }
            "PROCESSING" -> {
              //支付中继续轮询
              if (isPayTimeout) {
                resultListener.onFailed("用户未支付，请重新扫码支付")
                sendCrashReport("创始支付用户未支付 单号:${payReqParam.out_trade_no}")
              }
              isQueryUserPay = false
            }
            else -> {
              // Any other state ends polling and reports the text CsTradeState gives for it.
              countDownTimer.cancel()
              resultListener.onFailed(CsTradeState.getStateName(response.trade_state!!))
              isQueryUserPay = false
            }
          }
        }

        // A failed query ends the whole payment instead of retrying on the next tick.
        override fun onFailed(errorMessage: String) {
          if (!isQueryUserPay) return
          countDownTimer.cancel()
          isQueryUserPay = false
          resultListener.onFailed("未支付成功，请重新扫码支付")
        }

      })
  }

  /**
   * Flattens the request JSON into a map of its top-level keys, with nested objects kept as
   * JSONObject values, or returns null if the string is not valid JSON;
   * {"mch_id":"1","total_fee":"115"} yields mch_id→"1" and total_fee→"115".
   */
  private fun getSign(jsonString: String): Map<String, Any>? {
    try { //创建一个包含原始json串的json对象
      val jsonObject = JSONObject(jsonString)
      //找到原始json中的所有键
      val iterator = jsonObject.keys()
      val keyvalue = HashMap<String, Any>()
      //遍历jsonObject数据，添加到Map对象
      while (iterator.hasNext()) {
        val key: String = iterator.next()
        val value = jsonObject[key] as Any
        keyvalue[key] = value
      }
      return keyvalue
    } catch (e: JSONException) {
      e.printStackTrace()
    }
    return null
  }
}
