package com.gm.grasp.selfshop.utils

import java.lang.reflect.Type

/**
 * The app's name for the Gson wrapper in com.telrotec.libpay.JsonUtil.
 */
object JsonUtil {
    fun toJson(obj: Any?): String = com.telrotec.libpay.JsonUtil.toJson(obj)

    fun <T> toObject(json: String, type: Type): T? = com.telrotec.libpay.JsonUtil.fromJson(json, type)
}
