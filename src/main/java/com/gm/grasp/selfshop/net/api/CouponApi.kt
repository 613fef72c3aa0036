/*
 * Retrofit endpoints for coupons. They fetch one coupon by number, list a member's coupons by
 * keyword, revoke or use a coupon, and ask for gift coupons from a list of parameter maps. Every
 * call requires the Authorization token.
 */
package com.gm.grasp.selfshop.net.api

import com.gm.grasp.selfshop.net.entity.Coupon
import com.gm.grasp.selfshop.net.entity.GiftCoupon
import com.gm.grasp.selfshop.net.entity.HttpModel
import com.gm.grasp.selfshop.net.param.ParamMap

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface CouponApi {

    @GET("api/services/app/Coupon/GetCouponMaster")
    fun getCouponMaster(@Header("Authorization") token: String, @Query("CouponNo") couponNo: String): Observable<HttpModel<Coupon>>

    @GET("api/services/app/Coupon/GetMemberCouponMaster")
    fun getMemberCouponMaster(@Header("Authorization") token: String, @Query("Keyword") keyword: String): Observable<HttpModel<List<Coupon>>>

    /**
     * Revoke and use both return only a Boolean inside the HttpModel.
     */
    @POST("api/services/app/Coupon/RevokeCoupon")
    fun revokeCoupon(@Header("Authorization") token: String, @Body revokeCouponParam: ParamMap): Observable<HttpModel<Boolean>>

    @POST("api/services/app/Coupon/UseCoupon")
    fun useCoupon(@Header("Authorization") token: String, @Body useCouponParam: ParamMap): Observable<HttpModel<Boolean>>

    /**
     * Both gift-coupon calls post a whole list of ParamMap as a JSON array body and get one list
     * of GiftCoupon back.
     */
    @POST("api/services/app/Coupon/ProjectGiftCoupons")
    fun getProjectGiftCoupons(@Header("Authorization") token: String, @Body paramMapList: List<ParamMap>): Observable<HttpModel<List<GiftCoupon>>>

    @POST("api/services/app/Coupon/ProjectPackageGiftCoupons")
    fun getProjectPackageGiftCoupons(@Header("Authorization") token: String, @Body paramMapList: List<ParamMap>): Observable<HttpModel<List<GiftCoupon>>>
}
