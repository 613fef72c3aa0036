/*
 * Retrofit endpoints for checkout. They upload bills one at a time or as a list, upload a shift
 * record, and read bills back by query map, by bill number or by page. Every call needs the
 * Authorization token and returns a cold Observable wrapping HttpModel.
 */
package com.gm.grasp.selfshop.net.api

import com.gm.grasp.selfshop.db.entity.DbShift
import com.gm.grasp.selfshop.net.entity.HttpModel
import com.gm.grasp.selfshop.net.entity.PostBillResult
import com.gm.grasp.selfshop.net.entity.PostShiftKeyResult
import com.gm.grasp.selfshop.net.entity.ServerBill
import com.gm.grasp.selfshop.net.entity.ServerBillList
import com.gm.grasp.selfshop.net.param.ParamMap

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CheckOutApi {
    @POST("api/services/app/Checkout/PostBill")
    fun postBill(@Header("Authorization") token: String, @Body billParam: ServerBill): Observable<HttpModel<PostBillResult>>

    @POST("api/services/app/Checkout/PostBillList")
    fun postBillList(@Header("Authorization") token: String, @Body billParamList: List<@JvmSuppressWildcards ServerBill>): Observable<HttpModel<List<PostBillResult>>>


    @POST("api/services/app/Checkout/PostShift")
    fun postShift(@Header("Authorization") token: String, @Body dbShift: DbShift): Observable<HttpModel<PostShiftKeyResult>>

    /**
     * Each entry of the ParamMap becomes a separate query parameter.
     */
    @GET("api/services/app/Checkout/GetBillList")
    fun getBillList(@Header("Authorization") token: String, @QueryMap param: ParamMap): Observable<HttpModel<ServerBillList>>

    @GET("api/services/app/Checkout/GetBill")
    fun getBillByBillNumber(@Header("Authorization") token: String, @Query("BillNumber") billNumber: String): Observable<HttpModel<ServerBill>>

    /**
     * SkipCount and MaxResultCount page the results. For example, 20 and 10 request the third page
     * of ten bills.
     */
    @GET("api/services/app/Checkout/GetAll")
    fun getAllBill(@Header("Authorization") token: String, @Query("SkipCount") skipCount: Int, @Query("MaxResultCount") maxResultCount: Int): Observable<HttpModel<List<ServerBill>>>

    /**
     * 获取验证码
     */
    @GET("/api/services/app/Checkout/GetCaptcha")
    fun getCaptcha(@Header("Authorization") token: String, @Query("MemberUserId") memberUserId: Long, @Query("MemberPhone") memberPhone: String): Observable<HttpModel<String>>
}
