/*
 * Prints a member stored-value receipt on the bill printer: a payment receipt when the model's
 * type is 2, otherwise a recharge receipt. doPrintMemberPay requests a printer asynchronously from
 * PrinterProvider. onPrinterCallback passes it to doPrint and closes it afterwards, even if
 * printing threw. doPrint picks one section config from the template by type, and that config
 * decides which member fields, balance blocks, print time and advert lines appear. Status -200 and
 * result -201 are shown as toasts on the main thread through the shared handler.
 */
package com.gm.grasp.selfshop.print.controller

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.gm.grasp.selfshop.PosApp
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.print.config.PrinterProvider
import com.gm.grasp.selfshop.print.config.ReceiptTemplateConfig
import com.gm.grasp.selfshop.print.model.MemberPrintModel
import com.gm.grasp.selfshop.print.printer.Printer
import com.gm.grasp.selfshop.print.printexcuteter.PrinterListener
import com.gm.grasp.selfshop.utils.showShortToast
import java.io.IOException

object MemberPrintController {

    /**
     * Bound to the main looper so the failure toasts run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())


    /**
     * Returns at once. Errors thrown while printing are only logged, so the caller sees no failure
     * except the toasts.
     */
    fun doPrintMemberPay(receiptTemplateConfig: ReceiptTemplateConfig, memberPrintModel: MemberPrintModel) {
        PrinterProvider.getBillPrinterAsync(object : PrinterListener {
            override fun onStatusChange(status: Int, message: String?) {
                if (status == -200) {
                    handler.post {
                        PosApp.app?.showShortToast("会员小票打印失败")
                        Log.e("BillPrintErrorCode", status.toString() + "")
                    }
                }
            }

            override fun onPrinterCallback(printer: Printer?) {
                try {
                    // Unlike the bill receipt, there is no delay for any printer type before
                    // printing starts.
                    doPrint(receiptTemplateConfig, memberPrintModel, printer!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                    try {
                        printer?.close()
                    } catch (e1: IOException) {
                        e1.printStackTrace()
                    }
                }

                // Runs after both successful and failed printing, so the printer is closed on
                // every path.
                try {
                    printer?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onPrintResult(result: Int, message: String?) {
                // Only result -201 produces a toast; all other results are ignored.
                if (result == -201) {
                    handler.post {
                        PosApp.app.showShortToast("会员小票打印失败")
                        Log.e("BillPrintErrorCode", result.toString() + "")
                    }
                }
            }
        })
    }

    /**
     * A null printer returns without output. All printing happens inside the let, so every flag
     * check reads the one config chosen by type.
     */
    @Throws(IOException::class)
    internal fun doPrint(receiptTemplateConfig: ReceiptTemplateConfig, memberPrintModel: MemberPrintModel, printer: Printer?) {
        val receiptModel = memberPrintModel
        if (printer == null) return

        printer.reset()

        (if (memberPrintModel.type == 2) {
            // Type 2 selects the payment config; any other value selects the recharge config.
            receiptTemplateConfig.memberPayReceiptConfig
        } else {
            receiptTemplateConfig.memberRechargeReceiptConfig
        }).let {
            printer.setTextSize(2)
            printer.setTextStyle(2)
            printer.printCenterLine(it.title)
            printer.setTextSize(1)
            printer.setTextStyle(1)
            printer.printLineFeed()

            printer.printCenterLine(if (receiptModel.type == 2) "(会员消费小票)" else "(会员储值小票)")
            printer.printLineFeed()
            printer.printLineFeed()
            // The advert is split on newline characters and each piece is centred on its own line.
            // A blank or whitespace-only advert prints nothing.
            if (it.topAd.isNotBlank()) {
                it.topAd.split("\n").forEach {
                    printer.printCenterLine(it)
                    printer.printLineFeed()
                }
            }
            // The separator is printed only when at least one member field below is enabled, so a
            // template with all of them off gets no empty section.
            if (it.printMemberName || it.printMemberCardNum || it.printMemberType || it.printMemberLevel || it
                .printStore) {
                printer.printDottedLine()
                printer.printLineFeed()
            }

            if (it.printMemberName) {
                printer.printLine("会员名称：${receiptModel.memberName}")
                printer.printLineFeed()
            }
            if (it.printMemberCardNum) {
                printer.printLine("会员卡号：${receiptModel.memberCardNum}")
                printer.printLineFeed()
            }
            if (it.printMemberType) {
                printer.printLine("会员卡类型：${receiptModel.memberType}")
                printer.printLineFeed()
            }
            if (it.printMemberLevel) {
                printer.printLine("会员卡等级：${receiptModel.memberLevel}")
                printer.printLineFeed()
            }
            if (it.printStore) {
                printer.printLine("交易店铺：${DataManager.bindData?.storeName ?: ""}")
                printer.printLineFeed()
            }

            if (it.printChangeBeforeDetail) {
                printer.printDottedLine()
                printer.printLineFeed()
                // Labels switch on type. For example, a type 2 receipt prints 消费前储值金额 followed by
                // originalMoney, and any other type prints 储值前储值金额.
                printer.printLine("${if (receiptModel.type == 2) "消费" else "储值"}前储值金额：${receiptModel.originalMoney}")
                printer.printLineFeed()
                printer.printLine("${if (receiptModel.type == 2) "消费" else "储值"}前赠送金额：${receiptModel.originalGivenMoney}")
                printer.printLineFeed()
            }
            // The changed amounts are always printed; no template flag controls them.
            printer.printDottedLine()
            printer.printLineFeed()
            printer.printLine("${if (receiptModel.type == 2) "消费储值" else "储值"}金额：${receiptModel.changeMoney}")
            printer.printLineFeed()
            printer.printLine("${if (receiptModel.type == 2) "消费赠送" else "赠送"}金额：${receiptModel.changeGivenMoney}")
            printer.printLineFeed()
            // Printed only when the config enables it; it mirrors the before-change block using
            // the final balances.
            if (it.printChangeAfterDetail) {
                printer.printDottedLine()
                printer.printLineFeed()
                printer.printLine("${if (receiptModel.type == 2) "消费" else "储值"}后储值金额：${receiptModel.finalMoney}")
                printer.printLineFeed()
                printer.printLine("${if (receiptModel.type == 2) "消费" else "储值"}后赠送金额：${receiptModel.finalGivenMoney}")
                printer.printLineFeed()
            }
            // The print time and its separator appear only when the config enables them.
            if (it.printTime) {
                printer.printLineFeed()
                printer.printDottedLine()

                printer.printLineFeed()
                printer.printLine("打印时间", receiptModel.printDate, 1, 2, 1, 2)
            }

            // Two extra feeds separate the bottom advert from the section above it.
            if (it.bottomAd.isNotBlank()) {
                printer.printLineFeed()
                printer.printLineFeed()
                it.bottomAd.split("\n").forEach {
                    printer.printCenterLine(it)
                    printer.printLineFeed()
                }
            }

            // Four feeds come before the partial cut and the single flush. Unlike the bill
            // receipt, no cash-drawer command is sent.
            printer.printLineFeed()
            printer.printLineFeed()
            printer.printLineFeed()
            printer.printLineFeed()
            printer.feedPaperCutPartial()
            printer.flush()
        }
    }

}
