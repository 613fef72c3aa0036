package com.gm.grasp.selfshop.net.param

/**
 * 账单查询参数
 */
data class QueryBillListParam(
    val Keyword: String,
    val BeginDate: String,
    val EndDate: String,
    val SkipCount: Int,
    val MaxResultCount: Int
)
