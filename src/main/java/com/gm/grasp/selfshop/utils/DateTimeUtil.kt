/*
 * Converts between Date, epoch millis and strings in fixed patterns, using the default time zone.
 * It also reduces dates and clock times to comparable Long numbers: yyyyMMdd for dates and HHmm
 * for times. The Date overloads and the String overloads give the same numeric forms, so a stored
 * yyyy-MM-dd or HH:mm value can be compared with the current moment. On failure, the functions
 * print the stack trace and return 0 or an empty string.
 */
package com.gm.grasp.selfshop.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 日期时间转换工具类
 * 获取日期
 *
 * @return 日期,例如: 20181127
 */
fun getDayDate(date:Date):Long{
    val dayFormat = SimpleDateFormat("yyyyMMdd")
    return try{
        dayFormat.format(date).toLong()
    } catch (e:Exception){
        e.printStackTrace()
        0.toLong()
    }
}

//获取时间
fun getTime(date: Date):Long{
    // Read as a number, HHmm drops its leading zero: 09:05 gives 905, which still orders correctly
    // against other HHmm values.
    val dateFormat = SimpleDateFormat("HHmm")
    return try{
        dateFormat.format(date).toLong()
    } catch (e:Exception){
        e.printStackTrace()
        0.toLong()
    }
}

fun getDateTime():String{
    return try{
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(System.currentTimeMillis())

    } catch (e:Exception){
        e.printStackTrace()
        ""
    }
}

fun getPrintDateTime(time : String) : String{
    return try{
        // Expects the pattern that getDateTime writes; any other input returns an empty string.
        val dateFormate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(time)
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(dateFormate)
    } catch (e : Exception){
        e.printStackTrace()
        ""
    }
}

fun getNormalDateTime(millis : Long) : String{
    return try{
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(millis)
    } catch (e : Exception){
        e.printStackTrace()
        ""
    }
}

fun getCurrentTime() : String{
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
}

fun getDayDate(date:String):Long{
    return try{
        // Only dashes are removed, so yyyy-MM-dd becomes yyyyMMdd; any other character makes
        // toLong fail, and 0 is returned.
        date.replace("-","").toLong()
    } catch (e:Exception){
        e.printStackTrace()
        0.toLong()
    }
}

//将HH:mm格式的时间转为数字
fun getTime(time: String):Long{
    return try{
        time.replace(":","").toLong()
    } catch (e:Exception){
        e.printStackTrace()
        0.toLong()
    }
}

fun getTodayOfWeek():Int{
    val week = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
    // Calendar counts Sunday as 1, so Sunday maps to 7 and Monday (2) maps to 1.
    return if(week==1)7 else week-1
}

fun getTodayOfMonth():Int{
    return Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
}

fun getTimestamp():String{
    // A single S prints milliseconds without padding, so the length varies: 5 ms adds one digit
    // and 123 ms adds three.
    return SimpleDateFormat("yyyyMMddHHmmssS").format(Date())
}
fun getBillNumTimestamp():String{
    return SimpleDateFormat("yyMMddHHmmssS").format(Date())
}

/**
 * 获取yyyy-mm-dd 时间
 */
fun getDateString():String{
    return SimpleDateFormat("yyyy-MM-dd").format(Date())
}

/**
 * 获取yy-mm-dd 时间
 */
fun getBillNumDateString():String{
    return SimpleDateFormat("yy-MM-dd").format(Date())
}

/**
 * JvmName is required because these extensions compile to the same static signature as the
 * top-level getDayDate overloads; getTimeOfDay and getClockTime both just delegate to getTime.
 */
@JvmName("dayDateOf") fun Date.getDayDate(): Long = getDayDate(this)
@JvmName("dayDateOf") fun String.getDayDate(): Long = getDayDate(this)
fun Date.getTimeOfDay(): Long = getTime(this)
fun String.getTimeOfDay(): Long = getTime(this)
fun Date.getClockTime(): Long = getTime(this)
fun String.getClockTime(): Long = getTime(this)
