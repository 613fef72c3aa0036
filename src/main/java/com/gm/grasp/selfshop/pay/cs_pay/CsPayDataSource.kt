/*
 * Singleton front for the gateway. It builds one CsPayApi service from the shared RequestManager.
 * Each of its three calls turns its params into an Observable and passes it, with the lifecycle
 * owner and observer, to asyncCall. asyncCall runs the request off the main thread and delivers
 * the result on it. Results reach callers only through the observer, since these methods return
 * nothing.
 */
package com.gm.grasp.selfshop.pay.cs_pay

import androidx.lifecycle.LifecycleOwner

import com.gm.grasp.selfshop.pay.cs_pay.model.PayReqParams
import com.gm.grasp.selfshop.pay.cs_pay.model.PayResponseResult
import com.gm.grasp.selfshop.pay.cs_pay.model.QueryRepParams
import com.gm.grasp.selfshop.pay.cs_pay.model.QueryResponseResult
import com.gm.grasp.selfshop.pay.cs_pay.model.RefundReqParams
import com.gm.grasp.selfshop.pay.cs_pay.model.RefundResponseResult
import com.gm.grasp.selfshop.pay.cs_pay.observer.PayResultObserver

class CsPayDataSource {

    private val mRetrofitManager: RequestManager = RequestManager.getNetManagerInstance()
    private val mCsPayApiA: CsPayApi

    init {
        // The service is built once per instance and reused by every request.
        mCsPayApiA = mRetrofitManager.createService(CsPayApi::class.java)
    }

    fun pay(lifecycleOwner: LifecycleOwner,
            params: PayReqParams,
            observer: PayResultObserver<PayResponseResult>) {
        mRetrofitManager.asyncCall(
                lifecycleOwner,
                mCsPayApiA.pay(params),
                observer)
    }

    fun refundPay(lifecycleOwner: LifecycleOwner,
                  params: RefundReqParams,
                  observer: PayResultObserver<RefundResponseResult>) {
        mRetrofitManager.asyncCall(
                lifecycleOwner,
                mCsPayApiA.refundPay(params),
                observer)
    }

    fun queryState(lifecycleOwner: LifecycleOwner,
                   params: QueryRepParams,
                   observer: PayResultObserver<QueryResponseResult>) {
        mRetrofitManager.asyncCall(
                lifecycleOwner,
                mCsPayApiA.queryState(params),
                observer)
    }

    companion object {
        @Volatile
        private var INSTANCE: CsPayDataSource? = null

        fun getInstance(): CsPayDataSource {
            if (INSTANCE == null) {
                synchronized(CsPayDataSource::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = CsPayDataSource()
                    }
                }
            }
            return INSTANCE!!
        }
    }
}
