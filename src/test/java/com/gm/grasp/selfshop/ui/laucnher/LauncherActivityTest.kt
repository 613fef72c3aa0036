package com.gm.grasp.selfshop.ui.laucnher

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.page.bind.BindActivity
import com.hx.thirdpartyframework.net.NetManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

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
