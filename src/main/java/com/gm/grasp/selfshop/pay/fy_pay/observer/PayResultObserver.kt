/*
 * Unwraps a YzfHttpModel response for callers. A result code of "000000" with a non-null respData
 * reaches onResult. A null payload, any other code, or a transport or parse failure reaches
 * onError with a code and a message.
 */
package com.gm.grasp.selfshop.pay.fy_pay.observer

import android.accounts.NetworkErrorException
import com.gm.grasp.selfshop.pay.fy_pay.model.YzfHttpModel
import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

abstract class PayResultObserver<T> : PayBaseObserver<YzfHttpModel<T>>() {

    override fun onSuccess(result: YzfHttpModel<T>) {
        if (result.resultCode == "000000") {
            result.respData?.let {
                onResult(it)
            } ?: kotlin.run {
                onError("-1", "支付接口响应数据为空")
            }
        } else {
            // Non-success codes pass the server's own code and message through unchanged, so
            // callers can tell them apart from the local "-1" failures.
            onError(result.resultCode, result.resultMsg)
        }
    }


    override fun onFail(throwable: Throwable) {

        // Every throwable maps to code "-1" and only the message differs; any type not listed gets
        // the same message as a connection failure.
        when (throwable) {
            is ConnectException -> onError("-1", "服务器连接失败")
            is TimeoutException -> onError("-1", "请求超时")
            is NetworkErrorException -> onError("-1", "服务器连接失败")
            is UnknownHostException -> onError("-1", "服务器连接失败")
            is JsonParseException -> onError("-1", "数据获取失败")
            else -> {
                onError("-1", "服务器连接失败")
            }
        }
    }

    abstract fun onResult(result: T)
    abstract fun onError(errorCode: String, message: String)
}
