/*
 * This activity is the kiosk's home screen. It shows poster banners, sends barcode scans and
 * member lookups on to the settlement screen, and keeps background work running. On create it
 * registers with EventBus, loads posters, reads a shopping setting, posts the current shift,
 * starts periodic bill uploads and initializes a payment manager selected by payType 1 or 2. A
 * one-second Timer counts idle time that touches reset, and after 90 ticks it swaps the small
 * banner for a full-screen one; tapping that banner swaps back and restarts the count. A
 * token-refresh message re-authenticates, and the back key asks whether to hand over the shift
 * before the process exits.
 */
package com.gm.grasp.selfshop.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Lifecycle

import com.bumptech.glide.Glide
import com.gm.grasp.selfshop.PosApp
import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.base.BaseActivity
import com.gm.grasp.selfshop.db.DbHelper
import com.gm.grasp.selfshop.dialog.CheckMemPsdDialog
import com.gm.grasp.selfshop.dialog.CheckPayAuthDialog
import com.gm.grasp.selfshop.dialog.NormalDialog
import com.gm.grasp.selfshop.dialog.SearchVipDialog
import com.gm.grasp.selfshop.manager.BillState
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.manager.ScanCodeManager
import com.gm.grasp.selfshop.message.RefreshTokenMessage
import com.gm.grasp.selfshop.net.datasource.CheckOutDataSource
import com.gm.grasp.selfshop.net.datasource.PosterDataSource
import com.gm.grasp.selfshop.net.entity.BindData
import com.gm.grasp.selfshop.net.entity.Member
import com.gm.grasp.selfshop.net.entity.PostBillResult
import com.gm.grasp.selfshop.net.entity.PostShiftKeyResult
import com.gm.grasp.selfshop.net.entity.Token
import com.gm.grasp.selfshop.net.observer.HttpObserver
import com.gm.grasp.selfshop.net.param.AuthenticateParam
import com.gm.grasp.selfshop.pay.cs_pay.CsPayManager
import com.gm.grasp.selfshop.pay.fy_pay.YzfPayManager
import com.gm.grasp.selfshop.pay.spp_pay.SPP
import com.gm.grasp.selfshop.ui.login.LoginActivity
import com.gm.grasp.selfshop.ui.settlement.SettlementActivity
import com.gm.grasp.selfshop.utils.buildServerBill
import com.gm.grasp.selfshop.utils.getDateTime
import com.gm.grasp.selfshop.utils.sendCrashReport
import com.gm.grasp.selfshop.utils.showShortToast
import com.google.gson.Gson
import com.hx.thirdpartyframework.net.datasource.TokenAuthDataSource
import com.tencent.bugly.crashreport.BuglyLog
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.youth.banner.BannerConfig
import com.youth.banner.Transformer
import com.youth.banner.loader.ImageLoader

import io.reactivex.Observable

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_main.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity() {

    /**
     * Idle seconds counted by timerTask on the UI thread; stopTimer sets it back to 0, and so does
     * the switch to the full-screen banner.
     */
    var currentTime = 0
    /**
     * Replaced by a new Timer on every startTimer call. stopTimer checks isInitialized because it
     * can run before the first start.
     */
    lateinit var timer: Timer
    lateinit var timerTask: TimerTask
    /**
     * Set in onCreate from the setting IsAllowNonMemberShopping: true when the value is 1 or the
     * setting is missing, false for any other value.
     */
    private var isAllowMemberShop = true
    /**
     * Holds every poster path received. Only its emptiness is checked, and that check decides
     * whether the idle switch to the full-screen banner may happen.
     */
    val mImageList = arrayListOf<String>()
    private val scanCodeManager = ScanCodeManager()
    /**
     * Position of the next finished bill to try. Failures advance it, and uploadFinishedBill wraps
     * it into the current list size.
     */
    private var billUploadIndex = 0

    init {
        // The listener is attached at construction, and it only fires while the scanner broadcast
        // is registered (onResume to onPause). Each scan opens settlement with the code in the
        // extra "productCode".
        scanCodeManager.setScanListener(object : ScanCodeManager.ScanCodeResultListener {
            override fun onScanFinish(code: String) {
                val intent = Intent(this@MainActivity, SettlementActivity::class.java)
                intent.putExtra("productCode", code)
                startActivity(intent)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        EventBus.getDefault().register(this)
        initBanner()
        initClick()
        val dbSettingIsAllowMemberShop = DbHelper.getSettingByName("IsAllowNonMemberShopping")
        isAllowMemberShop = dbSettingIsAllowMemberShop?.let { it.value == 1 } ?: true

        // Retry uploading finished bills every 30 seconds while the activity lives
        val observable = Observable.interval(30, TimeUnit.SECONDS)
        observable.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe {
            uploadFinishedBill()
        }
        uploadShiftKey()
        uploadFinishedBill()
        // payType 1 initializes the Yzf manager with payAccount. payType 2 parses payExtConfigJson
        // into PayExtConfig and passes three of its fields to CsPayManager. Any other value
        // initializes neither.
        if (DataManager.bindData?.payType == 1) {
            YzfPayManager.init(DataManager.bindData!!.payAccount)
        }
        if (DataManager.bindData?.payType == 2) {
            val config = Gson().fromJson(DataManager.bindData?.payExtConfigJson, BindData.PayExtConfig::class.java)
            CsPayManager.init(config.mchProjectNo, config.privateKey, config.allowEmptyMchEmpId)
        }

    }

    private fun uploadFinishedBill() {
        // Only one bill in state 6003 is posted per call, so each 30 s tick uploads at most
        // one. For example, 5 pending bills need the start call plus four ticks, about 120 s. A
        // bill is deleted only when the server reports success; otherwise it stays and the next
        // tick moves on to the following bill, coming back to it later.
        val bills = DbHelper.getDbScBillByState(BillState.STATE_FINISHED)
        if (bills.isNotEmpty()) {
            // The list can shrink between calls after deletions, so the index is reduced modulo
            // its size. For example, index 4 with 3 bills left becomes 1.
            billUploadIndex %= bills.size
            // getOrNull and ?.let skip the post when no server bill is produced.
            val serverBill = bills.getOrNull(billUploadIndex)?.buildServerBill()
            serverBill?.let {
                CheckOutDataSource.instance.postBill(lifecycleOwner, serverBill, object : HttpObserver<PostBillResult>() {
                    override fun onResult(result: PostBillResult) {
                        if (result.isOk) {
                            sendCrashReport("MainActivity uploadBill   billNumber: ${result.billNumber}  upload success")
                            // The index is left unchanged on success. Once the row is deleted, the
                            // same index points at the following bill on the next call.
                            DbHelper.deleteDbScBill(result.billNumber)
                        } else {
                            sendCrashReport("MainActivity uploadBill   billNumber: ${result.billNumber}  upload failed")
                            // A rejected bill stays in the database, and the next call tries the
                            // bill after it.
                            billUploadIndex++
                        }
                    }

                    override fun onError(errorCode: Int, message: String) {
                        BuglyLog.e("MainActivity", "uploadFinishedBill   errorCode: $errorCode     message: $message")
                        sendCrashReport("MainActivity uploadBill  upload error")
                        billUploadIndex++
                    }
                })
            }
        }
    }

    private fun initClick() {
        tvSettle.setOnClickListener {
            // The setting is read again on each click, so a value changed after onCreate still
            // applies. A value of 2 blocks checkout without a member and shows a toast asking the
            // user to enter a member first.
            val dbSetting = DbHelper.getSettingByName("IsAllowNonMemberShopping")
            if (dbSetting != null && dbSetting.value == 2) {
                showShortToast(this,"请录入会员后结账")
                return@setOnClickListener
            }
            startActivity(Intent(this, SettlementActivity::class.java))
        }
        llVipChoice.setOnClickListener {
            val dialog = SearchVipDialog()
            dialog.setMemberSearchListener(object : SearchVipDialog.MemberSearchListener {
                override fun onSuccess(member: Member) {
                    // validateMode 2 requires the member password dialog and 3 requires the
                    // pay-auth dialog. Any other mode goes straight to settlement. In every branch
                    // the member travels as the extra "member".
                    if (member.memberUser.memberCardType.validateMode == 2) {
                        val dialog = CheckMemPsdDialog(member)
                        dialog.show(supportFragmentManager, "")
                        dialog.setPasswordVerifyListener(object : CheckMemPsdDialog.PasswordVerifyListener {
                            override fun onSuccess() {
                                val intent = Intent(this@MainActivity, SettlementActivity::class.java)
                                intent.putExtra("member", member)
                                startActivity(intent)
                            }

                            override fun onDismiss() {
                                // Every dialog dismissal in this chain calls hideBottomMenu.
                                hideBottomMenu()
                            }

                        })
                    } else {
                        if (member.memberUser.memberCardType.validateMode == 3) {
                            val dialog = CheckPayAuthDialog(member)
                            dialog.show(supportFragmentManager, "")
                            dialog.setPasswordVerifyListener(object : CheckPayAuthDialog.PasswordVerifyListener {
                                override fun onSuccess() {
                                    val intent = Intent(this@MainActivity, SettlementActivity::class.java)
                                    intent.putExtra("member", member)
                                    startActivity(intent)
                                }

                                override fun onDismiss() {
                                    hideBottomMenu()
                                }

                            })
                        } else {
                            val intent = Intent(this@MainActivity, SettlementActivity::class.java)
                            intent.putExtra("member", member)
                            startActivity(intent)
                        }
                    }
                }

                override fun onDismiss() {
                    hideBottomMenu()
                }
            })
            dialog.show(supportFragmentManager, "")
        }
    }


    /**
     * Both banners use the same loader, a 5000 ms delay, no indicator and an accordion transition.
     * Only banner is started when the posters arrive; bigBanner is started later by the idle
     * timer.
     */
    private fun initBanner() {
        banner.setImageLoader(AdvertisementImageLoader())
        banner.setDelayTime(5000)
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR)
        banner.setBannerAnimation(Transformer.Accordion)

        bigBanner.setImageLoader(AdvertisementImageLoader())
        bigBanner.setDelayTime(5000)
        bigBanner.setBannerStyle(BannerConfig.NOT_INDICATOR)
        bigBanner.setBannerAnimation(Transformer.Accordion)

        // A tap on the full-screen banner stops and hides it, shows lineVis and restarts the idle
        // count from zero.
        bigBanner.setOnBannerListener {
            bigBanner.stopAutoPlay()
            bigBanner.visibility = View.GONE
            lineVis.visibility = View.VISIBLE
            stopTimer()
            startTimer()
        }

        PosterDataSource.instance.getBasePosterList(this, object : HttpObserver<List<String>>() {
            override fun onResult(result: List<String>) {
                if (result.isNotEmpty()) {
                    mImageList.addAll(result)
                    // Each banner shows at most the first five posters, while mImageList keeps
                    // them all.
                    banner.setImages(result.take(5))
                    bigBanner.setImages(result.take(5))
                    banner.start()
                } else {
                    sendCrashReport("MainActivity getBasePosterList PosterList is Empty")
                }
            }

            override fun onError(errorCode: Int, message: String) {
                sendCrashReport("MainActivity getBasePosterList errorCode: $errorCode message: $message")
            }

        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Touch down cancels the idle timer and touch up starts a fresh one, so the count only
        // runs between touches. For example, a touch at second 80 resets the count, and another 90
        // untouched seconds are needed. While the full-screen banner is visible these events leave
        // the timer alone and its own click listener handles them.
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                if (bigBanner.visibility != View.VISIBLE) {
                    stopTimer()
                }
            }
            MotionEvent.ACTION_UP -> {
                if (bigBanner.visibility != View.VISIBLE) {
                    startTimer()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun initTimer() {
        timer = Timer()
        // TimerTask runs on the Timer's own thread, so the body is posted to the UI thread before
        // it touches views and currentTime.
        timerTask = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    currentTime ++
                    // After 90 idle seconds, switch to the full-screen poster banner
                    if (currentTime == 90 && mImageList.isNotEmpty()) {
                        bigBanner.visibility = View.VISIBLE
                        lineVis.visibility = View.GONE
                        bigBanner.start()
                        // Cancelling from inside its own task stops further ticks. currentTime is
                        // then zeroed again so the next startTimer counts from zero.
                        stopTimer()
                        currentTime = 0
                    }
                }
            }
        }
    }

    /**
     * A cancelled Timer and TimerTask cannot be scheduled again, so initTimer builds new ones
     * first. The first tick comes 1000 ms after scheduling, then one every 1000 ms.
     */
    private fun startTimer() {
        initTimer()
        timer.schedule(timerTask,1000,1000)
    }

    fun stopTimer(){
        if (this::timer.isInitialized) {
            timer.cancel()
        }
        currentTime = 0
    }


    /**
     * ThreadMode.MAIN delivers the message on the main thread, so the observer's callbacks are set
     * up from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshToken(message: RefreshTokenMessage) {
        TokenAuthDataSource.instance.authenticate(this@MainActivity,
                AuthenticateParam(
                        tenantId = DataManager.bindData?.tenantId ?: -1,
                        kioskId = DataManager.bindData?.id ?: 0,
                        username = DataManager.loginUser?.userName ?: "",
                        password = DataManager.loginUser?.posClientPassword ?: ""
                ), object : HttpObserver<Token>() {
            override fun onResult(result: Token) {
                DataManager.token = result
            }

            override fun onError(errorCode: Int, message: String) {
                sendCrashReport("MainActivity refreshToken errorCode: $errorCode message: $message")
                // Only the disabled-binding code leads to logout; any other error is just reported
                // and the old token stays.
                if (errorCode == HttpObserver.CODE_BIND_INFO_DISABLE) {
                    showShortToast(PosApp.app, message)
                    // Only bills in STATE_IN_PROCESS are removed. Finished bills remain for
                    // uploadFinishedBill.
                    val dbScBills = DbHelper.getDbScBillByState(BillState.STATE_IN_PROCESS)
                    if (dbScBills.isNotEmpty()) {
                        dbScBills.forEach {
                            DbHelper.deleteDbScBill(it.billNumber)
                        }
                    }
                    val intent = Intent(this@MainActivity, LoginActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK clears the current task, so login becomes
                    // its only activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Banner autoplay and the idle timer run only between onStart and onStop.
        banner.startAutoPlay()
        startTimer()
    }

    override fun onStop() {
        super.onStop()
        banner.stopAutoPlay()
        stopTimer()
    }

    override fun onPause() {
        super.onPause()
        // The scanner broadcast is registered only while the activity is in the foreground,
        // pairing with onResume.
        scanCodeManager.unregisterScannerBroadcast()
    }

    override fun onResume() {
        super.onResume()
        scanCodeManager.registerScannerBroadcast(this)
    }

    override fun onDestroy() {
        // Unregisters from EventBus so refreshToken receives no messages after destruction.
        EventBus.getDefault().unregister(this)
        stopTimer()
        super.onDestroy()
    }

    /**
     * Banner image loader that loads each poster path into its ImageView with Glide.
     */
    class AdvertisementImageLoader : ImageLoader() {
        override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
            Glide.with(context!!).load(path!!).into(imageView!!)
        }
    }

    /**
     * Posts the current shift for the logged-in user and bound store at start-up, without an end
     * time. A successful result is ignored and errors are only reported.
     */
    private fun uploadShiftKey() {
        val dbShift = DbHelper.getCurrentDbShift(DataManager.loginUser?.id ?: -1L, DataManager.bindData?.storeId!!)
        CheckOutDataSource.instance.postShift(lifecycleOwner, dbShift!!, object : HttpObserver<PostShiftKeyResult>() {
            override fun onResult(result: PostShiftKeyResult) {
            }

            override fun onError(errorCode: Int, message: String) {
                sendCrashReport("MainActivity uploadShiftKey errorCode: $errorCode message: $message")
            }

        })
    }

    override fun onBackPressed() {
        // onCancel exits without posting the shift. onConfirm stamps the end time and posts the
        // shift, then exits only if the post succeeds.
        val dialog = NormalDialog(this, false, false)
        dialog.setActionButtonListener(object : NormalDialog.ActionButtonListener {
            override fun change(time: Int) {
            }

            override fun onCancel() {
                // The serial port is closed before System.exit ends the whole process.
                SPP.getInstance().closeSerialPort()
                dialog.dismiss()
                System.exit(0)
            }

            override fun onConfirm() {
                showLoading()
                val dbShift = DbHelper.getCurrentDbShift(DataManager.loginUser?.id ?: -1L, DataManager.bindData?.storeId!!)
                dbShift!!.endTime = getDateTime()
                CheckOutDataSource.instance.postShift(lifecycleOwner, dbShift, object : HttpObserver<PostShiftKeyResult>() {
                    override fun onResult(result: PostShiftKeyResult) {
                        dismissLoading()
                        dialog.dismiss()
                        showShortToast(this@MainActivity,"交班成功")
                        // The local shift record is deleted only after the server accepts it. On
                        // error the record and the app both remain, so the user can retry.
                        DbHelper.delete(dbShift)
                        SPP.getInstance().closeSerialPort()
                        System.exit(0)
                    }

                    override fun onError(errorCode: Int, message: String) {
                        sendCrashReport("MainActivity postShift errorCode: $errorCode message: $message")
                        dismissLoading()
                        dialog.dismiss()
                        showShortToast(this@MainActivity,"交班失败,请重试")
                    }

                })
            }
        })
        dialog.setTitleText("是否交班")
        dialog.show()
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Each key event goes to scanCodeManager first and is still dispatched normally
        // afterwards.
        scanCodeManager.readKeyEvent(event)
        return super.dispatchKeyEvent(event)
    }
}
