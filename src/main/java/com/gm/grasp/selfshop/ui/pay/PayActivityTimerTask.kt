/*
 * Runs the payment screen's countdown. Each run moves to the UI thread, decrements the activity's
 * currentTime and shows it in seconds. At zero the timer is cancelled. If payment finished, the
 * app returns to MainActivity in a fresh task. Otherwise a dialog asks whether to quit paying:
 * cancel restarts the timer through initTimer, while confirm, or the dialog's own countdown
 * reaching zero, leaves for MainActivity.
 */
package com.gm.grasp.selfshop.ui.pay

import android.content.Intent
import android.util.Log
import android.widget.TextView
import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.dialog.NormalDialog
import com.gm.grasp.selfshop.ui.MainActivity
import java.util.TimerTask

class PayActivityTimerTask(val activity: PayActivity):TimerTask() {
    override fun run() {
        // 执行在UI线程，可以直接操作UI
        activity.runOnUiThread {
            activity.currentTime--
            val tvFinish = activity.findViewById<TextView>(R.id.tvFinishTime)
            tvFinish.text = "${activity.currentTime}秒"
            Log.e(
                "currentTIme",
                activity.currentTime.toString()
            )

            // Only exactly zero ends the countdown. If currentTime starts at or below zero, it
            // keeps going negative and this branch is never taken.
            if (activity.currentTime == 0) {
                // Cancelling the Timer stops any further runs of this task.
                activity.timer.cancel()
                if (activity.isPayOk) {
                    // 跳转界面
                    val intent = Intent(activity, MainActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK clears the existing task stack, so back
                    // navigation cannot return to the payment screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                } else {
                    // 没付完，询问是否退出支付，自动退出
                    val normalDialog: NormalDialog = NormalDialog(activity, true, false)
                    normalDialog.setActionButtonListener(object : NormalDialog.ActionButtonListener {
                        override fun onCancel() {
                            activity.hideBottomMenu()
                            activity.initTimer()
                            normalDialog.dismiss()
                        }

                        override fun onConfirm() {
                            activity.hideBottomMenu()
                            normalDialog.dismiss()
                            // 跳转界面
                            val intent = Intent(activity, MainActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            activity.startActivity(intent)
                        }

                        override fun change(time: Int) {
                            activity.runOnUiThread(Runnable {
                                // The label shows the dialog's remaining seconds; for example,
                                // time 3 displays 确定(3).
                                normalDialog.setConfirmBtnView("确定(${time})");
                            })
                            // At zero this leaves the same way as confirm, except that
                            // hideBottomMenu is not called.
                            if (time == 0) {
                                normalDialog.dismiss();
                                // 跳转界面
                                val intent = Intent(activity, MainActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                activity.startActivity(intent)
                            }
                        }
                    })
                    normalDialog.setTitleText("是否退出付款?")
                    // Outside touches cannot dismiss the dialog, so it closes only through its
                    // callbacks.
                    normalDialog.setCanceledOnTouchOutside(false)
                    normalDialog.show()
                }
            }
        }
    }
}
