/*
 * Pairs an integer cashier mode with an isDeleteBill flag in one immutable value.
 */
package com.gm.grasp.selfshop.message

data class CashierModeChangeMessage(
    val mode: Int,
    val isDeleteBill: Boolean
)
