/*
 * Declares a Retrofit POST that sends a ParamMap body with the supplied Authorization header and
 * emits the HttpModel-wrapped SFYXPayResult as an Observable.
 */
package com.gm.grasp.selfshop.net.api

import com.gm.grasp.selfshop.net.entity.HttpModel
import com.gm.grasp.selfshop.net.entity.SFYXPayResult
import com.gm.grasp.selfshop.net.param.ParamMap
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Its path has no leading slash, so Retrofit resolves it under the base URL's path.
 */
interface SFYXApi {

    /**
     * 顺丰易售交易接口
     * @param paramMap ParamMap
     * @return Observable<HttpModel<SFYXPayResult>>
     */
    @POST("api/services/app/SFYXPayService/SubmitTrade")
    fun submitTrade(@Header("Authorization")token:String,
                    @Body paramMap: ParamMap): Observable<HttpModel<SFYXPayResult>>
}
