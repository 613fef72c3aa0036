/*
 * Starts MainActivity with a bound till, a logged-in cashier and an open shift, then checks the
 * backend's live records for the work it does in the background. That work covers uploading
 * finished bills, reporting and closing the shift, dropping open bills when the device is
 * disabled, and refreshing an expired token. RxJava's computation scheduler is replaced by a
 * TestScheduler, so the 30-second upload timer fires only when a test advances it. setUp and
 * tearDown give each test that state and a fresh database connection. enterprise() reaches the
 * backend's data by reflection, so changes made there alter what the backend answers.
 */
package com.gm.grasp.selfshop.ui

import com.gm.grasp.selfshop.db.DbConnManager
import com.gm.grasp.selfshop.db.DbHelper
import com.gm.grasp.selfshop.db.entity.DbScBillPayDetail
import com.gm.grasp.selfshop.db.entity.DbShift
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.net.Backend
import com.gm.grasp.selfshop.net.Outcome
import com.gm.grasp.selfshop.net.datasource.CheckOutDataSource
import com.gm.grasp.selfshop.net.entity.ServerBill
import com.gm.grasp.selfshop.net.entity.Token
import com.gm.grasp.selfshop.net.entity.User
import com.gm.grasp.selfshop.ui.pay.Till
import com.gm.grasp.selfshop.ui.login.LoginActivity
import com.google.gson.JsonObject
import android.content.Intent
import org.robolectric.Shadows.shadowOf
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Assume.assumeTrue
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog
import android.view.View
import com.gm.grasp.selfshop.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** What MainActivity runs after the pay screens: bill upload, shift report, token refresh. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Serves as the computation scheduler, and its time moves only through advanceTimeBy.
     */
    private val clock = TestScheduler()

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val bind = Till.bind(0)
        // what login leaves: the cashier (with the password it re-authenticates with) and the open shift
        DataManager.saveLoginUser(User().apply { id = 1; userName = "admin"; posClientPassword = "123456" })
        DbHelper.insert(DbShift(null, "SHIFT-1", 1L, bind.storeId, bind.id, "2026-12-16 08:00:00", null, 8001, 0.0))
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        // Closing the database and clearing DbConnManager makes the next test open a new
        // connection instead of reusing this one.
        DbConnManager.instance.daoMaster().database.close()
        DbConnManager.clear()
    }

    /** A bill the pay screen finished: state 6003 with its scan-code payment. */
    private fun finishedBill(number: String) {
        // Two items at 6.25 make the 12.5 that the payment detail below records and that the
        // upload test expects on the server.
        val bill = Till.cart(number, 2.0, 6.25)
        DbHelper.insert(DbScBillPayDetail(null, number, 2L, "扫码支付", "00002", 12.5, null, null, null, number, "T$number",
            null, "", null, "", null, "", 0, 1))
        bill.state = 6003
        DbHelper.saveDbScBill(bill)
    }

    /**
     * Passes an Outcome to the bill-number query and returns the result that await() gives.
     */
    private fun onServer(number: String) =
        Outcome<ServerBill>().also { CheckOutDataSource.instance.queryBillByBillNumber(Backend.owner, number, it) }.await().result

    @Test
    fun finishedBillsAreUploadedAtStartAndEvery30sThenDeleted() {
        finishedBill("M300")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // M300 disappearing from the local database marks its upload, and the server copy is
        // checked next.
        assertTrue(Till.until { DbHelper.getDbScBill("M300") == null })
        assertEquals(12.5, onServer("M300")!!.finalTotal, 0.0)

        // a refund of a bill the server doesn't know is refused at every tick; it must not hold up the next bill
        finishedBill("M302")
        // billType 2 with an original bill M299 that the server lacks makes M302 the refund
        // described above. It is saved before M301.
        DbHelper.saveDbScBill(DbHelper.getDbScBill("M302")!!.apply { billType = 2; originalBillNumber = "M299" })
        finishedBill("M301")
        // Advancing the clock inside the condition fires another 30 s tick on each poll, until
        // M301 is gone whatever happens to M302.
        assertTrue(Till.until { clock.advanceTimeBy(30, TimeUnit.SECONDS); DbHelper.getDbScBill("M301") == null })
        assertEquals("M301", onServer("M301")!!.billNumber)
    }

    /** The backend stand-in's enterprise records (as its admin would see them). */
    private fun enterprise(): JsonObject {
        val data = Backend.server.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(Backend.server)
        val root = data.javaClass.getDeclaredField("root").apply { isAccessible = true }.get(data) as JsonObject
        // Matches the enterprise by the TenantId of the saved bind data.
        return root.getAsJsonArray("Enterprises").map { it.asJsonObject }.first { it["TenantId"].asLong == DataManager.bindData!!.tenantId }
    }

    @Test
    fun theOpenShiftIsReportedAtStart() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(Till.until { enterprise().getAsJsonArray("Shifts").any { it.asJsonObject["ShiftKey"].asString == "SHIFT-1" } })
    }

    @Test
    fun theBackKeyHandsTheShiftOverThenExits() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // System.exit is caught, not run (the JVM must allow a SecurityManager: Java 17 does)
        var exited: Int? = null
        // The current manager is kept and put back in finally, so other tests run without the
        // trap.
        val previous = System.getSecurityManager()
        try {
            System.setSecurityManager(object : SecurityManager() {
                // Allowing every other permission keeps the trap from blocking anything but exit.
                override fun checkPermission(perm: java.security.Permission) {}
                override fun checkExit(status: Int) { if (exited == null) exited = status; throw SecurityException("exit") }
            })
        } catch (e: UnsupportedOperationException) {
            // JVMs that refuse to install a SecurityManager throw here, and the test is then
            // skipped instead of failed.
            assumeTrue("no SecurityManager on this JVM", false)
        }
        try {
            main.get().onBackPressed()
            // Pressing back opens a confirm dialog, and its confirm button starts the hand-over.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirmDialogConfirm).performClick()
            // the trapped exit surfaces from the looper as a SecurityException
            try { Till.until { exited != null } } catch (e: SecurityException) {}
        } finally {
            System.setSecurityManager(previous)
        }
        assertEquals(0, exited)
        val shift = enterprise().getAsJsonArray("Shifts").map { it.asJsonObject }.single { it["ShiftKey"].asString == "SHIFT-1" }
        // The shift on the server now has an end time, and locally no shift is current for user 1
        // in this store.
        assertTrue(shift["EndTime"].asString.isNotEmpty())
        assertNull(DbHelper.getCurrentDbShift(1L, DataManager.bindData!!.storeId))
    }

    @Test
    fun aDisabledDeviceDropsItsOpenBillsAndReturnsToLogin() {
        Till.cart("M303", 1.0, 3.0)
        // The bind is marked inactive in the live data, and the expired token is set as in the
        // refresh test.
        enterprise().getAsJsonArray("PosBinds").map { it.asJsonObject }
            .first { it["Id"].asLong == DataManager.bindData!!.id }.addProperty("IsActive", false)
        DataManager.token = Token().apply { accessToken = "expired" }
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup()
            // peek leaves the started intent in place, and nextStartedActivity then takes it for
            // the checks.
            assertTrue(Till.until { DbHelper.getDbScBill("M303") == null && shadowOf(main.get()).peekNextStartedActivity() != null })
            val next = shadowOf(main.get()).nextStartedActivity
            assertEquals(LoginActivity::class.java.name, next.component!!.className)
            assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        } finally {
            // Reactivates the bind even when an assertion fails, because the backend data outlives
            // this test.
            enterprise().getAsJsonArray("PosBinds").map { it.asJsonObject }
                .first { it["Id"].asLong == DataManager.bindData!!.id }.addProperty("IsActive", true)
        }
    }

    @Test
    fun anUnauthorizedAnswerRefreshesTheToken() {
        DataManager.token = Token().apply { accessToken = "expired" }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(Till.until { DataManager.token?.accessToken != "expired" })
        // the new token opens Bearer calls again
        finishedBill("M302")
        // A single 30 s tick after the refresh is enough for M302 to go up with the new token.
        clock.advanceTimeBy(30, TimeUnit.SECONDS)
        assertTrue(Till.until { DbHelper.getDbScBill("M302") == null })
    }
}
