/*
 * Finds the USB device with the given vendor and product id, opens it and hands the connection to
 * the listener. The constructor registers a broadcast receiver for the permission reply.
 * connectUsbDevice either opens the device directly, or asks for permission and runs again when
 * the grant arrives. Success and every failure path unregister the receiver, and failures reach
 * the listener as one of the companion codes.
 */
package com.gm.grasp.selfshop.print.usb

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbManager
import android.util.Log

import com.gm.grasp.selfshop.PosApp

class USBConnectManager(private val vendorId: Int,
                        private val productId: Int,
                        private val connectListener: UsbDeviceConnectListener
) {

    companion object {
        /**
         * 1001 means no USB devices at all, 1002 means none match the ids, and 1003 means
         * permission was denied or openDevice returned null.
         */
        const val CODE_NO_ALL_DRIVERS = 1001
        const val CODE_NO_TARGET_DRIVER = 1002
        const val CODE_CONNECT_FAILED = 1003
    }

    /**
     * Guards unregisterBoardCast, because Context.unregisterReceiver throws if the receiver is not
     * registered, and success and error can both reach it.
     */
    private var broadcastReceiverRegister = false

    private val ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION"

    private lateinit var mPermissionIntent: PendingIntent

    /**
     * Only ACTION_USB_PERMISSION is in the registered filter. A grant retries connectUsbDevice and
     * a denial is reported as a connect failure.
     */
    private val mUsbReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (ACTION_USB_PERMISSION == action) {
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    connectUsbDevice()
                } else {
                    connectError(CODE_CONNECT_FAILED)
                }
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED == action) {
                Log.i("USBConnectManager", "USB device attached")
                connectUsbDevice()
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED == action) {
                Log.i("USBConnectManager", "USB device detached")
            }
        }

    }

    init {
        registerReceiver()
    }

    fun connectUsbDevice() {
        val manager = PosApp.app.getSystemService(Context.USB_SERVICE) as UsbManager
        val deviceList = manager.deviceList
        if (deviceList.isEmpty()) {
            connectError(CODE_NO_ALL_DRIVERS)
            return
        }

        var device: UsbDevice? = null

        // The loop keeps going after a match, so if several devices share the ids the last one in
        // the map is used.
        for (d in deviceList.values) {
            if (d.vendorId == this.vendorId && d.productId == this.productId) {
                device = d
            }
        }

        if (device == null) {
            connectError(CODE_NO_TARGET_DRIVER)
        } else if (manager.hasPermission(device)) {

            val connection = manager.openDevice(device)
            if (connection == null) {
                connectError(CODE_CONNECT_FAILED)
                return
            }

            // The listener receives the open connection and becomes its owner; the receiver is
            // unregistered only after the callback returns.
            this.connectListener.onConnectSuccess(device, connection)
            unregisterBoardCast()

        } else {
            // This returns at once; the answer arrives later through mUsbReceiver as a broadcast
            // of mPermissionIntent.
            manager.requestPermission(device, mPermissionIntent)
        }
    }

    /**
     * The receiver is unregistered before the listener is told, so a listener that retries finds
     * it already unregistered.
     */
    private fun connectError(errorCode: Int) {
        unregisterBoardCast()
        connectListener.onConnectFailed(errorCode)
    }

    private fun registerReceiver() {
        broadcastReceiverRegister = true

        // The PendingIntent wraps the same action that the filter below listens for, so the
        // system's permission reply is delivered to mUsbReceiver.
        mPermissionIntent = PendingIntent.getBroadcast(PosApp.app, 0, Intent(ACTION_USB_PERMISSION), 0)
        val filter = IntentFilter(ACTION_USB_PERMISSION)

        PosApp.app.registerReceiver(mUsbReceiver, filter)
    }

    private fun unregisterBoardCast() {
        if (broadcastReceiverRegister) {
            broadcastReceiverRegister = false
            PosApp.app.unregisterReceiver(mUsbReceiver)
        }
    }

    interface UsbDeviceConnectListener {
        fun onConnectSuccess(device: UsbDevice, connection: UsbDeviceConnection)

        fun onConnectFailed(errorCode: Int)
    }
}
