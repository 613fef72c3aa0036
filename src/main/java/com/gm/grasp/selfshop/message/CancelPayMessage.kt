/*
 * Immutable value carrying a single bill number string and nothing else.
 */
package com.gm.grasp.selfshop.message

data class CancelPayMessage(
    val billNumber: String
)
