/*
 * Immutable value holding a bill's original, discount and pending-pay totals as doubles.
 */
package com.gm.grasp.selfshop.message

data class BillPendingPayMessage(
    val originalTotal: Double,
    val discountTotal: Double,
    val pendingPayTotal: Double
)
