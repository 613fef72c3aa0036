/*
 * Checks a permission before each print request and then hands the request to a printer
 * controller. If the permission is missing, each method shows a toast and stops. printBill chooses
 * its controller from the stored bill print config. printMemberPay needs a receipt template and an
 * enabled config for the matching member receipt before it calls MemberPrintController.
 */
package com.gm.grasp.selfshop.print

import android.content.Context

import com.gm.grasp.selfshop.PosApp
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.manager.Permission
import com.gm.grasp.selfshop.net.entity.GiftCoupon
import com.gm.grasp.selfshop.print.config.PrintModel
import com.gm.grasp.selfshop.print.controller.BillPrintController
import com.gm.grasp.selfshop.print.controller.MemberPrintController
import com.gm.grasp.selfshop.print.controller.OpenCashBoxPrintController
import com.gm.grasp.selfshop.print.controller.SunMiBillPrintController
import com.gm.grasp.selfshop.print.model.BillPrintModel
import com.gm.grasp.selfshop.print.model.MemberPrintModel
import com.gm.grasp.selfshop.utils.showShortToast

object PrintManager {

    fun printOpenCashBoxCmd() {
        if (Permission.notContainsPermission("PosRight.CheckOut.MoneyBox")) {
            (PosApp.app as Context).showShortToast("没有打开钱箱权限")
            return
        }
        OpenCashBoxPrintController.doOpenCashBox()
    }

    //打印结账类小票
    fun printBill(printBillModel: BillPrintModel,
                  giftCouponList: List<GiftCoupon> = mutableListOf()) {
        if (Permission.notContainsPermission("PosRight.CheckOut.PrintSwitch")) {
            (PosApp.app as Context).showShortToast("没有打印权限")
            return
        }
        //打印之前需要再判断一下，是否需要打印小票
        val printConfigData = DataManager.getPrintConfigData()
        // With no stored print config nothing is printed and no toast is shown, unlike the
        // permission case.
        if (printConfigData != null) {
            val billPrintConfig: PrintModel = printConfigData.billPrintConfig
            // Type 4 goes to SunMiBillPrintController, and any other value, such as 0 or 3, uses
            // BillPrintController; both get the same bill and coupon list.
            if (billPrintConfig.type != 4) {
                BillPrintController.doPrintBill(printBillModel, giftCouponList)
            } else {
                SunMiBillPrintController.doPrint(printBillModel, giftCouponList)
            }
        }
    }

    //打印会员小票
    fun printMemberPay(memberPrintModel: MemberPrintModel) {
        if (Permission.notContainsPermission("PosRight.CheckOut.PrintSwitch")) {
            (PosApp.app as Context).showShortToast("没有打印权限")
            return
        }
        // The elvis block returns from printMemberPay itself, so a missing template ends the call
        // right after the toast.
        val data = DataManager.getReceiptTemplateConfigData() ?: let {
            (PosApp.app as Context).showShortToast("未配置会员小票打印模板")
            return
        }
        // type 2: member payment, type 1: member recharge
        if (memberPrintModel.type == 2 && !data.memberPayReceiptConfig.isEnable) {
            (PosApp.app as Context).showShortToast("未启用会员消费小票打印")
            return
        } else if (memberPrintModel.type == 1 && !data.memberRechargeReceiptConfig.isEnable) {
            (PosApp.app as Context).showShortToast("未启用会员储值小票打印")
            return
        }
        // A type other than 1 or 2 skips both enable checks and reaches this call directly.
        MemberPrintController.doPrintMemberPay(data, memberPrintModel)
    }
}
