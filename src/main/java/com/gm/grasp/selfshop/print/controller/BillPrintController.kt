/*
 * Prints a sales or return receipt on the bill printer. doPrintBill asks PrinterProvider for a
 * printer asynchronously. The listener's onPrinterCallback waits one second when the configured
 * bill printer type is 2, passes the printer to doPrint, and then closes it whether or not
 * printing threw. doPrint writes the receipt in a fixed order: header, order details, product
 * rows, totals, payments, promotions, print time and optional coupon QR codes. It then cuts the
 * paper and may send a cash-drawer command before its single flush.
 */
package com.gm.grasp.selfshop.print.controller

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.gm.grasp.selfshop.PosApp
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.net.entity.GiftCoupon
import com.gm.grasp.selfshop.print.config.PrinterProvider
import com.gm.grasp.selfshop.print.model.BillPrintModel
import com.gm.grasp.selfshop.print.printer.Printer
import com.gm.grasp.selfshop.print.printexcuteter.PrinterListener
import com.gm.grasp.selfshop.utils.showShortToast
import java.io.IOException

object BillPrintController {

    /**
     * Bound to the main looper, so the failure toasts run on the UI thread whichever thread the
     * listener is called on.
     */
    private val handler = Handler(Looper.getMainLooper())


    /**
     * Returns at once, and printing starts only when PrinterProvider delivers a printer.
     * Exceptions from doPrint are caught and logged, so the caller gets no failure signal beyond
     * the toasts.
     */
    fun doPrintBill(printBillModel: BillPrintModel,giftCouponList: List<GiftCoupon>) {
        PrinterProvider.getBillPrinterAsync(object : PrinterListener {
            override fun onStatusChange(status: Int, message: String?) {
                // Only status -200 is shown to the user; every other status code is ignored.
                if (status == -200) {
                    handler.post {
                        PosApp.app?.showShortToast("小票打印失败")
                        Log.e("BillPrintErrorCode", status.toString() + "")
                    }
                }
            }

            override fun onPrinterCallback(printer: Printer?) {
                try {
                    // The pause happens only when both the print config and its bill printer
                    // config are present and the type is 2; otherwise printing starts immediately.
                    DataManager.printConfigData?.billPrintConfig?.let {
                        if (it.type == 2) {
                            // Bluetooth printers print slowly
                            Log.d("HR", "蓝牙打印机打印慢")
                            Thread.sleep(1000)
                        }
                    }

                    doPrint(printBillModel, printer!!,giftCouponList)
                } catch (e: Exception) {
                    e.printStackTrace()
                    try {
                        printer?.close()
                    } catch (e1: IOException) {
                        e1.printStackTrace()
                    }

                }
                // Runs after both successful and failed attempts, so the printer is closed on
                // every path.
                try {
                    printer?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onPrintResult(result: Int, message: String?) {
                // Only result -201 produces a toast; all other results are dropped silently.
                if (result == -201) {
                    handler.post {
                        PosApp.app.showShortToast("小票打印失败")
                        Log.e("BillPrintErrorCode", result.toString() + "")
                    }
                }
            }
        })
    }

    // Cash drawer open commands
    private val CMD_DEFAULT =
        byteArrayOf(0x1b, 0x70, 0x00, 60, 0xFF.toByte())
    /**
     * doPrint sends CMD_SUNMI_T2 when the bill printer type is 4, and CMD_DEFAULT for any other or
     * missing type.
     */
    private val CMD_SUNMI_T2 = byteArrayOf(0x10, 0x14, 0x00, 0x00, 0x00)


    /**
     * A null printer returns without output. Store name, POS code and printer type are read from
     * DataManager while the receipt is printed, not taken from the model.
     */
    @Throws(IOException::class)
    internal fun doPrint(printBillModel: BillPrintModel, printer: Printer?,giftCouponList: List<GiftCoupon>) {
        val receiptModel = printBillModel
        if (printer == null) return

        // Resetting first keeps size or style left over from an earlier job out of the header.
        printer.reset()

        // Only the store name uses size and style 2; both go back to 1 for everything after it.
        printer.setTextSize(2)
        printer.setTextStyle(2)
        val storeName = DataManager.bindData?.storeName ?: "小票"
        printer.printCenterLine(storeName)
        printer.setTextSize(1)
        printer.setTextStyle(1)

        printer.printLineFeed()

        // billType 1 prints the sales label; any other value prints the return label.
        printer.printCenterLine(if (receiptModel.billType ==
            1) "(销售小票)" else "(退货小票)")
        printer.printLineFeed()

        printer.printDottedLine()
        printer.printLineFeed()

        printer.printLine("订单编号：${receiptModel.billNumber}")
        printer.printLineFeed()

        printer.printLine(" POS机号：${DataManager.bindData?.posCode ?: ""}")
        printer.printLineFeed()
        printer.printLine("制单时间：${receiptModel.date}")
        printer.printLineFeed()
        printer.printLine("  收银员：${receiptModel.userName}")
        printer.printLineFeed()
        printer.printLine("会员卡号：${receiptModel.memberCardNum ?: ""}")
        printer.printLineFeed()

        printer.printDottedLine()
        printer.printLineFeed()
        // These numeric arguments match those of each product row below, so the headings and
        // values share one column layout.
        printer.printLine("商品", "数量", "单价", "金额", 3, 1, 1, 1, 1, 1, 1, 1)
        printer.printLineFeed()

        var productName: String
        for (i in receiptModel.products.indices) {
            val saleDetail = receiptModel.products[i]
            // For example, a promotional item "Cola" with standard "500ml" prints
            // "(促)Cola(500ml)". The not-in-promotion suffix is added only to untagged items, so
            // the two markers never appear together.
            productName =
                "${if (saleDetail.printPromotionTag) "(促)" else ""}${saleDetail.productName}(${saleDetail.standardName})"
            if (saleDetail.printNotJoinProject && !saleDetail.printPromotionTag) {
                productName += " (不参与促销)"
            }
            printer.printLine(productName)

            printer.printLineFeed()
            // The blank first column leaves the name column empty, so quantity, price and amount
            // sit under their headings on the line below the name.
            printer.printLine(
                " ", saleDetail.qty, saleDetail.price,
                saleDetail.total, 3, 1, 1, 1, 1, 1, 1, 1
            )

            printer.printLineFeed()
        }

        printer.printDottedLine()
        printer.printLineFeed()
        printer.printLine("实收金额: ${receiptModel.totalPrice}")
        printer.printLineFeed()
        printer.printDottedLine()
        printer.printLineFeed()
        receiptModel.payDetails.forEach {
            printer.printLine(it.name, it.amount, 1, 1, 1, 2)
            printer.printLineFeed()
        }

        // When there are no promotion details, the whole block is skipped, including its
        // separator.
        if (receiptModel.promotionDetails.isNotEmpty()) {
            printer.printLineFeed()
            printer.printDottedLine()
            printer.printLineFeed()
            receiptModel.promotionDetails.forEach {
                printer.printLine(it.name, it.amount, 1, 1, 1, 2)
                printer.printLineFeed()
            }
        }
        printer.printDottedLine()

        printer.printLineFeed()
        printer.printLine("打印时间", receiptModel.printDate, 1, 2, 1, 2)

        // Each coupon prints a QR code of its coupon number, followed by the same number as
        // centred text.
        if (giftCouponList.isNotEmpty()) {
            printer.printLineFeed()
            printer.printLineFeed()
            printer.printLineFeed()
            printer.printLine("赠送优惠券: ")
            printer.printLineFeed()

            giftCouponList.forEach {
                printer.printQrCode(it.couponNo)
                printer.printCenterLine(it.couponNo)
                printer.printLineFeed()
                printer.printLineFeed()

            }
        }

        // Four feeds come before the partial cut.
        printer.printLineFeed()
        printer.printLineFeed()
        printer.printLineFeed()
        printer.printLineFeed()
        printer.feedPaperCutPartial()
        if (receiptModel.openCashBox) {
            val printerType = DataManager.printConfigData?.billPrintConfig?.type
            if (printerType == 4) {
                printer.printLine(CMD_SUNMI_T2.toString(Charsets.UTF_8))
            } else {
                printer.printLine(CMD_DEFAULT.toString(Charsets.UTF_8))
            }
        }
        // This is the only flush. The printer is closed afterwards by onPrinterCallback, not here.
        printer.flush()

    }

}
