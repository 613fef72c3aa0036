package com.hx.thirdpartyframework.net.datasource

import androidx.lifecycle.LifecycleOwner
import com.gm.grasp.selfshop.net.api.TokenAuthApi
import com.gm.grasp.selfshop.net.entity.Token
import com.gm.grasp.selfshop.net.observer.HttpObserver
import com.gm.grasp.selfshop.net.param.AuthenticateParam
import com.hx.thirdpartyframework.net.NetManager

class TokenAuthDataSource {
    private val mRetrofitManager: NetManager = NetManager.getNetManagerInstance()
    private lateinit var mTokenAuthApi: TokenAuthApi

    init {
        mTokenAuthApi = mRetrofitManager.createService(TokenAuthApi::class.java)
    }

    companion object {
        private var instance :TokenAuthDataSource? = null

        fun getInstance(): TokenAuthDataSource {
            if (instance == null) {
                synchronized(TokenAuthDataSource::class.java) {
                    if (instance == null) {
                        instance = TokenAuthDataSource()
                    }
                }
            }
            return instance!!
        }
    }

    fun authenticate(lifecycleOwner: LifecycleOwner, param: AuthenticateParam,
                     observer: HttpObserver<Token>) {
        val observable = mTokenAuthApi.authenticate(param)
        mRetrofitManager.asyncCall(lifecycleOwner, observable, observer)
    }
}
