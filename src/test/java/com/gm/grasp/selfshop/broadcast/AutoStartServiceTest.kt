/*
 * Checks that a boot-completed broadcast, handled by the receiver declared in the manifest, starts
 * LauncherActivity in a new task.
 */
package com.gm.grasp.selfshop.broadcast

import android.content.Intent
import android.os.Looper
import com.gm.grasp.selfshop.ui.laucnher.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AutoStartServiceTest {
    @Test
    fun bootStartsTheLauncherThroughTheManifestReceiver() {
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Broadcasts are delivered on the main looper, so it is drained before the started
        // activity is read; otherwise nextStartedActivity would still be empty.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, started.component!!.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
