/*
 * Each test stores promotion projects and builds a bill through the presenter, whose fake view
 * reprices it on each refresh. It then calls settle and asserts on three things: the lines as
 * lines formats them, the bill totals, and the pay rows the promotions produce. The member field
 * is read both by the view's refresh and by settle, so a test sets it before building a bill.
 * project fills the shared fields by reflection and inserts the entity. Helpers that rebuild a
 * project delete its table first, so only one project of that kind is active.
 */
package com.gm.grasp.selfshop.utils

import androidx.lifecycle.LifecycleOwner
import com.gm.grasp.selfshop.adapter.model.BillPromotionPayDetails
import com.gm.grasp.selfshop.db.DbConnManager
import com.gm.grasp.selfshop.db.DbHelper
import com.gm.grasp.selfshop.db.entity.*
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.net.entity.Coupon
import com.gm.grasp.selfshop.net.entity.Member
import com.gm.grasp.selfshop.ui.settlement.SettlementContract
import com.gm.grasp.selfshop.ui.settlement.SettlementPresenter
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The pricing rules on bills kept in the database: lines are added through SettlementPresenter, the
 * view's refresh runs calProductLowestPrice and calScBillPrice as SettlementActivity does, and settling runs
 * calBeforeSettlement, buildFullReducePromotion and calScBillPriceNoSave as PayActivity.initBill does.
 * Products: standard 1 at 10.00 (member price 8.00), 2 at 20.00, 3 at 5.00; brand and category = id * 11.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionRulesTest {
    /**
     * Null means no member; two tests set it from JSON before building bills, and each new test
     * instance starts at null again.
     */
    private var member: Member? = null
    private lateinit var presenter: SettlementPresenter
    /**
     * Today's date in the form ExceptDays uses, so the date test can exclude today.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd").format(Date())

    /**
     * getLifecycleOwner throws, so any path that asks for it fails the test; only refreshScShow
     * does work.
     */
    private val view = object : SettlementContract.View {
        override lateinit var presenter: SettlementContract.Presenter
        override fun getLifecycleOwner(): LifecycleOwner = throw UnsupportedOperationException()
        override fun refreshCoupon(couponDetail: Pair<Double, Coupon>?) {}
        // The bill is reloaded from the database for each step, so each step sees the stored lines
        // rather than the object passed in.
        override fun refreshScShow(dbScBill: DbScBill) {
            calProductLowestPrice(DbHelper.getDbScBill(dbScBill.billNumber)!!.clientBillOrderDetailList, member)
            calScBillPrice(DbHelper.getDbScBill(dbScBill.billNumber)!!)
        }
    }

    @Before
    fun setUp() {
        SpUtil.init(RuntimeEnvironment.getApplication())
        // Drops the database connection held from an earlier test before any row is inserted.
        DbConnManager.clear()
        presenter = SettlementPresenter(view)
        // The three promotion payment ways, ids 1 to 3; the tests find YH002 on full-reduce rows
        // and YH003 on gift rows.
        listOf("YH001" to "抹零", "YH002" to "优惠", "YH003" to "赠品").forEachIndexed { i, (c, n) ->
            DbHelper.insert(DbPaymentWay().apply { id = i + 1L; code = c; name = n })
        }
        // Product and standard share an id, so bill can pass one id for both.
        listOf(1L to 10.0, 2L to 20.0, 3L to 5.0).forEach { (id, price) ->
            DbHelper.insert(DbProduct().apply {
                // Category and brand are id × 11, giving 11, 22 and 33.
                this.id = id; name = "P$id"; code = "C$id"; productCategoryId = id * 11; brandId = id * 11
                isJoinProject = true; isJoinMemberDiscount = true; isActive = true
            })
            DbHelper.insert(DbProductStandard().apply {
                // Only standard 1 has a member price, 8.0; the others have 0.0.
                this.id = id; productId = id; standardName = "S$id"; retailPrice = price; memberPrice = if (id == 1L) 8.0 else 0.0
            })
        }
    }

    /** A bill of (standard id, qty) lines, priced as the settlement screen shows it. */
    private fun bill(vararg lines: Pair<Long, Double>): DbScBill {
        val bill = presenter.createScBill(member)
        lines.forEach { (id, qty) -> presenter.addProductToSc(id, id, qty, bill, member) }
        // Read back after all adds, so the returned bill holds the lines as priced and stored.
        return DbHelper.getDbScBill(bill.billNumber)!!
    }

    private fun settle(bill: DbScBill): Pair<BillPromotionPayDetails, MutableList<DbScBillPayDetail>> {
        // The assertions read totals and lines from the bill object itself after this.
        val details = calBeforeSettlement(bill, member)
        val fullReduce = buildFullReducePromotion(bill, member)
        calScBillPriceNoSave(bill)
        return details to fullReduce
    }

    /** Sets the fields every promotion project shares: open all day, every day, for everyone. */
    private fun <T : Any> project(p: T, projectId: Long, vararg fields: Pair<String, Any>): T {
        // The defaults make the project valid all day, on every date, for everyone. Pairs passed
        // in fields replace same-named keys, because the right-hand map wins in +.
        val all = mapOf<String, Any>("ProjectId" to projectId, "Name" to "项目$projectId", "BeginDate" to "2000-01-01",
            "EndDate" to "2099-12-31", "BeginTime" to "00:00", "EndTime" to "23:59", "ExceptDays" to "", "PeriodType" to 1,
            "UseRangeType" to 1, "MemberCardTypeIds" to "", "MemberCardTypeLevelIds" to "") + fields
        // Each key becomes a call to the first public method named set plus the key, so a missing
        // setter throws, and the value's boxed type must fit the setter's parameter.
        all.forEach { (k, v) -> p.javaClass.methods.first { it.name == "set$k" }.invoke(p, v) }
        DbHelper.insert(p)
        return p
    }

    private fun lines(bill: DbScBill) = bill.clientBillOrderDetailList.map { "${it.standardId}x${it.qty}@${it.finalPrice}:${it.preferType}" }

    @Test
    fun specialLadderAndDiscountPricesPickTheLowestAndGivePayRows() {
        project(DbPromotionSpecialPrice().apply { productStandardId = 1; projectPrice = 8.5; projectStandardBeanId = 50 }, 10)
        project(DbPromotionSpecialPrice().apply { productStandardId = 2; projectPrice = 18.0; projectStandardBeanId = 51 }, 11)
        DbHelper.insert(DbLadderSpecialPrice(null, 11, 51, 3.0, 15.0, 0.0))
        project(DbPromotionDiscount().apply { discountPercent = 80; standardIds = "3," }, 12)

        // The special 8.5 beats 10. Standard 2 at qty 3 takes the ladder price 15 over the special
        // 18. Standard 3 gets 80% of 5 = 4.0.
        val b = bill(1L to 1.0, 2L to 3.0, 3L to 1.0)
        assertEquals(listOf("1x1.0@8.5:5002", "2x3.0@15.0:5002", "3x1.0@4.0:5003"), lines(b))
        // Qty 1 + 3 + 1 = 5; original 10 + 60 + 5 = 75; final 8.5 + 45 + 4 = 57.5; discount 75 −
        // 57.5 = 17.5.
        assertEquals(listOf(5.0, 75.0, 17.5, 57.5), listOf(b.productTotalQty, b.originalTotal, b.discountTotal, b.finalTotal))
        val rows = settle(b).first.basePromotionPayDetails.associate { it.projectMasterId to it.amount }
        // One row per project: 10 → 10 − 8.5 = 1.5, 11 → 3 × (20 − 15) = 15, 12 → 5 − 4 = 1.
        assertEquals(mapOf(10L to 1.5, 11L to 15.0, 12L to 1.0), rows)
    }

    @Test
    fun memberPriceAndMemberDiscount() {
        // Card type 7 at level 9, with a 90% discount and member price on.
        member = Gson().fromJson("{MemberUser:{MemberCardTypeId:7,MemberCardTypeLevel:{Id:9,DiscountPercent:90,IsMemberPrice:1}}}", Member::class.java)
        val b = bill(1L to 1.0, 2L to 1.0)
        // Standard 1 takes its member price 8.0; standard 2 has none and takes 90% of 20 = 18.0.
        assertEquals(listOf("1x1.0@8.0:5006", "2x1.0@18.0:5005"), lines(b))
        val rows = settle(b).first.basePromotionPayDetails.associate { it.projectMasterName to it.amount }
        // Each gives a 2.0 row (10 − 8 and 20 − 18), keyed by project name.
        assertEquals(mapOf("会员特价" to 2.0, "会员折扣" to 2.0), rows)
    }

    @Test
    fun nPieceSpecialPriceSplitsOffTheFullGroups() {
        project(DbMultipleSpecialPrice().apply { productStandardId = 1; times = 2; projectPrice = 7.0 }, 20)
        val b = bill(1L to 5.0)
        val base = settle(b).first.basePromotionPayDetails
        // The lines are read after settle, which splits the five units into 3 at 10 and 2 at 7: 30
        // + 14 = 44, with one row of 2 × (10 − 7) = 6.
        assertEquals(listOf("1x3.0@10.0:0", "1x2.0@7.0:5001"), lines(b))
        assertEquals(44.0, b.finalTotal, 0.0)
        assertEquals(listOf(20L to 6.0), base.map { it.projectMasterId to it.amount })
    }

    @Test
    fun buyFullDiscountsTheMatchedLines() {
        val p = project(DbBuyFullProject().apply { isAllProduct = true; preferentialType = 1 }, 30)
        DbHelper.insert(DbBuyFullDetail(null, 1, 30, 2.0, 90.0, p.id))
        // 2 × 10 + 5 = 25 yuan; the detail's 90 gives 25 × 0.9 = 22.5, with a 2.5 row.
        val b = bill(1L to 2.0, 3L to 1.0)
        val rows = settle(b).first.buyFullPayDetails
        assertEquals(listOf(30L to 2.5), rows.map { it.projectMasterId to it.amount })
        assertEquals(22.5, b.finalTotal, 0.0)
    }

    @Test
    fun fullReduceRepeatsPerWholeCondition() {
        val p = project(DbFullReduceProject().apply { isAllProduct = true; fullReduceType = 2 }, 40)
        DbHelper.insert(DbFullReduceDetail(null, 1, 40, 50.0, 10.0, p.id))
        // 6 × 20 = 120 holds two whole 50s, so 2 × 10 = 20 comes off as one YH002 row, leaving
        // 100.
        val b = bill(2L to 6.0)
        val rows = settle(b).second
        assertEquals(listOf("YH002" to 20.0), rows.map { it.paymentWayCode to it.amount })
        assertEquals(100.0, b.finalTotal, 0.0)
    }

    @Test
    fun fixedCombinationSellsTheSetAtItsPrice() {
        val p = project(DbCombinationProject().apply { promotionStyle = 1; type = 1; specialPriceOrDiscount = 25.0 }, 50)
        DbHelper.insert(DbCombinationDetail(null, p.id, 1, 50, 1, 1.0, 10.0))
        DbHelper.insert(DbCombinationDetail(null, p.id, 2, 50, 2, 1.0, 20.0))
        // 10 + 20 = 30 is sold as a set for 25, giving a 5 row with both lines marked 5008.
        val b = bill(1L to 1.0, 2L to 1.0)
        val rows = settle(b).first.combinationPayDetails
        assertEquals(listOf(50L to 5.0), rows.map { it.projectMasterId to it.amount })
        assertTrue(b.clientBillOrderDetailList.all { it.preferType == 5008 })
        assertEquals(25.0, b.finalTotal, 0.0)
    }

    @Test
    fun optionalCombinationGroupsTheCheapestWithTheDearest() {
        fun combine(type: Int, value: Double): Pair<List<Double>, Double> {
            // Removes the earlier project 51 so exactly one is active; a fresh bill of 5, 10 and
            // 20 is then built.
            DbConnManager.instance.daoSession().dbCombinationProjectDao.deleteAll()
            project(DbCombinationProject().apply { isAllProduct = true; promotionStyle = 2; chooseNumber = 2; this.type = type; specialPriceOrDiscount = value }, 51)
            val b = bill(3L to 1.0, 1L to 1.0, 2L to 1.0)
            val amount = settle(b).first.combinationPayDetails.single().amount
            return b.clientBillOrderDetailList.map { it.finalTotal }.sorted() to amount
        }
        // the cheapest (3) goes with the dearest (2); 1 is left at its price
        assertEquals(listOf(4.0, 10.0, 16.0) to 5.0, combine(1, 20.0))
        // Type 1 shares the set price 20 over 5 and 20 as 4 and 16. Type 2 takes 50% off the pair,
        // giving 2.5 and 10 and a 12.5 row.
        assertEquals(listOf(2.5, 10.0, 10.0) to 12.5, combine(2, 50.0))
    }

    @Test
    fun buyGiftLineIsFreeAndRecordedAsGift() {
        val b = bill(1L to 1.0, 3L to 2.0)
        // The last line, standard 3 × 2 = 10, is marked by hand as a gift of project 60 before
        // settling.
        b.clientBillOrderDetailList.last().apply { isGift = true; preferType = 5007; projectId = 60 }
        val base = settle(b).first.basePromotionPayDetails
        assertEquals(listOf("YH003" to 10.0), base.map { it.paymentWayCode to it.amount })
        // Original 10 + 10 = 20; the gift's 10 becomes discount under YH003, leaving 10.
        assertEquals(listOf(20.0, 10.0, 10.0), listOf(b.originalTotal, b.discountTotal, b.finalTotal))
    }

    @Test
    fun buyFreeGivesTheCheapestUnitsAway() {
        val p = project(DbBuyFreeProject().apply { isAllProduct = true; promotionType = 1; reduceType = 2 }, 70)
        DbHelper.insert(DbBuyFreeDetail(null, 1, 70, 3.0, 1.0, p.id))
        val b = bill(2L to 1.0, 1L to 2.0)
        val base = settle(b).first.basePromotionPayDetails
        // 20 + 2 × 10 = 40 over three units meets the detail's 3. One unit of the cheapest,
        // standard 1, is split off at 0 with type 5009, so the bill is 30 with a 10 row.
        assertEquals(listOf("2x1.0@20.0:0", "1x1.0@10.0:0", "1x1.0@0.0:5009"), lines(b))
        assertEquals(listOf(70L to 10.0), base.map { it.projectMasterId to it.amount })
        assertEquals(30.0, b.finalTotal, 0.0)
    }

    @Test
    fun buyFullGiftCouponsOnceTheAmountIsReached() {
        val p = project(DbBuyFullGiftCouponProject().apply { isAllProduct = true; promotionType = 2; qtyOrAmount = 50.0; giftsType = 0 }, 80)
        DbHelper.insert(DbBuyFullGiftCouponDetail(null, p.id, 1, 80, 501, 1))
        DbHelper.insert(DbBuyFullGiftCouponDetail(null, p.id, 2, 80, 502, 1))
        val small = bill(2L to 2.0)
        settle(small)
        // 2 × 20 = 40 falls short of 50, so no coupons; 3 × 20 = 60 below reaches it and gives
        // coupons 501 and 502.
        assertTrue(buildBuyFullGiftCouponList(small, member).isEmpty())
        val big = bill(2L to 3.0)
        settle(big)
        assertEquals(listOf(501L, 502L), buildBuyFullGiftCouponList(big, member).map { it.couponId })
    }

    @Test
    fun datesDailyTimesExceptedDaysAndMemberLimits() {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // A window that leaves out the current hour: at 9 it runs 10:00 to 23:59, and at 15 it
        // runs 00:00 to 14:59.
        val otherHours = if (hour < 12) "${hour + 1}:00" to "23:59" else "00:00" to "${hour - 1}:59"
        fun reduces(vararg fields: Pair<String, Any>): Boolean {
            DbConnManager.instance.daoSession().dbFullReduceProjectDao.deleteAll()
            val p = project(DbFullReduceProject().apply { isAllProduct = true; fullReduceType = 1 }, 90, *fields)
            DbHelper.insert(DbFullReduceDetail(null, 1, 90, 10.0, 1.0, p.id))
            // A 10-yuan bill just meets the 10 condition, so a non-empty result means the project
            // applied.
            return settle(bill(1L to 1.0)).second.isNotEmpty()
        }
        assertTrue(reduces())
        assertTrue(!reduces("EndDate" to "2001-01-01"))
        assertTrue(!reduces("BeginTime" to otherHours.first, "EndTime" to otherHours.second))
        assertTrue(!reduces("ExceptDays" to "2001-01-01,$today"))
        // Limited to card type 7 while member is still null, so there is no reduction.
        assertTrue(!reduces("UseRangeType" to 3, "MemberCardTypeIds" to "7,"))
        member = Gson().fromJson("{MemberUser:{MemberCardTypeId:7,MemberCardTypeLevel:{Id:9,DiscountPercent:100}}," +
                "MemberProjectConsumeTimes:[{ProjectId:90,LeftConsumeTimes:0}]}", Member::class.java)
        // The same rule applies once a type 7 member is set.
        assertTrue(reduces("UseRangeType" to 3, "MemberCardTypeIds" to "7,"))
        assertTrue(reduces("UseRangeType" to 4, "MemberCardTypeLevelIds" to "9,"))
        assertTrue(!reduces("UseRangeType" to 4, "MemberCardTypeLevelIds" to "8,"))
        assertTrue(!reduces("UseRangeType" to 2))
        // With consume times limited, the member's 0 left for project 90 gives no reduction.
        assertTrue(!reduces("IsLimitMemberConsumeTimes" to true, "ExecutionMode" to 1))
    }

    @Test
    fun roundingFollowsMoneyCountOnlyWhenBothSwitchesAreOn() {
        // Resets the settings to one MoneyCount with both switches, then rounds 12.56. The pair
        // holds the rounded amount and what was taken off, which is negative when the amount
        // rounds up.
        fun moLin(count: Int, erase: Int = 1): Pair<Double, Double> {
            DbConnManager.instance.daoSession().dbSettingDao.deleteAll()
            DbHelper.insertDbSetting(listOf(DbSetting(null, "MoneyCount", count, ""),
                DbSetting(null, "EraseSetting", erase, ""), DbSetting(null, "EraseMethod", 1, "")))
            return doMoLin(12.56)
        }
        // Counts 2 to 5 give 12.5/0.06, 12.0/0.56, 12.6/−0.04 and 13.0/−0.44; the pairs are
        // compared with equals, so the doubles must match exactly.
        assertEquals(12.5 to 0.06, moLin(2))
        assertEquals(12.0 to 0.56, moLin(3))
        assertEquals(12.6 to -0.04, moLin(4))
        assertEquals(13.0 to -0.44, moLin(5))
        // With EraseSetting 0 the amount is left unchanged.
        assertEquals(12.56 to 0.0, moLin(3, erase = 0))
    }

    @Test
    fun billNumbersCountUpAndRestartEachDay() {
        val first = createBillNumber()
        val second = createBillNumber()
        // The last five digits are a serial that goes up by one for each number.
        assertEquals(first.takeLast(5).toInt() + 1, second.takeLast(5).toInt())
        // Setting the stored serial date to a past day makes the next number start again at 00001.
        DataManager.serialNumberDate = "2001-01-01"
        assertTrue(createBillNumber().endsWith("00001"))
    }
}
