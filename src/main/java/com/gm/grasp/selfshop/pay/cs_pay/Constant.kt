/*
 * Gateway base URL, replaceable by a system property, and the success result code.
 */
package com.gm.grasp.selfshop.pay.cs_pay

val BASE_URL: String = System.getProperty("gateway.chuangshi", "https://gzp.echase.cn/api/chasepay/echasePay/")

const val RESULT_SUCCESS_CODE = "000000"
