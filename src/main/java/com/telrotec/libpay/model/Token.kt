package com.telrotec.libpay.model

/**
 * Data of the token request (GET URL_GET_TOKEN); signToken goes into every request signature.
 */
class Token {
    var signToken: String? = null
}
