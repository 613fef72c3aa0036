package com.gm.grasp.selfshop.net.param

/**
 * 设备绑定参数
 */
data class BindPosParam(
    val enterprisePositionCode: String,
    val enterpriseCode: String,
    val machineMac: String,
    val deviceName: String,
    val os: Int
)
