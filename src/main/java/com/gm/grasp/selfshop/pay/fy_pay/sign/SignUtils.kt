package com.gm.grasp.selfshop.pay.fy_pay.sign

import java.security.MessageDigest

/**
 * Signs a Fuiou request: the sorted "key=value&..." string with the institution key appended,
 * MD5 over its GBK bytes, upper-case hex. The result goes into the request's sign field.
 */
object SignUtils {

    fun sign(signString: String, key: String): String {
        val digest = MessageDigest.getInstance("MD5").digest("$signString&key=$key".toByteArray(charset("GBK")))
        return digest.joinToString("") { String.format("%02X", it) }
    }
}
