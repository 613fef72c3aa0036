/*
 * Reads a serial scale over USB and reports each weight frame to a listener. startRead opens the
 * port at 9600 baud, 8 data bits, 1 stop bit and no parity. It then polls every 100 ms on an
 * RxJava interval. stopRead disposes that loop before closing the port and the connection, so a
 * read cut short by the close is ignored rather than reported as an error.
 */
package com.gm.grasp.selfshop.print.usb

import android.hardware.usb.UsbDeviceConnection
import android.util.Log

import com.hoho.android.usbserial.driver.UsbSerialPort

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.Arrays
import java.util.concurrent.TimeUnit

class AclasOs2xReader(private val connection: UsbDeviceConnection,
                      val port: UsbSerialPort) : UsbPortReader {
    /**
     * It stays unset until startRead reaches the subscribe call, so stopRead checks isInitialized
     * before disposing it.
     */
    private lateinit var readTaskDisposable: Disposable
    override fun stopRead() {
        if (this::readTaskDisposable.isInitialized) {
            readTaskDisposable.dispose()
        }
        try {
            port.close()
            connection.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun startRead(listener: UsbReadResultListener) {
        try {
            port.open(connection)
            port.setParameters(9600, 8, 1, UsbSerialPort.PARITY_NONE)
            // An exception thrown here or by the listener ends the subscription, and the error
            // consumer only logs it, so no further ticks run after that.
            readTaskDisposable = Observable.interval(100, TimeUnit.MILLISECONDS)
                .subscribe({
                    // The array is zero-filled, so bytes past count stay zero when String(buffer)
                    // is built below.
                    val buffer = ByteArray(32)
                    // Stopping closes the port under a pending read; that read's failure ends the loop quietly.
                    val count = try { port.read(buffer, 5000) } catch (e: Exception) { if (readTaskDisposable.isDisposed) return@subscribe else throw e }
                    // The weight text ends at byte 9, so a frame shorter than 10 bytes is skipped.
                    if (count < 10) return@subscribe
                    Log.e("HR", "String:   " + String(buffer))
                    Log.e("HR", "String:   " + Arrays.toString(buffer))
                    Log.e("HR", "String:   " + Arrays.toString(buffer.copyOfRange(4, 10)))
                    Log.e("HR", "String:   " + String(buffer.copyOfRange(4, 10)))
                    // The six bytes at indices 4 to 9 become the weight text, with any comma
                    // decimal separator changed to a dot.
                    var weight = String(buffer.copyOfRange(4, 10))
                    if (weight.contains(",")) {
                        weight = weight.replace(",", ".")
                    }
                    // The flag passed is true when the decoded frame text contains an S anywhere.
                    listener.onReadData(String(buffer).contains("S"), weight)
                }, { Log.e("AclasOs2xReader", "数据读取出错", it) })
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("AclasOs2xReader", "数据读取出错")
            // If opening the port or setting its parameters fails, stopRead still closes the port
            // and the connection.
            stopRead()
        }
    }
}
