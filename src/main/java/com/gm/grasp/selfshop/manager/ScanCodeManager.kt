package com.gm.grasp.selfshop.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.KeyEvent

/**
 * 扫码枪管理
 * Reads codes from a keyboard-wedge scanner (key events ending with Enter) and from the built-in
 * SunMi scanner, which broadcasts each read. Every complete code goes to the scan listener.
 */
class ScanCodeManager {

    interface ScanCodeResultListener {
        fun onScanFinish(code: String)
    }

    companion object {
        // SunMi's scanner service sends each read as this broadcast, the text in the "data" extra.
        const val ACTION_SCANNER_DATA = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED"
        const val EXTRA_SCANNER_DATA = "data"

        // While a dialog reads the scanner itself, broadcast reads are not handed to the screens'
        // managers.
        private var broadcastDispatchSuspended = false

        fun suspendBroadcastDispatch() {
            broadcastDispatchSuspended = true
        }

        fun resumeBroadcastDispatch() {
            broadcastDispatchSuspended = false
        }
    }

    private var listener: ScanCodeResultListener? = null
    private val keyBuffer = StringBuilder()
    // Raw mode hands a code on exactly as read; otherwise surrounding blanks are trimmed.
    private var rawScanMode = false
    private var registeredContext: Context? = null

    val scanListener: ScanCodeResultListener
        get() = listener!!

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (broadcastDispatchSuspended) return
            dispatch(intent?.getStringExtra(EXTRA_SCANNER_DATA) ?: return)
        }
    }

    fun setScanListener(listener: ScanCodeResultListener) {
        this.listener = listener
    }

    fun setRawScanMode(raw: Boolean) {
        rawScanMode = raw
    }

    /**
     * Collects the characters of key-down events; Enter ends the code.
     */
    fun readKeyEvent(event: KeyEvent?) {
        if (event == null || event.action != KeyEvent.ACTION_DOWN) return
        if (event.keyCode == KeyEvent.KEYCODE_ENTER || event.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            val code = keyBuffer.toString()
            keyBuffer.setLength(0)
            dispatch(code)
            return
        }
        val char = event.getUnicodeChar(event.metaState)
        if (char != 0) {
            keyBuffer.append(char.toChar())
        }
    }

    fun registerScannerBroadcast(context: Context) {
        if (registeredContext != null) return
        val filter = IntentFilter(ACTION_SCANNER_DATA)
        // The scanner service is another app, so the receiver must be exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
        registeredContext = context
    }

    fun unregisterScannerBroadcast() {
        registeredContext?.unregisterReceiver(receiver)
        registeredContext = null
    }

    private fun dispatch(read: String) {
        val code = if (rawScanMode) read else read.trim()
        if (code.isNotEmpty()) {
            listener?.onScanFinish(code)
        }
    }
}
