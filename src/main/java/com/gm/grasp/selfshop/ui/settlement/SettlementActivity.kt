/*
 * Runs the self-checkout basket screen. It keeps one DbScBill, creating it only when the first
 * product or coupon arrives, and adds products through the presenter from scanned codes, typed
 * codes or a code passed in the intent. Whenever the bill changes, refreshScShow redraws the
 * totals, the item count and the product list. A coupon is held as a pair of discount amount and
 * Coupon, reapplied on each refresh and subtracted from the bill total, never below zero. Checkout
 * goes to a pay activity or a pay-way dialog, or straight to PayActivity when a scan looks like a
 * quick-pay code; an idle countdown restarted on each touch can close the screen.
 */
package com.gm.grasp.selfshop.ui.settlement

import android.content.Intent
import android.content.res.TypedArray
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.adapter.ProductItemAdapter
import com.gm.grasp.selfshop.base.BaseActivity
import com.gm.grasp.selfshop.db.DbHelper
import com.gm.grasp.selfshop.db.entity.DbScBill
import com.gm.grasp.selfshop.dialog.ChoosePayWayDialog
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.manager.ScanCodeManager
import com.gm.grasp.selfshop.message.CancelPayMessage
import com.gm.grasp.selfshop.net.entity.Coupon
import com.gm.grasp.selfshop.net.entity.Member
import com.gm.grasp.selfshop.ui.pay.PayActivity
import com.gm.grasp.selfshop.ui.pay.PaySPPActivity
import com.gm.grasp.selfshop.utils.add
import com.gm.grasp.selfshop.utils.calProductLowestPrice
import com.gm.grasp.selfshop.utils.calScBillPrice
import com.gm.grasp.selfshop.utils.calScProductPrice
import com.gm.grasp.selfshop.utils.getSppPayWay
import com.gm.grasp.selfshop.utils.getSubNumber
import com.gm.grasp.selfshop.utils.showShortToast
import com.gm.grasp.selfshop.utils.sub
import com.gm.grasp.selfshop.dialog.CouponDialog
import com.gm.grasp.selfshop.dialog.CouponScanDialog
import com.gm.grasp.selfshop.dialog.InputProductDialog
import com.gm.grasp.selfshop.dialog.NormalDialog
import com.cyratra.frameanimation.FrameAnimation

import java.io.Serializable
import java.util.Timer
import java.util.TimerTask

import kotlinx.android.synthetic.main.activity_settlement.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettlementActivity : BaseActivity(), SettlementContract.View {

    override var presenter: SettlementContract.Presenter = SettlementPresenter(this)

    /**
     * Set in initRlv; refreshScShow reads it, so initRlv must run before any refresh, or this
     * lateinit property throws.
     */
    lateinit var mProductAdapter: ProductItemAdapter

    /**
     * The current bill; null until presenter.createScBill makes one, and replaced by the stored
     * copy on each refresh.
     */
    private var mDbScBill: DbScBill? = null
    private var mMember: Member? = null
    /**
     * first is the amount taken off the bill total, second the applied coupon; null means no
     * coupon is applied.
     */
    private var mCouponDetail: Pair<Double, Coupon>? = null

    lateinit var timer: Timer
    lateinit var timerTask: TimerTask
    /**
     * Seconds left before the idle dialog; each initTimer resets it from the ShoppingOvertime
     * setting, or to 120 when that setting is missing.
     */
    private var currentTime = 120

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settlement)

        // Registered here and unregistered in onDestroy, so refreshBillNumber receives
        // CancelPayMessage for the whole life of the activity.
        EventBus.getDefault().register(this)
        // Loops the frame animation stored under the "scancode" assets folder; onPause and
        // onResume pause and resume it with the activity.
        mSurfaceView.repeatMode = FrameAnimation.RepeatMode.INFINITE
        mSurfaceView.scaleType = FrameAnimation.ScaleType.CENTER_INSIDE
        mSurfaceView.frameInterval = 8
        mSurfaceView.playAnimationFromAssets("scancode")

        // When only quick scan-code payment is allowed, the pay button is hidden and checkout
        // happens by scanning a pay code, handled in onScanFinish.
        tvToPay.visibility = if (DataManager.onlyQuickScanCodePay) View.GONE else View.VISIBLE
        // initRlv runs before any product is added, so the adapter exists when the bill is
        // redrawn.
        initRlv()

        // mMember is read before productCode is handled, so the first product is added with the
        // member passed on to the presenter.
        mMember = intent.getSerializableExtra("member") as Member?
        val productCode = intent.getStringExtra("productCode")
        if (!productCode.isNullOrEmpty()) {
            addProduct(productCode)
        }
        if (mMember != null) {
            llMemberInfo.visibility = View.VISIBLE
            tvMemberName.text = mMember!!.personName
            // The balance shown is leftMoney plus leftGivenMoney, e.g. 50 and 10 give 60,
            // formatted by getSubNumber.
            tvMemberTotal.text =
                resources.getString(R.string.text18) + getSubNumber(add(mMember!!.memberUser.leftMoney, mMember!!.memberUser.leftGivenMoney))
        } else {
            llMemberInfo.visibility = View.GONE
        }

        tvToPay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Checkout needs a bill with at least one line; a missing or empty bill only shows
                // a toast.
                if (mDbScBill == null || mDbScBill!!.clientBillOrderDetailList.size == 0) {
                    showShortToast(this@SettlementActivity, resources.getString(R.string.toast17))
                    return
                }
                // A non-null getSppPayWay result sends the bill straight to PaySPPActivity with
                // that way's code, skipping the member, pay-account and zero-price checks below.
                val payType = getSppPayWay()
                if (payType != null) {
                    val intent = Intent(this@SettlementActivity, PaySPPActivity::class.java)
                    intent.putExtra("billNumber", mDbScBill!!.billNumber)
                    if (mCouponDetail != null) {
                        intent.putExtra("coupon", mCouponDetail as Serializable?)
                    }
                    intent.putExtra("payType", payType.code)
                    startActivity(intent)
                } else {
                    // Without a member and without a configured pay account there is nothing to
                    // pay with, so the dialog is not opened.
                    if (mMember == null && DataManager.bindData?.payAccount == null) {
                        showShortToast(this@SettlementActivity, "暂无可用的支付方式")
                        return
                    }
                    val notSettlement =
                        DbHelper.getSettingByName("ZeroPriceProductNotSettlement")
                    // Only when the ZeroPriceProductNotSettlement setting equals 1: any line whose
                    // finalPrice is exactly 0.0 blocks checkout unless it is a gift.
                    if (notSettlement != null && notSettlement.value == 1) {
                        //存在0元商品
                        val haveZeroProducts = mDbScBill?.clientBillOrderDetailList?.filter {
                            it.finalPrice == 0.0 && !it.isGift
                        }
                        if (!haveZeroProducts.isNullOrEmpty()) {
                            showShortToast(this@SettlementActivity, "存在0元商品，禁止结算")
                            return
                        }
                    }
                    // The dialog gets the bill number rather than the bill, along with the member
                    // and the coupon pair, either of which may be null.
                    ChoosePayWayDialog(
                        mDbScBill!!.billNumber,
                        mMember,
                        mCouponDetail
                    ).show(supportFragmentManager, "")
                }
            }
        })

        lineFinish.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The countdown is stopped while the leave dialog is open so the timeout dialog
                // cannot appear over it; both buttons restart it.
                stopTimer()
                val dialog = NormalDialog(this@SettlementActivity, false, false)
                dialog.setActionButtonListener(object : NormalDialog.ActionButtonListener {
                    override fun onCancel() {
                        hideBottomMenu()
                        initTimer()
                        dialog.dismiss()
                    }

                    override fun onConfirm() {
                        hideBottomMenu()
                        initTimer()
                        dialog.dismiss()
                        finish()
                    }

                    override fun change(time: Int) {
                    }
                })
                dialog.setCanceledOnTouchOutside(false)
                dialog.setTitleText(resources.getString(R.string.text13))
                dialog.show()
            }
        })

        llCoupon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // With a coupon applied, tapping the coupon row offers to remove it; otherwise it
                // opens the scan dialog to add one.
                if (mCouponDetail?.second != null) {
                    val dialog = NormalDialog(this@SettlementActivity, false, false)
                    dialog.setTitleText("确认删除优惠券")
                    dialog.show()
                    dialog.setActionButtonListener(object : NormalDialog.ActionButtonListener {
                        override fun onCancel() {
                            hideBottomMenu()
                            dialog.dismiss()
                        }

                        override fun onConfirm() {
                            hideBottomMenu()
                            // Clearing the pair before redrawing shows the total without the
                            // discount, since refreshScShow reapplies a coupon only while the pair
                            // is set.
                            mCouponDetail = null
                            tvCoupon.text = resources.getString(R.string.view23)
                            if (mDbScBill != null) refreshScShow(mDbScBill!!)
                            dialog.dismiss()
                        }

                        override fun change(time: Int) {
                        }
                    })
                } else {
                    val d = CouponScanDialog()
                    d.show(supportFragmentManager, "")
                    d.setListener(object : CouponScanDialog.CouponListener {
                        override fun getCoupon(coupon: Coupon?) {
                            if (coupon != null) {
                                // A coupon can arrive before any product, so the bill is created
                                // here if needed; addCoupon is given the copy fetched from the
                                // database by bill number.
                                if (mDbScBill == null) {
                                    mDbScBill = presenter.createScBill(mMember)
                                }
                                presenter.addCoupon(
                                    DbHelper.getDbScBill(mDbScBill!!.billNumber)!!,
                                    coupon,
                                    mMember
                                )
                            }
                        }

                        override fun onDismiss() {
                            hideBottomMenu()
                        }

                        // Switching to typed entry closes the scan dialog and opens CouponDialog,
                        // whose result is handled the same way.
                        override fun onClickInput() {
                            d.dismiss()
                            val d1 = CouponDialog()
                            d1.show(supportFragmentManager, "")
                            d1.setListener(object : CouponDialog.CouponListener {
                                override fun getCoupon(coupon: Coupon?) {
                                    if (coupon != null) {
                                        if (mDbScBill == null) {
                                            mDbScBill = presenter.createScBill(mMember)
                                        }
                                        presenter.addCoupon(
                                            DbHelper.getDbScBill(mDbScBill!!.billNumber)!!,
                                            coupon,
                                            mMember
                                        )
                                    }
                                }

                                override fun onDismiss() {
                                    hideBottomMenu()
                                }

                            })
                        }

                    })
                }
            }
        })

        llInputCode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val d = InputProductDialog()
                d.show(supportFragmentManager, "")
                d.setListener(object : InputProductDialog.CouponListener {
                    override fun getProductCode(productCode: String) {
                        // The dialog is closed first, then the typed code goes through the same
                        // path as a scanned barcode.
                        d.dismiss()
                        addProduct(productCode)
                    }

                    override fun onDismiss() {
                        hideBottomMenu()
                    }

                })
            }
        })
    }

    /**
     * Adds one scanned or typed code to the bill, creating the bill first if there is none. Hidden
     * matches are dropped and no match shows a toast. Otherwise only the first match is used, even
     * when several remain. A match whose priceModel is 1 is added with quantity 1.0 by product and
     * standard id. Any other priceModel passes the whole match to addWeightTransmitProductToSc.
     */
    private fun addProduct(productCode: String) {
        if (mDbScBill == null) {
            mDbScBill = presenter.createScBill(mMember)
        }

        val data = presenter
            .queryProductScanBarCode(productCode)
            .filter { !it.isHide }
        when (data.size) {
            0 -> {
                showShortToast(this, "暂无该商品信息")
            }
            1 -> {
                val dataItem = data[0]
                if (dataItem.priceModel == 1) {
                    presenter.addProductToSc(
                        dataItem.productId,
                        dataItem.standardId,
                        1.0,
                        mDbScBill!!, mMember
                    )
                } else {
                    presenter.addWeightTransmitProductToSc(dataItem, mDbScBill!!, mMember)
                }
            }
            else -> {
                val dataItem = data[0]
                if (dataItem.priceModel == 1) {
                    presenter.addProductToSc(
                        dataItem.productId,
                        dataItem.standardId,
                        1.0,
                        mDbScBill!!,
                        mMember
                    )
                } else {
                    presenter.addWeightTransmitProductToSc(dataItem, mDbScBill!!, mMember)
                }
            }
        }
    }

    /**
     * A null pair resets the label, icon and colour, shows a toast and displays the undiscounted
     * finalTotal. A pair holding a coupon shows the coupon's name and finalTotal minus the pair's
     * first value, floored at zero: 80 minus 50 shows 30, while 30 minus 50 shows 0.
     */
    override fun refreshCoupon(couponDetail: Pair<Double, Coupon>?) {
        mCouponDetail = couponDetail
        if (mCouponDetail == null) {
            tvCoupon.text = resources.getString(R.string.view23)
            showShortToast(this, "暂不符合优惠券的使用条件")
            tvFinalTotal.text = getSubNumber(mDbScBill!!.finalTotal)
            tvCoupon.setTextColor(ContextCompat.getColor(this, R.color.text_color_26))
            imgCoupon.setImageResource(R.mipmap.product_list_coupon)
        } else {
            if (mCouponDetail?.second != null) {
                tvCoupon.setTextColor(ContextCompat.getColor(this, R.color.text_color_28))
                imgCoupon.setImageResource(R.mipmap.coupon_used)
                tvCoupon.visibility = View.VISIBLE
                tvCoupon.text = mCouponDetail?.second!!.name

                tvFinalTotal.text = getSubNumber(
                    if (sub(
                            mDbScBill!!.finalTotal,
                            (mCouponDetail?.first ?: 0.0)
                        ) > 0
                    ) sub(
                        mDbScBill!!.finalTotal,
                        (mCouponDetail?.first ?: 0.0)
                    ) else 0.0
                )
            }
        }
    }

    /**
     * Reloads the bill by number, falling back to the given object when the lookup returns null,
     * and runs calProductLowestPrice on its lines with the member. The bill is then fetched again,
     * so calScBillPrice works on a copy read after that step. An empty bill shows the empty view
     * instead of the list.
     */
    override fun refreshScShow(dbScBill: DbScBill) {
        mDbScBill = DbHelper.getDbScBill(dbScBill.billNumber) ?: dbScBill
        calProductLowestPrice(mDbScBill!!.clientBillOrderDetailList, mMember)

        mDbScBill = DbHelper.getDbScBill(dbScBill.billNumber) ?: dbScBill
        calScBillPrice(mDbScBill!!)
        if (mDbScBill!!.clientBillOrderDetailList.isEmpty()) {
            llNone.visibility = View.VISIBLE
            rvProduct.visibility = View.GONE
        } else {
            llNone.visibility = View.GONE
            rvProduct.visibility = View.VISIBLE
        }

        // Each refresh passes a held coupon to addCoupon again, together with the freshly stored
        // bill.
        if (mCouponDetail?.second != null) {
            presenter.addCoupon(
                DbHelper.getDbScBill(mDbScBill!!.billNumber)!!,
                mCouponDetail?.second!!,
                mMember
            )
        }

        mDbScBill!!.let{
            // The discount is subtracted and floored at zero the same way as in refreshCoupon.
            if (mCouponDetail == null) {
                tvFinalTotal.text = getSubNumber(it.finalTotal)
            } else {
                tvFinalTotal.text = getSubNumber(
                    if (sub(
                            it.finalTotal,
                            (mCouponDetail?.first ?: 0.0)
                        ) > 0
                    ) sub(
                        it.finalTotal,
                        (mCouponDetail?.first ?: 0.0)
                    ) else 0.0
                )
            }

            tvCount.text =
                ("(" + getSubNumber(it.productTotalQty) + resources.getString(R.string.text15) + ")")

            // The adapter gets the bill's own line list, so the positions in the quantity
            // callbacks index clientBillOrderDetailList directly; scrolling to the last index
            // shows the newest line.
            mProductAdapter.refreshDataList(mDbScBill!!.clientBillOrderDetailList)
            rvProduct.scrollToPosition(mDbScBill!!.clientBillOrderDetailList.size - 1)
        }

    }

    private fun initRlv() {
        // The adapter shows original prices only when the GoodsIsDisplayOriginalPrice setting
        // exists and equals 1.
        val setting = DbHelper.getSettingByName("GoodsIsDisplayOriginalPrice")
        val displayOriginalPriceOn = setting != null && setting.value == 1

        rvProduct.layoutManager = LinearLayoutManager(this)
        mProductAdapter = ProductItemAdapter(ArrayList(), displayOriginalPriceOn)
        rvProduct.adapter = mProductAdapter
        mProductAdapter.setMListener(object : ProductItemAdapter.ProductQtyChangeListener {
            override fun addProduct(position: Int) {
                val dbScProduct = mDbScBill!!.clientBillOrderDetailList[position]
                // The quantity goes up by exactly 1.0 through add, and the line price is
                // recalculated before the whole bill is redrawn.
                dbScProduct.qty = add(dbScProduct.qty, 1.0)
                calScProductPrice(dbScProduct)
                refreshScShow(mDbScBill!!)
            }

            override fun reduceProduct(position: Int) {
                val dbScProduct = mDbScBill!!.clientBillOrderDetailList[position]
                // Only quantities above 1 are decremented, so 3 becomes 2 and 1.5 becomes 0.5; a
                // quantity of 1 or less, such as 0.8, asks to delete the line instead.
                if (dbScProduct.qty > 1) {
                    dbScProduct.qty = sub(dbScProduct.qty, 1.0)
                    calScProductPrice(dbScProduct)
                    refreshScShow(mDbScBill!!)
                } else {
                    //qty <= 1 删除商品，提示确认
                    val dialog = NormalDialog(this@SettlementActivity, false, true)
                    dialog.setActionButtonListener(object : NormalDialog.ActionButtonListener {
                        override fun onCancel() {
                            hideBottomMenu()
                            dialog.dismiss()
                        }

                        override fun onConfirm() {
                            hideBottomMenu()
                            dialog.dismiss()
                            // The line is deleted from the database, and refreshScShow then
                            // reloads the bill, so the list no longer contains it.
                            DbHelper.delete(dbScProduct)
                            refreshScShow(mDbScBill!!)
                        }

                        override fun change(time: Int) {
                        }
                    })
                    dialog.setContentText(dbScProduct.productName)
                    dialog.setTitleText(resources.getString(R.string.text14))
                    dialog.show()
                }
            }

            override fun deleteProduct(position: Int) {
                val dbScProduct = mDbScBill!!.clientBillOrderDetailList[position]
                val dialog = NormalDialog(this@SettlementActivity, false, true)
                dialog.setActionButtonListener(object : NormalDialog.ActionButtonListener {
                    override fun onCancel() {
                        hideBottomMenu()
                        dialog.dismiss()
                    }

                    override fun onConfirm() {
                        hideBottomMenu()
                        dialog.dismiss()
                        DbHelper.delete(dbScProduct)
                        refreshScShow(mDbScBill!!)
                    }

                    override fun change(time: Int) {
                    }
                })
                // Unlike the reduce path, the confirm text also shows the standard name on a
                // second line.
                dialog.setContentText(dbScProduct.productName + "\n" + dbScProduct.standardName)
                dialog.setTitleText(resources.getString(R.string.text14))
                dialog.show()
            }

        })
    }

    /**
     * Creates a new Timer on each call, because a cancelled java.util.Timer cannot be scheduled
     * again. The task runs at once and then every 1000 ms, posting each tick to the UI thread. The
     * first tick already decrements, so from 120 the label shows 119s right away and reaches 0
     * after 119 seconds.
     */
    private fun initTimer() {
        val shoppingOvertime = DbHelper.getSettingByName("ShoppingOvertime")
        currentTime = shoppingOvertime?.value ?: 120
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                runOnUiThread(object : Runnable {
                    override fun run() {
                        currentTime--
                        tvTime.text = currentTime.toString() + "s"
                        if (currentTime == 0) {
                            // Cancelling at zero stops further ticks, so only one timeout dialog
                            // is shown.
                            timer.cancel()
                            val dialog = NormalDialog(this@SettlementActivity, true, false)
                            dialog.setActionButtonListener(object :
                                NormalDialog.ActionButtonListener {
                                override fun onCancel() {
                                    hideBottomMenu()
                                    // Choosing to stay resets the countdown to its full length.
                                    stopTimer()
                                    initTimer()
                                    dialog.dismiss()
                                }

                                override fun onConfirm() {
                                    hideBottomMenu()
                                    dialog.dismiss()
                                    finish()
                                }

                                override fun change(time: Int) {
                                    // The button text is set through runOnUiThread, so it is
                                    // applied on the UI thread whichever thread calls change; when
                                    // the dialog's own count reaches 0, the screen closes without
                                    // a tap.
                                    runOnUiThread(object : Runnable {
                                        override fun run() {
                                            dialog.setConfirmBtnView(resources.getString(R.string.text16) + "(" + time + ")")
                                        }
                                    })
                                    if (time == 0) {
                                        dialog.dismiss()
                                        finish()
                                    }
                                }

                            })

                            dialog.setTitleText(resources.getString(R.string.text17))
                            dialog.setCanceledOnTouchOutside(false)
                            dialog.show()
                        }

                    }
                })
            }
        }
        timer.schedule(timerTask, 0, 1000)
    }

    private fun stopTimer() {
        // Guards against stopTimer running before initTimer has created a timer, which would throw
        // for this lateinit property.
        if (::timer.isInitialized) {
            timer.cancel()
        }
    }

    override fun onStart() {
        super.onStart()
        // The countdown runs only while the screen is visible: it starts in onStart and is
        // cancelled in onStop.
        initTimer()
    }

    override fun onStop() {
        super.onStop()
        stopTimer()
    }

    override fun onPause() {
        mSurfaceView.onPause()
        super.onPause()
        // Scanner broadcasts are received only between onResume and onPause.
        scanCodeManager.unregisterScannerBroadcast()
    }

    override fun onResume() {
        super.onResume()
        mSurfaceView.onResume()
        scanCodeManager.registerScannerBroadcast(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Every key event is handed to scanCodeManager and then passed on to super unchanged, so
        // normal key handling still happens.
        scanCodeManager.readKeyEvent(event)
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Each finger lift restarts the idle countdown from its full length, so any touch counts
        // as activity.
        if (ev?.action == MotionEvent.ACTION_UP) {
            stopTimer()
            initTimer()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Declared before the init block, so it is already set when that block attaches the listener;
     * Kotlin runs property initializers and init blocks in source order.
     */
    private var scanCodeManager = ScanCodeManager()

    init {
        scanCodeManager.setScanListener(object : ScanCodeManager.ScanCodeResultListener {
            // Codes that pass isQuickScanCodePay start payment for the current bill; all other
            // codes are treated as product barcodes.
            override fun onScanFinish(code: String) {
                Log.e("scanCode", code)
                if (isQuickScanCodePay(code)){
                    fastGraspPay(code)
                }else{
                    addProduct(code)
                }
            }
        })
    }

    /**
     * Runs on the main thread because refreshScShow touches views; the bill is reloaded by the
     * number carried in the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBillNumber(cancelPayMessage: CancelPayMessage) {
        mDbScBill = DbHelper.getDbScBill(cancelPayMessage.billNumber)
        refreshScShow(mDbScBill!!)
    }

    /**
     * Reads an array resource into the resource ids of its items, using 0 for items without one,
     * and recycles the TypedArray afterwards.
     */
    private fun getData(drawablesIds: Int): IntArray {
        val typedArray: TypedArray = resources.obtainTypedArray(drawablesIds)
        val length: Int = typedArray.length()
        val intArray = IntArray(typedArray.length())
        for (i in 0 until length) {
            intArray[i] = typedArray.getResourceId(i, 0)
        }
        typedArray.recycle()
        return intArray
    }

    // 是否是快捷扫码支付
    fun isQuickScanCodePay(code: String): Boolean {
        // Codes of 16 to 24 characters are judged by their first two digits. Prefixes 10 to 15
        // need exactly 18 characters, so a code starting with "13" passes at 18 characters but not
        // at 19. Prefixes 25 to 30 pass at any length in that range, and every other code returns
        // false.
        if (16 <= code.length && 24 >= code.length) {
            when (code.substring(0, 2)) {
                "10", "11", "12", "13", "14", "15" -> {
                    return code.length == 18
                }
                "25", "26", "27", "28", "29", "30" -> {
                    return true
                }
                else -> {
                    return false
                }
            }
        } else {
            return false
        }
    }

    // 快捷扫码支付
    private fun fastGraspPay(payCode: String) {
        // Same precondition as the pay button, a bill with at least one line, but here a
        // configured pay account is required and a member is no alternative.
        if (mDbScBill == null || mDbScBill!!.clientBillOrderDetailList.size == 0) {
            showShortToast(this, resources.getString(R.string.toast17))
            return
        } else if (DataManager.bindData?.payAccount == null) {
            showShortToast(this, "未配置扫码支付账户")
            return
        }

        // Applies the same zero-price rule as the pay button.
        val notSettlement = DbHelper.getSettingByName("ZeroPriceProductNotSettlement")
        if (notSettlement != null && notSettlement.value == 1) {
            //存在0元商品
            val haveZeroProducts = mDbScBill?.clientBillOrderDetailList?.filter {
                it.finalPrice == 0.0 && !it.isGift
            }
            if (!haveZeroProducts.isNullOrEmpty()) {
                showShortToast(this@SettlementActivity, "存在0元商品，禁止结算")
                return
            }
        }

        // The scanned code travels as payCode with payType 1; the checks above already require a
        // bill, so the empty-string fallback for billNumber is not reached from here.
        val intent = Intent(this, PayActivity::class.java)
        intent.putExtra("billNumber", mDbScBill?.billNumber ?: "")
        intent.putExtra("payType", 1)
        intent.putExtra("payCode", payCode)
        startActivity(intent)
    }

}
