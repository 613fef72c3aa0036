package com.gm.grasp.selfshop.ui.pay

import android.view.View
import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.db.DbConnManager
import com.gm.grasp.selfshop.db.DbHelper
import com.gm.grasp.selfshop.db.entity.DbPaymentWay
import com.gm.grasp.selfshop.db.entity.DbSetting
import com.gm.grasp.selfshop.message.CancelPayMessage
import com.gm.grasp.selfshop.pay.spp_pay.SPPTest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.nio.charset.Charset

/** A cart paid on the serial payment device (PaySPPActivity) against the device stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaySPPActivityTest {
    // SPP opens its port once per process, so this shares SPPTest's device.
    private val device = SPPTest.device
    private val printer = Till.printer()
    /**
     * Bill numbers from every CancelPayMessage posted while this instance is registered.
     */
    private val cancelled = ArrayList<String>()

    @Subscribe
    fun onCancel(message: CancelPayMessage) { cancelled.add(message.billNumber) }

    @Before
    fun setUp() {
        System.setProperty("serialport./dev/ttyHSL1", device.port.toString())
        Till.bind(0)
        DbHelper.insertDbPaymentWay(listOf(DbPaymentWay(6L, 6L, "00006", "消费卡", "", "", false, 1, true, "", true)))
        DbHelper.insertDbSetting(listOf(DbSetting(null, "IsEnableSmartCard", 1, "")))
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        // Unregistered so that later tests' cancel messages don't reach this finished instance.
        EventBus.getDefault().unregister(this)
        printer.close()
        DbConnManager.instance.daoMaster().database.close()
        DbConnManager.clear()
    }

    /**
     * payIntent targets PayActivity; setClass keeps its extras and sends them to PaySPPActivity
     * instead.
     */
    private fun start(bill: String) =
        Robolectric.buildActivity(PaySPPActivity::class.java, Till.payIntent(bill, 1).setClass(Till.app, PaySPPActivity::class.java)).setup()

    @Test
    fun aTappedCardPaysTheBillOnTheDevice() {
        Till.cart("S200", 2.0, 6.25)
        start("S200")
        // the device shows the order once it is verified; then the card is tapped
        assertTrue(Till.until { device.tapCard(5000) })
        assertTrue(Till.until { DbHelper.getDbScBill("S200")?.state == 6003 })
        val detail = DbHelper.getDbScBill("S200")!!.clientBillPayDetailList.single { it.paymentWayCode == "00006" }
        assertEquals(12.5, detail.amount, 0.0)
        assertEquals("S200", detail.tradeNo)
        assertTrue(String(printer.awaitJob(10000)!!, Charset.forName("GBK")).contains("S200"))
    }

    @Test
    fun cancelWhilePayingCancelsTheOrderOnTheDevice() {
        Till.cart("S201", 1.0, 3.0)
        val pay = start("S201")
        // The condition is never true, so this just runs the main looper for 1 s.
        Till.until(1000) { false }  // the order reaches the device
        pay.get().findViewById<View>(R.id.llCancel).performClick()
        assertTrue(Till.until { pay.get().isFinishing })
        assertEquals(listOf("S201"), cancelled)
        assertTrue(ShadowToast.showedToast("取消成功"))
        // The device holds no order after the cancel, so a tap is refused, and the bill stays open
        // below.
        assertFalse(device.tapCard(5000))
        assertEquals(6001, DbHelper.getDbScBill("S201")!!.state)
    }

    @Test
    fun theCountdownEndingCancelsTheOrderAsATimeOut() {
        // A short PayOvertime lets the countdown run out within the wait.
        DbHelper.insertDbSetting(listOf(DbSetting(null, "PayOvertime", 2, "")))
        Till.cart("S202", 1.0, 3.0)
        val pay = start("S202")
        assertTrue(Till.until { pay.get().isFinishing })
        assertTrue(ShadowToast.showedToast("支付超时"))
        assertEquals(listOf("S202"), cancelled)
        assertFalse(device.tapCard(5000))
    }
}
