/*
 * Shared instance that looks up products by barcode and creates base products through
 * BaseProductApi, passing each request to NetManager's asyncCall. Both requests send the
 * DataManager access token as a Bearer header.
 */
package com.gm.grasp.selfshop.net.datasource

import androidx.lifecycle.LifecycleOwner
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.net.api.BaseProductApi
import com.gm.grasp.selfshop.net.entity.CreateBaseProduct
import com.gm.grasp.selfshop.net.entity.ProductInfo
import com.gm.grasp.selfshop.net.observer.HttpObserver
import com.gm.grasp.selfshop.net.param.CreateBaseProductParam
import com.hx.thirdpartyframework.net.NetManager

class BaseProductDataSource {
    private val mRetrofitManager: NetManager = NetManager.getNetManagerInstance()
    private val mBaseProductApi: BaseProductApi = mRetrofitManager.createService(BaseProductApi::class.java)


    companion object {

        // There is no instance property here, so callers must use getInstance().
        @Volatile
        private var instance: BaseProductDataSource? = null

        // Double-checked locking: the inner null check stops a second construction when two
        // threads pass the outer check together.
        fun getInstance(): BaseProductDataSource {
            if (instance == null) {
                synchronized(BaseProductDataSource::class.java) {
                    if (instance == null) {
                        instance = BaseProductDataSource()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * The token is read each time this runs, so a refreshed DataManager token applies to the next
     * lookup.
     */
    fun queryBaseProduct(lifecycleOwner: LifecycleOwner,barCode: String,observer: HttpObserver<ProductInfo>){
        mRetrofitManager.asyncCall(lifecycleOwner,mBaseProductApi.getProductInfo("Bearer ${DataManager.token?.accessToken}",barCode),observer)
    }

    fun createBaseProduct(lifecycleOwner: LifecycleOwner,param: CreateBaseProductParam,observer: HttpObserver<CreateBaseProduct>){
        mRetrofitManager.asyncCall(lifecycleOwner,mBaseProductApi.createBaseProduct("Bearer ${DataManager.token?.accessToken}",param),observer)
    }
}
