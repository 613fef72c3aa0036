/*
 * Describes a USB device by its name plus numeric vendor and product ids.
 */
package com.gm.grasp.selfshop.adapter.model

data class UsbDeviceModel(
        val name: String,
        val vendorId: Int,
        val productId: Int
)
