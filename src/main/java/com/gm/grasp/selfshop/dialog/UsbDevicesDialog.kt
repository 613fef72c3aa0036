/*
 * Shows a dialog listing attached USB devices whose vendor and product ids pass fixed lists, lets
 * the user pick one, and reports the choice through ActionButtonListener. onActivityCreated sizes
 * the window, wires the list and both buttons, then calls initDeviceList, which reads the system
 * device map, filters it and hands the models to the adapter. Confirm passes the adapter's
 * selected model to onConfirm, cancel calls onCancel, and both then dismiss. With no listener set,
 * either button only dismisses.
 */
package com.gm.grasp.selfshop.dialog

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gm.grasp.selfshop.PosApp
import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.adapter.ScanUsbDeviceAdapter
import com.gm.grasp.selfshop.adapter.model.UsbDeviceModel
import com.gm.grasp.selfshop.base.BaseDialogFragment
import me.jessyan.autosize.utils.AutoSizeUtils

class UsbDevicesDialog : BaseDialogFragment() {

    override fun getLayoutResourceId(): Int {
        return R.layout.dialog_search_external_device
    }

    override fun dismissByClickOutside(): Boolean {
        return true
    }


    private lateinit var deviceListAdapter: ScanUsbDeviceAdapter

    @JvmField var actionButtonListener: ActionButtonListener? = null

    // Only devices matching both a listed vendor id and a listed product id are shown
    private val deviceVendorIds = arrayListOf( 1155, 4070)
    private val deviceProductIds = arrayListOf(1803, 33054)
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Converts 320 by 350 dp to pixels for the dialog window; it runs after super so the
        // dialog already exists.
        dialog?.window?.setLayout(AutoSizeUtils.dp2px(context, 320f), AutoSizeUtils.dp2px(context, 350f))

        requireView().findViewById<TextView>(R.id.tvSearchDeviceTitle).text="USB设备搜索"


        requireView().findViewById<RecyclerView>(R.id.rvSearchDevice).layoutManager = LinearLayoutManager(context)

        // The adapter starts empty and is filled by initDeviceList, which must run after this line
        // because it uses the lateinit adapter.
        deviceListAdapter = ScanUsbDeviceAdapter(ArrayList())
        requireView().findViewById<RecyclerView>(R.id.rvSearchDevice).adapter = deviceListAdapter

        requireView().findViewById<TextView>(R.id.btnSearchDeviceConfirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The selected model is nullable and can be null when no row was chosen, so
                // onConfirm must handle null.
                actionButtonListener?.onConfirm(deviceListAdapter.selectedDeviceModel)
                dismiss()
            }
        })

        requireView().findViewById<TextView>(R.id.btnSearchDeviceCancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                actionButtonListener?.onCancel()
                dismiss()
            }
        })
        initDeviceList()
    }

    /**
     * Looks up a display name by a "vendor-product" key, for example vendor 4070 and product 33054
     * give "4070-33054"; any other pair returns null.
     */
    private fun getDeviceName(vendorId: Int, productId: Int): String?{
        var deviceName: String? = null
        when("$vendorId-$productId"){
            "4070-33054" -> {
                deviceName = "容大RP80"
            }
            "1155-1803" -> {
                deviceName = "浩顺串口打印机"
            }
        }
        return deviceName
    }


    private fun initDeviceList() {
        val mUsbManager: UsbManager = PosApp.app.getSystemService(Context.USB_SERVICE) as UsbManager
        val deviceList: HashMap<String, UsbDevice>? = mUsbManager.deviceList
        val models = ArrayList<UsbDeviceModel>()
        // A null or empty device map leaves models empty, so the adapter is still refreshed with
        // an empty list.
        if (!deviceList.isNullOrEmpty()) {
            for (device in deviceList.values) {
                // The two lists are checked separately, so vendor 1155 with product 33054 also
                // passes.
                if (deviceVendorIds.contains(device.vendorId) && deviceProductIds.contains(device.productId)) {
                    // Name falls back from the known name to the product name, then to the system
                    // device path.
                    models.add(UsbDeviceModel(getDeviceName(device.vendorId, device.productId) ?: device.productName ?: device.deviceName, device.vendorId, device.productId))
                }
            }
        }
        deviceListAdapter.refreshDataList(models)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun setActionButtonListener(actionButtonListener: ActionButtonListener) {
        this.actionButtonListener = actionButtonListener
    }


    interface ActionButtonListener {
        fun onConfirm(model: UsbDeviceModel?)

        fun onCancel()

    }
}
