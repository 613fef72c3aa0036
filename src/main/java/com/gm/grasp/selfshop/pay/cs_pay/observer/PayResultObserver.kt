/*
 * Narrows the base hooks to onResult for data and onError for failures, turning each throwable
 * into an error code plus a display message.
 */
package com.gm.grasp.selfshop.pay.cs_pay.observer

import android.accounts.NetworkErrorException
import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

abstract class PayResultObserver<T> : PayBaseObserver<T>() {

    override fun onSuccess(result: T) {
        onResult(result)
    }


    // Maps the failure to an error code and a user-facing message
    override fun onFail(throwable: Throwable) {
        // Every branch, including the fallback, passes code -1, so failures differ only by
        // message; connection, network and unknown-host errors share one text.
        when (throwable) {
            is ConnectException -> onError("-1", "服务器连接失败")
            is TimeoutException -> onError("-1", "请求超时")
            is NetworkErrorException -> onError("-1", "服务器连接失败")
            is UnknownHostException -> onError("-1", "服务器连接失败")
            is JsonParseException -> onError("-1", "数据获取失败")
            else -> onError("-1", "服务器连接失败")
        }
    }


    abstract fun onResult(result: T)

    abstract fun onError(errorCode: String, message: String)
}
