/*
 * Builds the signed request material for the payment gateway: timestamps, random values, sorted
 * query strings, headers and an RSA-encrypted signature. getSignString first calls getToken.
 * getToken sends a GET with a fresh header map and sorted query, then passes the response through
 * checkResponse to extract the sign token. That token is folded into the signature string before
 * encryption. checkResponse turns HTTP and business failures into exceptions, and isPingSuccess is
 * a separate reachability probe.
 */
package com.telrotec.libpay

import android.text.TextUtils
import android.util.Log
import com.telrotec.libpay.http.HttpManager
import com.telrotec.libpay.http.ResultModel
import com.telrotec.libpay.model.Token
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.net.URLEncoder
import okhttp3.Response
import org.json.JSONObject

fun getTimestamp() = System.currentTimeMillis().toString()
/**
 * Math.random() is in [0, 1), so the value is a double in [1000, 10001) rendered with its
 * fraction, such as "5234.87…".
 */
fun getRandom() = (1000 + Math.random() * (9000 + 1)).toString()

/**
 * Keys are sorted so both strings are order-independent. For {b=2, a=1} this returns ("a1b2",
 * "a=1&b=2"), and an empty map gives two empty strings. Values are appended via toString without
 * escaping.
 */
fun getQueryString(queryMap: HashMap<String, Any>): Pair<String, String> {

    val keyList = ArrayList<String>()
    keyList.addAll(queryMap.keys)
    keyList.sort()

    val verifyBuilder = StringBuilder()
    val queryBuilder = StringBuilder()

    if (keyList.isNotEmpty()) {
        for (key in keyList) {
            val value = queryMap[key]
            verifyBuilder.append(key).append(value)
            queryBuilder.append(key + "=" + value + "&")
        }
    }

    if (queryBuilder.isNotEmpty() && queryBuilder[queryBuilder.length - 1] == '&') {
        queryBuilder.deleteCharAt(queryBuilder.length - 1)
    }

    return Pair(verifyBuilder.toString(), queryBuilder.toString())
}

@Throws(Exception::class, Throwable::class)
fun getSignString(url: String, timestamp: String, random: String, data: String): String {
    // Every signature costs a blocking token request to the given URL.
    val token = getToken(url)
    // 对签名字符串加密
    val signString =
        Constant.APP_KEY + timestamp + random + Constant.APP_ID + token + data + Constant.SDK_VERSION

    Log.e("加密数据", "length=" + data.length)

    val rsaToken = RSAEncrypt.encrypt(signString, Constant.PUBLIC_KEY)

    Log.e("Sign....", "length=" + rsaToken.length)
    // Base64 output can contain '+', '/' and '=', so it is URL-encoded before use in a request.
    return URLEncoder.encode(rsaToken, "UTF-8")
}

@Throws(Exception::class, Throwable::class)
fun getToken(url: String): String {

    val map = HashMap<String, Any>()
    map["grasp_appid"] = Constant.APP_ID
    map["sdk_version"] = URLEncoder.encode(Constant.SDK_VERSION, "UTF-8")
    val query = getQueryString(map)
    // Each token request carries a fresh timestamp and random value.
    val headerMap = getHeaderMap(getTimestamp(), getRandom())

    try {
        val response = HttpManager.instance.get(
            url,
            query.second,
            headerMap
        )
        val type = object : TypeToken<ResultModel<Token>>() {}.type
        val data: Token? =
            checkResponse(
                response,
                type
            )

        if (null != data && !TextUtils.isEmpty(data.signToken)) {
            // Null and empty were already ruled out on the line above, so the throw branch only
            // satisfies the type checker.
            return data.signToken ?: throw NullPointerException()
        }

        // Reached when checkResponse returns null Data or an empty signToken.
        throw Exception("请求Token失败")
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}


fun getHeaderMap(timestamp: String, random: String): HashMap<String, String> {
    val headerMap = HashMap<String, String>()
    headerMap["grasp_appid"] = Constant.APP_ID
    headerMap["timestamp"] = timestamp
    headerMap["random"] = random
    headerMap["sdk_version"] = Constant.SDK_VERSION
    return headerMap
}

@Throws(Throwable::class)
fun fail(message: String): Nothing {
    throw IllegalArgumentException(message)
}


@Throws(Exception::class, Throwable::class)
fun <T> checkResponse(response: Response?, type: Type): T? {
    // A null response, a non-success status or any code other than 200 closes the body and fails
    // with Constant.STATE_CODE_FAIL.
    if (null == response || !response.isSuccessful || response.code() != 200) {
        response?.body()?.close()
        throw Exception(Constant.STATE_CODE_FAIL)
    }

    try {
        // string() reads the whole body, so the body cannot be read a second time afterwards.
        val json = response.body()?.string() ?: throw NullPointerException()

        val jsonObject = JSONObject(json)
        // StatusCode inside the JSON body must also be 200. getInt throws if the field is missing
        // or not numeric.
        if (jsonObject.getInt("StatusCode") == 200) {
            val data = JsonUtil.fromJson<ResultModel<*>>(
                json,
                type
            ) ?: throw Exception("支付失败")
            if (data.Success) {
                // Because T is erased, this cast does not check the type. A mismatch surfaces only
                // where the caller uses the value.
                return data.Data as? T
            } else {
                // Uses the server's Info text when it is present, otherwise a fixed message.
                throw Exception(data.Info ?: "请求Token失败")
            }
        } else {
            throw Exception("支付失败")
        }

    } catch (e: Exception) {
        throw e
    }
}


/**
 * 判断ping结果
 * @param host   ping的地址，可以是IP地址，也可以是网址
 * @param pingNum  ping的次数
 * @return true：网络畅通；false：网络不畅通
 */
fun isPingSuccess(host: String, pingNum: Int): Boolean {
    // 以参数数组执行，避免 host 被拆分成额外的命令参数
    val cmd = arrayOf("/system/bin/ping", "-c", pingNum.toString(), host)
    try {
        val process = Runtime.getRuntime().exec(cmd)
        try {
            // waitFor blocks until ping exits, which takes roughly pingNum probes. Only exit code
            // 0 counts as success. Any exception, including interruption, falls through to false.
            return process.waitFor() == 0
        } finally {
            process.destroy()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return false
}
