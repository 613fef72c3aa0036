/*
 * Builds one OkHttp client and then one Retrofit instance when constructed. createService turns an
 * interface such as CsPayApi into calls against BASE_URL, using Gson conversion and RxJava2
 * Observables. asyncCall subscribes such an Observable on the IO scheduler and delivers results on
 * the Android main thread. When a lifecycle owner is given, it also ties the subscription to that
 * owner, so the subscription is disposed at ON_DESTROY. The companion keeps one lazily created
 * shared instance.
 */
package com.gm.grasp.selfshop.pay.cs_pay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.gm.grasp.selfshop.pay.cs_pay.observer.PayBaseObserver
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import com.tencent.bugly.crashreport.BuglyLog

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 *
 * 实际请求管理类
 */
class RequestManager {

    private lateinit var mOkHttpClient: OkHttpClient
    private lateinit var mRetrofit: Retrofit

    init {
        initOkHttp()
        // initRetrofit reads mOkHttpClient, so initOkHttp must run first or the lateinit access
        // throws.
        initRetrofit()
    }

    private fun initOkHttp() {
        //设置日志拦截器
        val logInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger{
            override fun log(message: String) {
                BuglyLog.i("RequestManager", "initOkHttp message: ${String(message.toByteArray(Charsets.UTF_8), Charsets.UTF_8)}")
            }
        })
        OkHttpClient.Builder().apply {
            // BASIC level logs only request lines and response codes, without headers or bodies.
            logInterceptor.level = HttpLoggingInterceptor.Level.BASIC
            addInterceptor(logInterceptor)

            // DEFAULT_TIMEOUT is read once here, so changing it after the client is built has no
            // effect on this client.
            connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)

            readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)

            mOkHttpClient = this.build()
        }

    }

    private fun initRetrofit() {
        Retrofit.Builder().apply {
            baseUrl(BASE_URL)
            addConverterFactory(GsonConverterFactory.create())
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())

            mRetrofit = client(mOkHttpClient).build()
        }

    }


    fun <T> createService(clazz: Class<T>): T = mRetrofit.create(clazz)

    fun <T> asyncCall(lifecycleOwner: LifecycleOwner?, observable: Observable<T>, observer: PayBaseObserver<T> ) {
        val scheduled = observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        lifecycleOwner?.let {
            // The name `as` is quoted because it is a Kotlin keyword.
            val proxy = scheduled.`as`<ObservableSubscribeProxy<T>>(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        it,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            // The lifecycle is bound only on the main thread; pay calls come from worker threads.
            AndroidSchedulers.mainThread().scheduleDirect { proxy.subscribe(observer) }
            // Returning here keeps the observer from being subscribed a second time below.
            return
        }
        // With a null owner the subscription is bound to no lifecycle and lasts until the stream
        // ends.
        scheduled.subscribe(observer)
    }

    companion object {

        /**
         * Value in seconds, used for both the connect and read timeouts.
         */
        var DEFAULT_TIMEOUT: Long = 90

        private var instance: RequestManager? = null

        private fun setInstance(requestManager: RequestManager) {
            instance = requestManager
        }

        private fun getInstance() : RequestManager {
            if (instance == null) {
                instance = RequestManager()
            }
            return instance!!
        }

        fun getNetManagerInstance() = getInstance()
    }
}
