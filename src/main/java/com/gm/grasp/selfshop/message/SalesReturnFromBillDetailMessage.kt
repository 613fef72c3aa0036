/*
 * Wraps one ServerBill entity in an immutable, value-compared data class.
 */
package com.gm.grasp.selfshop.message

import com.gm.grasp.selfshop.net.entity.ServerBill

data class SalesReturnFromBillDetailMessage(
    val serverBill: ServerBill
)
