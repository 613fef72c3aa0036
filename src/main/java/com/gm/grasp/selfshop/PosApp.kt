/*
 * Holds the process-wide application instance and starts libraries on launch. It stores itself in
 * a companion property first, then sets up shared preferences, the ZXing scanner, two printer
 * singletons, crash reporting and face payment in a fixed order. Other code, such as the serial
 * lookup, reaches the context through PosApp.app, so it works only after onCreate has run. It also
 * posts runnables to the main thread through one Handler that is created on first use.
 */
package com.gm.grasp.selfshop

import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import com.gm.grasp.selfshop.print.printer.SunMiK2MiniSDKPrinter
import com.gm.grasp.selfshop.print.printer.SunMiSDKPrinter
import com.gm.grasp.selfshop.utils.SpUtil
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.wxpayface.IWxPayfaceCallback
import com.tencent.wxpayface.WxPayFace
import com.uuzuche.lib_zxing.activity.ZXingLibrary

/**
 * @describe Application
 *
 */
class PosApp : Application() {
    /**
     * Created on the first post call and reused by both postToMainLooper overloads.
     */
    private var mainHandler: Handler? = null

    companion object {
        /**
         * The JVM getter is renamed to app() because the generated getApp() would clash with the
         * explicit getApp() below.
         */
        @get:JvmName("app")
        lateinit var app: PosApp
            private set

        fun getApp(): PosApp = app
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any initialisation so code running during startup can already read
        // PosApp.app.
        app = this
        SpUtil.init(applicationContext)
        ZXingLibrary.initDisplayOpinion(this)
        SunMiSDKPrinter.getInstance().initSunMiPrinter(this)
        SunMiK2MiniSDKPrinter.getInstance().initSunMiK2MiniPrinter(this)

        /**
         *  Bugly 初始化 appId 可以改为自己的
         */
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", true)

        // Face payment starts with an empty parameter map, and its response callback does nothing.
        WxPayFace.getInstance().initWxpayface(this, HashMap<Any, Any>(), object : IWxPayfaceCallback() {
            override fun response(map: MutableMap<Any, Any>?) {

            }
        })
    }

    /**
     * Tests the FLAG_DEBUGGABLE bit of applicationInfo.flags; any exception while reading it
     * yields false.
     */
    private fun isApkInDebug():Boolean{
        try {
            val info = applicationInfo
            return info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        }catch (e:Exception){
            return false
        }
    }

    fun postToMainLooper(runnable: Runnable) {
        if (mainHandler == null) {
            mainHandler = Handler(Looper.getMainLooper())
        }
        mainHandler?.post(runnable)
    }

    /**
     * Same as the overload above, but the runnable runs after delay milliseconds on the main
     * thread.
     */
    fun postToMainLooper(runnable: Runnable, delay: Long) {
        if (mainHandler == null) {
            mainHandler = Handler(Looper.getMainLooper())
        }
        mainHandler?.postDelayed(runnable, delay)
    }

}
