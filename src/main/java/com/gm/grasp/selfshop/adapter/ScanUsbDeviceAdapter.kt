package com.gm.grasp.selfshop.adapter

import com.gm.grasp.selfshop.adapter.model.UsbDeviceModel

/**
 * The USB printers attached; a refresh replaces the list and clears the selection.
 */
class ScanUsbDeviceAdapter(dataList: ArrayList<UsbDeviceModel>) : DeviceSelectAdapter<UsbDeviceModel>(dataList) {

    val selectedDeviceModel: UsbDeviceModel?
        get() = selectedItem()

    override fun getName(item: UsbDeviceModel): String = item.name

    fun refreshDataList(list: List<UsbDeviceModel>) {
        dataList.clear()
        dataList.addAll(list)
        selectedPosition = -1
        notifyDataSetChanged()
    }
}
