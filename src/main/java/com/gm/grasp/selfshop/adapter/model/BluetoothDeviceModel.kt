/*
 * Pairs an Android BluetoothDevice with its name and address kept as plain strings.
 */
package com.gm.grasp.selfshop.adapter.model

import android.bluetooth.BluetoothDevice

data class BluetoothDeviceModel(
        val name: String,
        val address: String,
        val device: BluetoothDevice
)
