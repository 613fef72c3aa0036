/*
 * Declares two Retrofit face-payment calls to the same endpoint, each carrying app id, timestamp,
 * random and SDK-version headers. Both return a Call, which the caller must execute or enqueue
 * itself.
 */
package com.gm.grasp.selfshop.net.api

import com.gm.grasp.selfshop.net.entity.FacePayEntity
import com.gm.grasp.selfshop.net.entity.PayFaceVerifyEntity
import com.gm.grasp.selfshop.net.entity.ZfbFacePayEntity
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SmilePayApi {

    /**
     * Sends a FacePayEntity body.
     */
    @POST("api/tradepay/facepay")
    fun facePay(@Header("grasp_appid") appId: String,
                @Header("timestamp") timestamp: String,
                @Header("random") random: String,
                @Header("sdk_version") sdk_version: String,
                @Body paramMap: FacePayEntity): Call<PayFaceVerifyEntity>

    /**
     * Same path, headers and result type as facePay; only the body type, ZfbFacePayEntity,
     * differs.
     */
    @POST("api/tradepay/facepay")
    fun zfbFacePay(@Header("grasp_appid") appId: String,
                   @Header("timestamp") timestamp: String,
                   @Header("random") random: String,
                   @Header("sdk_version") sdk_version: String,
                   @Body paramMap: ZfbFacePayEntity): Call<PayFaceVerifyEntity>
}
