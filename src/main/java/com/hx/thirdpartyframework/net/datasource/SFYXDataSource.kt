/*
 * Submits an SFYX trade as a ParamMap through SFYXApi, attaching a "Bearer" header built from the
 * current DataManager token. The single instance is created lazily under a class lock, and results
 * are delivered through NetManager.asyncCall on the main thread, tied to the owner's lifecycle.
 */
package com.hx.thirdpartyframework.net.datasource

import androidx.lifecycle.LifecycleOwner
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.net.api.SFYXApi
import com.gm.grasp.selfshop.net.entity.HttpModel
import com.gm.grasp.selfshop.net.entity.SFYXPayResult
import com.gm.grasp.selfshop.net.observer.HttpObserver
import com.gm.grasp.selfshop.net.param.ParamMap
import com.hx.thirdpartyframework.net.NetManager
import io.reactivex.Observable

class SFYXDataSource {
    companion object {
        @Volatile
        private var mInstance: SFYXDataSource? = null
        /**
         * This gives Java callers a property-style accessor that delegates to getInstance.
         */
        val instance: SFYXDataSource @JvmName("instance") get() = getInstance()

        fun getInstance() : SFYXDataSource {
            if (mInstance == null) {
                synchronized(SFYXDataSource::class.java) {
                    if (mInstance == null) {
                        mInstance = SFYXDataSource()
                    }
                }
            }
            return mInstance!!
        }
    }

    private val mRetrofitManager: NetManager = NetManager.getNetManagerInstance()
    private val mSFYXApi: SFYXApi = mRetrofitManager.createService(SFYXApi::class.java)

    fun submitTrade(lifecycleOwner: LifecycleOwner, paramMap: ParamMap,
                    observer: HttpObserver<SFYXPayResult>) {
        // The ParamMap is passed through as given, and the token is read at call time.
        val observable: Observable<HttpModel<SFYXPayResult>> = mSFYXApi
            .submitTrade("Bearer ${DataManager.getToken()?.accessToken}", paramMap)
        mRetrofitManager.asyncCall(lifecycleOwner, observable, observer)
    }
}
