/*
 * Declares the payment screen's view–presenter contract, where the presenter finishes a bill from
 * its payment records plus a moLin amount and returns the stored bill.
 */
package com.gm.grasp.selfshop.ui.pay

import com.gm.grasp.selfshop.base.BasePresenter
import com.gm.grasp.selfshop.base.BaseView
import com.gm.grasp.selfshop.db.entity.DbScBill
import com.gm.grasp.selfshop.db.entity.DbScBillPayDetail

interface PayContract {
    interface View : BaseView<Presenter>

    interface Presenter : BasePresenter<View> {
        fun updateScBill(payList: ArrayList<DbScBillPayDetail>, scBill: DbScBill, moLin: Double): DbScBill
    }
}
