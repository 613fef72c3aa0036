/*
 * Drives ScanCodeManager in two ways, as key events the way a keyboard-wedge scanner types them
 * and as scanner-data broadcasts, and collects every code passed to onScanFinish. A broadcast
 * reaches the listener only between registerScannerBroadcast and unregisterScannerBroadcast, and
 * not while dispatch is suspended.
 */
package com.gm.grasp.selfshop.manager

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScanCodeManagerTest {

    private val codes = mutableListOf<String>()
    private val manager = ScanCodeManager().apply {
        setScanListener(object : ScanCodeManager.ScanCodeResultListener {
            override fun onScanFinish(code: String) {
                codes.add(code)
            }
        })
    }

    /**
     * Each key goes down and then up, the way a scanner types it, and the manager is fed both
     * actions.
     */
    private fun type(vararg keyCodes: Int) = keyCodes.forEach {
        manager.readKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, it))
        manager.readKeyEvent(KeyEvent(KeyEvent.ACTION_UP, it))
    }

    private fun broadcast(code: String) {
        RuntimeEnvironment.getApplication().sendBroadcast(
            Intent(ScanCodeManager.ACTION_SCANNER_DATA).putExtra(ScanCodeManager.EXTRA_SCANNER_DATA, code))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun keyWedgeCodeEndsAtEnterAndBroadcastsFollowRegistrationAndSuspension() {
        type(KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_ENTER)
        // An Enter with no digits before it yields no code, so only 6901 is recorded.
        type(KeyEvent.KEYCODE_ENTER)
        assertEquals(listOf("6901"), codes)

        broadcast("not registered")
        manager.registerScannerBroadcast(RuntimeEnvironment.getApplication())
        // The leading space and trailing newline are trimmed before dispatch, so this arrives as
        // 6902.
        broadcast(" 6902\n")
        ScanCodeManager.suspendBroadcastDispatch()
        broadcast("suspended")
        ScanCodeManager.resumeBroadcastDispatch()
        manager.unregisterScannerBroadcast()
        broadcast("unregistered")
        assertEquals(listOf("6901", "6902"), codes)
    }
}
