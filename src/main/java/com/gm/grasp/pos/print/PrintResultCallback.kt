/*
 * Callback that reports whether a print succeeded, with a message.
 */
package com.gm.grasp.pos.print

interface PrintResultCallback {
    fun onPrintResult(isSuccess: Boolean, message: String)
}
