/*
 * Hashes the UTF-8 bytes of a string with the JDK "SHA" algorithm and returns the digest as
 * uppercase hex, or an empty string if hashing throws.
 */
package com.gm.grasp.selfshop.utils

import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * SHA1加密
 */
fun shaEncode(inStr: String): String {
    var md: MessageDigest? = null
    var outStr: String? = null
    try {
        md = MessageDigest.getInstance("SHA") //选择SHA-1，也可以选择MD5
        val digest = md.digest(inStr.toByteArray(charset("UTF-8")))       //返回的是byte[]，要转化为String存储比较方便
        val hexString = StringBuffer()
        //字节数组转换为 十六进制 数
        for (b in digest) {
            // Masking with 0xFF maps the signed byte to 0..255, and the padding keeps two digits
            // per byte, so 0x0A becomes "0A".
            val shaHex = Integer.toHexString(b.toInt() and 0xFF)
            if (shaHex.length < 2) hexString.append("0")
            hexString.append(shaHex)
        }
        outStr = hexString.toString().toUpperCase()      //转为大写
    } catch (e: Exception) {
        println(e.toString())
        e.printStackTrace()
    }
    return outStr ?: ""
}
