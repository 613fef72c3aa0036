package com.gm.grasp.selfshop.ui.laucnher

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.page.bind.BindActivity
import com.hx.thirdpartyframework.net.NetManager
import com.gm.grasp.selfshop.net.datasource.AuthDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    // A fresh process has built no network singletons yet; other tests of this sandbox may have
    // built them against their server, so they are set aside here and put back afterwards.
    private val singletons = listOf(NetManager::class.java to "instance", AuthDataSource::class.java to "mInstance")
        .map { (c, name) -> c.getDeclaredField(name).apply { isAccessible = true } }
    private var saved: List<Any?> = emptyList()
    private val savedUrl = NetManager.BASE_URL

    @Before
    fun freshProcess() {
        saved = singletons.map { it.get(null) }
        singletons.forEach { it.set(null, null) }
    }

    @After
    fun restore() {
        singletons.forEachIndexed { i, f -> f.set(null, saved[i]) }
        NetManager.BASE_URL = savedUrl
    }

    /** A fresh install whose server can't be reached: the failed version check goes on to binding. */
    @Test
    fun freshInstallWithServerUnreachableGoesToBind() {
        NetManager.BASE_URL = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/" }
        DataManager.saveBindData(null)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        assertEquals(View.GONE, launcher.findViewById<View>(R.id.tvTipUpdate).visibility)

        val end = System.currentTimeMillis() + 10000
        var next = shadowOf(launcher).nextStartedActivity
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            next = shadowOf(launcher).nextStartedActivity
        }
        assertEquals(BindActivity::class.java.name, next?.component?.className)

        val bind = Robolectric.buildActivity(BindActivity::class.java, next).setup().get()
        assertEquals("1.0.0", bind.findViewById<TextView>(R.id.tvBindVersion).text.toString())
    }
}
