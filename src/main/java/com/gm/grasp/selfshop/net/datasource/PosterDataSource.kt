/*
 * Fetches the list of base poster images from the server. The call gets a bearer header from
 * DataManager's token, the PosterApi service and NetManager.asyncCall, and the caller's observer
 * receives a list of strings. One instance is shared through the companion.
 */
package com.gm.grasp.selfshop.net.datasource

import androidx.lifecycle.LifecycleOwner
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.net.api.PosterApi
import com.gm.grasp.selfshop.net.observer.HttpObserver
import com.hx.thirdpartyframework.net.NetManager

/**
 * Description:海报数据源
 */
class PosterDataSource {
    private var mRetrofitManager: NetManager = NetManager.netManagerInstance
    private var mPosterApi: PosterApi = mRetrofitManager.createService(PosterApi::class.java)

    /**
     * 获取底图
     */
    fun getBasePosterList(lifecycleOwner: LifecycleOwner, observer: HttpObserver<List<String>>){
        // The literal 2 is sent as the second argument on every call, so callers cannot choose it.
        mRetrofitManager.asyncCall(lifecycleOwner, mPosterApi.getBasePosterList("Bearer ${DataManager.token?.accessToken}", 2), observer)
    }

    companion object{
        @Volatile
        private var mInstance: PosterDataSource? = null
        /**
         * JvmName keeps Java's view of this getter from clashing with the getInstance function.
         */
        val instance: PosterDataSource @JvmName("instance") get() = getInstance()

        fun getInstance(): PosterDataSource{
            if (mInstance == null){
                synchronized(PosterDataSource::class.java){
                    // Rechecked under the lock so that concurrent first callers end up sharing one
                    // instance.
                    if (mInstance == null){
                        mInstance =
                            PosterDataSource()
                    }
                }
            }

            return mInstance!!
        }
    }
}
