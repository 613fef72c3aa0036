/*
 * Startup screen that records whether a network is available, asks the server whether a newer app
 * version exists, and then either offers the update or moves on to binding or data download. The
 * version check answers through a callback, and that result picks the path. An error also falls
 * through to gotoNextPage, so a failed check does not stop startup. When an update is needed,
 * UpdateManager gets a checker that hands it the server's answer directly, plus a prompter dialog
 * whose confirm button starts the update. A default serial-port path is written only when no
 * serial-port data is stored.
 */
package com.gm.grasp.selfshop.ui.laucnher

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View

import com.telrotec.libpay.JsonUtil
import com.gm.grasp.selfshop.PosApp
import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.base.BaseActivity
import com.gm.grasp.selfshop.dialog.NormalDialog
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.manager.SettingManager
import com.gm.grasp.selfshop.net.datasource.AuthDataSource
import com.gm.grasp.selfshop.net.entity.UpdateData
import com.gm.grasp.selfshop.net.observer.HttpObserver
import com.gm.grasp.selfshop.net.param.ParamMap
import com.gm.grasp.selfshop.page.bind.BindActivity
import com.gm.grasp.selfshop.print.config.PrintConfigManager
import com.gm.grasp.selfshop.ui.downloadbasicdata.DownloadBasicDataActivity
import com.gm.grasp.selfshop.utils.ActivityControl
import com.gm.grasp.selfshop.utils.PackageUtil
import com.gm.grasp.selfshop.utils.sendCrashReport
import com.tencent.bugly.crashreport.BuglyLog

import ezy.boost.update.ICheckAgent
import ezy.boost.update.IUpdateChecker
import ezy.boost.update.IUpdatePrompter
import ezy.boost.update.UpdateInfo
import ezy.boost.update.UpdateManager

import kotlinx.android.synthetic.main.activity_launcher.*

class LauncherActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)
        BuglyLog.d("LauncherActivity", "软件重新启动")

        // Tracked here so that closeAll in DownloadBasicDataActivity can close this screen later.
        ActivityControl.getInstance().add(this)
        // Logs the per-app heap limits in megabytes reported by ActivityManager; nothing else here
        // reads them.
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        Log.i("PosApp", "memory:  ${manager.memoryClass}")
        Log.i("PosApp", "largeMemory: ${manager.largeMemoryClass}")

        //检测网络状态
        SettingManager.setLocalNetWorkAvailable(isNetworkConnected())
        //检测是否有版本更新
        checkVersion()
        // Writes the default only when nothing is stored, so a saved serial-port choice is kept.
        if (DataManager.getSerialPortData() == null) {
            PrintConfigManager.setSerialPortNote("/dev/ttyHSL1")
        }

    }

    private fun isNetworkConnected(): Boolean {
        val manager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        // With no active network the info is null, and the method returns false.
        return info?.isConnected ?: false
    }


    // A bound device goes to the data download screen and an unbound one to BindActivity; the
    // launcher itself is not finished here.
    fun gotoNextPage() {
        var intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        if (SettingManager.isBind()) {
            intent.setClass(this, DownloadBasicDataActivity::class.java)
        } else {
            intent.setClass(this, BindActivity::class.java)
        }
        startActivity(intent)
    }


    private fun checkVersion() {
        val params = ParamMap.create()
        params["Platform"] = 3
        val version = PackageUtil.getVersionName(PosApp.app)
        // The installed version name is sent so that the server can decide isNeedUpdate.
        params["CurrentVersion"] = version
        AuthDataSource.getInstance().checkVersion(lifecycleOwner, params, object : HttpObserver<UpdateData>() {
            override fun onResult(result: UpdateData) {
                if (result.isNeedUpdate) {
                    tvTipUpdate.visibility = View.VISIBLE
                    UpdateManager.create(this@LauncherActivity)
                            .setUrl(result.filePath)
                            .setWifiOnly(false)
                            .setChecker(object : IUpdateChecker {
                                // Ignores the url argument and builds UpdateInfo from the server
                                // result already in hand, marking hasUpdate true and passing it to
                                // the agent as JSON.
                                override fun check(agent: ICheckAgent?, url: String?) {
                                    val updateInfo = UpdateInfo()
                                    updateInfo.hasUpdate = true
                                    updateInfo.versionName = result.version
                                    updateInfo.url = result.filePath
                                    updateInfo.md5 = result.md5
                                    agent!!.setInfo(JsonUtil.toJson(updateInfo))
                                }
                            })
                            .setPrompter(IUpdatePrompter { agent ->
                                val dialog = NormalDialog(this@LauncherActivity, false, true)
                                dialog.setActionButtonListener(object : NormalDialog.ActionButtonListener {
                                    override fun onConfirm() {
                                        dialog.dismiss()
                                        // Hands control to the update library; no page navigation
                                        // follows from this screen.
                                        agent?.update()
                                    }

                                    override fun onCancel() {
                                        // Cancel only closes the dialog and does not call
                                        // gotoNextPage, so the launcher stays up with the update
                                        // tip visible.
                                        dialog.dismiss()
                                    }

                                    override fun change(time: Int) {

                                    }
                                })
                                dialog.setTitleText(this@LauncherActivity.resources.getString(R.string.text1))
                                dialog.setContentText(this@LauncherActivity.resources.getString(R.string.text2))
                                dialog.show()
                            }).check()

                } else {
                    gotoNextPage()
                }
            }

            // A failed check is sent as a crash report, and startup continues as if no update were
            // needed.
            override fun onError(errorCode: Int, message: String) {
                sendCrashReport("LauncherActivity checkVersion errorCode: $errorCode message: $message")
                gotoNextPage()
            }

        })
    }


}
