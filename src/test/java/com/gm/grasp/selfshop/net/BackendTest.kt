/*
 * After binding and signing in, posts one sale bill to the BackendServer. It then finds the bill
 * by number, by a keyword and date-range list query and in the daily report, checking its final
 * total each way.
 */
package com.gm.grasp.selfshop.net

import com.gm.grasp.selfshop.net.datasource.CheckOutDataSource
import com.gm.grasp.selfshop.net.entity.PostBillResult
import com.gm.grasp.selfshop.net.entity.ServerBill
import com.gm.grasp.selfshop.net.entity.ServerBillList
import com.gm.grasp.selfshop.net.param.ParamMap
import com.hx.thirdpartyframework.net.datasource.ReportDataSource
import com.gm.grasp.selfshop.net.entity.DailyReport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackendTest {
    private val owner = Backend.owner

    @Test
    fun aPostedBillIsFoundAndCounted() {
        Backend.login(Backend.bind())
        // The totals agree: 20.0 original less 2.0 discount is 18.0, matching the one order line
        // and the one payment.
        val bill = ServerBill().apply {
            billNumber = "T20261216001"; billType = 1; creationTime = "2026-12-16 10:00:00"
            originalTotal = 20.0; discountTotal = 2.0; finalTotal = 18.0
            clientBillOrderDetailList = listOf(ServerBill.ClientBillOrderDetailListBean().apply { productStandardId = 1001; qty = 2.0; finalTotal = 18.0 })
            clientBillPayDetailList = listOf(ServerBill.ClientBillPayDetailListBean().apply { paymentWayId = 1; amount = 18.0 })
        }
        assertTrue(Outcome<PostBillResult>().also { CheckOutDataSource.instance.postBill(owner, bill, it) }.await().result!!.isOk)

        val found = Outcome<ServerBill>().also { CheckOutDataSource.instance.queryBillByBillNumber(owner, "T20261216001", it) }.await()
        assertEquals(18.0, found.result!!.finalTotal, 0.0)
        val list = Outcome<ServerBillList>().also {
            // The keyword is a prefix of the posted bill number and the range covers its creation
            // time; SkipCount 0 with MaxResultCount 10 asks for the first page.
            CheckOutDataSource.instance.queryBillList(owner, ParamMap.create().putParam("Keyword", "T2026").putParam("BeginDate", "2026-12-01")
                .putParam("EndDate", "2026-12-31").putParam("SkipCount", 0).putParam("MaxResultCount", 10), it)
        }.await()
        assertEquals(1L, list.result!!.totalCount)
        // The report for the bill's day holds one row, whose final total is this bill's 18.0.
        val daily = Outcome<List<DailyReport>>().also { ReportDataSource.getInstance().getDailyReport(owner, "2026-12-16", "2026-12-16", it) }.await()
        assertEquals(18.0, daily.result!!.single().finalTotal, 0.0)
    }
}
