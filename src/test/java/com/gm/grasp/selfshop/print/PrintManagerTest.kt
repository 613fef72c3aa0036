/*
 * Runs PrintManager's bill, member-pay and cash-drawer jobs and checks, decoded as GBK, the bytes
 * that reach a NetworkPrinter on the loopback address. setUp stores a login user with the given
 * permission string, a bind record for the receipt header, and a network bill-printer config for
 * that printer with 58 mm or 80 mm paper. Each test awaits one job and searches it for text or
 * command bytes. The refusal tests read toasts after idling the main looper, because the messages
 * are posted there. The last test switches to the SunMi type with its own ExtPrinterService
 * binder.
 */
package com.gm.grasp.selfshop.print

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.net.entity.BindData
import com.gm.grasp.selfshop.net.entity.GiftCoupon
import com.gm.grasp.selfshop.net.entity.User
import com.gm.grasp.selfshop.print.config.BillReceiptConfig
import com.gm.grasp.selfshop.print.config.MemberReceiptConfig
import com.gm.grasp.selfshop.print.config.PrintConfigManager
import com.gm.grasp.selfshop.print.config.PrintModel
import com.gm.grasp.selfshop.print.config.ReceiptTemplateConfig
import com.gm.grasp.selfshop.print.config.ShiftReceiptConfig
import com.gm.grasp.selfshop.print.model.BillPrintModel
import com.gm.grasp.selfshop.print.model.MemberPrintModel
import com.gm.grasp.selfshop.print.printer.SunMiSDKPrinter
import com.sunmi.extprinterservice.ExtPrinterService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.printer.NetworkPrinter
import java.nio.charset.Charset

/** Receipts and the cash drawer through PrintManager to the network printer stand-in. */
@RunWith(RobolectricTestRunner::class)
class PrintManagerTest {
    private val printer = NetworkPrinter(0)
    private val gbk = Charset.forName("GBK")

    @After
    fun tearDown() = printer.close()

    private fun setUp(permission: String, is80mm: Boolean = true) {
        DataManager.saveLoginUser(User().apply { this.permission = permission })
        DataManager.saveBindData(BindData().apply { storeName = "测试门店"; posCode = "P01" })
        PrintConfigManager.setBillPrinterConfig("127.0.0.1", printer.port(), null, null, null, 0, 0, PrintModel.TYPE_NET, is80mm)
    }

    private fun bill() = BillPrintModel().apply {
        billNumber = "XS0001"
        userName = "张三"
        totalPrice = 12.5
        openCashBox = true
        products.add(BillPrintModel.Product().apply {
            productName = "可乐"; standardName = "500ml"; qty = "2"; price = "6.25"; total = "12.50"
        })
        payDetails.add(BillPrintModel.PayDetail().apply { name = "微信支付"; amount = "12.50" })
    }

    /**
     * Byte search that returns the first offset where part starts, or -1 when it is not found.
     * When part is longer than the array, the range is empty and the result is also -1.
     */
    private fun ByteArray.indexOf(part: ByteArray) =
        (0..size - part.size).firstOrNull { i -> part.indices.all { this[i + it] == part[it] } } ?: -1

    @Test
    fun billReceiptReachesThePrinterLaidOutForThePaperWidth() {
        // 58 mm paper gives 32 columns and 80 mm gives 48, and both widths go through the same
        // checks.
        for ((is80mm, width) in listOf(false to 32, true to 48)) {
            setUp("PosRight.CheckOut.PrintSwitch", is80mm)
            PrintManager.printBill(bill(), listOf(GiftCoupon().apply { couponNo = "C123" }))
            // A null job fails the test here through !!.
            val job = printer.awaitJob(10000)!!
            val text = String(job, gbk)
            listOf("测试门店", "订单编号：XS0001", " POS机号：P01", "收银员：张三", "可乐(500ml)", "实收金额: 12.5", "C123")
                .forEach { assertTrue(it, text.contains(it)) }
            // the dotted line and the two-column pay line span the paper
            assertTrue(text.contains("\n" + "-".repeat(width) + "\n"))
            // Each of the four Chinese characters takes two GBK bytes and one double-width column,
            // and the amount takes 5. So the line is 8 + (width − 13) + 5 = width, which is 19
            // spaces on 32-column paper and 35 on 48-column paper.
            assertTrue(text.contains("微信支付" + " ".repeat(width - 13) + "12.50"))
            // the coupon QR code as a raster image, then the cut, then the drawer pulse
            val cut = job.indexOf(byteArrayOf(0x1D, 0x56, 66, 0))
            // The raster image must be present (not -1) and must come before the cut.
            assertTrue(job.indexOf(byteArrayOf(0x1D, 0x76, 0x30, 0)) in 0 until cut)
            // The drawer pulse must start right after the four cut bytes, with nothing between
            // them.
            assertEquals(cut + 4, job.indexOf(byteArrayOf(0x1B, 0x70, 0, 60)))
        }
    }

    @Test
    fun cashDrawerPulseIsSent() {
        setUp("PosRight.CheckOut.MoneyBox")
        PrintManager.printOpenCashBoxCmd()
        val job = printer.awaitJob(10000)!!
        assertEquals(2, job.indexOf(byteArrayOf(0x1B, 0x70, 0, 60)))
    }

    @Test
    fun memberPayReceiptFollowsTheTemplate() {
        setUp("PosRight.CheckOut.PrintSwitch")
        val template = ReceiptTemplateConfig(BillReceiptConfig(), MemberReceiptConfig(),
            MemberReceiptConfig(), ShiftReceiptConfig())
        // These fields are set on the member-pay config before the template is saved, so the saved
        // template carries them.
        template.memberPayReceiptConfig.apply { title = "会员中心"; printMemberLevel = false; bottomAd = "谢谢\n再见" }
        DataManager.saveReceiptTemplateConfigData(template)
        PrintManager.printMemberPay(MemberPrintModel().apply {
            type = MemberPrintModel.TYPE_MEMBER_PAY; memberName = "李四"; memberLevel = "金卡"; changeMoney = "50.00"
        })
        val text = String(printer.awaitJob(10000)!!, gbk)
        listOf("会员中心", "(会员消费小票)", "会员名称：李四", "交易店铺：测试门店", "消费储值金额：50.00", "谢谢", "再见")
            .forEach { assertTrue(it, text.contains(it)) }
        // printMemberLevel = false must keep the level out of the receipt even though the model
        // has one.
        assertTrue(!text.contains("金卡"))
    }

    @Test
    fun nothingIsPrintedWithoutThePermissionOrAnEnabledTemplate() {
        setUp("PosRight.CheckOut.Discount")
        PrintManager.printBill(bill())
        PrintManager.printOpenCashBoxCmd()
        // Idling lets the posted toasts show before they are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowToast.showedToast("没有打印权限") && ShadowToast.showedToast("没有打开钱箱权限"))

        setUp("PosRight.CheckOut.PrintSwitch")
        // Only the second config, the member-pay one, is disabled.
        DataManager.saveReceiptTemplateConfigData(ReceiptTemplateConfig(BillReceiptConfig(),
            MemberReceiptConfig().apply { isEnable = false }, MemberReceiptConfig(), ShiftReceiptConfig()))
        PrintManager.printMemberPay(MemberPrintModel().apply { type = MemberPrintModel.TYPE_MEMBER_PAY })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("未启用会员消费小票打印", ShadowToast.getTextOfLatestToast())
        // A one-second wait for any job covers all three refused calls above.
        assertNull(printer.awaitJob(1000))
    }

    @Test
    fun anUnreachablePrinterIsReported() {
        setUp("PosRight.CheckOut.PrintSwitch")
        printer.close()
        PrintManager.printBill(bill())
        // Polls for up to about 5 s, in 100 rounds of 50 ms. Each round idles the main looper, so
        // a failure toast posted from the print work is shown and can be found.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowToast.showedToast("小票打印失败")) return
            Thread.sleep(50)
        }
        fail("no failure shown")
    }

    @Test
    fun sunMiPrinterTypePrintsThroughTheBuiltInPrinterService() {
        setUp("PosRight.CheckOut.PrintSwitch")
        PrintConfigManager.setBillPrinterConfig(null, 0, null, null, null, 0, 0, PrintModel.TYPE_SUNMI, true)
        val printed = StringBuilder()
        val service = object : ExtPrinterService.Stub() {
            init {
                // Attaching the stub as its own local interface lets a client get this object
                // straight back from the binder, in the usual AIDL manner.
                attachInterface(this, ExtPrinterService.DESCRIPTOR)
            }

            override fun asBinder() = this
            // Only text, column rows and cuts are recorded. Column texts are joined with | so that
            // a product row can be matched as one string.
            override fun printText(text: String) = 0.also { printed.append(text) }
            override fun cutPaper(mode: Int, distance: Int) = 0.also { printed.append("<cut>") }
            override fun printColumnsText(texts: Array<String>, widths: IntArray, aligns: IntArray) =
                0.also { printed.append(texts.joinToString("|")) }
            override fun setFontZoom(horizontal: Int, vertical: Int) = 0
            override fun printQrCode(data: String, moduleSize: Int, errorLevel: Int) = 0
            override fun setAlignMode(align: Int) = 0
            override fun getPrinterStatus() = 0
        }
        val app = RuntimeEnvironment.getApplication()
        // Robolectric hands this binder to any bind that uses the given package and action, so
        // initSunMiPrinter connects to it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent().setPackage("com.sunmi.extprinterservice").setAction("com.sunmi.extprinterservice.PrinterService"),
            ComponentName("com.sunmi.extprinterservice", "PrinterService"), service)
        SunMiSDKPrinter.getInstance().initSunMiPrinter(app)
        // The connection callback runs on the main looper, so the looper is idled before printing.
        shadowOf(Looper.getMainLooper()).idle()

        PrintManager.printBill(bill())
        listOf("测试门店", "订单编号：XS0001", "可乐(500ml)|2|6.25|12.50", "实收金额: 12.5")
            .forEach { assertTrue(it, printed.contains(it)) }
        // The cut must be the last recorded call, so no text is printed after the paper is cut.
        assertTrue(printed.endsWith("<cut>"))
    }
}
