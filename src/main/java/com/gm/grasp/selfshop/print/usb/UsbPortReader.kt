/*
 * A USB read source that a listener starts and later stops.
 */
package com.gm.grasp.selfshop.print.usb

interface UsbPortReader {

    fun startRead(listener: UsbReadResultListener)

    fun stopRead()
}
