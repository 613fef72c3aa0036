/*
 * Shows a dialog that lists nearby Bluetooth devices found by a discovery scan and passes the
 * chosen one to a listener. A broadcast receiver, registered when the activity is created, takes
 * each ACTION_FOUND broadcast, skips addresses it has already seen, and appends the rest to the
 * list adapter. The scan starts only after the views and adapter are set up, and the receiver is
 * unregistered in onDestroy. Confirm hands the adapter's selected model to the listener and cancel
 * calls onCancel; neither click closes the dialog in this code.
 */
package com.gm.grasp.selfshop.dialog

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.adapter.SearchBluetoothDeviceAdapter
import com.gm.grasp.selfshop.adapter.model.BluetoothDeviceModel
import com.gm.grasp.selfshop.base.BaseDialogFragment
import com.gm.grasp.selfshop.print.BLEManager
import com.gm.grasp.selfshop.utils.showShortToast
import me.jessyan.autosize.utils.AutoSizeUtils

class BluetoothDevicesDialog : BaseDialogFragment() {

    interface ActionButtonListener {
        fun onConfirm(model: BluetoothDeviceModel?)
        fun onCancel()
    }

    /**
     * Holds the addresses already added to the list, so a device reported twice during discovery
     * shows up only once; nothing clears it while the dialog lives.
     */
    private val filterRepeatSet = HashSet<String>()

    private lateinit var deviceListAdapter: SearchBluetoothDeviceAdapter

    @JvmField var actionButtonListener: ActionButtonListener? = null

    /**
     * Registered without a handler, so onReceive runs on the main thread, the same thread as
     * onActivityCreated.
     */
    private val mSearchReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            if (BluetoothDevice.ACTION_FOUND == intent.action) {
                val device =
                    intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                // Drops repeats and the one fixed address named here before anything reaches the
                // list.
                if (filterRepeatSet.contains(device.address) || TextUtils.equals(
                        device.address,
                        "00:11:22:33:44:55"
                    )
                ) {
                    return
                }
                filterRepeatSet.add(device.address)
                // A null name or address becomes an empty string, so every model gets non-null
                // text.
                deviceListAdapter.addData(
                    BluetoothDeviceModel(
                        device.name ?: "",
                        device.address ?: "",
                        device
                    )
                )
                Log.e("HR", device.address)
            }
        }
    }

    override fun getLayoutResourceId(): Int = R.layout.dialog_search_external_device

    override fun dismissByClickOutside(): Boolean = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The receiver is registered before the lateinit adapter is assigned. This is safe only
        // because broadcasts are queued on the main thread until this method returns.
        activity?.registerReceiver(mSearchReceiver, IntentFilter(BluetoothDevice.ACTION_FOUND))
        dialog?.window?.setLayout(
            AutoSizeUtils.dp2px(
                context,
                320.0f
            ), AutoSizeUtils.dp2px(context, 350.0f)
        )

        requireView().findViewById<TextView>(R.id.tvSearchDeviceTitle).text = "蓝牙设备搜索"
        requireView().findViewById<RecyclerView>(R.id.rvSearchDevice).layoutManager =
            LinearLayoutManager(context)
        // Starts empty; rows arrive only through addData in the receiver.
        deviceListAdapter = SearchBluetoothDeviceAdapter(ArrayList<BluetoothDeviceModel>())
        requireView().findViewById<RecyclerView>(R.id.rvSearchDevice).adapter = deviceListAdapter

        requireView().findViewById<TextView>(R.id.btnSearchDeviceConfirm).setOnClickListener {
            actionButtonListener?.onConfirm(deviceListAdapter.getSelectedDeviceModel())
        }
        requireView().findViewById<TextView>(R.id.btnSearchDeviceCancel).setOnClickListener {
            actionButtonListener?.onCancel()
        }

        startScan()
    }

    override fun onDestroy() {
        activity?.unregisterReceiver(mSearchReceiver)
        super.onDestroy()
    }

    /**
     * Does the same as assigning the public field; until one is set, both buttons do nothing.
     */
    fun setActionButtonListener(actionButtonListener: ActionButtonListener) {
        this.actionButtonListener = actionButtonListener
    }

    /**
     * Each call builds a new BLEManager. A failed start only shows a toast, and the dialog stays
     * open with an empty list.
     */
    private fun startScan() {
        val bleManager = BLEManager()
        if (!bleManager.startScanDevices()) {
            showShortToast(context!!, "扫描失败，请重启蓝牙")
        }
    }
}
