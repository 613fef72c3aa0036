/*
 * Before each test, binds a store whose pay account is M1001, and each test then picks a gateway
 * by rewriting payType in the saved bind data. Refunds with payType 0, 1 and 2 each reach a
 * different gateway's book, and 9 reaches none. Every call answers through a callback on the main
 * looper, so await pumps that looper until the captured answer is non-null. Gateways start once,
 * in the companion object's init, before any test runs.
 */
package com.gm.grasp.selfshop.pay

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.net.entity.BindData
import com.gm.grasp.selfshop.pay.cs_pay.CsPayManager
import com.gm.grasp.selfshop.pay.cs_pay.model.PayResponseResult
import com.gm.grasp.selfshop.pay.cs_pay.model.QueryResponseResult
import com.gm.grasp.selfshop.pay.fy_pay.YzfPayManager
import com.gm.grasp.selfshop.pay.fy_pay.model.PayResponseData
import com.gm.grasp.selfshop.pay.fy_pay.model.QueryResponseData
import com.telrotec.libpay.PayCallback
import com.telrotec.libpay.PayManager
import com.telrotec.libpay.QueryPayStateCallback
import com.telrotec.libpay.model.BillPayModel
import com.telrotec.libpay.model.ParamModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.gateway.Gateways

/**
 * A scan-code payment and its state query on each gateway through the gateway's own manager as PayActivity
 * calls it, and its refund through pay/RefundMethod, against the loopback gateway stand-ins (stubs.gateway).
 */
@RunWith(RobolectricTestRunner::class)
class ScanCodePayTest {
    companion object {
        init {
            Gateways.start()
        }
        /**
         * WECHAT_CODE is paid through Grasp and ChuangShi, and ALIPAY_CODE through Fuiou, whose
         * answer reports order_type ALIPAY.
         */
        const val WECHAT_CODE = "134567890123456789"
        const val ALIPAY_CODE = "284567890123456789"
    }

    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @Before
    fun bind() {
        DataManager.saveBindData(BindData().apply { payAccount = "M1001"; storeName = "Store"; storeCode = "S01"; storeId = 7 })
    }

    /**
     * Rewrites only payType in the saved bind data, keeping the account and store set in bind().
     */
    private fun bindPayType(type: Int) = DataManager.saveBindData(DataManager.getBindData()!!.apply { payType = type })

    /** Runs the main looper until the callback has answered. */
    private fun <T> await(result: () -> T?): T {
        // Polls every 10 ms for up to 20 s; a callback that never fires ends in an AssertionError
        // instead of a hang.
        val end = System.currentTimeMillis() + 20000
        while (result() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result() ?: throw AssertionError("no answer")
    }

    /** Refunds through RefundMethod, which picks the gateway by the bound payType. */
    private fun refund(amount: Double, outTradeNo: String, tradeNo: String, payModel: String): String {
        // answer is set to "ok" on success or to the failure message, so callers compare a single
        // string.
        var answer: String? = null
        refundScanCodePay(owner, amount, outTradeNo, tradeNo, payModel, object : RefundScanCodePayCallback {
            override fun onSuccess(outTradeNo: String, tradeNo: String) { answer = "ok" }
            override fun onFail(message: String) { answer = message }
        })
        return await { answer }
    }

    private fun graspPay(code: String, bill: String): String {
        var answer: String? = null
        // Pays 12.5 from account M1001; the bill number is the out-trade number that keys the
        // gateway's book and that onSuccess echoes back.
        PayManager.instance.pay(BillPayModel("Store", "Store", "M1001", code, 12.5, bill, "Store", "7", "", "", ""), object : PayCallback {
            override fun onSuccess(outTradeNo: String, tradeNo: String) { answer = "ok $outTradeNo $tradeNo" }
            override fun onFail(code: Int, message: String) { answer = "$code $message" }
        })
        return await { answer }
    }

    @Test
    fun graspPayQueryAndRefund() {
        bindPayType(0)
        val paid = graspPay(WECHAT_CODE, "XZGB1")
        // The trade number the gateway assigned is read from its book, both to check the success
        // answer and to refund against.
        val tradeNo = Gateways.grasp.book.get("XZGB1").tradeNo
        assertEquals("ok XZGB1 $tradeNo", paid)

        var state: PayManager.QueryPayStateResult? = null
        PayManager.instance.queryPayState(ParamModel<String, String>().apply { put("business_id", "M1001"); put("out_trade_no", "XZGB1") },
            object : QueryPayStateCallback {
                override fun onSuccess(queryPayStateResult: PayManager.QueryPayStateResult) { state = queryPayStateResult }
                override fun onFail(code: Int, message: String) { state = PayManager.QueryPayStateResult().apply { tradeState = message } }
            })
        // The query is keyed by business_id and out_trade_no; a failure puts its message in
        // tradeState, so the assert shows it.
        assertEquals(PayManager.TRADE_STATE_SUCCESS, await { state }.tradeState)

        // With payType 0 this refund goes to Grasp; the book entry marked REFUND is the one keyed
        // XZGB1, not B1.
        assertEquals("ok", refund(12.5, "B1", tradeNo, ""))
        assertEquals("REFUND", Gateways.grasp.book.get("XZGB1").state)
        // A second refund of the same bill is refused: nothing is left to refund.
        assertEquals("退款失败", refund(12.5, "B1", tradeNo, ""))
    }

    @Test
    fun graspRefusesACodeNoWalletIssued() {
        // A code the gateway rejects fails with code -1 and leaves no book entry for the bill.
        assertEquals("-1 支付失败", graspPay("99999", "XZGB2"))
        assertEquals(null, Gateways.grasp.book.get("XZGB2"))
    }

    @Test
    fun fuiouPaymentInProgressIsPolledToSuccessThenQueriedAndRefunded() {
        bindPayType(1)
        YzfPayManager.init("0002900F0370542")
        var paid: Any? = null
        YzfPayManager.pay(owner, "1714XZG-B3", ALIPAY_CODE, 1200.0, "", object : YzfPayManager.PayResultListener<PayResponseData> {
            override fun onSuccess(response: PayResponseData) { paid = response }
            override fun onFailed(errorMessage: String) { paid = errorMessage }
        })
        // Above 1000.00 the payer confirms with a password: micropay answers 030010 and the manager polls.
        val response = await { paid } as PayResponseData
        assertEquals("1714XZG-B3", response.reserved_mchnt_order_no)
        // The amount is in hundredths, as a string: 1200.0 becomes 120000.
        assertEquals("120000", response.total_amount)
        assertEquals("ALIPAY", response.order_type)

        var state: Any? = null
        YzfPayManager.queryPayState(owner, "1714XZG-B3", "ALIPAY", object : YzfPayManager.PayResultListener<QueryResponseData> {
            override fun onSuccess(response: QueryResponseData) { state = response.trans_stat }
            override fun onFailed(errorMessage: String) { state = errorMessage }
        })
        assertEquals("SUCCESS", await { state })

        // With payType 1 the refund goes to Fuiou, keyed by the order number and the ALIPAY pay
        // model, and it succeeds with an empty trade number.
        assertEquals("ok", refund(1200.0, "B3", "", "ALIPAY"))
        assertEquals("REFUND", Gateways.fuiou.book.get("1714XZG-B3").state)
    }

    @Test
    fun fuiouRefusesAPaymentWhoseCodeNoWalletIssued() {
        YzfPayManager.init("0002900F0370542")
        var paid: Any? = null
        YzfPayManager.pay(owner, "1714XZG-B4", "123", 5.0, "", object : YzfPayManager.PayResultListener<PayResponseData> {
            override fun onSuccess(response: PayResponseData) { paid = response }
            override fun onFailed(errorMessage: String) { paid = errorMessage }
        })
        // A too-short code is refused, and the failure arrives through onFailed as a message.
        assertEquals("付款码无效", await { paid })
    }

    @Test
    fun chuangShiPayQueryAndRefund() {
        bindPayType(2)
        CsPayManager.init("P01", "key", true)
        var paid: Any? = null
        CsPayManager.pay(owner, "B5", WECHAT_CODE, 19.99, object : CsPayManager.PayResultListener<PayResponseResult> {
            override fun onSuccess(response: PayResponseResult) { paid = response }
            override fun onFailed(errorMessage: String) { paid = errorMessage }
        })
        val response = await { paid } as PayResponseResult
        // 19.99 x 100 is 1998.9999999999998 in floating point: the fee is the rounded fen
        assertEquals("1999", response.total_fee)
        // The trade_no in the answer is the one the gateway booked for B5, and the refund below
        // uses it.
        assertEquals(Gateways.chuangShi.book.get("B5").tradeNo, response.trade_no)

        var state: Any? = null
        CsPayManager.queryPayState(owner, "B5", object : CsPayManager.PayResultListener<QueryResponseResult> {
            override fun onSuccess(response: QueryResponseResult) { state = response.trade_state }
            override fun onFailed(errorMessage: String) { state = errorMessage }
        })
        assertEquals("SUCCESS", await { state })

        assertEquals("ok", refund(19.99, "B5", response.trade_no!!, ""))
        // The 19.99 refund is booked as 1999 fen, rounded the same way as the payment.
        assertEquals(1999L, Gateways.chuangShi.book.get("B5").refundedFen)
    }

    @Test
    fun chuangShiRefusedPaymentAndUnknownPayTypeFail() {
        var paid: Any? = null
        CsPayManager.pay(owner, "B6", "5", 8.8, object : CsPayManager.PayResultListener<PayResponseResult> {
            override fun onSuccess(response: PayResponseResult) { paid = response }
            override fun onFailed(errorMessage: String) { paid = errorMessage }
        })
        assertEquals("付款码无效", await { paid })

        bindPayType(9)
        // payType 9 selects none of the three gateways, and the refund fails through onFail with
        // the asserted message.
        assertEquals("支付类型设置错误", refund(1.0, "B6", "", ""))
    }
}
