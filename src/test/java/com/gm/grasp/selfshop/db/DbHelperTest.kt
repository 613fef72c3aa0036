package com.gm.grasp.selfshop.db

import com.gm.grasp.selfshop.db.entity.DbBuyFreeDetail
import com.gm.grasp.selfshop.db.entity.DbBuyFreeProject
import com.gm.grasp.selfshop.db.entity.DbBuyFullGiftCouponDetail
import com.gm.grasp.selfshop.db.entity.DbBuyFullGiftCouponProject
import com.gm.grasp.selfshop.db.entity.DbPaymentWay
import com.gm.grasp.selfshop.db.entity.DbProduct
import com.gm.grasp.selfshop.db.entity.DbProductCategory
import com.gm.grasp.selfshop.db.entity.DbScBill
import com.gm.grasp.selfshop.db.entity.DbScBillPayDetail
import com.gm.grasp.selfshop.db.entity.DbScProduct
import com.gm.grasp.selfshop.db.entity.DbSetting
import com.gm.grasp.selfshop.db.entity.DbShift
import com.gm.grasp.selfshop.db.entity.DbStandardBarCode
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
        DbConnManager.instance.daoMaster().database.close()
        DbConnManager.clear()
    }

    private fun product(id: Long, code: String, active: Boolean) = DbProduct(
        id, 1L, 7L, code, "Cola $code", "KL", "500ml", 0, 0,
        true, true, true, true, true, true, false, 3L, false, active, false
    )

    private fun line(billNumber: String, name: String) = DbScProduct().apply {
        productGuid = name
        productName = name
        this.billNumber = billNumber
        qty = 2.0
        finalTotal = 7.0
    }

    @Test
    fun productWithCategoryBarCodeAndPaymentWaysRoundTrips() {
        DbHelper.insertDbProduct(listOf(product(101, "6901", true), product(102, "6902", false)))
        DbHelper.insertDbProductCategory(listOf(
            DbProductCategory(7L, 1L, 0L, "01", "Drinks", "YL", false, true),
            DbProductCategory(8L, 2L, 0L, "02", "Old", "JL", true, true)))
        DbHelper.insertDbStandardBarCode(listOf(DbStandardBarCode(null, 55L, 1001L, "6901")))
        DbHelper.insertDbPaymentWay(listOf(
            DbPaymentWay(2L, 1L, "YH004", "Card", "", "", false, 1, true, "", true),
            DbPaymentWay(1L, 2L, "YH001", "Cash", "", "", true, 1, true, "", false)))
        DbHelper.insertDbSetting(listOf(DbSetting(null, "DialogOvertime", 30, "")))

        val read = DbHelper.getProductByCode("6901")!!
        assertEquals("Cola 6901", read.name)
        assertEquals(7L, read.productCategoryId)
        // An inactive product is found only by the all-state lookup.
        assertNull(DbHelper.getProductByCode("6902"))
        assertNotNull(DbHelper.getAllStateProductById(102))
        assertEquals(listOf(7L), DbHelper.getProductCategoryList().map { it.id })
        assertEquals(1001L, DbHelper.getStandardBarCode("6901").single().baseProductStandardId)
        // Card pay (YH004) goes last whatever its sort.
        assertEquals(listOf("YH001", "YH004"), DbHelper.getPaymentWayList().map { it.code })
        assertEquals(30, DbHelper.getSettingByName("DialogOvertime")!!.value)
        assertNull(DbHelper.getSettingByName("Missing"))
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

        bill.clientBillOrderDetailList.removeAll { it.productName == "tea" }
        bill.state = 6003
        DbHelper.saveDbScBillDetail(bill)

        val saved = DbHelper.getDbScBill("B001")!!
        assertEquals(6003, saved.state)
        assertEquals(listOf("milk"), saved.clientBillOrderDetailList.map { it.productName })
        assertEquals(1, saved.clientBillPayDetailList.size)
        assertEquals(listOf("B001"), DbHelper.getAllPayFinishedBill().map { it.billNumber })

        // Base data is cleared without touching bills.
        DbHelper.clearBaseData()
        assertNotNull(DbHelper.getDbScBill("B001"))
        DbHelper.deleteDbScBill("B001")
        assertNull(DbHelper.getDbScBill("B001"))
        assertNull(DbHelper.getDbScProductByGuid("milk"))
    }

    @Test
    fun promotionsReadBackWithTheirDetails() {
        val buyFree = DbBuyFreeProject().apply { projectId = 900L; name = "Buy 3 get 1"; reduceType = 1 }
        DbHelper.insertNotClearDaoSession(buyFree)
        DbHelper.insertNotClearDaoSession(DbBuyFreeDetail(null, 1L, 900L, 3.0, 1.0, buyFree.id))
        DbHelper.insertNotClearDaoSession(DbBuyFreeDetail(null, 2L, 900L, 6.0, 2.0, buyFree.id))
        val coupon = DbBuyFullGiftCouponProject().apply { projectId = 901L; giftsType = 0 }
        DbHelper.insertNotClearDaoSession(coupon)
        DbHelper.insert(DbBuyFullGiftCouponDetail(null, coupon.id, 3L, 901L, 77L, 2))

        val readFree = DbHelper.getBuyFreeProjectById(900L).single()
        assertEquals("Buy 3 get 1", readFree.name)
        assertEquals(listOf(3.0 to 1.0, 6.0 to 2.0), readFree.details.map { it.buyTotal to it.freeTotal })
        val readCoupon = DbHelper.getAllBuyFullGiftCouponProject().single()
        assertEquals(77L, readCoupon.details.single().couponId)
        assertEquals(2, readCoupon.details.single().qty)

        DbHelper.clearBaseData()
        assertEquals(0, DbHelper.allBuyFreeProject.size)
        assertEquals(0L, DbConnManager.instance.daoSession().dbBuyFreeDetailDao.count())
    }

    @Test
    fun onlyAnOpenOrHandedOverShiftIsCurrent() {
        DbHelper.insert(DbShift(null, "K1", 5L, 9L, 3L, "2026-12-16 08:00:00", null, 8002, 0.0))
        assertNull(DbHelper.getCurrentDbShift(5L, 9L))
        DbHelper.insert(DbShift(null, "K2", 5L, 9L, 3L, "2026-12-16 09:00:00", null, 8001, 100.0))
        assertEquals("K2", DbHelper.getCurrentDbShift(5L, 9L)!!.shiftKey)
        assertNull(DbHelper.getCurrentDbShift(6L, 9L))
    }
}
