/*
 * Pairs the screen's callbacks with the presenter's operations: the activity calls tryConnect, and
 * the presenter answers through the View methods.
 */
package com.gm.grasp.selfshop.ui.downloadbasicdata

import com.gm.grasp.selfshop.base.BasePresenter
import com.gm.grasp.selfshop.base.BaseView

class DownloadBasicDataContract {

    interface View : BaseView<Presenter> {

        fun skipToLoginPage()

        fun onDownloadDataFailed(msg : String)

        fun doFinished()

        fun exitApp()
    }

    interface Presenter : BasePresenter<View> {
        fun downloadData()

        fun tryConnect()

        fun isNeedReBind()
    }
}
