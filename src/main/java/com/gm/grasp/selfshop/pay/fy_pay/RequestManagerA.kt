/*
 * Builds one OkHttp client and one Retrofit instance aimed at BASE_URL_A, with an XML converter
 * and an RxJava2 call adapter, and runs the calls made through them. The init block must call
 * initOkHttp before initRetrofit, because the Retrofit builder reads the lateinit mOkHttpClient
 * and would throw if it were still unset. createService hands out API proxies. asyncCall runs an
 * observable on the io scheduler, delivers results on the main thread and, when given a
 * LifecycleOwner, ties the subscription to that owner's destruction.
 */
package com.gm.grasp.selfshop.pay.fy_pay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.gm.grasp.selfshop.pay.fy_pay.converter.CustomXmlConverterFactory
import com.gm.grasp.selfshop.pay.fy_pay.observer.PayBaseObserver
import com.tencent.bugly.crashreport.BuglyLog
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class RequestManagerA {

    private lateinit var mRetrofit: Retrofit
    private lateinit var mOkHttpClient: OkHttpClient

    init {
        initOkHttp()
        initRetrofit()
    }

    private fun initOkHttp() {
        val interceptor = HttpLoggingInterceptor {
            BuglyLog.i("RequestManager","initOkHttp message: ${String(it.toByteArray(Charsets.UTF_8), Charsets.UTF_8)}")
        }
        val builder = OkHttpClient.Builder()
        // BASIC logs only request and response lines, with no headers or bodies, so the XML
        // payloads do not reach the crash log.
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        this.mOkHttpClient = builder.addInterceptor(interceptor)
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .build()
    }

    private fun initRetrofit() {
        val builder = Retrofit.Builder()
            .baseUrl(BASE_URL_A)
            .addConverterFactory(CustomXmlConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        mRetrofit = builder.client(mOkHttpClient).build()
    }

    fun <T> createService(clazz: Class<T>): T {
        return mRetrofit.create(clazz)
    }

    fun <T> asyncCall(
        lifecycleOwner: LifecycleOwner?,
        observable: Observable<T>,
        observer: PayBaseObserver<T>
    ) {
        val scheduled = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        if (lifecycleOwner != null) {
            val scopeProvider =
                AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            val proxy = scheduled.`as`<ObservableSubscribeProxy<T>>(AutoDispose.autoDisposable(scopeProvider))
            // The lifecycle is bound only on the main thread; pay calls come from worker threads.
            AndroidSchedulers.mainThread().scheduleDirect { proxy.subscribe(observer) }
            return
        }
        // With no owner, no lifecycle disposes this subscription, and it runs until the observable
        // ends or fails.
        return scheduled.subscribe(observer)
    }

    companion object {
        /**
         * Seconds for both the connect and read timeouts; set it before the first read of
         * netManagerInstance.
         */
        var DEFAULT_TIMEOUT = 90L
        private var instance: RequestManagerA? = null

        private fun setInstance(manager: RequestManagerA) {
            this.instance = manager
        }

        private val getInstance: RequestManagerA?
            get() {
                // Created on the first read and returned unchanged on every later read.
                if (instance == null) {
                    instance = RequestManagerA()
                }
                return instance
            }

        /**
         * The getter has just assigned instance, so the non-null assertion holds.
         */
        val netManagerInstance: RequestManagerA
            get() = getInstance!!
    }
}
