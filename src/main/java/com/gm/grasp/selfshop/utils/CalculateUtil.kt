/*
 * Double arithmetic done in BigDecimal built from each value's decimal string, with products and
 * quotients passed on to numberRound.
 */
package com.gm.grasp.selfshop.utils

import java.math.BigDecimal

/**
 * Using toString keeps the decimal digits: add(0.1, 0.2) gives 0.3, where plain Double addition
 * gives 0.30000000000000004.
 */
fun add(value1: Double, value2: Double): Double {
    val b1 = BigDecimal(value1.toString())
    val b2 = BigDecimal(value2.toString())
    return b1.add(b2).toDouble()
}

fun sub(value1: Double, value2: Double): Double {
    val b1 = BigDecimal(value1.toString())
    val b2 = BigDecimal(value2.toString())
    return b1.subtract(b2).toDouble()
}

fun mul(value1: Double, value2: Double): Double {
    val b1 = BigDecimal(value1.toString())
    val b2 = BigDecimal(value2.toString())
    return numberRound(b1.multiply(b2).toDouble())
}

fun mul(value1: Double, value2: Double, scale: Int): Double {
    val b1 = BigDecimal(value1.toString())
    val b2 = BigDecimal(value2.toString())
    return numberRound(b1.multiply(b2).toDouble(), scale)
}

@Throws(IllegalAccessException::class)
fun div(value1: Double, value2: Double, scale: Int): Double {
    // Any zero operand returns 0.0 before the scale check, so a zero divisor never reaches divide
    // and a negative scale goes unrejected in that case.
    if (value1 == 0.0 || value2 == 0.0) {
        return 0.0;
    }

    if (scale < 0) {
        throw IllegalAccessException("精确度要求不能小于0")
    }
    val b1 = BigDecimal(value1.toString())
    val b2 = BigDecimal(value2.toString())
    // HALF_DOWN rounds ties toward zero: 0.125 / 1 at scale 2 gives 0.12 from divide, before
    // numberRound.
    return numberRound(b1.divide(b2, scale, BigDecimal.ROUND_HALF_DOWN).toDouble(), scale)
}

/**
 * JvmName is needed because Double.add(Double) compiles to add(double, double), the same JVM
 * signature as the top-level add.
 */
@JvmName("addTo") fun Double.add(value2: Double): Double = add(this, value2)
@JvmName("subFrom") fun Double.sub(value2: Double): Double = sub(this, value2)
@JvmName("mulBy") fun Double.mul(value2: Double): Double = mul(this, value2)
fun Number.mul(value2: Number, scale: Int): Double = mul(toDouble(), value2.toDouble(), scale)
@JvmName("divBy") fun Double.div(value2: Double, scale: Int): Double = div(this, value2, scale)
