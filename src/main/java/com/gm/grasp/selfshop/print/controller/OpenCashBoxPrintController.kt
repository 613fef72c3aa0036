/*
 * Opens a cash drawer by sending a fixed byte command through the bill printer. doOpenCashBox asks
 * PrinterProvider for that printer asynchronously. The listener's onPrinterCallback runs doPrint
 * and then closes the printer. Failure codes from the status and result callbacks post a toast
 * through the shared main-thread handler. doPrint chooses which of the two commands to write from
 * the stored bill print configuration.
 */
package com.gm.grasp.selfshop.print.controller

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.gm.grasp.selfshop.PosApp
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.print.config.PrinterProvider
import com.gm.grasp.selfshop.print.printer.Printer
import com.gm.grasp.selfshop.print.printexcuteter.PrinterListener
import com.gm.grasp.selfshop.utils.showShortToast
import java.io.IOException

object OpenCashBoxPrintController {

    /**
     * Bound to the main looper, so toasts raised from listener callbacks run on the UI thread
     * whichever thread invokes the callback.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Raw command bytes that are written as a text line. CMD_SUNMI_T2 is used only when the bill
     * print config type is 4, and CMD_DEFAULT in every other case.
     */
    private val CMD_DEFAULT = byteArrayOf(0x1B, 0x70, 0x00, 0x3C, 0xFF.toByte())
    private val CMD_SUNMI_T2 = byteArrayOf(0x10, 0x14, 0x00, 0x00, 0x00)

    fun doOpenCashBox() {
        PrinterProvider.getBillPrinterAsync(object : PrinterListener {
            override fun onStatusChange(status: Int, message: String?) {
                if (status == -200) {
                    handler.post { showShortToast(PosApp.app, "钱箱打开失败，请检查设备连接") }
                }
            }

            // printer!! turns a null printer into an exception that is caught below, so nothing is
            // sent. After the attempt, close is called whether or not doPrint threw.
            override fun onPrinterCallback(printer: Printer?) {
                try {
                    doPrint(printer!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                    try {
                        printer?.close()
                    } catch (e1: IOException) {
                        e1.printStackTrace()
                    }
                }

                try {
                    printer?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onPrintResult(result: Int, message: String?) {
                if (result == -201) {
                    handler.post {
                        showShortToast(PosApp.app, "钱箱打开失败")
                        Log.e("BillPrintErrorCode", result.toString() + "")
                    }
                }
            }
        })

    }

    /**
     * Resets the printer, writes exactly one command line, then flushes. When there is no stored
     * print config or no bill config, the default command is used. A null printer returns with no
     * output.
     */
    fun doPrint(printer: Printer?) {
        if (printer == null) {
            return
        }
        printer.reset()

        val printConfigData = DataManager.getPrintConfigData()

        val billPrintConfig = printConfigData?.billPrintConfig

        if (printConfigData != null && billPrintConfig != null) {

            if (billPrintConfig.type == 4) {

                // String(bytes) decodes the command with the platform default charset, and
                // printLine receives that text rather than the byte array.
                printer.printLine(String(CMD_SUNMI_T2))

            } else {

                printer.printLine(String(CMD_DEFAULT))

            }

        } else {

            printer.printLine(String(CMD_DEFAULT))

        }

        printer.flush()
    }
}
