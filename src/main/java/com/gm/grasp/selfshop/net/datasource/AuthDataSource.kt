/*
 * Wraps the AuthApi endpoints in one shared instance: each method builds the request from the
 * service and hands it, with the caller's lifecycle owner and observer, to the shared NetManager's
 * asyncCall. Methods that need authorization read the current access token from DataManager each
 * time they run and send it as a Bearer header.
 */
package com.gm.grasp.selfshop.net.datasource

import androidx.lifecycle.LifecycleOwner
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.net.api.AuthApi
import com.gm.grasp.selfshop.net.entity.BindData
import com.gm.grasp.selfshop.net.entity.LoginInfo
import com.gm.grasp.selfshop.net.entity.ServerDateTime
import com.gm.grasp.selfshop.net.entity.UpdateData
import com.gm.grasp.selfshop.net.observer.HttpObserver
import com.gm.grasp.selfshop.net.param.BindPosParam
import com.gm.grasp.selfshop.net.param.ParamMap
import com.hx.thirdpartyframework.net.NetManager

class AuthDataSource {
    private val mRetrofitManager: NetManager = NetManager.getNetManagerInstance()
    private val mAuthDataApi: AuthApi = mRetrofitManager.createService(AuthApi::class.java)

    companion object {

        // Volatile plus the second null check inside the lock stop two threads from building
        // separate instances and let other threads see a fully built one.
        @Volatile
        private var mInstance: AuthDataSource? = null
        // JvmName is needed because this getter would otherwise compile to getInstance(), clashing
        // with the function below.
        val instance: AuthDataSource @JvmName("instance") get() = getInstance()

        fun getInstance(): AuthDataSource {
            if (mInstance == null) {
                synchronized(AuthDataSource::class.java) {
                    if (mInstance == null) {
                        mInstance = AuthDataSource()
                    }
                }
            }
            // Non-null here because the instance is assigned above and never cleared.
            return mInstance!!
        }
    }

    /**
     * The only method here that accepts a null lifecycle owner.
     */
    fun tryConnect(lifecycleOwner: LifecycleOwner?,observer: HttpObserver<Any>){
        mRetrofitManager.asyncCall(lifecycleOwner,mAuthDataApi.tryConnect(), observer)
    }


    fun bindPos(lifecycleOwner: LifecycleOwner, param: BindPosParam, observer: HttpObserver<BindData>) {
        mRetrofitManager.asyncCall(lifecycleOwner, mAuthDataApi.bindPos(param), observer)
    }

    fun checkVersion(lifecycleOwner: LifecycleOwner,param: ParamMap,observer: HttpObserver<UpdateData>){
        mRetrofitManager.asyncCall(lifecycleOwner,mAuthDataApi.checkVersion(param),observer)
    }

    fun changeUserPassword(lifecycleOwner: LifecycleOwner,param: ParamMap,observer: HttpObserver<Boolean>){
        mRetrofitManager.asyncCall(lifecycleOwner,mAuthDataApi.changeUserPassword("Bearer ${DataManager.token?.accessToken}",param),observer)
    }

    fun getLoginInfo(lifecycleOwner: LifecycleOwner,observer: HttpObserver<LoginInfo>){
        mRetrofitManager.asyncCall(lifecycleOwner,mAuthDataApi.getLoginInfo("Bearer ${DataManager.token?.accessToken}"),observer)
    }

    fun getServerDateTime(lifecycleOwner: LifecycleOwner,observer: HttpObserver<ServerDateTime>){
        mRetrofitManager.asyncCall(lifecycleOwner,mAuthDataApi.getServerDateTime(),observer)
    }
}
