/*
 * Retrofit interface for the gateway's pay, refund and query endpoints. Each call posts one form
 * field named req, holding the caller's string, and maps the reply into a YzfHttpModel. Relative
 * paths resolve against the base URL of whichever manager created the proxy.
 */
package com.gm.grasp.selfshop.pay.fy_pay

import com.gm.grasp.selfshop.pay.fy_pay.model.PayResponseData
import com.gm.grasp.selfshop.pay.fy_pay.model.QueryResponseData
import com.gm.grasp.selfshop.pay.fy_pay.model.RefundResponseData
import com.gm.grasp.selfshop.pay.fy_pay.model.YzfHttpModel
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface YzfPayApi {

    @FormUrlEncoded
    @POST("micropay")
    fun pay(@Field("req") value: String): Observable<YzfHttpModel<PayResponseData>>

    @FormUrlEncoded
    @POST("commonRefund")
    fun refundPay(@Field("req") value: String): Observable<YzfHttpModel<RefundResponseData>>

    @FormUrlEncoded
    @POST("commonQuery")
    fun queryState(@Field("req") value: String): Observable<YzfHttpModel<QueryResponseData>>

}
