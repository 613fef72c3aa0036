package com.gm.grasp.selfshop.ui.pay

import android.content.Intent
import android.view.View
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import com.gm.grasp.selfshop.PosApp
import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.db.DbConnManager
import com.gm.grasp.selfshop.db.DbHelper
import com.gm.grasp.selfshop.db.entity.DbScBill
import com.gm.grasp.selfshop.manager.ScanCodeManager
import com.gm.grasp.selfshop.net.Backend
import com.gm.grasp.selfshop.net.Outcome
import com.gm.grasp.selfshop.net.entity.Member
import com.gm.grasp.selfshop.pay.cs_pay.CsPayManager
import com.gm.grasp.selfshop.pay.fy_pay.YzfPayManager
import com.gm.grasp.selfshop.player.PlayerManager
import com.hx.thirdpartyframework.net.datasource.MemberDataSource
import com.gm.grasp.selfshop.db.entity.DbSetting
import com.gm.grasp.selfshop.db.entity.DbBuyFullGiftCouponDetail
import com.gm.grasp.selfshop.db.entity.DbBuyFullGiftCouponProject
import com.gm.grasp.selfshop.utils.AliSmilePay
import com.gm.grasp.selfshop.utils.WxFacePay
import com.gm.grasp.selfshop.net.datasource.CouponDataSource
import com.gm.grasp.selfshop.net.entity.Coupon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubs.gateway.Gateways
import java.nio.charset.Charset

/** A cart paid on PayActivity, from the pay code it is given, on the gateway the bind names. */
@RunWith(RobolectricTestRunner::class)
class PayActivityTest {
    private val printer = Till.printer()
    /**
     * The receipt bytes are searched for this sequence to tell whether the drawer was opened: the
     * scan-code way expects it and member stored value does not.
     */
    private val drawerPulse = byteArrayOf(0x1B, 0x70, 0, 60)

    @After
    fun tearDown() {
        // The app-wide player outlives the test: its queue is emptied and its pending main-thread
        // tick delivered, or the looper reset at the test's end would stall its ticks for later tests.
        PlayerManager.clearSource()
        shadowOf(Looper.getMainLooper()).idle()
        printer.close()
        // The database handle is closed before the manager drops its connection, so no open handle
        // is left once the manager forgets it.
        DbConnManager.instance.daoMaster().database.close()
        DbConnManager.clear()
    }

    /**
     * setup() takes the activity through create, start and resume, so the payment its extras ask
     * for may already be under way when this returns.
     */
    private fun start(intent: Intent): ActivityController<PayActivity> =
        Robolectric.buildActivity(PayActivity::class.java, intent).setup()

    /**
     * Waits up to Till.until's default 20 s for state 6003, then reads the bill again so the
     * caller sees the pay detail rows written at settlement; on timeout the assertion fails the
     * test instead of returning an unsettled bill.
     */
    private fun settled(bill: String): DbScBill {
        assertTrue(Till.until { DbHelper.getDbScBill(bill)?.state == 6003 })
        return DbHelper.getDbScBill(bill)!!
    }

    /** The next receipt; the main looper runs meanwhile (gift coupons come back on it before printing). */
    private fun receipt(): ByteArray {
        var job: ByteArray? = null
        // Polls the printer in short waits inside Till.until, so the looper keeps running between
        // polls; the job is captured through also because until only returns a Boolean.
        assertTrue(Till.until { printer.awaitJob(10).also { job = it } != null })
        return job!!
    }

    /**
     * Plain byte search that is true if part appears at any offset. If part is longer than the
     * array, the range 0..size-part.size is empty and the result is false; an empty part matches
     * at offset 0.
     */
    private fun ByteArray.has(part: ByteArray) = (0..size - part.size).any { i -> part.indices.all { this[i + it] == part[it] } }

    /**
     * Sends the broadcast a hardware scanner would, so the open activity gets the code as if it
     * had been scanned.
     */
    private fun scan(code: String) =
        PosApp.app.sendBroadcast(Intent(ScanCodeManager.ACTION_SCANNER_DATA).putExtra(ScanCodeManager.EXTRA_SCANNER_DATA, code))

    /** The cart's quick scan pay: PayActivity(payType 1) with the code scanned at the cart. */
    private fun quickScanPay(gateway: Int, bill: String): DbScBill {
        // The bind's payType picks the gateway: 0, 1 and 2 lead to the grasp, Fuiou and ChuangShi
        // books in the tests below.
        Till.bind(gateway)
        // 2 × 6.25 = 12.5 yuan, which the gateways book as 1250 fen.
        Till.cart(bill, 2.0, 6.25)
        // payType 1 is the quick scan pay, and the code comes in as the payCode extra, so no scan
        // broadcast is needed.
        val pay = start(Till.payIntent(bill, 1).putExtra("payCode", Till.WECHAT_CODE))
        val paid = settled(bill)
        // isPayOk and the success panel are checked only after the bill has settled.
        assertTrue(pay.get().isPayOk)
        assertEquals(View.VISIBLE, pay.get().findViewById<View>(R.id.llPaySuccess).visibility)
        // the countdown back is cut to 5 s
        assertTrue(pay.get().currentTime <= 5)
        return paid
    }

    /**
     * The player's queue is private, so it is read by reflection and copied into a new list; later
     * plays and tearDown's clearSource then can't change what the test compares.
     */
    @Suppress("UNCHECKED_CAST")
    private fun spoken() = ArrayList(PlayerManager::class.java.getDeclaredField("sourceBufferList").apply { isAccessible = true }
        .get(PlayerManager) as java.util.LinkedList<Int>)

    /**
     * The scan pay row, code 00002 in Till's payment ways; single fails if there is none or more
     * than one.
     */
    private fun scanDetail(bill: DbScBill) = bill.clientBillPayDetailList.single { it.paymentWayCode == "00002" }

    @Test
    fun scanPayOnGraspPaySettlesSpeaksPrintsAndOpensTheDrawer() {
        val bill = quickScanPay(0, "B100")
        // the amount is queued to be spoken: "12.5 yuan"
        assertEquals(listOf(R.raw.grasppay, R.raw.shi, R.raw.sound_2, R.raw.dot, R.raw.sound_5, R.raw.yuan), spoken())
        // Gateway 0 books the trade under XZG followed by the bill number.
        val trade = Gateways.grasp.book.get("XZGB100")
        assertEquals(1250L, trade.amountFen)
        assertEquals(12.5, scanDetail(bill).amount, 0.0)
        // The pay row keeps the gateway's trade number, which ties the local bill to the booked
        // trade.
        assertEquals(trade.tradeNo, scanDetail(bill).tradeNo)
        val job = receipt()
        // The receipt is decoded as GBK so its text, including the bill number, can be searched.
        assertTrue(String(job, Charset.forName("GBK")).contains("B100"))
        // the scan-code way opens the drawer (IsOpenMoneyBox)
        assertTrue(job.has(drawerPulse))
    }

    @Test
    fun scanPayOnFuiouSettlesTheBill() {
        YzfPayManager.init("0002900F0370542")
        val bill = quickScanPay(1, "B101")
        // The Fuiou book keys trades differently from grasp, so the lookup key is built in its own
        // form.
        val trade = Gateways.fuiou.book.get("1714XZG-B101")
        assertEquals(1250L, trade.amountFen)
        assertEquals("WECHAT", scanDetail(bill).payModel)
        receipt()
    }

    @Test
    fun scanPayOnChuangShiSettlesTheBill() {
        CsPayManager.init("P01", "key", true)
        val bill = quickScanPay(2, "B102")
        // The ChuangShi book keys trades by the bill number alone.
        assertEquals(Gateways.chuangShi.book.get("B102").tradeNo, scanDetail(bill).tradeNo)
        receipt()
    }

    @Test
    fun aRefusedCodeRenumbersTheBillAndTheNextScanPaysIt() {
        Till.bind(0)
        // the store rounds down to the jiao, so each settle records one rounding line
        DbHelper.insertDbSetting(listOf(DbSetting(null, "MoneyCount", 2, ""), DbSetting(null, "EraseSetting", 1, ""),
            DbSetting(null, "EraseMethod", 1, "")))
        // Worked numbers: 2 × 6.26 = 12.52, and rounding down to the jiao pays 12.5 and records a
        // 0.02 rounding line under YH001.
        Till.cart("B103", 2.0, 6.26)
        val pay = start(Till.payIntent("B103", 1).putExtra("payCode", "99999"))
        assertTrue(Till.until { DbHelper.getDbScBill("B103") == null })
        val renumbered = DbHelper.getDbScBillByState(6001).single()
        assertNotEquals("B103", renumbered.billNumber)
        assertEquals(listOf("可乐"), renumbered.clientBillOrderDetailList.map { it.productName })

        // The same activity stays open and takes the next scan for the renumbered bill.
        scan(Till.WECHAT_CODE)
        settled(renumbered.billNumber)
        assertEquals(1250L, Gateways.grasp.book.get("XZG" + renumbered.billNumber).amountFen)
        assertTrue(pay.get().isPayOk)
        // Exactly one rounding row exists in the whole table, and it is on the new number: the
        // refused attempt left none under B103.
        assertEquals(listOf(renumbered.billNumber), DbConnManager.instance.daoSession().dbScBillPayDetailDao.loadAll()
            .filter { it.paymentWayCode == "YH001" }.map { it.billNumber })
    }

    @Test
    fun aCouponIsTakenOffThePaymentRecordedAndUsedUp() {
        Till.bind(0)
        // the store's setting: the coupon is shared over the lines
        DbHelper.insertDbSetting(listOf(DbSetting(null, "CouponPayLogProcessMode", 1, "")))
        // 4 × 6.25 = 25 yuan. The 5-yuan coupon leaves 20 for the gateway, which is 2000 fen.
        Till.cart("B108", 4.0, 6.25)
        // Each call asks the backend afresh for coupon Q001000001 and blocks on the answer; the
        // result is null once the server no longer takes the coupon.
        val coupon = { Outcome<Coupon>().also { CouponDataSource.instance.getCouponMaster(Backend.owner, "Q001000001", it) }.await() }
        // The coupon extra is a pair of the amount taken off and the coupon itself.
        start(Till.payIntent("B108", 1).putExtra("payCode", Till.WECHAT_CODE).putExtra("coupon", Pair(5.0, coupon().result!!)))
        val bill = settled("B108")
        assertEquals(2000L, Gateways.grasp.book.get("XZGB108").amountFen)
        assertEquals(20.0, scanDetail(bill).amount, 0.0)
        val used = bill.clientBillPayDetailList.single { it.paymentWayCode == "YH004" }
        assertEquals("Q001000001", used.couponNo)
        assertEquals(5.0, used.amount, 0.0)
        // the server no longer takes the coupon
        assertTrue(Till.until { coupon().result == null })
        receipt()
    }

    @Test
    fun faceNotScanPaysOnWeChatOrAlipayAsTheSettingChooses() {
        Till.bind(0)
        Till.cart("B109", 2.0, 6.25)
        // Either callback ends the wait below, and whatever string it gave is passed on.
        var faceCode: String? = null
        WxFacePay.wxFacePay("B109", object : WxFacePay.OnPayResult {
            override fun onPaySuccess(faceCode_: String) { faceCode = faceCode_ }
            override fun onPayFail(failMessage: String) { faceCode = failMessage }
        })
        assertTrue(Till.until { faceCode != null })
        // payType 4 is face pay, and the WeChat face code rides in the faceCode extra.
        start(Till.payIntent("B109", 4).putExtra("faceCode", faceCode))
        assertEquals(12.5, scanDetail(settled("B109")).amount, 0.0)
        assertEquals("WECHAT", Gateways.grasp.book.get("XZGB109").channel)
        receipt()

        // With PayByFacePaymentWay set to 1 the face pay goes to Alipay, and its token rides in
        // the ftoken extra.
        DbHelper.insertDbSetting(listOf(DbSetting(null, "PayByFacePaymentWay", 1, "")))
        Till.cart("B110", 2.0, 6.25)
        var ftoken: String? = null
        AliSmilePay.smilePay("B110", object : AliSmilePay.OnPayResult {
            override fun onPaySuccess(ftoken_: String) { ftoken = ftoken_ }
            override fun onPayFail(failMessage: String) { ftoken = failMessage }
        })
        assertTrue(Till.until { ftoken != null })
        start(Till.payIntent("B110", 4).putExtra("ftoken", ftoken))
        settled("B110")
        assertEquals("ALIPAY", Gateways.grasp.book.get("XZGB110").channel)
    }

    @Test
    fun aBuyFullGiftCouponProjectGivesCouponsPrintedOnTheReceipt() {
        Till.bind(0)
        // the backend's project 8 as the download stores it: spend 30, get coupon 1
        val project = DbBuyFullGiftCouponProject().apply {
            projectId = 8; name = "满30赠券"; isAllProduct = true; promotionType = 2; qtyOrAmount = 30.0; giftsType = 1
            beginDate = "2000-01-01"; endDate = "2099-12-31"; beginTime = "00:00"; endTime = "23:59"; exceptDays = ""
            periodType = 1; useRangeType = 1; memberCardTypeIds = ""; memberCardTypeLevelIds = ""
        }
        DbHelper.insert(project)
        DbHelper.insert(DbBuyFullGiftCouponDetail(null, project.id, 1, 8, 1, 1))
        // 4 × 8.0 = 32 yuan is past the project's threshold of 30, so settling gives the gift
        // coupon.
        Till.cart("B111", 4.0, 8.0)
        start(Till.payIntent("B111", 1).putExtra("payCode", Till.WECHAT_CODE))
        settled("B111")
        val text = String(receipt(), Charset.forName("GBK"))
        // the coupon the server issued, printed under its QR code
        val issued = Regex("赠送优惠券.*?(C\\d+)", RegexOption.DOT_MATCHES_ALL).find(text)!!.groupValues[1]
        // The number read from the receipt is looked up on the backend, and its name shows that
        // the printed coupon is the one the project gives.
        assertEquals("5元代金券", Outcome<Coupon>().also { CouponDataSource.instance.getCouponMaster(Backend.owner, issued, it) }.await().result!!.name)
    }

    @Test
    fun huaBeiSendsTheChosenPeriods() {
        Till.bind(0)
        Till.cart("B104", 2.0, 6.25)
        // payType 3 is the instalment pay: the period is chosen on screen before the code is
        // scanned.
        val pay = start(Till.payIntent("B104", 3))
        pay.get().findViewById<View>(R.id.tvTwelve).performClick()
        scan("284567890123456789")
        settled("B104")
        // The gateway receives the chosen count as the string 12.
        assertEquals("12", Gateways.grasp.book.get("XZGB104").instalments)
    }

    @Test
    fun memberStoredValuePaysFromTheMembersBalance() {
        Till.bind(0)
        Till.cart("B105", 2.0, 6.25)
        // The member is looked up afresh on each call, so the balance can be compared before and
        // after.
        val member = { Outcome<Member>().also { MemberDataSource.instance.getMemberInfo(Backend.owner, "V0001", it) }.await().result!! }
        val before = member().memberUser.leftMoney
        // payType 2 with the member extra; the payment starts only when tvMemberPay is clicked.
        val pay = start(Till.payIntent("B105", 2).putExtra("member", member()))
        pay.get().findViewById<View>(R.id.tvMemberPay).performClick()
        val detail = settled("B105").clientBillPayDetailList.single { it.paymentWayCode == "00003" }
        assertEquals(12.5, detail.amount, 0.0)
        // The 1e-9 tolerance absorbs floating error in the balance subtraction.
        assertEquals(before - 12.5, member().memberUser.leftMoney, 1e-9)
        // member stored value does not open the drawer
        assertFalse(receipt().has(drawerPulse))
    }

    @Test
    fun sfyxCardPaysTheBillInFen() {
        Till.bind(0)
        // 1 × 23.45: the row must carry 23.45 in yuan, though the card is paid in fen (2345).
        Till.cart("B106", 1.0, 23.45)
        start(Till.payIntent("B106", 5))
        scan("6200123456789012")
        assertEquals(23.45, settled("B106").clientBillPayDetailList.single { it.paymentWayCode == "PS00009" }.amount, 0.0)
        receipt()
    }

    @Test
    fun aZeroTotalIsSettledWithoutAGateway() {
        Till.bind(0)
        // A total of 1 × 0.0 = 0.
        Till.cart("B107", 1.0, 0.0)
        val pay = start(Till.payIntent("B107", 1))
        // This is checked right after start, before settled waits for the bill.
        assertTrue(pay.get().isPayOk)
        assertTrue(settled("B107").clientBillPayDetailList.none { it.paymentWayCode == "00002" })
        // No trade is booked for the bill at all.
        assertNull(Gateways.grasp.book.get("XZGB107"))
        receipt()
    }
}
