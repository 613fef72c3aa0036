package com.gm.grasp.selfshop.net.param

import com.google.gson.annotations.SerializedName

/**
 * 登录授权参数
 */
data class AuthenticateParam(
        @SerializedName("TenantId") val tenantId: Long,
        @SerializedName("ClientPosBindId") val kioskId: Long,
        @SerializedName("userName") val username: String,
        val password: String
)
