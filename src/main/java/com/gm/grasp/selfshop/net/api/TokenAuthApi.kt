package com.gm.grasp.selfshop.net.api

import com.gm.grasp.selfshop.net.entity.HttpModel
import com.gm.grasp.selfshop.net.entity.Token
import com.gm.grasp.selfshop.net.param.AuthenticateParam
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 用户认证相关的Api
 */
interface TokenAuthApi {

    /**
     * 认证获取token
     * @param param AuthenticateParam
     * @return Observable<HttpModel<Token>>
     */
    @POST("api/TokenAuth/Authenticate")
    fun authenticate(@Body param: AuthenticateParam): Observable<HttpModel<Token>>
}
