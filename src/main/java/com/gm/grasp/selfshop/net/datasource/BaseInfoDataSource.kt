/*
 * Shared wrapper around BaseInfoApi that passes its rebind check and weighed-product transmit
 * query, with the caller's lifecycle owner and observer, to NetManager's asyncCall. Neither
 * request sends an Authorization header.
 */
package com.gm.grasp.selfshop.net.datasource

import androidx.lifecycle.LifecycleOwner
import com.gm.grasp.selfshop.net.api.BaseInfoApi
import com.gm.grasp.selfshop.net.entity.WeightProductTransmit
import com.gm.grasp.selfshop.net.observer.HttpObserver
import com.hx.thirdpartyframework.net.NetManager

class BaseInfoDataSource {
    private val mRetrofitManager: NetManager = NetManager.getNetManagerInstance()
    /**
     * Holds the BaseInfoApi service, created once when the singleton is constructed.
     */
    private val mBaseInfoDataSource: BaseInfoApi = mRetrofitManager.createService(BaseInfoApi::class.java)


    companion object {

        @Volatile
        private var mInstance: BaseInfoDataSource? = null
        // JvmName avoids a JVM signature clash between this getter and getInstance().
        val instance: BaseInfoDataSource @JvmName("instance") get() = getInstance()

        fun getInstance(): BaseInfoDataSource {
            if (mInstance == null) {
                synchronized(BaseInfoDataSource::class.java) {
                    if (mInstance == null) {
                        mInstance = BaseInfoDataSource()
                    }
                }
            }
            return mInstance!!
        }
    }



    /**
     * The Boolean result reaches the caller through the observer.
     */
    fun isNeedReBind(lifecycleOwner: LifecycleOwner,observer: HttpObserver<Boolean>){
        mRetrofitManager.asyncCall(lifecycleOwner,mBaseInfoDataSource.isNeedReBind(),observer)
    }

    fun getWeightProductTransmit(lifecycleOwner: LifecycleOwner,observer: HttpObserver<WeightProductTransmit>){
        mRetrofitManager.asyncCall(lifecycleOwner,mBaseInfoDataSource.getWeightProductTransmit(),observer)
    }
}
