package com.gm.grasp.selfshop.adapter

/**
 * Serial port paths to choose from.
 */
class SerialPortDeviceAdapter(dataList: ArrayList<String>) : DeviceSelectAdapter<String>(dataList) {

    override fun getName(item: String): String = item

    /**
     * The chosen path, or empty when no row was chosen.
     */
    fun getSelectedDeviceModel(): String = selectedItem() ?: ""
}
