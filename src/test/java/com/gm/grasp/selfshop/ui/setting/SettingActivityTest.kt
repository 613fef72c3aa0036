/*
 * Checks that SettingActivity refuses to save a network printer that has an address but no port.
 * open clears the stored print config, starts the screen, picks the second printer type and
 * confirms the address fields appear. The test then fills in only the IP and saves.
 */
package com.gm.grasp.selfshop.ui.setting

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.manager.DataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    private fun open(): SettingActivity {
        DataManager.savePrintConfigData(null)
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val spinner = activity.findViewById<Spinner>(R.id.spinnerPrinterType)
        assertEquals(4, spinner.adapter.count)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.llPrintSettingInfo).visibility)
        // Index 1 of the four types is the one that shows the IP row, as checked below.
        spinner.setSelection(1)
        // Idles the main looper so the posted selection callback runs before the row's visibility
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llPrintSettingIP).visibility)
        return activity
    }

    /** Without a port nothing is saved: the screen asks for the address and stays. */
    @Test
    fun networkPrinterWithoutPortIsRefused() {
        val activity = open()
        activity.findViewById<EditText>(R.id.etIp).setText("127.0.0.1")
        activity.findViewById<View>(R.id.btnPrinterSettingSave).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.text10), ShadowToast.getTextOfLatestToast())
        // Nothing was stored: the saved config, or its bill printer entry, stays null.
        assertNull(DataManager.getPrintConfigData()?.billPrintConfig)
        assertFalse(activity.isFinishing)
    }
}
