/*
 * Defines the View callbacks and Presenter entry point that connect the bind screen to the binding
 * request.
 */
package com.gm.grasp.selfshop.page.bind

import com.gm.grasp.selfshop.base.BasePresenter
import com.gm.grasp.selfshop.base.BaseView

class BindContract {

    interface View : BaseView<Presenter> {

        fun onBindSuccess()

        fun onBindFailed(errorMsg: String)
    }

    interface Presenter : BasePresenter<View> {

        fun bindPos(enterpriseCode: String, storeCode: String)
    }
}
