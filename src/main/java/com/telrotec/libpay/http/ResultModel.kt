/*
 * Generic response envelope holding a status code, info text, success flag and typed data.
 */
package com.telrotec.libpay.http

import java.io.Serializable

class ResultModel<T> : Serializable {
    var StatusCode: Int = 0
    var Info: String? = null
    var Success: Boolean = false
    var Data: T? = null
}
