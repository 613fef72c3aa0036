/*
 * Finds a USB device whose vendor and product IDs are in the allowed sets, opens it as a serial
 * device and streams its readings to readDataListener. startReadData registers the permission
 * receiver, picks the device and calls connectUsbDevice. That call either opens the connection and
 * starts reading, or asks for permission, and the receiver calls connectUsbDevice again once the
 * user answers. Readings reach the listener on the main thread through the handler. Errors go
 * straight to it through onError, which also unregisters the receiver, so readDataListener must be
 * assigned before startReadData.
 */
package com.gm.grasp.selfshop.print.usb

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log

import com.gm.grasp.selfshop.PosApp
import com.gm.grasp.selfshop.print.usb.UsbReaderCreateFactory.UsbDeviceProductId
import com.gm.grasp.selfshop.print.usb.UsbReaderCreateFactory.UsbDeviceVendorId
import com.hoho.android.usbserial.driver.UsbSerialDriver
import com.hoho.android.usbserial.driver.UsbSerialPort
import com.hoho.android.usbserial.driver.UsbSerialProber

class UsbReadManager {

    /**
     * Error codes passed to ReadDataListener.onError.
     */
    companion object {
        /**
         * 错误码，表示无法获取到所有USB设备
         */
        const val CODE_NO_ALL_DRIVERS = 1001
        /**
         * 错误码，表示无法找到目标设备
         */
        const val CODE_NO_TARGET_DRIVER = 1002
        /**
         * 错误码，表示设备连接失败
         */
        const val CODE_CONNECT_FAILED = 1003
    }

    //能读取的设备的VENDOR_ID set
    private val deviceVendorIdSet = hashSetOf(UsbDeviceVendorId.VENDOR_ACLAS_OS2X)

    //能读取的设备的设备ID set
    private val deviceProductIdSet = hashSetOf(UsbDeviceProductId.PRODUCT_ACLAS_OS2X)

    //用于判断显示弹出权限获取对话框
    private val ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION"

    //目标USB设备
    private lateinit var mTargetDevice: UsbDevice

    //连接到USB设备的通道，通过该conn传输字节数据
    private lateinit var mConnection: UsbDeviceConnection

    //目标串口的驱动
    private lateinit var mTargetDriver: UsbSerialDriver

    /**
     * Created in registerReceiver. connectUsbDevice needs it to request permission, so
     * registerReceiver must run first, as startReadData does.
     */
    private lateinit var mPermissionIntent: PendingIntent

    lateinit var readDataListener: ReadDataListener

    /**
     * Latest reading, written by the reader callback and read by the handler for message 0. It
     * starts as "0.0".
     */
    private var receiveData: String = "0.0"

    private var mErrorCode: Int = 0

    private var mIsStable: Boolean = false

    /**
     * Set on register and cleared on unregister, so unregisterReceiver runs at most once per
     * register. Unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    private var broadcastReceiverRegister = false

    /**
     * Handles the permission reply: if granted, it retries connectUsbDevice, which can now open
     * the device; if refused, it reports CODE_CONNECT_FAILED.
     */
    private val mUsbReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (ACTION_USB_PERMISSION == action) {
                val granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)
                if (granted) {
                    connectUsbDevice()
                } else {
                    onError(CODE_CONNECT_FAILED)
                }
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED == action) {
                Log.i("USBConnectManager", "USB device attached")
                connectUsbDevice()
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED == action) {
                Log.i("USBConnectManager", "USB device detached")
            }
        }
    }

    /**
     * Bound to the main looper, so the listener callbacks run on the main thread whatever thread
     * the reader uses. Messages are dropped if no listener has been assigned.
     */
    private val handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message?) {
            if (::readDataListener.isInitialized) {
                when (msg?.what) {
                    0 -> {
                        readDataListener.onReadData(mIsStable, receiveData)
                    }
                    1 -> {
                        readDataListener.onError(mErrorCode)
                    }
                }
            }
            super.handleMessage(msg)
        }
    }

    /**
     * Entry point; it must run before connectUsbDevice, because it sets mTargetDevice and, through
     * registerReceiver, mPermissionIntent.
     */
    fun startReadData() {
        //广播注册
        registerReceiver()
        //获取到的当前设备的USB管理服务
        val mManager: UsbManager = PosApp.app.getSystemService(Context.USB_SERVICE) as UsbManager
        //获取到的USB列表
        val deviceList = mManager.deviceList
        if (deviceList.isEmpty()) {
            onError(CODE_NO_ALL_DRIVERS)
            return
        }
        var targetDevice: UsbDevice? = null
        // Only the first device whose vendor and product IDs are both allowed is used.
        for (device in deviceList.values) {
            if (deviceVendorIdSet.contains(device.vendorId) &&
                deviceProductIdSet.contains(device.productId)) {
                targetDevice = device
                break
            }
        }

        if (targetDevice != null) {
            mTargetDevice = targetDevice
            connectUsbDevice()
        } else {
            onError(CODE_NO_TARGET_DRIVER)
        }
    }

    /**
     * Matches the probed serial drivers against mTargetDevice by vendor and product ID. It then
     * opens the device if permission is held, or requests permission otherwise.
     */
    fun connectUsbDevice() {
        val deviceManager = PosApp.app.getSystemService(Context.USB_SERVICE) as UsbManager
        val prober = UsbSerialProber.getDefaultProber()
        val availableDrivers: List<UsbSerialDriver> = prober.findAllDrivers(deviceManager)
        if (availableDrivers.isEmpty()) {
            onError(CODE_NO_ALL_DRIVERS)
            return
        }

        var usbDriver : UsbSerialDriver? = null
        // There is no break, so if several drivers match, the last one wins.
        for (driver in availableDrivers) {
            if (driver.device.vendorId == mTargetDevice.vendorId &&
                    driver.device.productId == mTargetDevice.productId) {
                usbDriver = driver
            }
        }

        if (usbDriver != null) {
            if (deviceManager.hasPermission(usbDriver.device)) {
                val conn = deviceManager.openDevice(usbDriver.getDevice())
                if (conn == null) {
                    onError(CODE_CONNECT_FAILED)

                    return
                }
                mConnection = conn
                mTargetDriver = usbDriver
                // Reading starts first, and the receiver is then removed because no further
                // permission reply is expected.
                readUsbPortData()
                unregisterBoardCast()
            } else {
                deviceManager.requestPermission(usbDriver.device, mPermissionIntent)
            }
        } else {
            onError(CODE_NO_TARGET_DRIVER)
        }
    }

    /**
     * Only the first serial port is read. If the driver reports no ports, nothing happens and no
     * error is raised.
     */
    private fun readUsbPortData() {
        if (mTargetDriver.ports == null || mTargetDriver.ports.isEmpty()) {
            return
        }
        val port: UsbSerialPort = mTargetDriver.ports[0]
        // Null for ID pairs the factory does not know, in which case no reading starts.
        val reader: UsbPortReader? =
            UsbReaderCreateFactory.createUsbReader(
                       mTargetDriver.device.vendorId,
                     mTargetDriver.device.productId,
                    mConnection,
                    port
            )
        dataReader = reader
        reader?.apply {
            startRead(object : UsbReadResultListener {
                override fun onReadData(isStable: Boolean, data: String) {
                    Log.i("ReadUsbData", "isStable： $isStable        data: $data")
                    // Values go into fields before message 0 is sent. If a newer reading lands
                    // before the handler runs, the listener gets the newer pair.
                    receiveData = data
                    mIsStable = isStable
                    handler.sendEmptyMessage(0)
                }
            })
        }
    }

    private var dataReader : UsbPortReader?= null

    /**
     * Has no effect if no reader was created.
     */
    fun stopReadUsbData() {
        dataReader?.stopRead()
    }

    /**
     * Calls the listener on the caller's thread, not through the handler.
     */
    private fun onError(code: Int) {
        unregisterBoardCast()
        readDataListener.onError(code)
    }

    private fun registerReceiver() {
        broadcastReceiverRegister = true
        // Register for permission has finished
        mPermissionIntent = PendingIntent.getBroadcast(PosApp.app, 0,
                Intent(ACTION_USB_PERMISSION), 0)
        val filter = IntentFilter(ACTION_USB_PERMISSION)
        PosApp.app.registerReceiver(mUsbReceiver, filter)
    }

    private fun unregisterBoardCast() {
        if (broadcastReceiverRegister) {
            broadcastReceiverRegister = false
            PosApp.app.unregisterReceiver(mUsbReceiver)
        }
    }

    /**
     * Callback for readings and error codes from UsbReadManager.
     */
    interface ReadDataListener{
        fun onReadData(isStable: Boolean, data:String)

        fun onError(errorCode:Int)
    }
}
