package com.gm.grasp.selfshop.pay.spp_pay

import com.gm.grasp.selfshop.pay.spp_pay.callback.SPDataCallBack
import com.gm.grasp.selfshop.pay.spp_pay.enums.FunEnum
import com.gm.grasp.selfshop.pay.spp_pay.enums.RetCodeEnum
import com.gm.grasp.selfshop.pay.spp_pay.model.CancelPayParams
import com.gm.grasp.selfshop.pay.spp_pay.model.CancelPayResult
import com.gm.grasp.selfshop.pay.spp_pay.model.MerDetailDO
import com.gm.grasp.selfshop.pay.spp_pay.model.PayOrderParams
import com.gm.grasp.selfshop.pay.spp_pay.model.PayOrderResult
import com.gm.grasp.selfshop.pay.spp_pay.model.QueryStateParams
import com.gm.grasp.selfshop.pay.spp_pay.model.QueryStateResult
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.spp.SppDevice
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** SPP as PaySPPActivity drives it, over the SerialPort stand-in to the device stand-in. */
@RunWith(RobolectricTestRunner::class)
class SPPTest {
    companion object {
        // SPP opens its port once, so all tests share one device
        val device = SppDevice(0)
    }

    private val spp = SPP.getInstance()
    private val replies = LinkedBlockingQueue<Pair<FunEnum?, String>>()

    @Before
    fun setUp() {
        System.setProperty("serialport./dev/ttyHSL1", device.port.toString())
        spp.setResultCallBack(object : SPDataCallBack {
            override fun onSuccess(data: String, funEnum: FunEnum) {
                replies.add(funEnum to data)
            }

            override fun onError(msg: String) {
                replies.add(null to msg)
            }
        })
    }

    private fun <T> next(fun_: FunEnum, type: Class<T>): T {
        val reply = replies.poll(5, TimeUnit.SECONDS)!!
        assertEquals(fun_, reply.first)
        return Gson().fromJson(reply.second, type)
    }

    private fun pay(orderNo: String, amount: Int) {
        val params = PayOrderParams()
        params.orderNo = orderNo
        params.orderAmount = amount
        params.detail = listOf(MerDetailDO("矿泉水", 150, 2), MerDetailDO("面包", amount - 300, 1))
        spp.send(FunEnum.PAY_ODER.code, params)
    }

    private fun query(orderNo: String) {
        spp.send(FunEnum.QUERY_ODER_STATE.code, QueryStateParams().apply { this.orderNo = orderNo })
    }

    @Test
    fun payIsVerifiedThenPaidWhenTheCardIsTapped() {
        pay("SPP-1", 1234)
        assertEquals(200, next(FunEnum.PAY_ODER_VERIFY_RECEIVE, PayOrderResult::class.java).code)
        assertTrue(device.tapCard(5000))
        val paid = next(FunEnum.PAY_ODER_RECEIVE, PayOrderResult::class.java)
        assertEquals(200, paid.code)
        assertEquals("SPP-1", paid.orderNo)
        query("SPP-1")
        assertEquals(RetCodeEnum.PAY_OK.code, next(FunEnum.QUERY_ODER_STATE_RECEIVE, QueryStateResult::class.java).orderStatus)
    }

    @Test
    fun anOrderStillPayingIsFoundByQueryAndCancelled() {
        pay("SPP-2", 800)
        next(FunEnum.PAY_ODER_VERIFY_RECEIVE, PayOrderResult::class.java)
        query("SPP-2")
        val state = next(FunEnum.QUERY_ODER_STATE_RECEIVE, QueryStateResult::class.java)
        assertEquals(200, state.code)
        assertEquals(RetCodeEnum.PAYING.code, state.orderStatus)
        spp.send(FunEnum.CANCEL_ODER.code, CancelPayParams().apply { orderNo = "SPP-2" })
        assertEquals(200, next(FunEnum.CANCEL_ODER_RECEIVE, CancelPayResult::class.java).code)
    }

    @Test
    fun aReplyWithABadCrcIsDroppedAndTheNextOneIsDelivered() {
        device.corruptNextReply()
        query("SPP-3")
        assertNull(replies.poll(1, TimeUnit.SECONDS))
        query("SPP-3")
        assertEquals(404, next(FunEnum.QUERY_ODER_STATE_RECEIVE, QueryStateResult::class.java).code)
    }
}
