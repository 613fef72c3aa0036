/*
 * Drives SPP's send and result callback against a shared SppDevice on a serial port, and collects
 * every callback into a queue that the test reads with timeouts. setUp points the port path at the
 * device and installs the callback before each test. query sends an order-state query, and next
 * takes the following reply, checks its function and parses it with Gson. The device can be told
 * to corrupt or split its next reply, so the test checks that a damaged frame produces no callback
 * at all and that a split frame still arrives whole.
 */
package com.gm.grasp.selfshop.pay.spp_pay

import com.gm.grasp.selfshop.pay.spp_pay.callback.SPDataCallBack
import com.gm.grasp.selfshop.pay.spp_pay.enums.FunEnum
import com.gm.grasp.selfshop.pay.spp_pay.model.QueryStateParams
import com.gm.grasp.selfshop.pay.spp_pay.model.QueryStateResult
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
    /**
     * Errors are queued with a null function, so next() fails its function check on any onError
     * instead of trying to parse it.
     */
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

    private fun query(orderNo: String) {
        spp.send(FunEnum.QUERY_ODER_STATE.code, QueryStateParams().apply { this.orderNo = orderNo })
    }

    @Test
    fun aReplyWithABadCrcIsDroppedAndTheNextOneIsDeliveredEvenInPieces() {
        device.corruptNextReply()
        query("SPP-3")
        assertNull(replies.poll(1, TimeUnit.SECONDS))
        query("SPP-3")
        assertEquals(404, next(FunEnum.QUERY_ODER_STATE_RECEIVE, QueryStateResult::class.java).code)
        device.splitNextReply()
        query("SPP-4")
        assertEquals("SPP-4", next(FunEnum.QUERY_ODER_STATE_RECEIVE, QueryStateResult::class.java).orderNo)
    }
}
