/*
 * Immutable value wrapping one bar code string; equality compares that string.
 */
package com.gm.grasp.selfshop.message

data class CreateBaseProductMessage(
    val barCode: String
)
