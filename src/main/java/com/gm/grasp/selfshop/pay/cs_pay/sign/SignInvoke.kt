package com.gm.grasp.selfshop.pay.cs_pay.sign

import java.security.MessageDigest

/**
 * Signs a ChuangShi request: the non-empty fields but sign, sorted by key as "key=value&...",
 * with "&key=" and the merchant key appended, MD5 over the UTF-8 bytes, upper-case hex.
 */
object SignInvoke {

    fun createSign(params: Map<String, Any>?, key: String): String {
        val signString = (params ?: emptyMap()).filter { it.key != "sign" && it.value.toString().isNotEmpty() }
            .toSortedMap().map { "${it.key}=${it.value}" }.joinToString("&")
        val digest = MessageDigest.getInstance("MD5").digest("$signString&key=$key".toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { String.format("%02X", it) }
    }
}
