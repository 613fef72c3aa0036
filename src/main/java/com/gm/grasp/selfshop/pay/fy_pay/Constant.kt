package com.gm.grasp.selfshop.pay.fy_pay

const val BASE_URL_A = "http://spay-mc.fuioupay.com/"
const val BASE_URL_B = "http://spay-xs.fuioupay.com/"

const val RESULT_SUCCESS_CODE = "000000"

const val INS_PRIVATE_KEY = "YOUR_INS_PRIVATE_KEY"
