/*
 * Shows progress while basic data downloads, then sends the user to login, to rebinding or out of
 * the app, depending on which View callback the presenter makes. onCreate closes the activities
 * tracked by ActivityControl, registers with the EventBus and asks the presenter to try
 * connecting. Progress arrives as UpdateProgressBarMessage posts, which are handled on the main
 * thread. EventBus registration follows the lifecycle: it is removed in onStop and restored in
 * onRestart.
 */
package com.gm.grasp.selfshop.ui.downloadbasicdata

import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.gm.grasp.selfshop.PosApp
import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.base.BaseActivity
import com.gm.grasp.selfshop.db.DbConnManager
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.message.UpdateProgressBarMessage
import com.gm.grasp.selfshop.page.bind.BindActivity
import com.gm.grasp.selfshop.ui.login.LoginActivity
import com.gm.grasp.selfshop.utils.ActivityControl
import com.gm.grasp.selfshop.utils.showLongToast
import com.gm.grasp.selfshop.utils.showShortToast

import kotlinx.android.synthetic.main.activity_download_basic_data.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DownloadBasicDataActivity : BaseActivity(), DownloadBasicDataContract.View {

    override var presenter: DownloadBasicDataContract.Presenter = DownloadBasicDataPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download_basic_data)
        // Closes the activities tracked by ActivityControl, such as LauncherActivity, which adds
        // itself there, so back navigation cannot return to them.
        ActivityControl.getInstance().closeAll()
        // Registers before tryConnect so that progress events triggered by the connection attempt
        // reach this screen.
        EventBus.getDefault().register(this)
        presenter.tryConnect()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateProgressBar(message: UpdateProgressBarMessage) {
        // Progress is added, not set: messages of 30 and then 45 leave the bar at 75.
        downloadProgressBar.progress += message.progress
        tvDownloadContent.text = message.currentDownload.toString()
        Log.d("DownloadBasicData","progress: ${downloadProgressBar.progress}    message: ${message.currentDownload}")
    }

    override fun onStop() {
        super.onStop()
        // Stopped screens get no progress updates; onRestart registers again when the screen
        // returns to the foreground.
        EventBus.getDefault().unregister(this)
    }

    override fun onRestart() {
        super.onRestart()
        EventBus.getDefault().register(this)
    }

    override fun skipToLoginPage() {
        // Fills the bar before leaving, whatever the summed increments reached.
        downloadProgressBar.progress = 100
        val intent = Intent(this, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        startActivity(intent)
        finish()
    }

    override fun onDownloadDataFailed(msg: String) {
        showShortToast(msg = msg)
    }

    /**
     * 服务器重建后，清除本地数据并跳转到绑定页面
     */
    override fun doFinished() {
        Log.i("Rebuild","服务器已经重建，需要重新绑定")
        PosApp.app.showLongToast(msg = resources.getString(R.string.toast3))
        DbConnManager.deleteDatabase(PosApp.app)
        DataManager.clearBindData()
        DataManager.clearDoubleScreenSetting()
        DataManager.clearPrintConfig()
        DataManager.clearSerialPortConfig()
        var intent = Intent(this,BindActivity::class.java)
        // Clears all flags; unlike skipToLoginPage, this screen is not finished after starting the
        // next one.
        intent.flags = 0
        startActivity(intent)
    }

    override fun exitApp() {
        this@DownloadBasicDataActivity.finish()
    }
}
