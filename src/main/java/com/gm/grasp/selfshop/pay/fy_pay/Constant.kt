/*
 * Holds the two gateway base URLs, each overridable by a system property, and the success result
 * code.
 */
package com.gm.grasp.selfshop.pay.fy_pay

val BASE_URL_A: String = System.getProperty("gateway.fuiou.a", "http://spay-mc.fuioupay.com/")
val BASE_URL_B: String = System.getProperty("gateway.fuiou.b", "http://spay-xs.fuioupay.com/")

const val RESULT_SUCCESS_CODE = "000000"

const val INS_PRIVATE_KEY = "YOUR_INS_PRIVATE_KEY"
