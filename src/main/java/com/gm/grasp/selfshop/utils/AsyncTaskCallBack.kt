/*
 * Callback trio for background work that emits to an RxJava ObservableEmitter, then reports
 * success or failure.
 */
package com.gm.grasp.selfshop.utils

import io.reactivex.ObservableEmitter

interface AsyncTaskCallBack<T> {
    fun onAsyncTaskRun(emitter: ObservableEmitter<T>)
    fun onSuccess(result: T)
    fun onFailed(msg: String)
}
