package com.gm.grasp.selfshop.pay.cs_pay

/**
 * Must end in '/' or Retrofit rejects it as a base URL.
 */
const val BASE_URL = "https://gzp.echase.cn/api/chasepay/echasePay/"

const val RESULT_SUCCESS_CODE = "000000"
