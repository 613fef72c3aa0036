package com.gm.grasp.selfshop.net.entity

/**
 * 批量退货参数：会员支付记录与退款数额
 */
data class PayRefundParam(
    val MemberPayId: Long,
    val Amount: Double
)
