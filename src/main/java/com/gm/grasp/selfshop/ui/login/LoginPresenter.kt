/*
 * Runs the login screen's server calls: a version check that can start an in-app update, a clock
 * comparison between server and device, and token authentication followed by a login-info fetch.
 * authenticate calls getLoginInfo only after storing the token, and getLoginInfo merges the
 * server's bind record into the stored BindData before sending the view to the main page.
 * Authentication and login-info errors send a crash report, show a toast and dismiss the loading
 * indicator. Failures in the clock check still let login continue through view.verifyPassword.
 */
package com.gm.grasp.selfshop.ui.login

import android.content.Context
import android.util.Log

import com.telrotec.libpay.JsonUtil
import com.gm.grasp.selfshop.PosApp
import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.dialog.ConfirmDialog
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.net.datasource.AuthDataSource
import com.gm.grasp.selfshop.net.entity.BindData
import com.gm.grasp.selfshop.net.entity.LoginInfo
import com.gm.grasp.selfshop.net.entity.ServerDateTime
import com.gm.grasp.selfshop.net.entity.Token
import com.gm.grasp.selfshop.net.entity.UpdateData
import com.gm.grasp.selfshop.net.observer.HttpObserver
import com.gm.grasp.selfshop.net.param.AuthenticateParam
import com.gm.grasp.selfshop.net.param.ParamMap
import com.gm.grasp.selfshop.utils.PackageUtil
import com.gm.grasp.selfshop.utils.sendCrashReport
import com.gm.grasp.selfshop.utils.showShortToast
import com.hx.thirdpartyframework.net.datasource.TokenAuthDataSource

import ezy.boost.update.ICheckAgent
import ezy.boost.update.IUpdateAgent
import ezy.boost.update.IUpdateChecker
import ezy.boost.update.IUpdatePrompter
import ezy.boost.update.UpdateInfo
import ezy.boost.update.UpdateManager

import java.text.SimpleDateFormat

class LoginPresenter(override var view: LoginContract.View, var mContext: Context) : LoginContract.Presenter {

    /**
     * Sends a fixed platform value of 3 and the installed version name. The updater is configured
     * and started only when the server's reply sets isNeedUpdate.
     */
    override fun checkVersion(context: Context) {
        val map = ParamMap.create()
        map["Platform"] = 3
        map["CurrentVersion"] = PackageUtil.getVersionName(PosApp.app)
        // A failed version request is only logged, so the login screen carries on without an
        // update prompt.
        AuthDataSource.getInstance().checkVersion(view.getLifecycleOwner(), map, object : HttpObserver<UpdateData>() {
            public override fun onResult(result: UpdateData) {
                if (result.isNeedUpdate) {
                    view.setUpdateFlag(true)
                    UpdateManager.create(PosApp.app)
                        .setUrl(result.filePath)
                        .setWifiOnly(false)
                        .setChecker(object :IUpdateChecker{
                            // The checker ignores the url it is given and fills UpdateInfo from
                            // the server reply already received, forcing hasUpdate to true. The
                            // `!!` throws if the updater passes a null agent.
                            override fun check(agent: ICheckAgent?, url: String?) {
                                val info = UpdateInfo()
                                info.hasUpdate = true
                                info.versionName = result.version
                                info.url = result.filePath
                                info.md5 = result.md5
                                agent!!.setInfo(JsonUtil.toJson(info))
                            }
                        })
                        .setPrompter(object :IUpdatePrompter{
                            // The dialog is created with the checkVersion context argument, but
                            // its texts come from mContext. Confirm dismisses the dialog and
                            // starts the download, while cancel only dismisses it.
                            override fun prompt(agent: IUpdateAgent?) {
                                val dialog =  ConfirmDialog(context)
                                dialog.setTitleText(mContext.getResources().getString(R.string.text1))
                                dialog.setContentText(mContext.getResources().getString(R.string.text2))
                                dialog.setActionButtonListener(object :ConfirmDialog.ActionButtonListener{
                                    override fun onConfirm() {
                                        dialog.dismiss()
                                        agent?.update()
                                    }

                                    override fun onCancel() {
                                        dialog.dismiss()
                                    }
                                })
                                dialog.show()
                            }
                        })
                        .check()
                }
            }

            public override fun onError(errorCode: Int, message: String) {
                Log.e("checkVersion", "onFail")
            }
        })
    }

    /**
     * The userName and password parameters are not used in this body.
     */
    override fun getLoginInfo(userName: String, password: String) {
        AuthDataSource.getInstance().getLoginInfo(
            view.getLifecycleOwner(),
            object : HttpObserver<LoginInfo>() {
                public override fun onResult(result: LoginInfo) {
                    // Fields are overwritten on the existing stored BindData when there is one, so
                    // fields not copied below keep their earlier values. Otherwise a fresh
                    // BindData is used.
                    var bindData = DataManager.getBindData()
                    if (bindData == null)
                    {
                        bindData = BindData()
                    }
                    // If the reply has no managePosBind, this `!!` throws inside the callback and
                    // nothing is saved.
                    bindData?.id = result.managePosBind!!.id
                    bindData?.tenantId = result.managePosBind!!.tenantId
                    bindData?.storeId = result.managePosBind!!.storeId
                    bindData?.platform = result.managePosBind!!.platform
                    bindData?.machineMac = result.managePosBind!!.machineMac
                    bindData?.machineName = result.managePosBind!!.machineName
                    bindData?.posCode = result.managePosBind!!.posCode
                    bindData?.bindTime = result.managePosBind!!.bindTime
                    bindData?.storeName = result.managePosBind!!.storeName
                    bindData?.storeCode = result.managePosBind!!.storeCode
                    bindData?.payAccount = result.managePosBind!!.payAccount
                    bindData?.payType = result.managePosBind!!.payType
                    bindData?.payTypeName = result.managePosBind!!.payTypeName
                    bindData?.payExtConfigJson = result.managePosBind!!.payExtConfigJson
                    bindData?.tenancyName = result.managePosBind!!.tenancyName
                    bindData?.companyVersion = result.managePosBind!!.companyVersion
                    bindData?.companyVersionName = result.managePosBind!!.companyVersionName
                    DataManager.saveBindData(bindData)
                    view.skipToMainPage()
                }

                // The view's loading indicator is dismissed here, so the user can try again.
                public override fun onError(errorCode: Int, message: String) {
                    sendCrashReport("LoginPresenter getLoginInfo errorCode: $errorCode message: $message")
                    showShortToast(PosApp.app, message.toString())
                    view.dismissLoginLoading()
                }
            }
        )
    }

    /**
     * When no bind data is stored, the request goes out with tenantId -1 and id 0. getBindData is
     * read separately for each of the two values.
     */
    override fun authenticate(userName: String, password: String) {
        TokenAuthDataSource.getInstance().authenticate(view.getLifecycleOwner(), AuthenticateParam(
            DataManager.getBindData()?.tenantId ?: -1, DataManager.getBindData()?.id ?: 0, userName, password), object : HttpObserver<Token>() {
            // The token is stored before getLoginInfo runs, and bind data is refreshed only after
            // authentication succeeds.
            public override fun onResult(result: Token) {
                DataManager.setToken(result)
                getLoginInfo(userName, password)
            }

            public override fun onError(errorCode: Int, message: String) {
                sendCrashReport("LoginPresenter authenticate errorCode: $errorCode message: $message")
                showShortToast(PosApp.app, message.toString())
                view.dismissLoginLoading()
            }
        })
    }

    /**
     * Blocks login only when server and device clocks differ by more than 30 seconds. For example,
     * server 12:00:40 against device 12:00:00 gives 40, which dismisses loading and shows a toast.
     * A 20-second gap proceeds to verifyPassword.
     */
    override fun judgeServerDateTime() {
        AuthDataSource.getInstance().getServerDateTime(
            view.getLifecycleOwner(),
            object : HttpObserver<ServerDateTime>() {
                public override fun onResult(result: ServerDateTime) {
                    try {
                        // The pattern is parsed with the default locale and time zone, so the
                        // server string is read as device-local time.
                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        val serverDateTime = sdf.parse(result.serverDateTime)
                        Log.d("Login", "ServerDateTime: " + serverDateTime.time + "     localDateTime: " + System.currentTimeMillis())
                        // Both times are converted to whole seconds before subtracting, which
                        // drops the milliseconds, so despite its name subMills holds seconds.
                        // Negating a negative value makes the check symmetric for fast and slow
                        // device clocks.
                        var subMills = serverDateTime.time / 1000 - System.currentTimeMillis() / 1000
                        if (subMills < 0) {
                            subMills *= -1
                        }
                        Log.d("Login", "subMills: $subMills")
                        if (subMills > 30) {
                            view.dismissLoginLoading()
                            showShortToast(PosApp.app, mContext.resources.getString(R.string.text3))
                        } else {
                            view.verifyPassword()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        view.verifyPassword()
                    }

                }
                // A network failure in the clock check is reported and login continues, so only a
                // confirmed clock mismatch stops it.
                public override fun onError(errorCode: Int, message: String) {
                    sendCrashReport("LoginPresenter judgeServerDateTime errorCode: $errorCode message: $message")
                    view.verifyPassword()
                }
            }
        )
    }
}
