/*
 * Message carrying a finished settlement's bill number and its three money amounts.
 */
package com.gm.grasp.selfshop.message

data class SettlementFinishedMessage(val billNumber: String, var finalTotal: Double, var payTotal: Double, var zaoLin: Double)
