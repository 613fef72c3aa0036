package com.gm.grasp.selfshop.print.usb

/**
 * Receives each reading from a UsbPortReader. UsbReadManager stores it and re-posts it to the main
 * thread.
 */
interface UsbReadResultListener {
    /**
     * 读取到的数据及其稳定返回
     * [data] 读取到的数据
     * [isStable] 是否已经稳定
     */
    fun onReadData(isStable: Boolean, data:String)
}
