/*
 * Calls each data source directly against the BackendServer, with a fresh bind and admin login
 * before every test. It checks results as well as the error codes or messages HttpObserver
 * reports. The tests cover member balances, product lookup and creation, coupon use and revoke, a
 * password change, the version check and cashier statistics. Server state built within a test,
 * such as a used coupon or a changed password, is what the later asserts in that test depend on,
 * so the order of calls matters.
 */
package com.gm.grasp.selfshop.net

import com.gm.grasp.selfshop.net.datasource.AuthDataSource
import com.gm.grasp.selfshop.net.datasource.BaseProductDataSource
import com.gm.grasp.selfshop.net.datasource.CouponDataSource
import com.gm.grasp.selfshop.net.entity.Coupon
import com.gm.grasp.selfshop.net.entity.CreateBaseProduct
import com.gm.grasp.selfshop.net.entity.GiftCoupon
import com.gm.grasp.selfshop.net.entity.Member
import com.gm.grasp.selfshop.net.entity.MemberPayResult
import com.gm.grasp.selfshop.net.entity.PayRefundParam
import com.gm.grasp.selfshop.net.entity.PostBillResult
import com.gm.grasp.selfshop.net.entity.ProductInfo
import com.gm.grasp.selfshop.net.entity.ServerBill
import com.gm.grasp.selfshop.net.entity.CashierStatistics
import com.gm.grasp.selfshop.net.entity.UpdateData
import com.gm.grasp.selfshop.net.observer.HttpObserver
import com.gm.grasp.selfshop.net.param.CreateBaseProductParam
import com.gm.grasp.selfshop.net.param.ParamMap
import com.gm.grasp.selfshop.net.datasource.CheckOutDataSource
import com.hx.thirdpartyframework.net.datasource.MemberDataSource
import com.hx.thirdpartyframework.net.datasource.ReportDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The data source calls no screen makes, each against the stand-in as a signed-in till. */
@RunWith(RobolectricTestRunner::class)
class BackendLibraryTest {
    private val owner = Backend.owner

    @Before
    fun signIn() {
        Backend.login(Backend.bind())
    }

    /**
     * Builds a ParamMap from key/value pairs in order; every map-taking member call below uses it.
     */
    private fun member(vararg kv: Pair<String, Any>) = ParamMap.create().apply { kv.forEach { put(it.first, it.second) } }

    @Test
    fun memberIsCreatedFundedPaidFromAndRefunded() {
        val members = MemberDataSource.instance
        val created = Outcome<Member>().also {
            members.createMemberInfo(owner, member("PersonName" to "赵六", "PersonPhone" to "13900000009", "CardNumber" to "V0099",
                "CardPassword" to "999999", "MemberCardTypeId" to 1, "MemberCardTypeLevelId" to 1), it)
        }.await().result!!
        val id = created.memberUser.id
        // A second member with the same phone is refused with CODE_MEMBER_PHONE_REPEAT, even
        // though the card number differs.
        val again = Outcome<Member>().also { members.createMemberInfo(owner, member("PersonPhone" to "13900000009", "CardNumber" to "V0100"), it) }.await()
        assertEquals(HttpObserver.CODE_MEMBER_PHONE_REPEAT, again.code)

        Outcome<Member>().also { members.memberDeposit(owner, member("MemberUserId" to id, "Money" to 20, "GivenMoney" to 10), it) }.await()
        // After the deposit the balance is 20 plus 10 given; paying 26.1 empties the 20 and takes
        // 6.1 of the given 10, leaving 3.9.
        val pay = Outcome<MemberPayResult>().also { members.memberPay(owner, member("MemberUserId" to id, "Amount" to 26.1), it) }.await().result!!
        assertEquals(0.0, pay.memberPerson.memberUser.leftMoney, 0.0)
        assertEquals(3.9, pay.memberPerson.memberUser.leftGivenMoney, 0.0) // to the cent
        // 4 exceeds the 3.9 left, so the pay is refused with CODE_MEMBER_INSUFFICIENT_BALANCE.
        val tooMuch = Outcome<MemberPayResult>().also { members.memberPay(owner, member("MemberUserId" to id, "Amount" to 4), it) }.await()
        assertEquals(HttpObserver.CODE_MEMBER_INSUFFICIENT_BALANCE, tooMuch.code)

        // After payRefundBatch and memberPayRefundBatch on this pay, a further memberPayRefund is
        // refused, and the balances are back to the deposited 20 and 10.
        Outcome<Any>().also { members.payRefundBatch(owner, listOf(PayRefundParam(pay.memberPayId, 10.0)), it) }.await()
        assertTrue(Outcome<Any>().also { members.memberPayRefundBatch(owner, listOf(hashMapOf("MemberPayId" to pay.memberPayId)), it) }.await().result as Boolean)
        val twice = Outcome<Any>().also { members.memberPayRefund(owner, member("MemberPayId" to pay.memberPayId), it) }.await()
        assertEquals(HttpObserver.CODE_MEMBER_PAY_REFUND_REPEAT, twice.code)
        val after = Outcome<Member>().also { members.getMemberInfo(owner, "V0099", it) }.await().result!!
        assertEquals(20.0, after.memberUser.leftMoney, 0.0)
        assertEquals(10.0, after.memberUser.leftGivenMoney, 0.0)

        // Once the member is disabled, even a pay of 1 against the restored balance is refused,
        // with CODE_MEMBER_DISABLE rather than a balance error.
        Outcome<Member>().also { members.disableMemberPerson(owner, member("MemberUserId" to id), it) }.await()
        val disabled = Outcome<MemberPayResult>().also { members.memberPay(owner, member("MemberUserId" to id, "Amount" to 1), it) }.await()
        assertEquals(HttpObserver.CODE_MEMBER_DISABLE, disabled.code)
    }

    @Test
    fun productIsLookedUpAndCreated() {
        val products = BaseProductDataSource.getInstance()
        // Two barcodes the server already knows resolve to their product names.
        assertEquals("饼干", Outcome<ProductInfo>().also { products.queryBaseProduct(owner, "6901234567892", it) }.await().result!!.name)
        assertEquals("纯牛奶", Outcome<ProductInfo>().also { products.queryBaseProduct(owner, "6920000000017", it) }.await().result!!.name)

        // The last positional field is the barcode; it is queried after creation, and a second
        // create with the same param is refused with a message.
        val param = CreateBaseProductParam(2, null, null, "气泡水", "480ml", 1, "瓶", 4.5, null, "6930000000018")
        val created = Outcome<CreateBaseProduct>().also { products.createBaseProduct(owner, param, it) }.await().result!!
        assertEquals("6930000000018", created.baseProductStandardBarCode.barCode)
        assertEquals(4.5, Outcome<ProductInfo>().also { products.queryBaseProduct(owner, "6930000000018", it) }.await().result!!.price, 0.0)
        assertEquals("条码已存在", Outcome<CreateBaseProduct>().also { products.createBaseProduct(owner, param, it) }.await().message)
    }

    @Test
    fun couponsAreListedUsedRevokedAndGiven() {
        val coupons = CouponDataSource.instance
        val mine = Outcome<List<Coupon>>().also { coupons.getMemberCouponMaster(owner, "13800000001", it) }.await().result!!
        assertEquals(listOf("Q002000001"), mine.map { it.couponNo })

        // The same ParamMap serves both use and revoke; after use the coupon query fails with a
        // message, and after revoke it returns the coupon again.
        val no = ParamMap.create().putParam("CouponNo", "Q002000001")
        assertTrue(Outcome<Boolean>().also { coupons.useCoupon(owner, no, it) }.await().result!!)
        assertEquals("该券已使用", Outcome<Coupon>().also { coupons.getCouponMaster(owner, "Q002000001", it) }.await().message)
        assertTrue(Outcome<Boolean>().also { coupons.revokeCoupon(owner, no, it) }.await().result!!)
        assertEquals("九折券", Outcome<Coupon>().also { coupons.getCouponMaster(owner, "Q002000001", it) }.await().result!!.name)

        // Issuing from project 1 with coupon 2 yields one gift coupon, whose number then looks up
        // like any other coupon.
        val given = Outcome<List<GiftCoupon>>().also {
            coupons.getProjectPackageGiftCoupons(owner, listOf(ParamMap.create().putParam("ProjectId", 1).putParam("CouponId", 2)), it)
        }.await().result!!
        assertEquals("九折券", given.single().couponName)
        assertEquals("九折券", Outcome<Coupon>().also { coupons.getCouponMaster(owner, given.single().couponNo, it) }.await().result!!.name)
    }

    @Test
    fun changedPasswordIsTheOneThatSignsIn() {
        // Re-binds and signs in as cashier, so the password change applies to that user rather
        // than to the admin signed in by signIn.
        val bind = Backend.bind()
        Backend.login(bind, "cashier", "888888")
        // A wrong old password is refused with CODE_ORIGINAL_PASSWORD_ERROR and changes nothing,
        // so 888888 is still the valid old password for the next call.
        val wrongOld = Outcome<Boolean>().also {
            AuthDataSource.instance.changeUserPassword(owner, ParamMap.create().putParam("OldPassword", "000000").putParam("NewPassword", "x"), it)
        }.await()
        assertEquals(HttpObserver.CODE_ORIGINAL_PASSWORD_ERROR, wrongOld.code)
        Outcome<Boolean>().also {
            AuthDataSource.instance.changeUserPassword(owner, ParamMap.create().putParam("OldPassword", "888888").putParam("NewPassword", "777777"), it)
        }.await()
        // After the change, the old password fails with a login message and the new one yields a
        // token.
        assertEquals("用户名或密码错误", Backend.login(bind, "cashier", "888888").message)
        assertTrue(Backend.login(bind, "cashier", "777777").result != null)
    }

    @Test
    fun checkVersionOffersTheNewerPackage() {
        // Platform 3 reporting 1.0.0 is offered the 1.0.1 package; reporting 1.0.1 itself needs no
        // update.
        val older = Outcome<UpdateData>().also { AuthDataSource.instance.checkVersion(owner, ParamMap.create().putParam("Platform", 3).putParam("CurrentVersion", "1.0.0"), it) }.await().result!!
        assertTrue(older.isNeedUpdate)
        assertTrue(older.filePath.endsWith("/files/selfshop-1.0.1.apk"))
        val current = Outcome<UpdateData>().also { AuthDataSource.instance.checkVersion(owner, ParamMap.create().putParam("Platform", 3).putParam("CurrentVersion", "1.0.1"), it) }.await().result!!
        assertFalse(current.isNeedUpdate)
    }

    @Test
    fun cashierStatisticsNetSalesAgainstReturns() {
        // Each bill is paid in full by one payment line with paymentWayId 3; type 2 bills also
        // carry the number of the bill they return against.
        fun bill(number: String, type: Int, amount: Double, original: String? = null) = ServerBill().apply {
            billNumber = number; billType = type; creationTime = "2026-11-02 09:00:00"; finalTotal = amount; originalBillNumber = original
            clientBillPayDetailList = listOf(ServerBill.ClientBillPayDetailListBean().apply { paymentWayId = 3; paymentWayName = "会员储值"; this.amount = amount })
        }
        Outcome<PostBillResult>().also { CheckOutDataSource.instance.postBill(owner, bill("R1", 1, 30.0), it) }.await()
        // A type 2 bill naming a bill the server does not have is rejected with isOk false and is
        // not counted.
        val orphan = Outcome<PostBillResult>().also { CheckOutDataSource.instance.postBill(owner, bill("R3", 2, 10.0, "NOPE"), it) }.await().result!!
        assertFalse(orphan.isOk)
        Outcome<PostBillResult>().also { CheckOutDataSource.instance.postBill(owner, bill("R2", 2, 10.0, "R1"), it) }.await()
        val stats = Outcome<List<CashierStatistics>>().also { ReportDataSource.getInstance().getCashierStatistics(owner, "2026-11-02", "2026-11-02", it) }.await().result!!.single()
        // Net is the 30 sold minus the 10 returned by R2 against R1, giving 20; the rejected R3
        // adds nothing.
        assertEquals(30.0, stats.originalTotal, 0.0)
        assertEquals(10.0, stats.refundTotal, 0.0)
        assertEquals(20.0, stats.finalTotal, 0.0)
    }
}
