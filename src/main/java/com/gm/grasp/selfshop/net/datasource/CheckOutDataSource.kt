/*
 * Wraps the checkout server calls: posting one or several bills, fetching bills by query or by
 * bill number, posting a shift and requesting a captcha. Callers pass a lifecycle owner and an
 * HttpObserver, and results arrive asynchronously. Every method builds a bearer header from the
 * current DataManager token, gets the call from the CheckOutApi service and hands it to
 * NetManager.asyncCall. One shared instance is reached through the companion.
 */
package com.gm.grasp.selfshop.net.datasource

import androidx.lifecycle.LifecycleOwner
import com.gm.grasp.selfshop.db.entity.DbShift
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.net.api.CheckOutApi
import com.gm.grasp.selfshop.net.entity.PostBillResult
import com.gm.grasp.selfshop.net.entity.PostShiftKeyResult
import com.gm.grasp.selfshop.net.entity.ServerBill
import com.gm.grasp.selfshop.net.entity.ServerBillList
import com.gm.grasp.selfshop.net.observer.HttpObserver
import com.gm.grasp.selfshop.net.param.ParamMap
import com.hx.thirdpartyframework.net.NetManager

/**
 * 收银台数据源
 */
class CheckOutDataSource {
    private var mRetrofitManager: NetManager = NetManager.netManagerInstance
    /**
     * Created once per instance from the shared NetManager, so all methods reuse one service; it
     * must follow mRetrofitManager because property initialisers run in declaration order.
     */
    private var mCheckOutApi: CheckOutApi = mRetrofitManager.createService(CheckOutApi::class.java)

    fun postBill(lifecycleOwner: LifecycleOwner, serverBill: ServerBill, observer: HttpObserver<PostBillResult>){
        // The header is read from DataManager on each call, so a token replaced there is used by
        // the next request without rebuilding this object.
        mRetrofitManager.asyncCall(lifecycleOwner, mCheckOutApi.postBill("Bearer " + DataManager.token?.accessToken, serverBill), observer)
    }

    /**
     * Only this method accepts a null lifecycle owner, which goes to asyncCall unchanged; all
     * bills travel in one request and the results come back as one list.
     */
    fun posBillList(lifecycleOwner: LifecycleOwner?, serverBills: List<ServerBill>, observer: HttpObserver<List<PostBillResult>>){
        mRetrofitManager.asyncCall(lifecycleOwner, mCheckOutApi.postBillList("Bearer " + DataManager.token?.accessToken, serverBills), observer)
    }

    fun queryBillList(lifecycleOwner: LifecycleOwner, param: ParamMap, observer: HttpObserver<ServerBillList>){
        mRetrofitManager.asyncCall(lifecycleOwner, mCheckOutApi.getBillList("Bearer " + DataManager.token?.accessToken, param), observer)
    }

    fun queryBillByBillNumber(lifecycleOwner: LifecycleOwner, billNumber: String, observer: HttpObserver<ServerBill>){
        mRetrofitManager.asyncCall(lifecycleOwner, mCheckOutApi.getBillByBillNumber("Bearer " + DataManager.token?.accessToken, billNumber), observer)
    }

    fun postShift(lifecycleOwner: LifecycleOwner, shift: DbShift, observer: HttpObserver<PostShiftKeyResult>){
        mRetrofitManager.asyncCall(lifecycleOwner, mCheckOutApi.postShift("Bearer " + DataManager.token?.accessToken, shift), observer)
    }

    fun getCaptcha(lifecycleOwner: LifecycleOwner, memberUserId: Long, memberPhone: String, observer: HttpObserver<String>){
        mRetrofitManager.asyncCall(lifecycleOwner, mCheckOutApi.getCaptcha("Bearer " + DataManager.token?.accessToken, memberUserId, memberPhone), observer)
    }



    companion object{
        @Volatile
        private var mInstance: CheckOutDataSource? = null
        /**
         * JvmName is needed because the property's default Java getter name would clash with the
         * getInstance function below.
         */
        val instance: CheckOutDataSource @JvmName("instance") get() = getInstance()

        fun getInstance(): CheckOutDataSource{
            if (mInstance == null){
                synchronized(CheckOutDataSource::class.java){
                    // Checked again under the lock so two threads that both saw null outside it do
                    // not each build an instance.
                    if (mInstance == null){
                        mInstance =
                            CheckOutDataSource()
                    }
                }
            }

            return mInstance!!
        }
    }
}
