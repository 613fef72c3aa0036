/*
 * Attaches a USB scale to Robolectric's UsbManager, feeds its connection one packet of bytes, and
 * checks the reading that UsbReadManager reports through its listener. attachScale builds the
 * device from one configuration, one interface and one bulk-in endpoint, and registers it with
 * permission granted so that startReadData can open it. Readings and error codes go into one
 * queue. RxJava's global error handler is replaced by a second queue, which catches any error that
 * stopping leaves undelivered.
 */
package com.gm.grasp.selfshop.print.usb

import android.content.Context
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.os.Looper
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The Aclas OS2X scale on USB, read through UsbReadManager. */
@RunWith(RobolectricTestRunner::class)
class UsbReadManagerTest {

    private fun attachScale(): UsbDevice {
        // Address 0x82 is an IN endpoint (high bit set) with a 32-byte maximum packet, which is
        // why the test sends exactly 32 bytes.
        val bulkIn = UsbEndpoint(0x82, UsbConstants.USB_ENDPOINT_XFER_BULK, 32, 0)
        val serial = UsbInterface(0, 0, "serial", 0xFF, 1, 2).apply { setEndpoints(arrayOf(bulkIn)) }
        val config = UsbConfiguration(1, "scale", 0x80, 50).apply { setInterfaces(arrayOf(serial)) }
        val device = UsbDevice.Builder("/dev/bus/usb/001/002", 0x1A86, 0x7523, 0xFF, 0, 0, null, null, "2.54",
            arrayOf(config), null, false, false, false, false, false)
            .build(object : IUsbSerialReader.Stub() {
                override fun getSerial(packageName: String?) = "1"
            })
        val usb = RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE) as UsbManager
        // The second argument grants permission for the device.
        shadowOf(usb).addOrUpdateUsbDevice(device, true)
        return device
    }

    @Test
    fun bytesTheScaleSendsBecomeAWeightAndStoppingEndsThePendingRead() {
        attachScale()
        val lost = LinkedBlockingQueue<Throwable>()
        RxJavaPlugins.setErrorHandler { lost.add(it) }
        val readings = LinkedBlockingQueue<String>()
        val manager = UsbReadManager()
        manager.readDataListener = object : UsbReadManager.ReadDataListener {
            override fun onReadData(isStable: Boolean, data: String) {
                readings.add("$isStable $data")
            }

            override fun onError(errorCode: Int) {
                readings.add("error $errorCode")
            }
        }
        manager.startReadData()
        // The field is read after startReadData, so it holds the connection the manager reads
        // from.
        val connection = ReflectionHelpers.getField<UsbDeviceConnection>(manager, "mConnection")
        // a stable reading of 1.250 kg, 32 bytes as the reader takes them
        shadowOf(connection).writeIncomingData("ST,+01,250kg\r\n".padEnd(32, ' ').toByteArray())
        var reading: String? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Each of up to 100 rounds idles the main looper and then waits 50 ms for a queued
            // reading.
            reading = readings.poll(50, TimeUnit.MILLISECONDS) ?: continue
            break
        }
        Thread.sleep(300) // the next read now waits on the port
        manager.stopReadUsbData()
        // the read that stopping cuts short must not reach RxJava's fallback, which ends the app
        val crash = lost.poll(1500, TimeUnit.MILLISECONDS)
        // The handler is reset before the assertions, so a failure cannot leave it installed for
        // later tests.
        RxJavaPlugins.reset()
        // The stable flag comes first, then the weight text 01.250 that the bytes +01,250kg
        // become.
        assertEquals("true 01.250", reading)
        assertNull(crash)
    }
}
