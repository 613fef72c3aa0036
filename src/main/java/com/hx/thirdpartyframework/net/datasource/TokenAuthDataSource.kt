/*
 * Requests an authentication Token by sending an AuthenticateParam through TokenAuthApi, using a
 * lazily created singleton guarded by a class lock. Unlike the other data sources, it passes no
 * Authorization value of its own.
 */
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

    /**
     * The property initializer for mRetrofitManager runs before this block because it is declared
     * first, so createService has a ready NetManager.
     */
    init {
        mTokenAuthApi = mRetrofitManager.createService(TokenAuthApi::class.java)
    }

    companion object {
        @Volatile
        private var mInstance :TokenAuthDataSource? = null
        val instance: TokenAuthDataSource @JvmName("instance") get() = getInstance()

        fun getInstance(): TokenAuthDataSource {
            if (mInstance == null) {
                synchronized(TokenAuthDataSource::class.java) {
                    if (mInstance == null) {
                        mInstance = TokenAuthDataSource()
                    }
                }
            }
            return mInstance!!
        }
    }

    fun authenticate(lifecycleOwner: LifecycleOwner, param: AuthenticateParam,
                     observer: HttpObserver<Token>) {
        // Results reach the observer on the main thread until the owner's ON_DESTROY.
        val observable = mTokenAuthApi.authenticate(param)
        mRetrofitManager.asyncCall(lifecycleOwner, observable, observer)
    }
}
