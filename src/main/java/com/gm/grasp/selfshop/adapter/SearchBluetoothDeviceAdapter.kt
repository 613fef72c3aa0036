package com.gm.grasp.selfshop.adapter

import com.gm.grasp.selfshop.adapter.model.BluetoothDeviceModel

/**
 * Bluetooth devices found by a scan, added one by one; a device without a name shows its address.
 */
class SearchBluetoothDeviceAdapter(dataList: ArrayList<BluetoothDeviceModel>) :
    DeviceSelectAdapter<BluetoothDeviceModel>(dataList) {

    override fun getName(item: BluetoothDeviceModel): String =
        if (item.name.isEmpty()) item.address else "${item.name}  ${item.address}"

    fun addData(model: BluetoothDeviceModel) {
        dataList.add(model)
        notifyItemInserted(dataList.size - 1)
    }

    fun getSelectedDeviceModel(): BluetoothDeviceModel? = selectedItem()
}
