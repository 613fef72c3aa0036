package com.gm.grasp.selfshop.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import com.gm.grasp.selfshop.R

/**
 * Input of a network printer's address: an IP field and a port field.
 */
class IpInputView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val etIp: EditText
    private val etPort: EditText

    init {
        LayoutInflater.from(context).inflate(R.layout.view_ip_input, this, true)
        etIp = findViewById(R.id.etIp)
        etPort = findViewById(R.id.etPort)
    }

    /**
     * The IP as typed, trimmed; empty when nothing is typed.
     */
    fun getIp(): String? = etIp.text?.toString()?.trim()

    fun setIp(ip: String?) {
        etIp.setText(ip ?: "")
    }

    /**
     * The port typed, or -1 when the field is empty or not a number.
     */
    fun getPort(): Int = etPort.text?.toString()?.trim()?.toIntOrNull() ?: -1

    fun setPort(port: Int) {
        etPort.setText(if (port >= 0) port.toString() else "")
    }
}
