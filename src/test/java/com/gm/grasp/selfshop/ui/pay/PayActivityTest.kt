package com.gm.grasp.selfshop.ui.pay

import com.gm.grasp.selfshop.db.DbConnManager
import com.gm.grasp.selfshop.db.DbHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.gateway.Gateways
import java.nio.charset.Charset

/** A cart paid on PayActivity, from the pay code it is given, on the gateway the bind names. */
@RunWith(RobolectricTestRunner::class)
class PayActivityTest {
    private val printer = Till.printer()

    @After
    fun tearDown() {
        printer.close()
        DbConnManager.instance.daoMaster().database.close()
        DbConnManager.clear()
    }

    /** Pays bill B on the gateway by a scanned WeChat code; returns the receipt text. */
    private fun scanPay(gateway: Int, bill: String): String {
        Till.bind(gateway)
        Till.cart(bill, 2.0, 6.25)
        val pay = Robolectric.buildActivity(PayActivity::class.java,
            Till.payIntent(bill, 1).putExtra("payCode", Till.WECHAT_CODE)).setup()
        assertTrue(Till.until { DbHelper.getDbScBill(bill)?.state == 6003 })
        assertTrue(pay.get().isPayOk)
        return String(printer.awaitJob(10000)!!, Charset.forName("GBK"))
    }

    @Test
    fun scanPayOnGraspPaySettlesTheBillAndPrintsTheReceipt() {
        val receipt = scanPay(0, "B100")
        assertEquals(1250L, Gateways.grasp.book.get("XZGB100").amountFen)
        val detail = DbHelper.getDbScBill("B100")!!.clientBillPayDetailList.single { it.paymentWayCode == "00002" }
        assertEquals(12.5, detail.amount, 0.0)
        assertEquals(Gateways.grasp.book.get("XZGB100").tradeNo, detail.tradeNo)
        assertTrue(receipt, receipt.contains("B100"))
    }
}
