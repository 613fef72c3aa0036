/*
 * Pairs a numeric printer type id with its name.
 */
package com.gm.grasp.selfshop.adapter.model

data class PrinterTypeModel(
        val typeId: Int,
        val name: String
)
