/*
 * Wraps one shared OkHttpClient that sends JSON POSTs and GETs, either as blocking calls that
 * return the Response or as enqueued calls that report to an okhttp3 Callback. The string-body
 * methods turn a string into a JSON request body and pass it to the body methods. Those copy an
 * optional header map onto a new Request and hand it to the plain request methods. Every call goes
 * through the same client, so its timeouts and logging apply to all requests. Callers get the
 * object through instance, since the constructor is private.
 */
package com.telrotec.libpay.http

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.TimeUnit
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class HttpManager private constructor() {
    /**
     * Built once in init; reusing one client lets all requests share its connection pool and
     * dispatcher.
     */
    private val mClient: OkHttpClient
    private val mHandler = Handler(Looper.getMainLooper())

    init {
        // Connecting may take up to 90 seconds, and each write or read wait is capped at 20 or 30
        // seconds; going past one fails the call with an IOException, thrown by execute or passed
        // to onFailure for enqueue.
        mClient = OkHttpClient.Builder()
                .connectTimeout(90, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addNetworkInterceptor(HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                    override fun log(message: String) {
                        Log.e("Http请求： ", message)
                    }
                }).setLevel(HttpLoggingInterceptor.Level.BASIC))
                .build()
    }

    /**
     * Wraps the string as a JSON body and returns at once; the callback then runs on an OkHttp
     * worker thread, not on the main looper.
     */
    fun postStringBodyAsync(url: String, string: String, callback: Callback, headerMap: HashMap<String, String>? = null) {
        val body = RequestBody.create(MEDIA_TYPE_JSON, string)
        postBodyAsync(url, body, callback, headerMap)
    }

    fun postBodyAsync(url: String, body: RequestBody, callback: Callback, headerMap: HashMap<String, String>? = null) {
        val builder = Request.Builder().url(url).post(body)
        // A null or empty map adds no headers; otherwise each entry is appended to the request
        // with addHeader.
        if (headerMap != null && !headerMap.isEmpty()) {
            for (key in headerMap.keys) {
                builder.addHeader(key, headerMap[key])
            }
        }
        val request = builder.build()
        //异步请求
        postAsync(request, callback)

    }

    /**
     * The outcome, a Response or an IOException, reaches callback later through enqueue.
     */
    fun postAsync(request: Request, callback: Callback) {
        mClient.newCall(request).enqueue(callback)
    }


    /**
     * Blocks the calling thread until the response arrives, so it cannot run on the Android main
     * thread; the caller owns the returned Response and must close it.
     */
    @Throws(IOException::class)
    fun postStringBody(url: String, string: String, headerMap: HashMap<String, String>? = null): Response {
        val body = RequestBody.create(MEDIA_TYPE_JSON, string)
        return postBody(url, body, headerMap)
    }

    @Throws(IOException::class)
    fun postBody(url: String, body: RequestBody, headerMap: HashMap<String, String>? = null): Response {
        val builder = Request.Builder().url(url).post(body)
        if (headerMap != null && !headerMap.isEmpty()) {
            for (key in headerMap.keys) {
                builder.addHeader(key, headerMap[key])
            }
        }
        val request = builder.build()
        return post(request)
    }

    //同步请求
    @Throws(IOException::class)
    fun post(request: Request): Response {
        return mClient.newCall(request).execute()
    }

    @Throws(IOException::class)
    operator fun get(url: String, query: String?, headerMap: HashMap<String, String>? = null): Response {
        // For url u and query "a=1" this requests "u?a=1"; a null query still leaves the trailing
        // "?", as in "u?".
        val builder = Request.Builder().url("$url?${query ?: ""}").get()
        if (headerMap != null && !headerMap.isEmpty()) {
            for (key in headerMap.keys) {
                // Uses header(), which replaces any earlier value for that name, whereas the POST
                // builders use addHeader(), which appends.
                builder.header(key, headerMap[key])
            }
        }

        return mClient.newCall(builder.build()).execute()
    }

    fun getToken() {

    }

    companion object {
        /**
         * Content type for both string-body methods; charset=utf-8 makes RequestBody.create encode
         * the string as UTF-8.
         */
        val MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8")

        private var sInstance: HttpManager? = null

        val instance: HttpManager
            get() {
                // Double-checked lock: the outer check skips locking once the object exists, and
                // the inner check stops two threads that both saw null from each building a
                // client.
                if (sInstance == null) {
                    synchronized(HttpManager::class.java) {
                        if (sInstance == null) {
                            sInstance = HttpManager()
                        }
                    }
                }
                return sInstance!!
            }
    }

}
