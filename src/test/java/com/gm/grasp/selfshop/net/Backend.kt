/*
 * Shared harness for network tests. Outcome collects the result or error an HttpObserver receives
 * and pumps the main looper until one arrives. Backend starts the BackendServer lazily, points
 * NetManager.BASE_URL at it and offers bind and login helpers. Call login after bind, since it
 * takes the BindData that bind returns.
 */
package com.gm.grasp.selfshop.net

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.net.datasource.AuthDataSource
import com.gm.grasp.selfshop.net.entity.BindData
import com.gm.grasp.selfshop.net.entity.Token
import com.gm.grasp.selfshop.net.observer.HttpObserver
import com.gm.grasp.selfshop.net.param.AuthenticateParam
import com.gm.grasp.selfshop.net.param.BindPosParam
import com.hx.thirdpartyframework.net.NetManager
import com.hx.thirdpartyframework.net.datasource.TokenAuthDataSource
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** Records what the app's HttpObserver hands on: a result, or an error code and message. */
class Outcome<T> : HttpObserver<T>() {
    var result: T? = null
    var code = 0
    var message: String? = null
    private var done = false

    override fun onResult(result: T) { this.result = result; done = true }
    override fun onError(errorCode: Int, message: String) { code = errorCode; this.message = message; done = true }

    /**
     * Idles the main looper every 5 ms for up to 10 s, because observer callbacks are posted
     * there; on timeout it returns with result null and code 0 instead of failing.
     */
    fun await(): Outcome<T> {
        val end = System.currentTimeMillis() + 10000
        while (!done && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        return this
    }
}

/** The backend stand-in, started once on a free loopback port, with NetManager pointed at it. */
object Backend {
    /**
     * Port 0 lets the system pick a free port, and BASE_URL is set as soon as the server is up.
     */
    val server: BackendServer by lazy { BackendServer.start(0, null).also { NetManager.BASE_URL = it.baseUrl() } }
    val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    /** Binds this device to store 001 of enterprise 10001 and saves the bind as BindPresenter does. */
    fun bind(): BindData {
        // Touching server forces the lazy start and the BASE_URL change before the first request.
        server
        val bind = Outcome<BindData>().also { AuthDataSource.instance.bindPos(owner, BindPosParam("001", "10001", "ROBOLECTRIC-FINGERPRINT", "robolectric", 3), it) }.await()
        DataManager.saveBindData(bind.result)
        return bind.result!!
    }

    fun login(bindData: BindData, user: String = "admin", password: String = "123456"): Outcome<Token> {
        val out = Outcome<Token>().also { TokenAuthDataSource.instance.authenticate(owner, AuthenticateParam(bindData.tenantId, bindData.id, user, password), it) }.await()
        // The token is stored even when login fails, leaving DataManager.token null in that case.
        DataManager.token = out.result
        return out
    }
}
