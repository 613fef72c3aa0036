/*
 * Walks the shop's first-run screens with Robolectric against the backend and its live data. The
 * screens covered are the launcher's update check, binding to an enterprise and store, the basic
 * data download, login with its refusals, the agreement pages and the settings screen. Every test
 * starts unbound, logged out and without a token. Screens are opened from the intents the previous
 * screen started, so the tests follow the same chain of activities a user would. idleUntil drives
 * the main looper, where network answers arrive, and withServerData changes the backend's data for
 * one outcome and restores it afterwards.
 */
package com.gm.grasp.selfshop.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.db.DbConnManager
import com.gm.grasp.selfshop.db.DbHelper
import com.gm.grasp.selfshop.dialog.NormalDialog
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.manager.Permission
import com.gm.grasp.selfshop.net.Backend
import com.gm.grasp.selfshop.page.bind.BindActivity
import com.gm.grasp.selfshop.ui.downloadbasicdata.DownloadBasicDataActivity
import com.gm.grasp.selfshop.ui.laucnher.LauncherActivity
import com.gm.grasp.selfshop.ui.login.AgreeWebViewActivity
import com.gm.grasp.selfshop.ui.login.LoginActivity
import com.gm.grasp.selfshop.db.entity.DbSetting
import com.gm.grasp.selfshop.dialog.SerialPortDevicesDialog
import com.gm.grasp.selfshop.ui.setting.SettingActivity
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.Switch
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import stubs.printer.NetworkPrinter
import com.gm.grasp.selfshop.manager.SettingManager
import com.gm.grasp.selfshop.net.datasource.AuthDataSource
import com.hx.thirdpartyframework.net.NetManager
import java.net.ServerSocket
import java.nio.charset.Charset
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer

/**
 * The setup jobs as a shop runs them against the backend stand-in: version check from the launcher, bind,
 * basic data download, login, agreement pages, printer settings.
 */
@RunWith(RobolectricTestRunner::class)
class SetupFlowTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshState() {
        // Backend.server is read first, so its first access happens before any screen talks to it.
        // The clears below then leave no bind, user, serial port config or token from an earlier
        // test.
        Backend.server
        DbConnManager.clear()
        DataManager.saveBindData(null)
        DataManager.saveLoginUser(null)
        DataManager.clearSerialPortConfig()
        DataManager.token = null
    }

    /** Runs posted work until done() holds (the network answers arrive on the main looper). */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            // Twenty seconds is the limit for any one wait, and a timeout fails the test with this
            // message.
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives background threads time to post their answers before the next
            // idle.
            Thread.sleep(10)
        }
        // A last idle runs whatever the final step posted, before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nextScreen(): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call yields the next screen
        // and never the same one twice.
        idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** Idles a while and says whether a screen was started meanwhile. */
    private fun startsNothing(millis: Long = 1500): Boolean {
        val end = System.currentTimeMillis() + millis
        idleUntil { System.currentTimeMillis() > end }
        // Any intent found here is consumed as well, so a later nextScreen will not see it.
        return shadowOf(app).nextStartedActivity == null
    }

    /**
     * Builds the activity named by the intent's component, passes the intent along, and takes it
     * through setup so its views are ready to use.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /**
     * Opens T with a plain intent that carries no extras.
     */
    private inline fun <reified T : Activity> open(): T = open(Intent(app, T::class.java))

    /** Changes the stand-in's live data for one outcome and puts it back afterwards. */
    private fun withServerData(change: (JsonObject) -> () -> Unit, block: () -> Unit) {
        // The backend keeps its records in a private data object whose root is a JsonObject, and
        // both are reached by reflection.
        val dataField = BackendServer::class.java.getDeclaredField("data").apply { isAccessible = true }
        val data = dataField.get(Backend.server)
        val root = data.javaClass.getDeclaredField("root").apply { isAccessible = true }.get(data) as JsonObject
        // change() edits the root and returns the undo. Both run while holding the data object's
        // monitor. The undo runs in finally, so a failing block still restores the data for later
        // tests.
        val undo = synchronized(data) { change(root) }
        try { block() } finally { synchronized(data) { undo() } }
    }

    /**
     * The store with code 001 in the first enterprise, which is the store the tests bind to.
     */
    private fun store001(root: JsonObject) = root.getAsJsonArray("Enterprises")[0].asJsonObject
        .getAsJsonArray("Stores").map { it.asJsonObject }.first { it["Code"].asString == "001" }

    private fun bind(enterprise: String, store: String): BindActivity {
        val screen = open<BindActivity>()
        screen.findViewById<EditText>(R.id.etBindEnterpriseCode).setText(enterprise)
        screen.findViewById<EditText>(R.id.etBindStoreCode).setText(store)
        // The screen is returned so callers can read its error text or check whether it is
        // finishing.
        screen.findViewById<View>(R.id.btnBindConfirm).performClick()
        return screen
    }

    /** Bind to store 001 and download the basic data, through the screens; leaves the login screen's intent. */
    private fun bindAndDownload(): Intent {
        bind("10001", "001")
        // Two intents are consumed: first the download screen's, which is opened, then the login
        // screen's, which is returned unopened.
        open<DownloadBasicDataActivity>(nextScreen())
        return nextScreen()
    }

    @Test
    fun offeredUpdateAsksAndConfirmingFetchesTheFile() {
        val launcher = open<LauncherActivity>()
        idleUntil { ShadowDialog.getLatestDialog() is NormalDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.text2), dialog.findViewById<TextView>(R.id.tvConfirmDialogContent).text.toString())
        // The update tip on the launcher itself is shown alongside the dialog.
        assertEquals(View.VISIBLE, launcher.findViewById<View>(R.id.tvTipUpdate).visibility)

        dialog.findViewById<View>(R.id.tvConfirmDialogConfirm).performClick()
        // The offered file is read from the backend's resources so the download can be compared
        // byte for byte.
        val offered = BackendServer::class.java.getResourceAsStream("/backend/files/selfshop-1.0.1.apk")!!.readBytes()
        // The file goes to the external cache directory, or to the internal cache when there is no
        // external one.
        val fetched = java.io.File(app.externalCacheDir ?: app.cacheDir, "update.apk")
        // Waiting for the full length, not just for the file to appear, avoids comparing a partly
        // written file.
        idleUntil { fetched.exists() && fetched.length() == offered.size.toLong() }
        assertTrue(offered.contentEquals(fetched.readBytes()))
        // While updating, the launcher starts no other screen.
        assertTrue(startsNothing())
    }

    @Test
    fun noUpdateGoesOnToBindOrToTheDownloadWhenBound() = withServerData({ root ->
        val version = root.getAsJsonObject("AppVersion")
        // The trailing semicolon ends this statement, so the lambda below becomes the undo that
        // change returns instead of a trailing lambda passed to addProperty. That undo puts the
        // version back to 1.0.1.
        version.addProperty("Version", "1.0.0");
        { version.addProperty("Version", "1.0.1") }
    }) {
        open<LauncherActivity>()
        assertEquals(BindActivity::class.java.name, nextScreen().component!!.className)
        // With the version at 1.0.0, no dialog is shown at all.
        assertNull(ShadowDialog.getLatestDialog())

        // Once bound, the same launcher start goes to the download instead of to binding.
        Backend.bind()
        open<LauncherActivity>()
        assertEquals(DownloadBasicDataActivity::class.java.name, nextScreen().component!!.className)
    }

    @Test
    fun bindSavesTheStoreAndOpensTheDownload() {
        // An empty enterprise code shows toast1 in the screen's error view, and an empty store
        // code shows toast2.
        val screen = bind("", "001")
        val error = screen.findViewById<TextView>(R.id.tvBindError)
        assertEquals(app.getString(R.string.toast1), error.text.toString())
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(app.getString(R.string.toast2), bind("10001", "").findViewById<TextView>(R.id.tvBindError).text.toString())

        bind("99999", "001")
        // The server refuses an unknown enterprise code with a toast, and no bind data is saved.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("企业编号无效，请重新输入！", ShadowToast.getTextOfLatestToast())
        assertNull(DataManager.getBindData())

        val bound = bind("10001", "001")
        assertEquals(DownloadBasicDataActivity::class.java.name, nextScreen().component!!.className)
        // A successful bind finishes the bind screen and stores the store's name from the server.
        assertTrue(bound.isFinishing)
        assertEquals("一号店", DataManager.getBindData()!!.storeName)
    }

    /** Row counts of the base-data tables (every table but the bills and shifts). */
    private fun baseTableRows(): Map<String, Long> = DbConnManager.getInstance().daoSession().allDaos
        .filter { it.tablename.let { t -> !t.contains("SC_") && !t.contains("SHIFT") } }
        .associate { it.tablename to it.count() }

    @Test
    fun downloadWritesEveryTableThenOpensLogin() {
        bind("10001", "001")
        val screen = open<DownloadBasicDataActivity>(nextScreen())
        assertEquals(LoginActivity::class.java.name, nextScreen().component!!.className)
        // The progress bar reaches 100 before the screen finishes and starts login.
        assertEquals(100, screen.findViewById<ProgressBar>(R.id.downloadProgressBar).progress)
        assertTrue(screen.isFinishing)
        // No base-data table may be left empty after the download.
        assertEquals(emptySet<String>(), baseTableRows().filterValues { it == 0L }.keys)
        // The admin user's salt is copied from the server's user list.
        assertEquals("5f3a9c21", DbHelper.getDbUserByName("admin")!!.posClientSalt)
        // the combination 9.00 for standards worth 10.50 together
        assertEquals(1.5, DbHelper.getAllCombinationProject().single().promotionTotal, 0.001)
    }

    @Test
    fun downloadOutcomesBesidesSuccess() {
        // the server asks for a rebind: database and bind file wiped, back to binding
        bindAndDownload()
        // Setting an old bind time before the download is what produces that answer.
        DataManager.saveBindData(DataManager.getBindData()!!.apply { bindTime = "2020-01-01 00:00:00" })
        open<DownloadBasicDataActivity>()
        assertEquals(BindActivity::class.java.name, nextScreen().component!!.className)
        assertNull(DataManager.getBindData())
        // Both the saved bind and the local database file must be gone afterwards.
        assertFalse(DbConnManager.checkDatabaseFileExists(app))

        // the store is disabled: the server's message and the screen closes
        Backend.bind()
        withServerData({ root -> store001(root).addProperty("IsActive", false); { store001(root).addProperty("IsActive", true) } }) {
            val screen = open<DownloadBasicDataActivity>()
            idleUntil { screen.isFinishing }
            assertEquals("该POS终端无法使用，因该店铺已被禁用！", ShadowToast.getTextOfLatestToast())
            // After the disabled-store message, no screen follows.
            assertTrue(startsNothing())
        }

        // a list the server fails on: without a local database the screen stays and asks for a restart,
        // with one it goes on to log in on the local data
        val ent = { root: JsonObject -> root.getAsJsonArray("Enterprises")[0].asJsonObject }
        withServerData({ root ->
            val products = ent(root).getAsJsonObject("BaseInfo").getAsJsonArray("BaseProductList")
            val transmit = ent(root).getAsJsonObject("Transmit")
            val weighed = transmit.remove("TransmitDatas")
            // A plain string in the product list, together with the missing TransmitDatas, makes
            // the list fail. The semicolon separates this from the undo lambda, which drops the
            // last element and puts TransmitDatas back.
            products.add("broken"); { products.remove(products.size() - 1); transmit.add("TransmitDatas", weighed) }
        }) {
            // Deleting the database first sets up the case with no local data.
            DbConnManager.deleteDatabase(app)
            open<DownloadBasicDataActivity>()
            idleUntil { ShadowToast.getTextOfLatestToast() == "基础数据下载失败,请尝试重启软件" }
            assertTrue(startsNothing())

            // getInstance() is called so that a local database exists for the second run.
            DbConnManager.getInstance()
            open<DownloadBasicDataActivity>()
            assertEquals(LoginActivity::class.java.name, nextScreen().component!!.className)
            assertEquals("基础数据下载失败，使用本地数据加载", ShadowToast.getTextOfLatestToast())
        }

        // the server can't be reached: straight on to log in, offline
        val singletons = listOf(NetManager::class.java to "instance", AuthDataSource::class.java to "mInstance")
            .map { (c, name) -> c.getDeclaredField(name).apply { isAccessible = true } }
        // The current NetManager and AuthDataSource singletons are kept so that finally can put
        // them back.
        val saved = singletons.map { it.get(null) }
        val url = NetManager.BASE_URL
        try {
            // The singletons are cleared before BASE_URL changes, so none made with the old URL
            // stays in place.
            singletons.forEach { it.set(null, null) }
            // ServerSocket(0) takes a free local port and use closes it, leaving a URL where
            // nothing listens.
            NetManager.BASE_URL = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/" }
            open<DownloadBasicDataActivity>()
            assertEquals(LoginActivity::class.java.name, nextScreen().component!!.className)
            // The failed connection also leaves netWorkAvailable false.
            assertFalse(SettingManager.netWorkAvailable)
        } finally {
            singletons.forEachIndexed { i, f -> f.set(null, saved[i]) }
            NetManager.BASE_URL = url
        }
    }

    private fun logIn(screen: LoginActivity, user: String, password: String, agree: Boolean = true) {
        screen.findViewById<EditText>(R.id.etLoginUserName).setText(user)
        screen.findViewById<EditText>(R.id.etLoginPassword).setText(password)
        // agree sets the agreement checkbox, and login is refused without it.
        screen.findViewById<CheckBox>(R.id.cbAgree).isChecked = agree
        screen.findViewById<View>(R.id.btnLoginConfirm).performClick()
    }

    @Test
    fun loginOpensTheShiftAndTheMainScreen() {
        val screen = open<LoginActivity>(bindAndDownload())
        // The login screen shows the bound store's name from the download.
        assertEquals("一号店", screen.findViewById<TextView>(R.id.tvLoginStoreName).text.toString())
        logIn(screen, "admin", "123456")
        val main = nextScreen()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Main is started with FLAG_ACTIVITY_CLEAR_TASK, so back cannot return to login.
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNotNull(DataManager.token)
        val user = DataManager.getLoginUser()!!
        assertFalse(Permission.notContainsPermission(Permission.ENABLE_PRINT)) // admin's receipts print
        val shift = DbHelper.getCurrentDbShift(user.id, DataManager.getBindData()!!.storeId)!!
        // The open shift's key is the one DataManager holds as clientShiftKey.
        assertEquals(DataManager.clientShiftKey, shift.shiftKey)

        // the next start logs in with the saved account by itself and keeps the open shift
        open<LoginActivity>()
        assertEquals(MainActivity::class.java.name, nextScreen().component!!.className)
        // The key is unchanged, so no new shift was opened.
        assertEquals(shift.shiftKey, DataManager.clientShiftKey)
    }

    @Test
    fun loginRefusals() {
        val screen = open<LoginActivity>(bindAndDownload())
        logIn(screen, "admin", "123456", agree = false)
        // A single idle is enough to show this refusal, with no network wait.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请先勾选已同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast())

        logIn(screen, "admin", "654321")
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.toast8) }
        // A wrong password starts nothing and saves no login account.
        assertTrue(startsNothing())
        assertNull(DataManager.getLoginAccountInfo())

        // the local check passes but the server no longer takes the password
        withServerData({ root ->
            val admin = root.getAsJsonArray("Enterprises")[0].asJsonObject.getAsJsonObject("BaseInfo")
                .getAsJsonArray("UserList").map { it.asJsonObject }.first { it["UserName"].asString == "admin" }
            // Removing PosClientPassword from the user makes the server refuse. The semicolon
            // keeps the undo lambda, which adds the saved hash back, from binding to remove.
            val hash = admin.remove("PosClientPassword"); { admin.add("PosClientPassword", hash) }
        }) {
            logIn(screen, "admin", "123456")
            idleUntil { ShadowToast.getTextOfLatestToast() == "用户名或密码错误" }
            assertTrue(startsNothing())
            // Without the server's approval, no token is stored.
            assertNull(DataManager.token)
        }

        // the free edition may not log in
        DataManager.saveBindData(DataManager.getBindData()!!.apply { companyVersion = 1000 })
        logIn(screen, "admin", "123456")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("当前版本暂不支持登录，请联系代理商升级版本！", ShadowToast.getTextOfLatestToast())
        assertTrue(startsNothing())
    }

    @Test
    fun agreementPagesOpenFromLoginAndReturn() {
        // Backend.bind() returns bind data, which is saved here so the login screen opens already
        // bound.
        DataManager.saveBindData(Backend.bind())
        val login = open<LoginActivity>()
        login.findViewById<View>(R.id.tvPrivacyPolicy).performClick()
        val page = nextScreen()
        assertEquals(AgreeWebViewActivity::class.java.name, page.component!!.className)
        // The page's address comes in the url extra and ends with the policy file name.
        assertTrue(page.getStringExtra("url")!!.endsWith("privacyPolicy.html"))
        val agreement = open<AgreeWebViewActivity>(page)
        agreement.findViewById<View>(R.id.ivBack).performClick()
        // The back icon starts login again and finishes the agreement page.
        assertEquals(LoginActivity::class.java.name, nextScreen().component!!.className)
        assertTrue(agreement.isFinishing)

        login.findViewById<View>(R.id.tvUserAgreement).performClick()
        val other = open<AgreeWebViewActivity>(nextScreen().also { assertTrue(it.getStringExtra("url")!!.endsWith("userAgreement.html")) })
        // The system back press does the same for the user agreement page.
        other.onBackPressed()
        assertEquals(LoginActivity::class.java.name, nextScreen().component!!.className)
        assertTrue(other.isFinishing)
    }

    private fun openSettings(): SettingActivity {
        // The print config is cleared first, so none from an earlier test is shown.
        DataManager.savePrintConfigData(null)
        open<LoginActivity>().findViewById<View>(R.id.tvSetting).performClick()
        // Settings is reached from the login screen's settings link and opened from its intent.
        return open(nextScreen())
    }

    @Test
    fun printerSettingsTestPrintAndSave() {
        val screen = openSettings()
        // Spinner position 1 is chosen before the IP and port fields are filled, and idling lets
        // the selection's listener run first.
        screen.findViewById<Spinner>(R.id.spinnerPrinterType).setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        val printer = NetworkPrinter(0)
        try {
            screen.findViewById<EditText>(R.id.etIp).setText("127.0.0.1")
            // The NetworkPrinter's own port is entered, so the test print lands in it.
            screen.findViewById<EditText>(R.id.etPort).setText(printer.port().toString())
            screen.findViewById<RadioButton>(R.id.rb58mm).isChecked = true
            screen.findViewById<View>(R.id.btnPrinterSettingTest).performClick()
            var job: ByteArray? = null
            // awaitJob waits on a separate thread because the main looper must keep being idled
            // for the print to go out. A timeout becomes an empty array, so the text check fails
            // instead of the wait.
            thread { job = printer.awaitJob(15000) ?: ByteArray(0) }
            idleUntil { job != null }
            assertTrue(String(job!!, Charset.forName("GBK")).contains("打印测试"))
            // toast15 follows the test print.
            idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.toast15) }

            screen.findViewById<Switch>(R.id.switchQuickScanCodePay).isChecked = true
            screen.findViewById<View>(R.id.btnPrinterSettingSave).performClick()
            val config = DataManager.getPrintConfigData()!!.billPrintConfig!!
            assertEquals(printer.port(), config.port)
            // The 58 mm choice is saved as is80mm() being false.
            assertFalse(config.is80mm())
            assertTrue(DataManager.getOnlyQuickScanCodePay())
            assertTrue(screen.isFinishing)
        } finally {
            printer.close()
        }
    }

    @Test
    fun smartCardSettingAsksForTheSerialPort() {
        // A setting row IsEnableSmartCard = 1 makes the settings screen show the serial port
        // section.
        DbHelper.insertDbSetting(listOf(DbSetting(null, "IsEnableSmartCard", 1, "")))
        val screen = openSettings()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.llSPPSetting).visibility)
        screen.findViewById<View>(R.id.btnPrinterSettingSave).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请选择串口端口号", ShadowToast.getTextOfLatestToast())
        // Saving without a port is refused, and the screen stays open.
        assertFalse(screen.isFinishing)

        screen.findViewById<View>(R.id.llSPPDevice).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The device dialog is a child fragment of the screen's single fragment.
        val dialog = (screen.supportFragmentManager.fragments.single() as Fragment).childFragmentManager.fragments
            .filterIsInstance<SerialPortDevicesDialog>().single()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rvSearchDevice)
        // Measuring and laying out the list lets RecyclerView create the row views. Without it,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 600, 1000)
        // Row 1 is picked, the one the assertions below show as /dev/ttyS1.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        dialog.requireView().findViewById<View>(R.id.btnSearchDeviceConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("/dev/ttyS1", screen.findViewById<TextView>(R.id.tvSPPDevice).text.toString())

        screen.findViewById<View>(R.id.btnPrinterSettingSave).performClick()
        // The chosen port is saved as serialPortNote, and the screen finishes.
        assertEquals("/dev/ttyS1", DataManager.getSerialPortData()!!.serialPortNote)
        assertTrue(screen.isFinishing)
    }
}
