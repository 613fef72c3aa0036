/*
 * Builds one shared OkHttp client and Retrofit instance, then hands out typed service proxies and
 * a helper that runs Rx calls off the main thread. The constructor runs initOkHttp before
 * initRetrofit, because the Retrofit builder needs the finished client. Each request passes three
 * interceptors in turn: logging; one that adds binding query parameters and tenant headers; and
 * one that raises the timeouts for "BaseInfo" URLs. Data sources get services from createService
 * and pass the observables those services return to asyncCall.
 */
package com.hx.thirdpartyframework.net

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.net.observer.BaseObserver
import com.tencent.bugly.crashreport.BuglyLog
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.text.contains
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

// OkHttp 3.14 (the served version) has method()/url() where these lines read the 4.x properties
private val okhttp3.Request.method: String get() = method()
private val okhttp3.Request.url: okhttp3.HttpUrl get() = url()

class NetManager {
    private lateinit var mOkHttpClient: OkHttpClient
    private lateinit var mRetrofit: Retrofit
    companion object {
        private const val DEBUG_BASE_URL = "http://192.168.1.205:12001/"
        private const val RELEASE_BASE_URL = "http://shop-api.example/"
        //服务器地址，运行与测试时指向本机的替身服务器（-Dselfshop.base.url）
        var BASE_URL: String = System.getProperty("selfshop.base.url") ?: RELEASE_BASE_URL
        private var instance: NetManager? = null
        /**
         * DEFAULT_TIMEOUT and BASE_INFO_TIMEOUT are read only while the client is being built or a
         * request is intercepted, so changing DEFAULT_TIMEOUT after the instance exists does not
         * alter connect or read limits.
         */
        var DEFAULT_TIMEOUT: Long = 90   //默认90秒超时
        var BASE_INFO_TIMEOUT: Int = 300 //基本信息获取超时

        /**
         * Creates the instance on the first call and returns that same object afterwards; unlike
         * the data source singletons, it takes no lock.
         */
        fun getNetManagerInstance() : NetManager {
            if (instance == null) {
                instance = NetManager()
            }
            return instance!!
        }

        /**
         * Gives Java callers a property-style accessor that goes through the same lazy creation.
         */
        val netManagerInstance: NetManager @JvmName("netManagerInstance") get() = getNetManagerInstance()
    }

    // Order matters here: mRetrofit is built from mOkHttpClient, so initRetrofit cannot run before
    // initOkHttp.
    init {
        this.initOkHttp()
        this.initRetrofit()
    }

    private fun initOkHttp() {
        // At BASIC level, each request and response is summarised in one line and sent to BuglyLog
        // under the "HttpRequest: " tag.
        val logging = HttpLoggingInterceptor(object :HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                BuglyLog.i("HttpRequest: ", message)
            }
        })
        val builder = OkHttpClient.Builder()
            logging.level = HttpLoggingInterceptor.Level.BASIC
            //日志中隐藏鉴权令牌
            logging.redactHeader("Authorization")
        mOkHttpClient = builder.addInterceptor(logging)
            .addInterceptor(object :Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    // This is a var because it may be rebuilt twice, once for the query parameters
                    // and once for the headers, before it is passed to chain.proceed.
                    var oldRequest = chain.request()
                    //添加基本参数同时添加鉴权
                    if(oldRequest.method == "GET") {
                        val oldUrl = oldRequest.url

                        // This matches a substring anywhere in the full URL, query included; for
                        // example, a GET to ".../BaseInfo/Get?a=1" gets TenantId, ClientPosBind,
                        // StoreId, MachineMac, MachineName and LastBindTime appended after a=1.
                        if (oldUrl.toString().contains("BaseInfo") || oldUrl.toString().contains("Transmit")) {
                            //若基本参数为空，则不添加
                            val baseParam = DataManager.getBindData()
                            if (baseParam != null) {
                                val builder = oldUrl
                                    .newBuilder()
                                    .addQueryParameter("TenantId", baseParam.tenantId.toString())
                                    .addQueryParameter("ClientPosBind", baseParam.id.toString())
                                    .addQueryParameter("StoreId", baseParam.storeId.toString())
                                    .addQueryParameter("MachineMac", baseParam.machineMac.toString())
                                    .addQueryParameter("MachineName", baseParam.machineName.toString())
                                    .addQueryParameter("LastBindTime", baseParam.bindTime.toString())

                                val url = builder.build()
                                oldRequest = oldRequest.newBuilder().url(url).build()
                            }
                        }
                    }

                    // Bind data is fetched again because the GET branch above may not have run.
                    val baseParam = DataManager.getBindData()
                    //若已带鉴权头且绑定信息不为空,则添加OCELOT的请求标识
                    if (!oldRequest.header("Authorization").isNullOrEmpty()
                        && baseParam != null) {
                        // addHeader appends rather than replaces, and both headers carry the same
                        // tenancyName value.
                        oldRequest = oldRequest.newBuilder()
                            .addHeader("OcelotRequestId", baseParam.tenancyName)
                            .addHeader("ClientId", baseParam.tenancyName)
                            .build()
                    }
                    val response = chain.proceed(oldRequest)
                    return response
                }

            })
            .addInterceptor(object :Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    var newRequest = chain.request()
                    //若为基本信息添加，则延长超时时间
                    if (newRequest.url.toString().contains("BaseInfo")) {
                        // The override applies only to this call; for example, a BaseInfo request
                        // may wait up to 300 seconds per phase instead of the client's 90.
                        return chain.withConnectTimeout(BASE_INFO_TIMEOUT, TimeUnit.SECONDS)
                            .withReadTimeout(BASE_INFO_TIMEOUT, TimeUnit.SECONDS)
                            .withWriteTimeout(BASE_INFO_TIMEOUT, TimeUnit.SECONDS)
                            .proceed(newRequest)
                    }
                    return chain.proceed(newRequest)
                }
            })
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS) //设置连接超时
            .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)    //设置读取超时
            .build()
    }

    private fun initRetrofit() {
        val retrofitBuilder = Retrofit.Builder().apply {
            // BASE_URL is read once, at construction, so setting it later has no effect on an
            // existing instance.
            baseUrl(BASE_URL)
            addConverterFactory(GsonConverterFactory.create())
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        }
        mRetrofit = retrofitBuilder.client(mOkHttpClient).build()
    }

    // Every service created here shares the single client, so all its calls pass through the
    // interceptors above.
    fun <T> createService(clazz: Class<T>): T {
        return mRetrofit.create(clazz)
    }


    // Subscribes on the IO scheduler and delivers to the observer on the Android main thread.
    fun <T> asyncCall(
        lifecycleOwner: LifecycleOwner?,
        observable: Observable<T>,
        observer: BaseObserver<T>
    ) {
        val scheduled = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        if (lifecycleOwner != null) {
            // AutoDispose ends the subscription at the owner's ON_DESTROY, so the observer is not
            // called after that.
            scheduled.`as`<ObservableSubscribeProxy<T>>(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(observer)
        } else {
            // With no owner, the subscription lasts until the stream ends or the observer disposes
            // it.
            scheduled.subscribe(observer)
        }
    }
}
