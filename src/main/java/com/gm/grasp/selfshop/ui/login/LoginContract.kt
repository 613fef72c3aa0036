/*
 * Defines the two interfaces through which LoginActivity and its presenter call each other during
 * login.
 */
package com.gm.grasp.selfshop.ui.login

import android.content.Context

import com.gm.grasp.selfshop.base.BasePresenter
import com.gm.grasp.selfshop.base.BaseView

class LoginContract {
    /**
     * Callbacks the presenter uses to drive the screen: the local password check, the update flag,
     * closing the loading dialog and moving to the main page.
     */
    interface View : BaseView<Presenter> {
        /**
         * 验证本地密码
         */
        fun verifyPassword()

        /**
         * 设置是否检测到新版本
         */
        fun setUpdateFlag(updateFlag: Boolean)

        /**
         * 隐藏登录时弹出的加载框
         */
        fun dismissLoginLoading()

        /**
         * 跳转到首页
         */
        fun skipToMainPage()
    }

    /**
     * Requests the screen sends, with credentials passed as plain strings.
     */
    interface Presenter : BasePresenter<View> {
        /**
         * 获取登录信息
         */
        fun getLoginInfo(userName: String, password: String)

        /**
         * 判断服务器时间是否偏差
         */
        fun judgeServerDateTime()

        /**
         * 本地密码验证通过后进行登录认证
         */
        fun authenticate(userName: String, password: String)


        /**
         * 查看更新
         */
        fun checkVersion(context: Context)
    }
}
