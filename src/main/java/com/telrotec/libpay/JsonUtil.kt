package com.telrotec.libpay

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Gson wrapper shared by the app (com.gm.grasp.selfshop.utils.JsonUtil points here).
 */
object JsonUtil {
    private val gson = Gson()

    fun toJson(obj: Any?): String = gson.toJson(obj)

    fun <T> fromJson(json: String?, classOfT: Class<T>): T = gson.fromJson(json, classOfT)

    fun <T> fromJson(json: String?, typeOfT: Type): T? = gson.fromJson(json, typeOfT)
}
