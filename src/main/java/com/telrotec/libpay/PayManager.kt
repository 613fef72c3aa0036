/*
 * PayManager sends payment, face payment, refund and payment-status requests on background
 * AsyncTasks and reports each outcome to a callback on the main thread. Every operation follows
 * the same path: serialize the model to JSON, get a sign string from the token endpoint, merge it
 * with the parameters under the key "signdata", post the merged JSON with headers, and decode the
 * response through checkResponse. One timestamp and one random value are made per request and
 * shared by signing and headers. In the formal environment, a signing failure whose message equals
 * Constant.STATE_CODE_FAIL switches the request to the second formal domain.
 */
package com.telrotec.libpay

import android.os.AsyncTask
import android.util.Log
import com.telrotec.libpay.http.HttpManager
import com.telrotec.libpay.http.ResultModel
import com.telrotec.libpay.model.BillPayModel
import com.telrotec.libpay.model.BillRefundPayModel
import com.telrotec.libpay.model.FacePayModel
import com.telrotec.libpay.model.ParamModel
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.util.HashMap
import java.util.TreeMap

/**
 * 支付管理类
 */
@Suppress("ALL")
class PayManager private constructor(){

    /**
     * The TRADE_STATE constants are the string values to compare with
     * QueryPayStateResult.tradeState.
     */
    companion object {
        /**
         * 支付成功
         */
        const val TRADE_STATE_SUCCESS = "SUCCESS"
        /**
         * 转入退款
         */
        const val TRADE_STATE_REFUND = "REFUND"
        /**
         * 未支付
         */
        const val TRADE_STATE_NOTPAY = "NOTPAY"
        /**
         * 已关闭
         */
        const val TRADE_STATE_CLOSED = "CLOSED"
        /**
         * 支付失败
         */
        const val TRADE_STATE_PAYERROR = "PAYERROR"

        /**
         * With Kotlin's default synchronized lazy, one PayManager is built on first access even
         * under concurrent calls, and the private constructor leaves this as the only way to get
         * one.
         */
        val instance: PayManager by lazy {
            PayManager()
        }
    }

    /**
     * 付款
     */
    fun pay(billPayModel: BillPayModel, payCallback: PayCallback) {
        // doInBackground runs off the main thread and onPostExecute on it; the Triple carries a
        // success flag, a user-facing message and the decoded result.
        object : AsyncTask<Void, Void, Triple<Boolean, String, PayResult?>>() {
            override fun doInBackground(vararg params: Void?): Triple<Boolean, String, PayResult?> {
                // These are made once, before signing, so the sign call, the retry on the second
                // domain and the request headers all use the same pair.
                val timestamp = getTimestamp()
                val random = getRandom()
                try {

                    val paramJson = JsonUtil.toJson(billPayModel)
                    // Only lengths and sizes are logged, not parameter values.
                    Log.e("参数Json", "length=" + paramJson.length)
                    // domain is a var because the fallback below may reassign it, and the later
                    // post must go to the same domain that signing succeeded on.
                    var domain =
                        if (Constant.IS_TEST)
                            Constant.TEST_DOMAIN
                        else
                            Constant.FORMAL_DOMAIN_1

                    // 正式环境下签名失败时切换到备用域名重试
                    val signData = try {
                        getSignString(domain + Constant.URL_GET_TOKEN, timestamp, random, paramJson)
                    } catch (e1: Exception) {
                        // In test mode every signing error goes to the outer catch and ends as
                        // "支付失败". In formal mode only an error with the STATE_CODE_FAIL message is
                        // retried once, and a failure of that retry also propagates.
                        if (Constant.IS_TEST) {
                            throw e1
                        } else
                            if (Constant.STATE_CODE_FAIL == e1.message) {
                                domain = Constant.FORMAL_DOMAIN_2
                                getSignString(domain + Constant.URL_GET_TOKEN, timestamp, random, paramJson)
                            } else {
                                e1.printStackTrace()
                                throw e1
                            }
                    }
                    // A TreeMap keeps the string keys in sorted order in the posted JSON. If the
                    // model's JSON also had a "signdata" key, putAll below would overwrite the
                    // sign string.
                    val dataMap = TreeMap<Any, Any>()
                    dataMap["signdata"] = signData
                    // Round-tripping the model through JSON gives a flat map of its serialized
                    // fields, so they sit at the top level beside signdata rather than nested.
                    val paramMap = JsonUtil.fromJson(paramJson, (TreeMap<String, Any>()).javaClass)
                    Log.e("dataMap", "size=" + paramMap.size)
                    dataMap.putAll(paramMap)
                    // The size includes the signdata entry, so it is one more than the parameter
                    // map unless a key collides.
                    Log.e("加Sign参数Json", "size=" + dataMap.size)
                    val headerMap = getHeaderMap(timestamp, random)
                    val response = HttpManager.instance.postStringBody(domain + Constant.URL_PAY, JsonUtil.toJson(dataMap), headerMap)
                    // A null decoded result is reported as failure, the same as any exception in
                    // this block.
                    val result: PayResult? = checkResponse(response, object : TypeToken<ResultModel<PayResult>>() {}.type)
                    // Success is returned only with a non-null PayResult, which is what lets
                    // onPostExecute use !! on third.
                    return if (result != null) Triple(true, "支付成功", result) else Triple(false, "支付失败", null)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Triple(false, "支付失败", null)
                }
            }

            override fun onPostExecute(result: Triple<Boolean, String, PayResult?>) {
                if (result.first) {
                    // Both values are the snake_case fields out_trade_no and trade_no from the
                    // response, empty strings when absent.
                    payCallback.onSuccess(result.third!!.outTradeNo, result.third!!.tradeNo)
                } else {
                    // The failure code is always -1; exception details are only printed to the
                    // stack trace, not passed to the callback.
                    payCallback.onFail(-1, result.second)
                }
            }
        }.execute()
    }

    /**
     * 刷脸支付
     */
    fun facePay(billPayModel: FacePayModel, payCallback: PayCallback) {
        // Same flow as pay, but it sends a FacePayModel and reports "获取" messages instead of
        // payment messages.
        object : AsyncTask<Void, Void, Triple<Boolean, String, PayResult?>>() {
            override fun doInBackground(vararg params: Void?): Triple<Boolean, String, PayResult?> {
                val timestamp = getTimestamp()
                val random = getRandom()
                try {

                    val paramJson = JsonUtil.toJson(billPayModel)
                    Log.e("参数Json", "length=" + paramJson.length)
                    var domain =
                        if (Constant.IS_TEST)
                            Constant.TEST_DOMAIN
                        else
                            Constant.FORMAL_DOMAIN_1

                    // 正式环境下签名失败时切换到备用域名重试
                    val signData = try {
                        getSignString(domain + Constant.URL_GET_TOKEN, timestamp, random, paramJson)
                    } catch (e1: Exception) {
                        if (Constant.IS_TEST) {
                            throw e1
                        } else
                            if (Constant.STATE_CODE_FAIL == e1.message) {
                                domain = Constant.FORMAL_DOMAIN_2
                                getSignString(domain + Constant.URL_GET_TOKEN, timestamp, random, paramJson)
                            } else {
                                e1.printStackTrace()
                                throw e1
                            }
                    }
                    val dataMap = TreeMap<Any, Any>()
                    dataMap["signdata"] = signData
                    val paramMap = JsonUtil.fromJson(paramJson, (TreeMap<String, Any>()).javaClass)
                    Log.e("dataMap", "size=" + paramMap.size)
                    dataMap.putAll(paramMap)
                    Log.e("加Sign参数Json", "size=" + dataMap.size)
                    val headerMap = getHeaderMap(timestamp, random)
                    // Face payment posts to the same Constant.URL_PAY endpoint as pay; only the
                    // serialized model differs.
                    val response = HttpManager.instance.postStringBody(domain + Constant.URL_PAY, JsonUtil.toJson(dataMap), headerMap)
                    val result: PayResult? = checkResponse(response, object : TypeToken<ResultModel<PayResult>>() {}.type)
                    return if (result != null) Triple(true, "获取成功", result) else Triple(false, "获取失败", null)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Triple(false, "获取失败", null)
                }
            }

            override fun onPostExecute(result: Triple<Boolean, String, PayResult?>) {
                if (result.first) {
                    payCallback.onSuccess(result.third!!.outTradeNo, result.third!!.tradeNo)
                } else {
                    payCallback.onFail(-1, result.second)
                }
            }
        }.execute()
    }

    /**
     *  退款
     */
    fun refundPay(billRefundPayModel: BillRefundPayModel, payCallback: PayCallback) {
        // Same signing and fallback flow as pay, posting a BillRefundPayModel to the refund
        // endpoint.
        object : AsyncTask<Void, Void, Triple<Boolean, String, PayResult?>>() {
            override fun doInBackground(vararg params: Void?): Triple<Boolean, String, PayResult?> {
                val timestamp = getTimestamp()
                val random = getRandom()
                try {

                    val paramJson = JsonUtil.toJson(billRefundPayModel)
                    Log.e("参数Json", "length=" + paramJson.length)
                    var domain =
                        if (Constant.IS_TEST)
                            Constant.TEST_DOMAIN
                        else
                            Constant.FORMAL_DOMAIN_1

                    // 正式环境下签名失败时切换到备用域名重试
                    val signData = try {
                        getSignString(domain + Constant.URL_GET_TOKEN, timestamp, random, paramJson)
                    } catch (e1: Exception) {
                        if (Constant.IS_TEST) {
                            throw e1
                        } else
                            if (Constant.STATE_CODE_FAIL == e1.message) {
                                domain = Constant.FORMAL_DOMAIN_2
                                getSignString(domain + Constant.URL_GET_TOKEN, timestamp, random, paramJson)
                            } else {
                                e1.printStackTrace()
                                throw e1
                            }
                    }
                    val dataMap = TreeMap<Any, Any>()
                    dataMap["signdata"] = signData
                    val paramMap = JsonUtil.fromJson(paramJson, (TreeMap<String, Any>()).javaClass)
                    Log.e("dataMap", "size=" + paramMap.size)
                    dataMap.putAll(paramMap)
                    Log.e("加Sign参数Json", "size=" + dataMap.size)
                    val headerMap = getHeaderMap(timestamp, random)
                    // The refund response is decoded as a PayResult, so refunds reuse
                    // PayCallback.onSuccess with the trade numbers.
                    val response = HttpManager.instance.postStringBody(domain + Constant.URL_REFUND_PAY, JsonUtil.toJson(dataMap), headerMap)
                    val result: PayResult? = checkResponse(response, object : TypeToken<ResultModel<PayResult>>() {}.type)
                    return if (result != null) Triple(true, "退款成功", result) else Triple(false, "退款失败", null)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Triple(false, "退款失败", null)
                }
            }

            override fun onPostExecute(result: Triple<Boolean, String, PayResult?>) {
                if (result.first) {
                    payCallback.onSuccess(result.third!!.outTradeNo, result.third!!.tradeNo)
                } else {
                    payCallback.onFail(-1, result.second)
                }
            }
        }.execute()
    }

    /**
     * 查询支付状态
     */
    fun queryPayState(paramModel: ParamModel<String, String>, queryPayStateCallback: QueryPayStateCallback) {
        // Same signing flow, but the response data is a JSON string that is parsed a second time
        // into QueryPayStateResult.
        object : AsyncTask<Void, Void, Triple<Boolean, String, QueryPayStateResult?>>() {
            override fun doInBackground(vararg params: Void?): Triple<Boolean, String, QueryPayStateResult?> {
                val timestamp = getTimestamp()
                val random = getRandom()
                try {

                    val paramJson = JsonUtil.toJson(paramModel)
                    Log.e("参数Json", "length=" + paramJson.length)
                    var domain =
                        if (Constant.IS_TEST)
                            Constant.TEST_DOMAIN
                        else
                            Constant.FORMAL_DOMAIN_1

                    // 正式环境下签名失败时切换到备用域名重试
                    val signData = try {
                        getSignString(domain + Constant.URL_GET_TOKEN, timestamp, random, paramJson)
                    } catch (e1: Exception) {
                        if (Constant.IS_TEST) {
                            throw e1
                        } else
                            if (Constant.STATE_CODE_FAIL == e1.message) {
                                domain = Constant.FORMAL_DOMAIN_2
                                getSignString(domain + Constant.URL_GET_TOKEN, timestamp, random, paramJson)
                            } else {
                                e1.printStackTrace()
                                throw e1
                            }
                    }
                    // Unlike the other three operations this uses a HashMap, so the posted JSON
                    // keys follow hash order, not sorted order.
                    val dataMap = HashMap<Any, Any>()
                    dataMap["signdata"] = signData
                    val paramMap = JsonUtil.fromJson(paramJson, (TreeMap<String, Any>()).javaClass)
                    Log.e("dataMap", "size=" + paramMap.size)
                    dataMap.putAll(paramMap)
                    Log.e("加Sign参数Json", "size=" + dataMap.size)
                    val headerMap = getHeaderMap(timestamp, random)
                    val response = HttpManager.instance.postStringBody(domain + Constant.URL_GET_ORDER_STATUS, JsonUtil.toJson(dataMap), headerMap)
                    // The ResultModel payload is typed as String here, so the state object arrives
                    // as text to be parsed at the next step.
                    val result: String? = checkResponse(response, object : TypeToken<ResultModel<String>>() {}.type)
                    // This returns true even when parsing yields null; onPostExecute checks third
                    // for null and turns that case into onFail.
                    return Triple(true, "支付状态查询成功", JsonUtil.fromJson(result, QueryPayStateResult::class.java))
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Triple(false, "支付状态查询失败", null)
                }
            }

            override fun onPostExecute(result: Triple<Boolean, String, QueryPayStateResult?>) {
                // An exception thrown from onSuccess is caught and reported again through onFail
                // with the same message, so a callback may see onSuccess and then onFail.
                try {
                    if (result.first && result.third != null) {
                        queryPayStateCallback.onSuccess(result.third!!)
                    } else {
                        queryPayStateCallback.onFail(-1, result.second)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    queryPayStateCallback.onFail(-1, result.second)
                }
            }
        }.execute()
    }

    /**
     * 查询返回结果
     */
    class QueryPayStateResult {
        /**
         * The SerializedName annotations map the response's snake_case keys; a key missing from
         * the response keeps the empty-string default set by the no-arg constructor.
         */
        @SerializedName("out_trade_no")
        var outTradeNo: String = ""
        @SerializedName("trade_state")
        var tradeState: String = ""
        @SerializedName("trade_no")
        var tradeNo: String = ""
    }

    /**
     * 支付返回结果
     */
    class PayResult {
        /**
         * PayResult carries only the merchant order number and the platform trade number; other
         * response fields are ignored when parsing.
         */
        @SerializedName("out_trade_no")
        var outTradeNo: String = ""
        @SerializedName("trade_no")
        var tradeNo: String = ""
    }

}
