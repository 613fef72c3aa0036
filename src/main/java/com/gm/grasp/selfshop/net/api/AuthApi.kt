/*
 * Retrofit endpoints for the Auth service: version check, binding, a connection probe, login info,
 * server time and password change. Each call returns an RxJava Observable of HttpModel, and
 * nothing is sent until it is subscribed. Only getLoginInfo and changeUserPassword take the
 * Authorization token from the caller. The other four send no token header.
 */
package com.gm.grasp.selfshop.net.api

import com.gm.grasp.selfshop.net.entity.BindData
import com.gm.grasp.selfshop.net.entity.HttpModel
import com.gm.grasp.selfshop.net.entity.LoginInfo
import com.gm.grasp.selfshop.net.entity.ServerDateTime
import com.gm.grasp.selfshop.net.entity.UpdateData
import com.gm.grasp.selfshop.net.param.BindPosParam
import com.gm.grasp.selfshop.net.param.ParamMap

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthApi {

    @POST("api/services/app/Auth/CheckVersion")
    fun checkVersion(@Body posParam: ParamMap): Observable<HttpModel<UpdateData>>

    @POST("api/services/app/Auth/Bind")
    fun bindPos(@Body posParam: BindPosParam): Observable<HttpModel<BindData>>

    @GET("api/services/app/Auth/TryConnect")
    fun tryConnect(): Observable<HttpModel<Any>>

    /**
     * 获取登录信息
     */
    @GET("/api/services/app/Auth/GetLoginInfo")
    fun getLoginInfo(@Header("Authorization") token: String): Observable<HttpModel<LoginInfo>>

    /**
     * A leading slash makes Retrofit resolve this path from the host root, which drops any path
     * part of the base URL.
     */
    @GET("/api/services/app/Auth/GetServerDateTime")
    fun getServerDateTime(): Observable<HttpModel<ServerDateTime>>

    @POST("api/services/app/Auth/ChangePassword4Me")
    fun changeUserPassword(@Header("Authorization") token: String, @Body posParam: ParamMap): Observable<HttpModel<Boolean>>
}
