/*
 * Maps a device's vendor and product ID pair to the UsbPortReader that reads it. The nested ID
 * constants also fill UsbReadManager's allowed-ID sets, so a new device type needs entries in both
 * places.
 */
package com.gm.grasp.selfshop.print.usb

import android.hardware.usb.UsbDeviceConnection

import com.hoho.android.usbserial.driver.UsbSerialPort

class UsbReaderCreateFactory {
    class UsbDeviceVendorId{
        companion object {
            const val VENDOR_ACLAS_OS2X = 0x1A86
        }
    }

    class UsbDeviceProductId{
        companion object {
            const val PRODUCT_ACLAS_OS2X = 0x7523
        }
    }

    companion object {
        /**
         * 根据设备的vendorId, productId 创建对应的UsbPortReader，用于读取数据
         */
        fun createUsbReader(
                vendorId: Int,
                productId: Int,
                connection: UsbDeviceConnection,
                port: UsbSerialPort
        ): UsbPortReader? {
            // Both IDs must match, and any other pair returns null.
            return when {
                vendorId == UsbDeviceVendorId.VENDOR_ACLAS_OS2X &&
                        productId ==
                        UsbDeviceProductId.PRODUCT_ACLAS_OS2X -> {

                    AclasOs2xReader(connection, port)
                }

                else -> null
            }
        }
    }
}
