/*
 * Prints a sales receipt on Sunmi printers, choosing between the K2 mini SDK printer and the
 * standard Sunmi SDK printer by device model. doPrint reads the chosen printer's status and prints
 * only when it reports the normal code; otherwise it shows a toast. The two print overloads lay
 * out the same receipt: store name, order header, product table, paid total, payment lines,
 * promotion lines, print time, an optional QR code per gift coupon, then feed lines and a paper
 * cut. They differ only in how the amount column of payment and promotion lines is padded.
 */
package com.gm.grasp.selfshop.print.controller

import com.gm.grasp.selfshop.PosApp
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.manager.DeviceBrandModel
import com.gm.grasp.selfshop.net.entity.GiftCoupon
import com.gm.grasp.selfshop.print.model.BillPrintModel
import com.gm.grasp.selfshop.print.printer.SunMiK2MiniSDKPrinter
import com.gm.grasp.selfshop.print.printer.SunMiSDKPrinter
import com.gm.grasp.selfshop.utils.showShortToast

/**
 * 适用于 《商米》小票打印机的打印控制器
 */
object SunMiBillPrintController {

    /**
     * Status codes differ per printer. The K2 mini treats 1 as normal and returns early on 505 or
     * 507. The standard printer treats 0 as normal and -1 as an error. Any code that no when
     * branch matches prints nothing and shows no message.
     */
    fun doPrint(printBillModel: BillPrintModel, giftCouponList: List<GiftCoupon>) {

        if (DeviceBrandModel.isSunMiK2Mini()) {

            //商米K2 mini

            val printer = SunMiK2MiniSDKPrinter.getInstance()

            val printStatus = printer.printStatus

            if (printStatus == 505) {
                showShortToast(PosApp.app, "未检测到打印机")
                return
            }

            if (printStatus == 507) {
                showShortToast(PosApp.app, "打印机固件升级失败")
                return
            }

            when (printStatus) {

                // printer has the static type SunMiK2MiniSDKPrinter here, so overload resolution
                // picks the K2 mini print variant. In the else branch the standard variant is
                // picked.
                1 ->//正常
                    print(printBillModel, printer, giftCouponList)

                2 ->//机盖开
                    showShortToast(PosApp.app, "打印机开盖")

                3 ->//通讯异常
                    showShortToast(PosApp.app, "通讯异常")

                4 ->//缺纸
                    showShortToast(PosApp.app, "打印机缺纸")

                5 ->//过热
                    showShortToast(PosApp.app, "打印机过热")

                6 ->//开盖
                    showShortToast(PosApp.app, "打印机开盖")

                7 ->//切刀异常
                    showShortToast(PosApp.app, "切刀异常")

                8 ->//切刀恢复
                    showShortToast(PosApp.app, "切\u2f11恢复")

                9 ->//黑标
                    showShortToast(PosApp.app, "未检测到\u2fca标")

            }

        } else {

            //默认标准的 商米打印机

            val printer = SunMiSDKPrinter.getInstance()

            val printStatus = printer.printStatus

            if (printStatus == -1) {
                showShortToast(PosApp.app, "打印机异常")
                return
            }

            when (printStatus) {

                0 ->//正常
                    print(printBillModel, printer, giftCouponList)

                1 ->//机盖开
                    showShortToast(PosApp.app, "打印机开盖")

                2 ->//缺纸
                    showShortToast(PosApp.app, "打印机缺纸")

                3 ->//即将缺纸
                    showShortToast(PosApp.app, "打印机即将缺纸")

                4 ->//过热
                    showShortToast(PosApp.app, "打印机过热")

            }

        }
    }

    /**
     * The store name is the only text printed between setLargeFontSize with ALIGN_CENTER and the
     * second reset. When no bind data is stored, a fixed label is printed in its place.
     */
    fun print(printBillModel: BillPrintModel, printer: SunMiSDKPrinter, giftCouponList: List<GiftCoupon>) {

        printer.reset()
        printer.setLargeFontSize()

        printer.setPrintAlign(SunMiSDKPrinter.ALIGN_CENTER)
        val bindData = DataManager.getBindData()
        val storeName = bindData?.storeName ?: "小票"
        printer.printText(storeName)

        printer.reset()
        printer.printLine()
        printer.printDottedLine()

        //打印小票头部
        printer.printText("订单编号：" + printBillModel.billNumber)
        // Bind data is read again here. A missing POS code or member card number prints an empty
        // value instead of the text null.
        printer.printText(" POS机号：" + (DataManager.getBindData()?.posCode ?: ""))
        printer.printText("制单时间：" + printBillModel.date)
        printer.printText("  收银员：" + printBillModel.userName)
        printer.printText("会员卡号：" + (printBillModel.memberCardNum ?: ""))

        printer.printDottedLine()
        printer.printTab("商品", "数量", "单价", "金额")
        for (product in printBillModel.products) {
            // The promotion prefix is added when printPromotionTag is set. The not-in-promotion
            // suffix is appended only when that tag is absent, so a product title never carries
            // both.
            var productTitle = (if (product.printPromotionTag) "(促)" else "") +
                    product.productName + '(' + product.standardName + ')'
            if (product.printNotJoinProject && !product.printPromotionTag) {
                productTitle += " (不参与促销)"
            }
            printer.printTab(productTitle, product.qty, product.price, product.total)
        }

        printer.printDottedLine()
        printer.printText("实收金额: " + printBillModel.totalPrice)

        printer.printDottedLine()
        for (detail in printBillModel.payDetails) {
            // Pads the name to a fixed column before the amount. The range 0..space is inclusive,
            // so a 4-character name gives space 16 and adds 17 spaces. A name longer than 20
            // characters gives a negative space, an empty range and no padding.
            val space = 20 - detail.name.length
            var text = "" + detail.name
            for (i in 0..space) {
                text += " "
            }
            printer.printText(text + detail.amount)
        }

        printer.printDottedLine()
        // Promotion lines use the same 20-column padding as payment lines.
        for (detail in printBillModel.promotionDetails) {
            val space = 20 - detail.name.length
            var text = "" + detail.name
            for (i in 0..space) {
                text += " "
            }
            printer.printText(text + detail.amount)
        }

        printer.printDottedLine()
        printer.printText("打印时间: " + printBillModel.printDate)

        //奖券存在则追加打印
        if (giftCouponList.isNotEmpty()) {

            printer.printLine()
            printer.printText("赠送优惠券: ")
            printer.printLine()

            // Alignment is set again for each coupon inside the loop. Each coupon prints as a QR
            // code of its couponNo, followed by the same number as text and two blank lines.
            for (coupon in giftCouponList) {
                printer.setPrintAlign(SunMiSDKPrinter.ALIGN_CENTER)
                printer.printQRCode(coupon.couponNo)
                printer.printLine()
                printer.printText(coupon.couponNo)
                printer.printLine()
                printer.printLine()
            }
        }

        //打完一张小票后 注意以下命令处理
        printer.printLine()
        printer.printLine()
        printer.printLine()
        printer.printLine()
        printer.printLine()

        printer.cutPaper()
    }

    /**
     * Matches the standard overload step for step. Only the width formula for payment and
     * promotion lines differs.
     */
    fun print(printBillModel: BillPrintModel, printer: SunMiK2MiniSDKPrinter, giftCouponList: List<GiftCoupon>) {

        printer.reset()
        printer.setLargeFontSize()

        printer.setPrintAlign(SunMiK2MiniSDKPrinter.ALIGN_CENTER)
        val bindData = DataManager.getBindData()
        val storeName = bindData?.storeName ?: "小票"
        printer.printText(storeName)

        printer.reset()
        printer.printLine()
        printer.printDottedLine()

        //打印小票头部
        printer.printText("订单编号：" + printBillModel.billNumber)
        printer.printText(" POS机号：" + (DataManager.getBindData()?.posCode ?: ""))
        printer.printText("制单时间：" + printBillModel.date)
        printer.printText("  收银员：" + printBillModel.userName)
        printer.printText("会员卡号：" + (printBillModel.memberCardNum ?: ""))

        printer.printDottedLine()
        printer.printTab("商品", "数量", "单价", "金额")
        for (product in printBillModel.products) {
            var productTitle = (if (product.printPromotionTag) "(促)" else "") + product.productName + '(' + product.standardName + ')'
            if (product.printNotJoinProject && !product.printPromotionTag) {
                productTitle += " (不参与促销)"
            }
            printer.printTab(productTitle, product.qty, product.price, product.total)
        }

        printer.printDottedLine()
        printer.printText("实收金额: " + printBillModel.totalPrice)

        printer.printDottedLine()
        for (detail in printBillModel.payDetails) {
            // Each name character counts as two columns and the amount's length is subtracted as
            // well. For example, a 2-character name with amount "12.50" gives 33 - 4 - 5 = 24, and
            // the inclusive loop adds 25 spaces. A negative result adds none.
            val space = 33 - (detail.name.length * 2) - detail.amount.length
            var text = "" + detail.name
            for (i in 0..space) {
                text += " "
            }
            printer.printText(text + detail.amount)
        }

        printer.printDottedLine()
        for (detail in printBillModel.promotionDetails) {
            // Promotion lines use the same two-columns-per-name-character formula as the payment
            // lines above.
            val space = 33 - (detail.name.length * 2) - detail.amount.length
            var text = "" + detail.name
            for (i in 0..space) {
                text += " "
            }
            printer.printText(text + detail.amount)
        }

        printer.printDottedLine()
        printer.printText("打印时间: " + printBillModel.printDate)

        //奖券存在则追加打印
        if (giftCouponList.isNotEmpty()) {

            printer.printLine()
            printer.printText("赠送优惠券: ")
            printer.printLine()

            for (coupon in giftCouponList) {
                printer.setPrintAlign(SunMiK2MiniSDKPrinter.ALIGN_CENTER)
                printer.printQRCode(coupon.couponNo)
                printer.printLine()
                printer.printText(coupon.couponNo)
                printer.printLine()
                printer.printLine()
            }
        }

        //打完一张小票后 注意以下命令处理
        printer.printLine()
        printer.printLine()
        printer.printLine()
        printer.printLine()
        printer.printLine()

        printer.cutPaper()
    }

}
