/*
 * Runs an Alipay face-pay flow in two stages: smilePay gets device meta info from Zoloz, sends it
 * with the bill number to the pay service over Retrofit, and reads back a zimId and client init
 * data; smile then runs Zoloz face verification with them. Each outcome goes to the caller's
 * OnPayResult as an ftoken or a failure message. The OkHttp client, with 20-second connect and
 * read timeouts, and the Retrofit instance are built once in init and shared by every request.
 */
package com.gm.grasp.selfshop.utils

import android.util.Log

import com.alipay.zoloz.smile2pay.service.Zoloz
import com.alipay.zoloz.smile2pay.service.ZolozCallback
import com.telrotec.libpay.Constant
import com.telrotec.libpay.getRandom
import com.telrotec.libpay.getSignString
import com.telrotec.libpay.getTimestamp
import com.gm.grasp.selfshop.PosApp
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.net.api.SmilePayApi
import com.gm.grasp.selfshop.net.entity.PayFaceVerifyEntity
import com.gm.grasp.selfshop.net.entity.ZfbFacePayEntity
import com.gm.grasp.selfshop.net.param.ParamMap

import java.net.URLEncoder
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AliSmilePay {
    var CODE_SUCCESS = "1000"
        private set
    private val zoloz: Zoloz
    private var mOkHttpClient: OkHttpClient
    /**
     * Both the base URL and the token URL switch on Constant.IS_TEST; getTokenUrl is used only as
     * signing input, not as a request address.
     */
    private val baseUrl = if (Constant.IS_TEST) Constant.TEST_DOMAIN else Constant.FORMAL_DOMAIN_1
    private val getTokenUrl = (if (Constant.IS_TEST) Constant.TEST_DOMAIN else Constant.FORMAL_DOMAIN_1) + Constant.URL_GET_TOKEN
    private var mRetrofit: Retrofit

    /**
     * Runs once, on first access to the object, so the client and Retrofit instance are shared by
     * all later calls.
     */
    init {
        CODE_SUCCESS = "1000"
        zoloz = Zoloz.getInstance(PosApp.app)
        // Logs request lines and response codes at error level.
        val interceptor = HttpLoggingInterceptor { message -> Log.e("HttpRequest: ", message) }
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        mOkHttpClient = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build()
        mRetrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
    }

    fun smilePay(billNumber: String, payResult: OnPayResult) {
        // 设置初始化信息
        zoloz.zolozGetMetaInfo(MerchantInfo.mockInfo(""), ZolozCallback { smileToPayResponse ->
            if(smileToPayResponse==null){
                payResult.onPayFail("设备授权失败")
                return@ZolozCallback
            }
            // code is compared to CODE_SUCCESS ignoring case; a missing metainfo also counts as a
            // device authorization failure even when code matches.
            val code = smileToPayResponse["code"] as String?
            val metainfo = smileToPayResponse["metainfo"] as String?
            //返回业务参数
            if (CODE_SUCCESS.equals(code, ignoreCase = true) && metainfo != null) {
                // metainfo 激活成功 继续走刷脸流程
                val timeStamp = getTimestamp()
                val nonceStr = getRandom()
                val api = mRetrofit.create(SmilePayApi::class.java)
                val entity = ZfbFacePayEntity().apply {
                    business_id = DataManager.getBindData()?.payAccount ?: ""
                    pay_type = "2"
                    // The single-argument URLEncoder.encode uses the platform default charset.
                    zim_meta_info = URLEncoder.encode(metainfo)
                    out_trade_no = billNumber
                }
                // Signing runs on a separate thread rather than inside the Zoloz callback; the
                // request itself is then sent asynchronously by enqueue.
                object : Thread() {
                    override fun run() {
                        // The signature is computed over the entity JSON before signdata is set,
                        // so it does not cover itself; the same timeStamp and nonceStr must also
                        // go out as request arguments, as they do below.
                        val signdata = getSignString(getTokenUrl, timeStamp, nonceStr, com.telrotec.libpay.JsonUtil.toJson(entity))
                        entity.signdata = signdata
                        api.zfbFacePay(Constant.APP_ID, timeStamp, nonceStr, Constant.SDK_VERSION, entity).enqueue(object : Callback<PayFaceVerifyEntity> {
                            override fun onFailure(call: Call<PayFaceVerifyEntity>, t: Throwable) {
                                // A network failure both tells the caller and sends the throwable
                                // text to crash reporting.
                                payResult.onPayFail("刷脸授权失败")
                                sendCrashReport("刷脸权限Id获取失败"+t.toString())
                            }

                            override fun onResponse(call: Call<PayFaceVerifyEntity>, response: Response<PayFaceVerifyEntity>) {
                                val body = response.body()
                                if (body != null) {
                                    // Only statusCode 200 leads on to verification; zim_result
                                    // must be a JSON object holding zimId and zimInitClientData,
                                    // since getString throws JSONException when either is missing.
                                    if (body.statusCode == 200) {
                                        val zim_result = body.data.zim_result
                                        val jsonObj = JSONObject(zim_result)
                                        val zimId = jsonObj.getString("zimId")
                                        val protocal = jsonObj.getString("zimInitClientData")
                                        smile(zimId, protocal, payResult)
                                    } else {
                                        payResult.onPayFail("刷脸授权失败")
                                    }
                                } else {
                                    payResult.onPayFail("刷脸授权失败")
                                }
                            }
                        })
                    }
                }.start()
            } else {
                payResult.onPayFail("设备授权失败")
            }
        })
    }

    /**
     * 使用 zimId 和初始化数据发起刷脸验证
     */
    fun smile(zimId: String, protocal: String, onPayResult: OnPayResult) {
        // The server's init data goes to Zoloz under the key zim.init.resp, alongside the zimId.
        val para = ParamMap.create()
        para.putParam("zim.init.resp", protocal)
        zoloz.zolozVerify(zimId, para as Map<String, *>) { smileToPayResponse ->
            if (smileToPayResponse == null) {
                //验证失败
                onPayResult.onPayFail("刷脸信息异常,请重新刷脸")
                return@zolozVerify
            }
            val code = smileToPayResponse["code"] as String?
            val ftoken = smileToPayResponse["ftoken"] as String?
            val subCode = smileToPayResponse["subCode"] as String?
            val msg = smileToPayResponse["msg"] as String?
            if (ftoken.isNullOrEmpty() || ftoken == "null") {
                //验证失败
                onPayResult.onPayFail("刷脸信息异常,请重新刷脸")
            } else {
                //验证成功
                onPayResult.onPaySuccess(ftoken)
            }
        }
    }


    /**
     * On success ftoken is the face token from verification; on failure the caller gets a
     * user-facing message.
     */
    interface OnPayResult {
        fun onPaySuccess(ftoken: String)
        fun onPayFail(failMessage: String)
    }
}
