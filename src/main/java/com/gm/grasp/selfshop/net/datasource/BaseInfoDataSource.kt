package com.gm.grasp.selfshop.net.datasource

import androidx.lifecycle.LifecycleOwner
import com.gm.grasp.selfshop.net.api.BaseInfoApi
import com.gm.grasp.selfshop.net.entity.WeightProductTransmit
import com.gm.grasp.selfshop.net.observer.HttpObserver
import com.hx.thirdpartyframework.net.NetManager

class BaseInfoDataSource {
    private val mRetrofitManager: NetManager = NetManager.getNetManagerInstance()
    private val mBaseInfoDataSource: BaseInfoApi = mRetrofitManager.createService(BaseInfoApi::class.java)


    companion object {

        private var instance: BaseInfoDataSource? = null

        // Same lazy, double-checked creation as the other data sources: every caller shares one
        // instance.
        fun getInstance(): BaseInfoDataSource {
            if (instance == null) {
                synchronized(BaseInfoDataSource::class.java) {
                    if (instance == null) {
                        instance = BaseInfoDataSource()
                    }
                }
            }
            return instance!!
        }
    }



    /**
     * Neither call here passes a token, unlike the auth and product data sources, which build a
     * "Bearer" header themselves.
     */
    fun isNeedReBind(lifecycleOwner: LifecycleOwner,observer: HttpObserver<Boolean>){
        mRetrofitManager.asyncCall(lifecycleOwner,mBaseInfoDataSource.isNeedReBind(),observer)
    }

    fun getWeightProductTransmit(lifecycleOwner: LifecycleOwner,observer: HttpObserver<WeightProductTransmit>){
        mRetrofitManager.asyncCall(lifecycleOwner,mBaseInfoDataSource.getWeightProductTransmit(),observer)
    }
}
