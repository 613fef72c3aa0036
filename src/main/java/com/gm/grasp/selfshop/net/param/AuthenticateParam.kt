package com.gm.grasp.selfshop.net.param

/**
 * 登录授权参数
 */
data class AuthenticateParam(
        val TenantId: Long,
        val ClientPosBindId: Long,
        val userName: String,
        val password: String
)
