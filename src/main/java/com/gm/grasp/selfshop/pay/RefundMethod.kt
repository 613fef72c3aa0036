/*
 * Refunds a scan-code payment through one of three providers, chosen by the payType in the stored
 * bind data. 0 goes to PayManager, 1 to YzfPayManager and 2 to CsPayManager. Each path logs,
 * reports failures with sendCrashReport, and maps its provider result onto
 * RefundScanCodePayCallback. Callers get the same two-argument success or one-message failure
 * whichever provider runs.
 */
package com.gm.grasp.selfshop.pay

import androidx.lifecycle.LifecycleOwner
import com.telrotec.libpay.PayCallback
import com.telrotec.libpay.PayManager
import com.telrotec.libpay.model.BillRefundPayModel
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.pay.cs_pay.CsPayManager
import com.gm.grasp.selfshop.pay.cs_pay.model.RefundResponseResult
import com.gm.grasp.selfshop.pay.fy_pay.YzfPayManager
import com.gm.grasp.selfshop.pay.fy_pay.model.RefundResponseData
import com.gm.grasp.selfshop.utils.createBillNumber
import com.gm.grasp.selfshop.utils.sendCrashReport
import com.tencent.bugly.crashreport.BuglyLog

fun refundScanCodePay(
    lifecycleOwner: LifecycleOwner,
    amount: Double,
    outTradeNo: String,
    tradeNo: String,
    payModel: String,
    callback: RefundScanCodePayCallback
) {
    // If there is no bind data, payType is null and falls to the else branch, so the refund fails
    // at once without calling any provider.
    when (DataManager.getBindData()?.payType) {
        0 -> {
            graspRefund(amount, outTradeNo, tradeNo, callback)
        }
        1 -> {
            fyRefund(lifecycleOwner, amount, outTradeNo, tradeNo, payModel, callback)
        }
        2 -> {
            csRefund(lifecycleOwner, amount, outTradeNo, tradeNo, callback)
        }
        else -> {
            callback.onFail("支付类型设置错误")
        }
    }
}

private fun fyRefund(
    lifecycleOwner: LifecycleOwner,
    amount: Double,
    outTradeNo: String,
    tradeNo: String,
    payModel: String,
    callback: RefundScanCodePayCallback
) {
    // Gives the refund a fresh bill number and refers to the original order by outTradeNo, both
    // with the same fixed prefix. tradeNo is not sent and appears only in the logs.
    YzfPayManager.refundPay(
        lifecycleOwner,
        "1714XZG-${createBillNumber()}",
        "1714XZG-${outTradeNo}",
        payModel,
        amount,
        object : YzfPayManager.PayResultListener<RefundResponseData> {
            override fun onSuccess(result: RefundResponseData) {
                BuglyLog.i(
                    "refundScanCodePay",
                    "refundPayDetail  RefundGraspPay success outTradeNo: $outTradeNo  tradeNo: $tradeNo"
                )
                // Reports the provider's merchant order number and refund order number, not the
                // caller's outTradeNo and tradeNo.
                callback.onSuccess(result.mchnt_order_no, result.refund_order_no)
            }

            override fun onFailed(errorMessage: String) {
                BuglyLog.e(
                    "refundScanCodePay",
                    "refundPayDetail  RefundGraspPay outTradeNo: $outTradeNo  tradeNo: $tradeNo"
                )
                sendCrashReport("RefundGraspPay  message: ${errorMessage}  \n")
                callback.onFail(errorMessage)

            }
        }
    )
}

private fun graspRefund(
    amount: Double,
    outTradeNo: String,
    tradeNo: String,
    callback: RefundScanCodePayCallback
) {
    // Without bind data the account becomes an empty string and the request is still sent.
    val payAccount: String = DataManager.getBindData()?.payAccount ?: ""
    // amount fills two fields of the model. The order number gets the "XZG" prefix, and tradeNo is
    // passed unchanged.
    val billRefundPayModel = BillRefundPayModel(payAccount, amount, amount, "XZG${outTradeNo}", tradeNo)
    PayManager.instance.refundPay(billRefundPayModel, object : PayCallback {
        // These parameters shadow the outer outTradeNo and tradeNo, so the callback receives the
        // values from PayManager.
        override fun onSuccess(outTradeNo: String, tradeNo: String) {
            BuglyLog.i(
                "refundScanCodePay",
                "refundPayDetail  RefundGraspPay success refundPayModel: ${billRefundPayModel}"
            )
            callback.onSuccess(outTradeNo, tradeNo)
        }

        override fun onFail(errorCode: Int, message: String) {
            BuglyLog.e(
                "refundScanCodePay",
                "refundPayDetail  RefundGraspPay refundPayModel: ${billRefundPayModel}"
            )

            sendCrashReport(
                "refundScanCodePay  errorCode: $errorCode, message: $message  \nbillRefundPayModel: $billRefundPayModel"
            )
            callback.onFail(message)
        }
    })
}

private fun csRefund(
    lifecycleOwner: LifecycleOwner,
    amount: Double,
    outTradeNo: String,
    tradeNo: String,
    callback: RefundScanCodePayCallback
) {
    // Only a new bill number, outTradeNo and amount go to the provider. tradeNo is used only in
    // the log lines.
    CsPayManager.refundPay(
        lifecycleOwner,
        createBillNumber(),
        outTradeNo,
        amount,
        object : CsPayManager.PayResultListener<RefundResponseResult> {
            override fun onSuccess(result: RefundResponseResult) {
                BuglyLog.i(
                    "refundScanCodePay",
                    "refundPayDetail  RefundGraspPay success outTradeNo: $outTradeNo  tradeNo: $tradeNo"
                )
                // out_refund_no fills both callback arguments, and a null becomes an empty string
                // in each.
                callback.onSuccess(result.out_refund_no ?: "", result.out_refund_no ?: "")
            }

            override fun onFailed(errorMessage: String) {
                BuglyLog.e(
                    "refundScanCodePay",
                    "refundPayDetail  RefundGraspPay outTradeNo: $outTradeNo  tradeNo: $tradeNo"
                )
                sendCrashReport("RefundGraspPay  message: ${errorMessage}  \n")
                callback.onFail(errorMessage)

            }
        }
    )
}
