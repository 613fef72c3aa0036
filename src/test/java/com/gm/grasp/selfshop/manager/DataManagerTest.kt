/*
 * Saves bind data and a bill-printer config, then drops DataManager's in-memory copies by
 * reflection, and checks that both are read back from storage. After clearing, nothing is read
 * back.
 */
package com.gm.grasp.selfshop.manager

import com.gm.grasp.selfshop.net.entity.BindData
import com.gm.grasp.selfshop.print.config.PrintConfigManager
import com.gm.grasp.selfshop.print.config.PrintModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataManagerTest {

    /** What a new process sees: DataManager's in-memory copies are gone, only the files remain. */
    private fun restartCache() {
        for (name in listOf("sAppBindData", "sPrintConfig")) {
            // set receives the DataManager object as its receiver; each name must match a declared
            // field, or getDeclaredField throws NoSuchFieldException.
            DataManager::class.java.getDeclaredField(name).apply { isAccessible = true }.set(DataManager, null)
        }
    }

    @Test
    fun bindDataAndPrinterConfigSurviveARestartAndClearingForgetsThem() {
        DataManager.saveBindData(BindData().apply { storeId = 9L; storeName = "Shop 1"; posCode = "P01" })
        PrintConfigManager.setBillPrinterConfig("127.0.0.1", 9100, null, null, null, 0, 0, PrintModel.TYPE_NET, false)
        restartCache()

        assertTrue(SettingManager.isBind())
        assertEquals("Shop 1", DataManager.bindData!!.storeName)
        assertEquals(9L, DataManager.getBindData()!!.storeId)
        val printer = PrintConfigManager.loadPrintConfig().billPrintConfig
        assertEquals("127.0.0.1", printer.ip)
        assertEquals(PrintModel.TYPE_NET, printer.type)
        assertFalse(printer.is80mm())

        DataManager.clearBindData()
        DataManager.clearPrintConfig()
        restartCache()
        assertFalse(SettingManager.isBind())
        // With the config cleared, printConfigData comes back null after the restart rather than
        // as an empty config.
        assertNull(DataManager.printConfigData)
    }
}
