package com.gm.grasp.selfshop.net.param

/**
 * 结账请求参数
 */
data class PostShiftParam(
    val ShiftKey: String,
    val UserId: Long,
    val StoreId: Long,
    val PosId: Long,
    val BeginTime: String,
    val EndTime: String
)
