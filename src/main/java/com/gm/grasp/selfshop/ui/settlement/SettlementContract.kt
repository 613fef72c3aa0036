/*
 * Pairs a settlement View with its Presenter: the presenter creates a DbScBill and then takes that
 * bill, with an optional Member, when adding coupons, products or weighed items, while the view
 * exposes refreshScShow for the bill and refreshCoupon for a coupon paired with a Double.
 */
package com.gm.grasp.selfshop.ui.settlement

import com.gm.grasp.selfshop.adapter.model.WeightTransmitProductModel
import com.gm.grasp.selfshop.base.BasePresenter
import com.gm.grasp.selfshop.base.BaseView
import com.gm.grasp.selfshop.db.entity.DbScBill
import com.gm.grasp.selfshop.net.entity.Coupon
import com.gm.grasp.selfshop.net.entity.Member

import kotlin.Pair

interface SettlementContract {
    interface Presenter : BasePresenter<View> {
        fun addCoupon(scBill: DbScBill, coupon: Coupon, member: Member?)
        fun createScBill(member: Member?): DbScBill
        fun addProductToSc(productId:Long, standardId:Long, qty:Double,dbScBill: DbScBill,member: Member?)
        fun addWeightTransmitProductToSc(selectProductModel: WeightTransmitProductModel,dbScBill: DbScBill,member: Member?)
        /**
         * Returns a list, so one scanned code may match several weighed products or none.
         */
        fun queryProductScanBarCode(scanCode:String):List<WeightTransmitProductModel>
    }

    interface View : BaseView<Presenter> {
        fun refreshCoupon(couponDetail: Pair<Double, Coupon>?)
        fun refreshScShow(dbScBill: DbScBill)
    }
}
