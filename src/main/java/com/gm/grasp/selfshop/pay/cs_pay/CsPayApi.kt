/*
 * Declares three gateway endpoints as Retrofit POST calls. Each call sends its params object as a
 * Gson-converted body to a path resolved against BASE_URL. Each returns an RxJava Observable that
 * sends nothing until it is subscribed, which RequestManager.asyncCall does.
 */
package com.gm.grasp.selfshop.pay.cs_pay

import com.gm.grasp.selfshop.pay.cs_pay.model.PayReqParams
import com.gm.grasp.selfshop.pay.cs_pay.model.PayResponseResult
import com.gm.grasp.selfshop.pay.cs_pay.model.QueryRepParams
import com.gm.grasp.selfshop.pay.cs_pay.model.QueryResponseResult
import com.gm.grasp.selfshop.pay.cs_pay.model.RefundReqParams
import com.gm.grasp.selfshop.pay.cs_pay.model.RefundResponseResult

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface CsPayApi {

    @POST("pay")
    fun pay(@Body params: PayReqParams): Observable<PayResponseResult>

    @POST("refund")
    fun refundPay(@Body params: RefundReqParams): Observable<RefundResponseResult>

    @POST("tradeQuery")
    fun queryState(@Body params: QueryRepParams): Observable<QueryResponseResult>
}
