/*
 * Collects an enterprise code and a store code for binding this device, checks that neither is
 * empty, and passes them to BindPresenter. The presenter answers through onBindSuccess or
 * onBindFailed. On success the screen opens the basic-data download screen and closes itself. On
 * failure it stays open with a toast so the user can retry.
 */
package com.gm.grasp.selfshop.page.bind

import android.content.Intent
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.base.BaseActivity
import com.gm.grasp.selfshop.ui.downloadbasicdata.DownloadBasicDataActivity
import com.gm.grasp.selfshop.utils.ActivityControl
import com.gm.grasp.selfshop.utils.PackageUtil
import com.gm.grasp.selfshop.utils.showShortToast

class BindActivity : BaseActivity(), BindContract.View {

    override var presenter: BindContract.Presenter = BindPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind)
        ActivityControl.getInstance().closeAll()
        val displayManager = getSystemService(DISPLAY_SERVICE) as DisplayManager
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tvBindVersion).text = PackageUtil.getVersionName(this)
        findViewById<Button>(R.id.btnBindConfirm).setOnClickListener {
            var enterpriseCode = findViewById<EditText>(R.id.etBindEnterpriseCode).text?.toString()
            var storeCode = findViewById<EditText>(R.id.etBindStoreCode).text?.toString()
            // Hides any earlier error before validating again, so a message from a previous tap
            // does not stay on screen once the input is fixed.
            showErrorMsg(false)
            // The enterprise code is checked first, so if both fields are empty only the
            // enterprise-code message is shown.
            when {
                TextUtils.isEmpty(enterpriseCode) -> {
                    showErrorMsg(true, resources.getString(R.string.toast1))
                }
                TextUtils.isEmpty(storeCode) -> {
                    showErrorMsg(true, resources.getString(R.string.toast2))
                }
                else -> {
                    showLoading()
                    // TextUtils.isEmpty returns true for null, so both values are non-null on this
                    // branch and the !! operators cannot throw.
                    presenter.bindPos(enterpriseCode!!, storeCode!!)
                }
            }
        }
    }

    /**
     * Passing true shows the error label with msg. Passing false hides it and, through the
     * default, clears its text.
     */
    private fun showErrorMsg(boolean: Boolean, msg: String = "") {
        findViewById<TextView>(R.id.tvBindError).visibility = if (boolean) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvBindError).text = msg
    }

    override fun onBindSuccess() {
        // Pairs with the showLoading call made before bindPos, on both the success and the failure
        // path.
        dismissLoading()
        startActivity(Intent(this, DownloadBasicDataActivity::class.java))
        // Finishing removes the bind screen from the back stack after a successful bind.
        finish()
    }

    override fun onBindFailed(errorMsg: String) {
        dismissLoading()
        showShortToast(this, errorMsg)
    }
}
