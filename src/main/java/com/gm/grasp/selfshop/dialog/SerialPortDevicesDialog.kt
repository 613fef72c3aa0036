/*
 * Offers a fixed list of six serial device paths in a RecyclerView and reports the user's pick
 * through ActionButtonListener. SerialPortDeviceAdapter holds the list and tracks the selection.
 * Confirm passes the adapter's selected entry to onConfirm and cancel calls onCancel. Either
 * button then dismisses the dialog. The listener may be null, in which case both buttons still
 * close the dialog.
 */
package com.gm.grasp.selfshop.dialog

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.adapter.SerialPortDeviceAdapter
import com.gm.grasp.selfshop.base.BaseDialogFragment
import me.jessyan.autosize.utils.AutoSizeUtils

class SerialPortDevicesDialog : BaseDialogFragment() {

    @JvmField var actionButtonListener: ActionButtonListener? = null
    private lateinit var deviceListAdapter: SerialPortDeviceAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets a fixed window of 320 by 350 dp, converted to pixels with AutoSizeUtils.
        dialog?.window?.setLayout(
            AutoSizeUtils.dp2px(context, 320f),
            AutoSizeUtils.dp2px(context, 350f)
        )
        view!!.findViewById<TextView>(R.id.tvSearchDeviceTitle).text = "串口端口选择"
        view!!.findViewById<RecyclerView>(R.id.rvSearchDevice).layoutManager =
            LinearLayoutManager(context)
        // The paths are hard-coded, so no device scan takes place.
        deviceListAdapter = SerialPortDeviceAdapter(
            arrayListOf(
                "/dev/ttyS0",
                "/dev/ttyS1",
                "/dev/ttyS2",
                "/dev/ttyS3",
                "/dev/ttyHSL3",
                "/dev/ttyHSL1"
            )
        )
        view!!.findViewById<RecyclerView>(R.id.rvSearchDevice).adapter = deviceListAdapter
        view!!.findViewById<TextView>(R.id.btnSearchDeviceConfirm)
            .setOnClickListener {
                // The selection is read at click time, so the latest choice in the list is what
                // gets reported.
                actionButtonListener?.onConfirm(deviceListAdapter.getSelectedDeviceModel())
                dismiss()
            }
        view!!.findViewById<TextView>(R.id.btnSearchDeviceCancel)
            .setOnClickListener {
                actionButtonListener?.onCancel()
                dismiss()
            }
    }

    fun setActionButtonListener(actionButtonListener: ActionButtonListener) {
        this.actionButtonListener = actionButtonListener
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.dialog_search_external_device
    }

    override fun dismissByClickOutside(): Boolean {
        return true
    }

    /**
     * 监听
     */
    interface ActionButtonListener {
        fun onConfirm(model: String)
        fun onCancel()
    }
}
