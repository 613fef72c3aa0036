package com.gm.grasp.selfshop.ui.pay

import android.content.Intent
import android.os.Looper
import com.gm.grasp.selfshop.PosApp
import com.gm.grasp.selfshop.db.DbConnManager
import com.gm.grasp.selfshop.db.DbHelper
import com.gm.grasp.selfshop.db.entity.DbPaymentWay
import com.gm.grasp.selfshop.db.entity.DbScBill
import com.gm.grasp.selfshop.db.entity.DbScProduct
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.net.Backend
import com.gm.grasp.selfshop.net.entity.BindData
import com.gm.grasp.selfshop.net.entity.User
import com.gm.grasp.selfshop.print.config.PrintConfigManager
import com.gm.grasp.selfshop.print.config.PrintModel
import org.robolectric.Shadows.shadowOf
import stubs.gateway.Gateways
import stubs.printer.NetworkPrinter
import java.time.Duration

/**
 * What login and the cart leave for the pay screens: the bind (gateway chosen by payType), the logged-in
 * cashier with the print right and a token from the backend stand-in, the payment ways, a network printer
 * stand-in as the bill printer, and an open bill (state 6001) with one line.
 */
object Till {
    init {
        Gateways.start()
    }

    const val WECHAT_CODE = "134567890123456789"

    fun bind(payType: Int): BindData {
        DbConnManager.clear()
        val bind = Backend.bind()
        Backend.login(bind)
        bind.payType = payType
        bind.payAccount = "GP0001"
        DataManager.saveBindData(bind)
        DataManager.saveLoginUser(User().apply { id = 1; userName = "admin"; permission = "PosRight.CheckOut.PrintSwitch" })
        DbHelper.insertDbPaymentWay(listOf(
            DbPaymentWay(1L, 1L, "YH001", "抹零", "", "", false, 1, true, "", false),
            DbPaymentWay(2L, 2L, "00002", "扫码支付", "", "", true, 1, true, "", false),
            DbPaymentWay(3L, 3L, "00003", "会员储值", "", "", false, 1, true, "", false),
            DbPaymentWay(4L, 4L, "YH004", "优惠券", "", "", false, 1, true, "", false),
            DbPaymentWay(5L, 5L, "PS00009", "一卡通", "", "", false, 1, true, "", false)))
        return bind
    }

    fun printer(): NetworkPrinter = NetworkPrinter(0).also {
        PrintConfigManager.setBillPrinterConfig("127.0.0.1", it.port(), null, null, null, 0, 0, PrintModel.TYPE_NET, true)
    }

    /** An open bill of qty cans of cola at price each. */
    fun cart(billNumber: String, qty: Double, price: Double): DbScBill {
        val bill = DbScBill(billNumber, 1, 0, 1L, null, "", "2026-12-16 10:00:00", 1L,
            qty * price, 0.0, qty * price, "", "", "", "", "admin", 0, 6001, qty)
        DbHelper.insert(bill)
        DbHelper.insert(DbScProduct().apply {
            productGuid = "$billNumber-1"; this.billNumber = billNumber; productId = 101; standardId = 1001
            productName = "可乐"; productCode = "6901"; standardName = "500ml"; this.qty = qty
            originalPrice = price; finalPrice = price; originalTotal = qty * price; finalTotal = qty * price
            isJoinProject = true; isAllowDiscount = true
        })
        return DbHelper.getDbScBill(billNumber)!!
    }

    val app: PosApp get() = PosApp.app

    fun payIntent(billNumber: String, payType: Int) =
        Intent(PosApp.app, PayActivity::class.java).putExtra("billNumber", billNumber).putExtra("payType", payType)

    /** Runs the main looper until done() holds or timeout ms pass. */
    fun until(timeout: Long = 20000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeout
        while (System.currentTimeMillis() < end) {
            // the main looper's clock moves with the wall clock, so delayed posts come due
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }
}
