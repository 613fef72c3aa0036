/*
 * Routes pay, refund and status-query requests to one of two gateway hosts. At construction it
 * takes the shared RequestManagerA and RequestManagerB and builds a YzfPayApi proxy from each. For
 * every call it picks a manager and proxy by comparing the caller's baseUrl with BASE_URL_A; any
 * other value, not only BASE_URL_B, goes to host B. The chosen manager's asyncCall then runs the
 * request off the main thread, bound to the given lifecycle.
 */
package com.gm.grasp.selfshop.pay.fy_pay

import androidx.lifecycle.LifecycleOwner
import com.gm.grasp.selfshop.pay.fy_pay.model.PayResponseData
import com.gm.grasp.selfshop.pay.fy_pay.model.QueryResponseData
import com.gm.grasp.selfshop.pay.fy_pay.model.RefundResponseData
import com.gm.grasp.selfshop.pay.fy_pay.observer.PayResultObserver

class YzfPayDataSource {

    private var mRetrofitManagerA: RequestManagerA = RequestManagerA.netManagerInstance
    private var mRetrofitManagerB: RequestManagerB = RequestManagerB.netManagerInstance

    private var mYzfPayApiA: YzfPayApi = mRetrofitManagerA.createService(YzfPayApi::class.java)
    private var mYzfPayApiB: YzfPayApi = mRetrofitManagerB.createService(YzfPayApi::class.java)

    fun pay(
        lifecycleOwner: LifecycleOwner,
        baseUrl: String,
        xmlString: String,
        observer: PayResultObserver<PayResponseData>
    ) {
        // Plain string equality: a URL that differs from BASE_URL_A only by a trailing slash is
        // sent to host B.
        if (baseUrl == BASE_URL_A)
            mRetrofitManagerA.asyncCall(lifecycleOwner,mYzfPayApiA.pay(xmlString),observer)
        else
            mRetrofitManagerB.asyncCall(lifecycleOwner,mYzfPayApiB.pay(xmlString),observer)
    }

    fun refundPay(
        lifecycleOwner: LifecycleOwner,
        baseUrl: String,
        xmlString: String,
        observer: PayResultObserver<RefundResponseData>
    ) {
        if (baseUrl == BASE_URL_A)
            mRetrofitManagerA.asyncCall(lifecycleOwner,mYzfPayApiA.refundPay(xmlString),observer)
        else
            mRetrofitManagerB.asyncCall(lifecycleOwner,mYzfPayApiB.refundPay(xmlString),observer)
    }

    fun queryState(
        lifecycleOwner: LifecycleOwner,
        baseUrl: String,
        xmlString: String,
        observer: PayResultObserver<QueryResponseData>
    ) {
        if (baseUrl == BASE_URL_A)
            mRetrofitManagerA.asyncCall(lifecycleOwner,mYzfPayApiA.queryState(xmlString),observer)
        else
            mRetrofitManagerB.asyncCall(lifecycleOwner,mYzfPayApiB.queryState(xmlString),observer)
    }

    companion object {
        @Volatile
        private var instance: YzfPayDataSource? = null

        /**
         * The volatile field lets the outer check skip the lock once the instance is set. The
         * inner check stops two threads that both saw null from each building an instance.
         */
        fun getInstance(): YzfPayDataSource {
            if (instance == null) {
                run {
                    synchronized(YzfPayDataSource::class.java) {
                        if (instance == null) {
                            instance = YzfPayDataSource()
                        }
                    }
                }
            }
            return instance!!
        }
    }
}
