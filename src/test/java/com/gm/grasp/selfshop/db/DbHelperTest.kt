/*
 * Exercises DbHelper against a real database file. A bill with order lines and a pay detail is
 * stored, read back with its children, edited and saved again, then deleted. Shift lookup must
 * return only a current shift. Every test drops the DbConnManager connection at its start and end,
 * so each test opens its own.
 */
package com.gm.grasp.selfshop.db

import com.gm.grasp.selfshop.db.entity.DbScBill
import com.gm.grasp.selfshop.db.entity.DbScBillPayDetail
import com.gm.grasp.selfshop.db.entity.DbScProduct
import com.gm.grasp.selfshop.db.entity.DbShift
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DbHelperTest {

    // Tests run in one process: a connection another test left open points at its own files.
    @Before
    fun dropOtherTestsConnection() = DbConnManager.clear()

    @After
    fun closeDatabase() {
        // The connection is closed while DbConnManager.instance still refers to it; after clear()
        // it is no longer reachable from here.
        DbConnManager.instance.daoMaster().database.close()
        DbConnManager.clear()
    }

    /**
     * Builds an order line whose product guid and name are both the given string, so the same
     * string can later be looked up by guid.
     */
    private fun line(billNumber: String, name: String) = DbScProduct().apply {
        productGuid = name
        productName = name
        this.billNumber = billNumber
        qty = 2.0
        finalTotal = 7.0
    }

    @Test
    fun billWithLinesAndPayDetailsRoundTripsAndLinesAreReplacedOnSave() {
        DbHelper.insert(DbScBill("B001", 1, 0, 9L, null, "S1", "2026-12-16 10:00:00", 5L,
            14.0, 0.0, 14.0, "", "", "", "", "Ann", 1, 6001, 4.0))
        DbHelper.insert(line("B001", "tea"))
        DbHelper.insert(line("B001", "milk"))
        DbHelper.saveDbScBillPayDetail(DbScBillPayDetail().apply {
            billNumber = "B001"; paymentWayCode = "YH001"; amount = 14.0
        })

        val bill = DbHelper.getDbScBill("B001")!!
        assertEquals(6001, bill.state)
        assertEquals(listOf("tea", "milk"), bill.clientBillOrderDetailList.map { it.productName })
        assertEquals(14.0, bill.clientBillPayDetailList.single().amount, 0.0)

        // Removing tea only in memory and then saving must drop its stored row: the reread lists
        // only milk, and the single pay detail survives the save.
        bill.clientBillOrderDetailList.removeAll { it.productName == "tea" }
        bill.state = 6003
        DbHelper.saveDbScBillDetail(bill)

        val saved = DbHelper.getDbScBill("B001")!!
        assertEquals(6003, saved.state)
        assertEquals(listOf("milk"), saved.clientBillOrderDetailList.map { it.productName })
        assertEquals(1, saved.clientBillPayDetailList.size)
        // Once the state has moved from 6001 to 6003, B001 is the one bill getAllPayFinishedBill
        // returns.
        assertEquals(listOf("B001"), DbHelper.getAllPayFinishedBill().map { it.billNumber })

        // Base data is cleared without touching bills.
        DbHelper.clearBaseData()
        assertNotNull(DbHelper.getDbScBill("B001"))
        DbHelper.deleteDbScBill("B001")
        assertNull(DbHelper.getDbScBill("B001"))
        // After clearBaseData and deleteDbScBill, no line with guid milk remains.
        assertNull(DbHelper.getDbScProductByGuid("milk"))
    }

    @Test
    fun onlyAnOpenOrHandedOverShiftIsCurrent() {
        // For ids (5, 9), the first shift (state 8002) is not returned but the second (state 8001)
        // is; changing the first id to 6 finds none.
        DbHelper.insert(DbShift(null, "K1", 5L, 9L, 3L, "2026-12-16 08:00:00", null, 8002, 0.0))
        assertNull(DbHelper.getCurrentDbShift(5L, 9L))
        DbHelper.insert(DbShift(null, "K2", 5L, 9L, 3L, "2026-12-16 09:00:00", null, 8001, 100.0))
        assertEquals("K2", DbHelper.getCurrentDbShift(5L, 9L)!!.shiftKey)
        assertNull(DbHelper.getCurrentDbShift(6L, 9L))
    }
}
