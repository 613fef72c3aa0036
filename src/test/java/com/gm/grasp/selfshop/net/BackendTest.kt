package com.gm.grasp.selfshop.net

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.net.api.BaseInfoApi
import com.gm.grasp.selfshop.net.datasource.AuthDataSource
import com.gm.grasp.selfshop.net.datasource.BaseInfoDataSource
import com.gm.grasp.selfshop.net.datasource.CheckOutDataSource
import com.gm.grasp.selfshop.net.datasource.PosterDataSource
import com.gm.grasp.selfshop.net.entity.BindData
import com.gm.grasp.selfshop.net.entity.ProductCategory
import com.gm.grasp.selfshop.net.entity.PostBillResult
import com.gm.grasp.selfshop.net.entity.ServerBill
import com.gm.grasp.selfshop.net.entity.ServerBillList
import com.gm.grasp.selfshop.net.entity.Token
import com.gm.grasp.selfshop.net.observer.HttpObserver
import com.gm.grasp.selfshop.net.param.AuthenticateParam
import com.gm.grasp.selfshop.net.param.BindPosParam
import com.gm.grasp.selfshop.net.param.ParamMap
import com.hx.thirdpartyframework.net.NetManager
import com.hx.thirdpartyframework.net.datasource.ReportDataSource
import com.hx.thirdpartyframework.net.datasource.TokenAuthDataSource
import com.gm.grasp.selfshop.net.entity.DailyReport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** Records what the app's HttpObserver hands on: a result, or an error code and message. */
class Outcome<T> : HttpObserver<T>() {
    var result: T? = null
    var code = 0
    var message: String? = null
    private var done = false

    override fun onResult(result: T) { this.result = result; done = true }
    override fun onError(errorCode: Int, message: String) { code = errorCode; this.message = message; done = true }

    fun await(): Outcome<T> {
        val end = System.currentTimeMillis() + 10000
        while (!done && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        return this
    }
}

/** The backend stand-in, started once on a free loopback port, with NetManager pointed at it. */
object Backend {
    val server: BackendServer by lazy { BackendServer.start(0, null).also { NetManager.BASE_URL = it.baseUrl() } }
    val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    /** Binds this device to store 001 of enterprise 10001 and saves the bind as BindPresenter does. */
    fun bind(): BindData {
        server
        val bind = Outcome<BindData>().also { AuthDataSource.instance.bindPos(owner, BindPosParam("001", "10001", "ROBOLECTRIC-FINGERPRINT", "robolectric", 3), it) }.await()
        DataManager.saveBindData(bind.result)
        return bind.result!!
    }

    fun login(bindData: BindData, user: String = "admin", password: String = "123456"): Outcome<Token> {
        val out = Outcome<Token>().also { TokenAuthDataSource.instance.authenticate(owner, AuthenticateParam(bindData.tenantId, bindData.id, user, password), it) }.await()
        DataManager.token = out.result
        return out
    }
}

@RunWith(RobolectricTestRunner::class)
class BackendTest {
    private val owner = Backend.owner

    @Test
    fun bindGivesTheStoreOrTheServersRefusal() {
        val bind = Backend.bind()
        assertEquals("一号店", bind.storeName)
        assertEquals("demo", bind.tenancyName)

        val wrongEnterprise = Outcome<BindData>().also { AuthDataSource.instance.bindPos(owner, BindPosParam("001", "99999", "MAC-X", "d", 3), it) }.await()
        assertEquals(HttpObserver.CODE_ENTERPRISE_CODE_INVALID, wrongEnterprise.code)
        assertEquals("企业编号无效，请重新输入！", wrongEnterprise.message)
        val disabledStore = Outcome<BindData>().also { AuthDataSource.instance.bindPos(owner, BindPosParam("002", "10001", "MAC-X", "d", 3), it) }.await()
        assertEquals(HttpObserver.CODE_STORE_DISABLE, disabledStore.code)
        val trialOver = Outcome<BindData>().also { AuthDataSource.instance.bindPos(owner, BindPosParam("001", "10002", "MAC-X", "d", 3), it) }.await()
        assertEquals(HttpObserver.CODE_END_OF_TRIAL_PERIOD, trialOver.code)
    }

    @Test
    fun authenticateThenBearerCallsNeedTheToken() {
        val bind = Backend.bind()
        assertEquals("用户名或密码错误", Backend.login(bind, password = "wrong").message)
        assertTrue(Backend.login(bind).result!!.accessToken.isNotEmpty())

        val posters = Outcome<List<String>>().also { PosterDataSource.instance.getBasePosterList(owner, it) }.await()
        assertTrue(posters.result!!.single().endsWith("/files/poster-1.png"))

        DataManager.token = Token().apply { accessToken = "not-a-token" }
        val refused = Outcome<List<String>>().also { PosterDataSource.instance.getBasePosterList(owner, it) }.await()
        assertEquals(HttpObserver.CODE_TOKEN_TIMEOUT, refused.code)
    }

    @Test
    fun baseInfoListsComeForTheBoundStore() {
        Backend.bind()
        val service = NetManager.netManagerInstance.createService(BaseInfoApi::class.java)
        val categories = Outcome<List<ProductCategory>>()
        NetManager.netManagerInstance.asyncCall(owner, service.productCategoryList, categories)
        categories.await()
        assertEquals(listOf("食品", "饮料", "生鲜"), categories.result!!.map { it.name })

        val rebind = Outcome<Boolean>().also { BaseInfoDataSource.instance.isNeedReBind(owner, it) }.await()
        assertFalse(rebind.result!!)
    }

    @Test
    fun aPostedBillIsFoundAndCounted() {
        Backend.login(Backend.bind())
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
            CheckOutDataSource.instance.queryBillList(owner, ParamMap.create().putParam("Keyword", "T2026").putParam("BeginDate", "2026-12-01")
                .putParam("EndDate", "2026-12-31").putParam("SkipCount", 0).putParam("MaxResultCount", 10), it)
        }.await()
        assertEquals(1L, list.result!!.totalCount)
        val daily = Outcome<List<DailyReport>>().also { ReportDataSource.getInstance().getDailyReport(owner, "2026-12-16", "2026-12-16", it) }.await()
        assertEquals(18.0, daily.result!!.single().finalTotal, 0.0)
    }
}
