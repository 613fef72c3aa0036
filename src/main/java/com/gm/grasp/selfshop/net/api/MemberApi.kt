/*
 * Retrofit endpoints for member accounts. They cover lookup by keyword, card type and level lists,
 * creation, enabling and disabling, deposits, money and point payments with single and batch
 * refunds, card and profile edits, password checks, deposit packages and often-bought products.
 * Every call takes the Authorization token and returns a cold Observable of HttpModel. Most write
 * calls post a loose ParamMap body, so the key names in the map must match what the server reads.
 */
package com.gm.grasp.selfshop.net.api

import com.gm.grasp.selfshop.net.entity.HttpModel
import com.gm.grasp.selfshop.net.entity.Member
import com.gm.grasp.selfshop.net.entity.MemberBundleRecharge
import com.gm.grasp.selfshop.net.entity.MemberPayResult
import com.gm.grasp.selfshop.net.entity.PayRefundParam
import com.gm.grasp.selfshop.net.param.ParamMap

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface MemberApi {

    /**
     * The keyword is sent as the Keyword query parameter, and a single Member is returned.
     */
    @GET("api/services/app/Member/GetMemberInfo")
    fun getMemberInfo(@Header("Authorization") token: String, @Query("Keyword") keyword: String): Observable<HttpModel<Member>>

    /**
     * Card types and levels come back as a MutableList of the nested bean types declared inside
     * Member.MemberUserBean.
     */
    @GET("api/services/app/Member/GetMemberCardTypeList")
    fun getMemberCardTypeList(@Header("Authorization") token: String): Observable<HttpModel<MutableList<Member.MemberUserBean.MemberCardTypeBean>>>

    @GET("api/services/app/Member/GetMemberCardTypeLevelList")
    fun getMemberCardTypeLevelList(@Header("Authorization") token: String): Observable<HttpModel<MutableList<Member.MemberUserBean.MemberCardTypeLevelBean>>>

    /**
     * Create, disable, enable, deposit, every Modify call, ResetCardPassword and ReturnCard all
     * answer with a full Member object.
     */
    @POST("api/services/app/Member/CreateMemberInfo")
    fun createMemberInfo(@Header("Authorization") token: String, @Body paramMap: ParamMap): Observable<HttpModel<Member>>


    @POST("api/services/app/Member/DisableMemberPerson")
    fun disableMemberPerson(@Header("Authorization") token: String, @Body paramMap: ParamMap): Observable<HttpModel<Member>>


    @POST("api/services/app/Member/EnableMemberPerson")
    fun enableMemberPerson(@Header("Authorization") token: String, @Body paramMap: ParamMap): Observable<HttpModel<Member>>


    @POST("api/services/app/Member/MemberDeposit")
    fun memberDeposit(@Header("Authorization") token: String, @Body paramMap: ParamMap): Observable<HttpModel<Member>>


    /**
     * memberPay and memberPointPay return a MemberPayResult, while their refund calls return an
     * untyped Any payload.
     */
    @POST("api/services/app/Member/MemberPay")
    fun memberPay(@Header("Authorization") token: String, @Body paramMap: ParamMap): Observable<HttpModel<MemberPayResult>>

    @POST("api/services/app/Member/MemberPayRefund")
    fun memberPayRefund(@Header("Authorization") token: String, @Body paramMap: ParamMap): Observable<HttpModel<Any>>

    @POST("api/services/app/Member/MemberPayRefundBatch")
    fun memberPayRefundBatch(@Header("Authorization") token: String, @Body memberPayIds: List<@JvmSuppressWildcards HashMap<String, Long>>): Observable<HttpModel<Any>>

    @POST("api/services/app/Member/MemberPointPay")
    fun memberPointPay(@Header("Authorization") token: String, @Body paramMap: ParamMap): Observable<HttpModel<MemberPayResult>>

    @POST("api/services/app/Member/MemberPointPayRefund")
    fun memberPointPayRefund(@Header("Authorization") token: String, @Body paramMap: ParamMap): Observable<HttpModel<Any>>

    /**
     * This uses the same body shape as memberPayRefundBatch, but for point payments.
     */
    @POST("api/services/app/Member/MemberPointPayRefundBatch")
    fun memberPointPayRefundBatch(@Header("Authorization") token: String, @Body memberPayIds: List<@JvmSuppressWildcards HashMap<String, Long>>): Observable<HttpModel<Any>>

    @POST("api/services/app/Member/ModifyCardNumber")
    fun modifyCardNumber(@Header("Authorization") token: String, @Body paramMap: ParamMap): Observable<HttpModel<Member>>

    @POST("api/services/app/Member/ModifyCardPassword")
    fun modifyCardPassword(@Header("Authorization") token: String, @Body paramMap: ParamMap): Observable<HttpModel<Member>>


    @POST("api/services/app/Member/ModifyCardTypeAndLevel")
    fun modifyCardTypeAndLevel(@Header("Authorization") token: String, @Body paramMap: ParamMap): Observable<HttpModel<Member>>


    @POST("api/services/app/Member/ModifyMemberInfo")
    fun modifyMemberInfo(@Header("Authorization") token: String, @Body paramMap: ParamMap): Observable<HttpModel<Member>>


    @POST("api/services/app/Member/ModifyMoneyAndGivenMoney")
    fun modifyMoneyAndGivenMoney(@Header("Authorization") token: String, @Body paramMap: ParamMap): Observable<HttpModel<Member>>

    @POST("api/services/app/Member/ModifyPersonPhone")
    fun modifyPersonPhone(@Header("Authorization") token: String, @Body paramMap: ParamMap): Observable<HttpModel<Member>>

    @POST("api/services/app/Member/ModifyPoint")
    fun modifyPoint(@Header("Authorization") token: String, @Body paramMap: ParamMap): Observable<HttpModel<Member>>

    /**
     * Unlike the other batch refunds, this one posts typed PayRefundParam objects instead of maps.
     */
    @POST("api/services/app/Member/PayRefundBatch")
    fun payRefundBatch(@Header("Authorization") token: String, @Body paramList: List<PayRefundParam>): Observable<HttpModel<Any>>

    @POST("api/services/app/Member/ResetCardPassword")
    fun resetCardPassword(@Header("Authorization") token: String, @Body paramMap: ParamMap): Observable<HttpModel<Member>>

    @POST("api/services/app/Member/ReturnCard")
    fun returnCard(@Header("Authorization") token: String, @Body paramMap: ParamMap): Observable<HttpModel<Member>>

    /**
     * Only a Boolean comes back here, not a Member.
     */
    @POST("api/services/app/Member/ValidCardPassword")
    fun validCardPassword(@Header("Authorization") token: String, @Body paramMap: ParamMap): Observable<HttpModel<Boolean>>

    /**
     * A leading slash resolves this path from the host root and ignores any path in the base URL.
     * The path also leaves the Member service for MemberDepositPackage.
     */
    @GET("/api/services/app/MemberDepositPackage/GetMemberDepositPackageList")
    fun getMemberDepositPackageList(@Header("Authorization") token: String, @Query("MemberUserId") memberUserId: Long): Observable<HttpModel<List<MemberBundleRecharge>>>

    /**
     * 获取会员常购商品
     */
    @GET("/api/services/app/Member/GetOftenPurchase")
    fun getOftenPurchase(@Header("Authorization") token: String, @Query("MemberUserId") memberUserId: Long): Observable<HttpModel<List<Long>>>
}
