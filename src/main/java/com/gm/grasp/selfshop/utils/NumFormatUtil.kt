/*
 * Formats, rounds and inspects Double amounts by first turning each value into a plain decimal
 * string with dealScientificNotation. Rounding, truncation and decimal counting then work on the
 * digits that Double.toString shows, not on binary fractions or exponent notation.
 */
package com.gm.grasp.selfshop.utils

import java.math.BigDecimal

// ===========================Number相关===========================

/**
 * 获取去除无效位的金额 如果该数字没有小数位则直接返回数字.    此操作将原来的小数点位数抛弃
 *
 * @param number 需要转换的数字
 */
fun getSubNumber(number: Double): String {
    //将科学计数法转换
    var money = dealScientificNotation(number)
    //获取小数点位置
    val index = money.indexOf('.')
    val length = money.length
    //判断小数点位置及长度
    if (index > 0 && length - 1 >= index + 1) {
        //获取从小数点位置开始的所有字符 逆序查找是不是0,如果是则去掉这个位 如果最后一位是小数点 那么换去掉小数点
        for (i in length - 1 downTo index + 1) {
            // The test lastIndexOf('0') == i means the last character is '0', so trailing zeros
            // are cut one at a time: 100.0 becomes "100.", and the dot is then removed below,
            // giving "100".
            if (money.lastIndexOf('0') == i) {
                //去除最后无效的0
                money = money.substring(0, i)
            } else {
                break
            }
        }
    }
    if (money.isNotEmpty()) {
        if (money.indexOf('.') == money.length - 1) {
            //去除小数点
            money = money.substring(0, money.length - 1)
        }
    }
    return money
}

/**
 * Double转换为BigDecimal
 * @param value 待转换的值
 * @return bigDecimal的值
 */
fun getBigDecimal(value: Double): BigDecimal {
    // Because the string has its trailing zeros trimmed first, 100.0 yields a BigDecimal with
    // scale 0.
    return BigDecimal(getSubNumber(value))
}


/**
 * 将科学计数法转为string
 * @return 将传入科学计数法数字直接返回
 *
 * @param d
 */
fun dealScientificNotation(d: Double): String {
    // Going through toString keeps the shortest decimal digits, so 1.0E-5 becomes 0.000010 rather
    // than exponent text.
    return BigDecimal(d.toString()).toPlainString()
}

/**
 * 保留两位四舍五入
 */
fun numberRound(number: Double): Double {
    return numberRound(number, 2)
}

/**
 * 保留scale位四舍五入
 */
fun numberRound(number: Double, scale: Int): Double {
    // Rounding starts from the toString digits, so 2.675 rounds half-up to 2.68 at scale 2.
    return BigDecimal(dealScientificNotation(number)).setScale(scale, BigDecimal.ROUND_HALF_UP).toDouble()
}


/**
 * 保留scale位数字，但是不带四舍五入
 * 比如 22.443  保留2位 结果为22.44 保留1位结果为22.4
 */
fun numberRoundChanges(number: Double, scale: Int): Double {
    val numberString = dealScientificNotation(number)
    val index = numberString.indexOf('.')
    if (index < 0) {
        return number
    }
    //判断长度，如果不够计算的位数则范围原值
    return if (index + (scale + 1) >= numberString.length) {
        //刚好位数相同
        number
    } else {
        // Cutting the string truncates toward zero; at scale 0, 22.443 becomes "22.", which parses
        // as 22.0.
        numberString.substring(0, index + (scale + 1)).toDouble()
    }
}

/**
 * 判断这个数字是不是小数点位不超过两位数
 *
 * @return true表示这个数字是小数点是两位及以下  false表示超过两位
 */
fun checkTwoDecimals(number: Double): Boolean {
    val numbers = dealScientificNotation(number).split(".")
    val decimals = if (numbers.size > 1) {
        // Trailing zeros are stripped before counting, so 2.5 and 3.0 pass, while 1.005 has three
        // decimals and fails.
        numbers[numbers.size - 1].replace(Regex("0+?$"), "").replace(Regex("[.]$"), "")
    } else {
        ""
    }
    return numbers.size <= 1 || decimals.length <= 2
}

/**
 * 判断这个数字是小数点位数
 *
 * @return 小数点位数
 */
fun checkDecimals(number: Double): Int {
    val numbers = dealScientificNotation(number).split(".")
    var decimals = ""
    if (numbers.size > 1) {
        decimals = numbers[numbers.size - 1].replace(Regex("0+?$"), "").replace(Regex("[.]$"), "")
        return decimals.length
    }
    return 0
}

@JvmName("subNumberOf") fun Double.getSubNumber(): String = getSubNumber(this)
