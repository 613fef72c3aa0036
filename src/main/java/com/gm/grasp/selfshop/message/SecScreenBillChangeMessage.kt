/*
 * Pairs a non-null DbScBill record with an isClear flag in one immutable value.
 */
package com.gm.grasp.selfshop.message

import com.gm.grasp.selfshop.db.entity.DbScBill

data class SecScreenBillChangeMessage(
    val isClear: Boolean,
    val dbScBill: DbScBill
)
