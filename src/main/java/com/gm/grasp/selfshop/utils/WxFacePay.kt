/*
 * Runs a two-stage WeChat face payment. The public wxFacePay first asks the WxPayFace SDK for
 * device rawdata. On a background thread it then signs a FacePayEntity and posts it through
 * SmilePayApi. A reply with statusCode 200 carries the authinfo and merchant ids, which the
 * private overload passes back to the SDK to capture a face code. The OkHttp and Retrofit clients
 * are built once in init and shared by all calls, and DataManager.bindData must be set first
 * because storeId and storeName are read with !!.
 */
package com.gm.grasp.selfshop.utils

import android.util.Log
import com.telrotec.libpay.Constant
import com.telrotec.libpay.JsonUtil
import com.telrotec.libpay.getRandom
import com.telrotec.libpay.getSignString
import com.telrotec.libpay.getTimestamp
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.net.api.SmilePayApi
import com.gm.grasp.selfshop.net.entity.FacePayEntity
import com.gm.grasp.selfshop.net.entity.PayFaceVerifyEntity
import com.gm.grasp.selfshop.net.param.ParamMap
import com.tencent.wxpayface.IWxPayfaceCallback
import com.tencent.wxpayface.WxPayFace
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

object WxFacePay {

    interface OnPayResult {
        /**
         * Receives the non-empty face_code from the SDK; onPayFail receives a fixed message, never
         * the SDK's return_msg or the throwable.
         */
        fun onPaySuccess(faceCode: String)
        fun onPayFail(failMessage: String)
    }

    private lateinit var mOkHttpClient: OkHttpClient
    private lateinit var mRetrofit: Retrofit
    /**
     * Both the Retrofit base URL and the URL handed to getSignString choose the test or formal
     * domain from Constant.IS_TEST.
     */
    private val baseUrl = if (Constant.IS_TEST) Constant.TEST_DOMAIN else Constant.FORMAL_DOMAIN_1
    private val getTokenUrl = (if (Constant.IS_TEST) Constant.TEST_DOMAIN else Constant.FORMAL_DOMAIN_1) + Constant.URL_GET_TOKEN

    init {
        // BASIC logs only request and response lines, not headers or bodies, through Log.e.
        val interceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message -> Log.e("HttpRequest: ", message) })
        mOkHttpClient = OkHttpClient.Builder()
                .apply {
                    interceptor.level(HttpLoggingInterceptor.Level.BASIC)
                    addInterceptor(interceptor)
                    // A connect or read that takes longer than 20 seconds ends in onFailure, which
                    // reports a failure to the caller.
                    connectTimeout(20L, TimeUnit.SECONDS)
                    readTimeout(20L, TimeUnit.SECONDS)
                }.build()

        mRetrofit = Retrofit.Builder()
                .apply {
                    baseUrl(baseUrl)
                    client(mOkHttpClient)
                    addConverterFactory(GsonConverterFactory.create())
                }.build()
    }


    /**
     * This is the second stage. It forwards the server-issued appid, mch_id and authinfo to
     * getWxpayfaceCode, with ask_face_permit and face_code_type fixed at "1".
     */
    private fun wxFacePay(data: PayFaceVerifyEntity.DetailData, onPayResult: OnPayResult) {
        val params = ParamMap.create().apply {
            putParam("appid", data.appid)
            putParam("mch_id", data.mch_id)
            // Throws if bindData was cleared between the two stages.
            putParam("store_id", DataManager.bindData!!.storeId.toString())
            putParam("face_authtype", "FACEPAY")
            putParam("authinfo", data.authinfo)
            putParam("ask_face_permit", "1")
            putParam("face_code_type", "1")
        }
        WxPayFace.getInstance().getWxpayfaceCode(params, object : IWxPayfaceCallback() {
            override fun response(info: MutableMap<Any?, Any?>?) {
                // A null result is reported as a failure.
                if (info == null) {
                    onPayResult.onPayFail("刷脸失败")
                    return
                }
                // Success needs both return_code SUCCESS and a non-empty face_code. For example,
                // SUCCESS with an empty face_code still fails.
                val faceCode = info["face_code"] as String?
                val returnCode = info["return_code"] as String?
                if (returnCode == "SUCCESS" && !faceCode.isNullOrEmpty()) {
                    onPayResult.onPaySuccess(faceCode)
                } else {
                    onPayResult.onPayFail("刷脸失败")
                }
            }
        })
    }

    /**
     * First step: the caller gets exactly one success or failure.
     */
    fun wxFacePay(billNumber: String, onPayResult: OnPayResult) {
        // This is stage one. The SDK returns the device rawdata that the server needs before it
        // will issue authinfo.
        WxPayFace.getInstance().getWxpayfaceRawdata(object : IWxPayfaceCallback() {
            override fun response(info: MutableMap<Any?, Any?>?) {
                if (info == null) {
                    onPayResult.onPayFail("设备授权失败")//授权信息为空，直接退出
                } else {
                    // A missing key reads as an empty string.
                    val return_code = info!!["return_code"] as String? ?: ""
                    val return_msg = info!!["return_msg"] as String? ?: ""
                    val rawdata = info!!["rawdata"] as String? ?: ""
                    // Only a non-empty rawdata together with return_code SUCCESS continues to the
                    // server. Any other combination ends in the else branch's failure.
                    if (rawdata.isNotEmpty() && return_code == "SUCCESS") {
                        val facePayApi = mRetrofit.create(SmilePayApi::class.java)
                        // Taken once so that the signature and the facePay call use the same
                        // timestamp and random.
                        val timestamp = getTimestamp()
                        val random = getRandom()
                        val params = ParamMap.create().apply {
                            putParam("business_id", DataManager.bindData?.payAccount ?: "")
                            putParam("rawdata", rawdata)
                            putParam("out_trade_no", billNumber)
                            putParam("store_id", DataManager.bindData!!.storeId)
                            putParam("store_name", DataManager.bindData!!.storeName)
                            putParam("device_id", DevicesUtil.getDeviceModel())
                            putParam("pay_type", "1")
                            putParam("ask_face_permit", "1")
                            putParam("fingerprint", "YOUR_FINGERPRINT")
                        }
                        // business_id falls back to an empty string when bindData is null, but the
                        // storeId line below would throw first in that case.
                        val entity = FacePayEntity().apply {
                            ask_face_permit = "1"
                            business_id = DataManager.bindData?.payAccount ?: ""
                            device_id = DevicesUtil.getDeviceModel()
                            out_trade_no = billNumber
                            pay_type = "1"
                            // The single-argument URLEncoder.encode uses the platform default
                            // charset.
                            this.rawdata = URLEncoder.encode(rawdata)
                            store_id = DataManager.bindData!!.storeId.toString()
                            store_name = DataManager.bindData!!.storeName
                        }
                        // Signing and the request run off the callback thread
                        object : Thread() {
                            override fun run() {
                                // The signature covers the entity's JSON as it stands before
                                // signdata is assigned, combined with the token URL, timestamp and
                                // random.
                                entity.signdata = getSignString(WxFacePay.getTokenUrl, timestamp, random, JsonUtil.toJson(entity))
                                // enqueue runs the request asynchronously, so this thread ends
                                // right after scheduling it.
                                facePayApi.facePay(Constant.APP_ID, timestamp, random, Constant.SDK_VERSION, entity).enqueue(object : Callback<PayFaceVerifyEntity> {
                                    override fun onFailure(call: Call<PayFaceVerifyEntity>, t: Throwable) {
                                        onPayResult.onPayFail("设备授权失败")
                                        // The throwable's text also goes to sendCrashReport for
                                        // diagnosis.
                                        sendCrashReport("刷脸权限Id获取失败" + t.toString())
                                    }

                                    override fun onResponse(call: Call<PayFaceVerifyEntity>, response: Response<PayFaceVerifyEntity>) {
                                        val entity = response.body()
                                        // A missing body, as Retrofit gives for non-2xx HTTP
                                        // codes, or any statusCode other than 200 fails. Only 200
                                        // moves on to the face-code stage.
                                        if (null == entity || entity.statusCode != 200) {
                                            onPayResult.onPayFail("设备授权失败")
                                        } else {
                                            // From here the private overload delivers the single
                                            // result to onPayResult.
                                            wxFacePay(response.body()!!.data, onPayResult)
                                        }
                                    }
                                })
                            }
                        }.start()
                    } else {
                        onPayResult.onPayFail("设备授权失败")//原始数据为空或返回失败
                    }
                }
            }
        })
    }
}

/**
 * Lets the builder's apply block set the level through a plain call that forwards to setLevel.
 */
fun HttpLoggingInterceptor.level(l: HttpLoggingInterceptor.Level) { setLevel(l) }
