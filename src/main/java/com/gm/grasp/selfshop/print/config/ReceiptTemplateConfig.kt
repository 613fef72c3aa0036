/*
 * Groups one receipt config per kind, and PrintManager reads it to decide whether member receipts
 * print.
 */
package com.gm.grasp.selfshop.print.config

data class ReceiptTemplateConfig(
        val billReceiptConfig: BillReceiptConfig,
        val memberPayReceiptConfig: MemberReceiptConfig,
        val memberRechargeReceiptConfig: MemberReceiptConfig,
        val shiftReceiptConfig: ShiftReceiptConfig)
