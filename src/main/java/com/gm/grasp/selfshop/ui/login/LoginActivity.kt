/*
 * Runs the login screen: it shows the app version and bound store and POS code, gates the login
 * button on the edition check and the agreement checkbox, and opens the policy pages in
 * AgreeWebViewActivity. An attempt starts with the presenter's server-time check. verifyPassword
 * compares the entry with the locally stored user's salted hash, saves account and user into
 * DataManager and passes on to presenter.authenticate. skipToMainPage reuses or opens a shift for
 * the user and store, then starts MainActivity in a fresh task.
 */
package com.gm.grasp.selfshop.ui.login

import android.content.Intent
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.CheckBox

import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.base.BaseActivity
import com.gm.grasp.selfshop.db.DbHelper
import com.gm.grasp.selfshop.db.entity.DbShift
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.net.entity.AccountInfo
import com.gm.grasp.selfshop.net.entity.User
import com.gm.grasp.selfshop.ui.MainActivity
import com.gm.grasp.selfshop.ui.setting.SettingActivity
import com.gm.grasp.selfshop.utils.getDateTime
import com.gm.grasp.selfshop.utils.isFreeVersion
import com.gm.grasp.selfshop.utils.PackageUtil
import com.gm.grasp.selfshop.utils.shaEncode
import com.gm.grasp.selfshop.utils.showShortToast
import com.hx.thirdpartyframework.net.NetManager

import kotlinx.android.synthetic.main.activity_login.*

import java.util.UUID

class LoginActivity : BaseActivity(), LoginContract.View {
    override var presenter: LoginContract.Presenter = LoginPresenter(this, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val mDisplayManager = getSystemService(DISPLAY_SERVICE) as DisplayManager
        val ps = mDisplayManager.displays
        // Sets the shared network timeout before this screen makes any presenter request.
        NetManager.DEFAULT_TIMEOUT=15

        tvLoginVersion.text = PackageUtil.getVersionName(this)
        tvLoginStoreName.text = DataManager.bindData?.storeName ?: ""
        tvLoginPosName.text = DataManager.bindData?.posCode ?: ""

        // When an account was saved earlier, the fields are filled and an attempt starts at once,
        // bypassing the edition check and the agreement checkbox.
        DataManager.loginAccountInfo?.let {
            etLoginUserName.setText(it.userName)
            etLoginPassword.setText(it.passWord)
            showLoading()
            presenter.judgeServerDateTime()
        }



        tvSetting.setOnClickListener {
            startActivity(Intent(this@LoginActivity, SettingActivity::class.java))
        }

        btnLoginConfirm.setOnClickListener {
            // The edition check comes first, so a free edition never reaches the presenter from
            // this button.
            if (isFreeVersion()){
                showShortToast(this,"当前版本暂不支持登录，请联系代理商升级版本！")
                return@setOnClickListener
            }
            val state = findViewById<CheckBox>(R.id.cbAgree).isChecked

            if (!state) {
                showShortToast(this, "请先勾选已同意用户协议和隐私政策")
                return@setOnClickListener
            }
            showLoading()
            presenter.judgeServerDateTime()
        }

        tvPrivacyPolicy.setOnClickListener {
            var intent= Intent(this@LoginActivity,AgreeWebViewActivity::class.java)
            intent.putExtra("url","http://www.shop-portal.example/pages/privacyPolicy.html")
            startActivity(intent)
        }

        tvUserAgreement.setOnClickListener {
            var intent= Intent(this@LoginActivity,AgreeWebViewActivity::class.java)
            intent.putExtra("url","http://www.shop-portal.example/pages/userAgreement.html")
            startActivity(intent)
        }
    }

    /**
     * 提供给其他类调用，直接验证密码是否一致
     */
    override fun verifyPassword() {
        val userName = etLoginUserName.text?.toString()
        val password = etLoginPassword.text?.toString()

        // isNullOrEmpty covers both a null Editable and an empty field; every failure path here
        // dismisses the loading dialog shown before the attempt.
        if (userName.isNullOrEmpty()) {
            showShortToast(this, resources.getString(R.string.toast5))
            dismissLoading()
            return
        }

        if (password.isNullOrEmpty()) {
            showShortToast(this, resources.getString(R.string.toast6))
            dismissLoading()
            return
        }

        val dbUser = DbHelper.getDbUserByName(userName)
        if (dbUser == null) {
            dismissLoading()
            showShortToast(this, resources.getString(R.string.toast7))
            return
        }

        // The stored hash is shaEncode of the salt followed by the typed password, e.g. salt "ab"
        // and password "123" hash "ab123"; only an exact match continues.
        if (TextUtils.equals(dbUser.posClientPassword, shaEncode(dbUser.posClientSalt + password)
                )) {
            Log.d("Login", "登录成功")
            DataManager.saveLoginAccountInfo(
                AccountInfo().apply {
                    this.userName = userName
                this.passWord = password
            })
            DataManager.saveLoginUser(User().apply {
                this.id = dbUser.id
                this.name = dbUser.name
                this.userName = dbUser.userName
                this.posClientSalt = dbUser.posClientSalt
                // posClientPassword here holds the typed password, not dbUser's stored hash value.
                this.posClientPassword = password
                this.productMinDiscountPercent = dbUser.productMinDiscountPercent
                this.billMaxDiscountTotal = dbUser.billMaxDiscountTotal
                this.permission = dbUser.permission
                this.allPosRight = dbUser.isAllPosRight
            })
            // Server authentication starts only after the local check passes and both records are
            // saved.
            presenter.authenticate(userName, password)
        } else {
            dismissLoading()
            showShortToast(this, resources.getString(R.string.toast8))
        }
    }


    private var updateFlag = false

    override fun setUpdateFlag(updateFlag: Boolean) {
        this.updateFlag = updateFlag
    }


    override fun dismissLoginLoading() {
        dismissLoading()
    }


    override fun skipToMainPage() {

        // A missing bound store throws NullPointerException; a missing login user falls back to id
        // -1 for the lookup.
        val shift = DbHelper.getCurrentDbShift(DataManager.loginUser?.id ?: -1,
            DataManager.bindData?.storeId ?: throw NullPointerException())
        if (shift == null) {
            // The fresh random key is shared through DataManager and stored in the new shift row,
            // so later lookups find this shift.
            DataManager.clientShiftKey = UUID.randomUUID().toString()
            DbHelper.insert(DbShift(
                null,
                DataManager.clientShiftKey,
                DataManager.loginUser?.id,
                DataManager.bindData?.storeId ?: throw NullPointerException(),
                DataManager.bindData?.id,
                getDateTime(),
                "",
                8001,
                0.0
            ))
        } else {
            // An existing shift keeps its key, so work continues under the same shift across
            // logins.
            DataManager.clientShiftKey = shift.shiftKey
        }



        val intent = Intent(this@LoginActivity, MainActivity::class.java)
        // Assigning flags replaces any earlier ones, so the two addFlags calls must follow it;
        // CLEAR_TASK together with NEW_TASK removes this login screen and everything below it.
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent)
        dismissLoading()
    }
}
