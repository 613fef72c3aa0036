/*
 * Runs the callback's onAsyncTaskRun with the emitter on subscribeScheduler. Each emitted value
 * goes to onSuccess, and any error's message, or an empty string, goes to onFailed; both are
 * delivered on observerScheduler.
 */
package com.gm.grasp.selfshop.utils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

/**
 *
 * 顶层方法： 异步线程的代码块使用
 */
fun <T> doAsyncTask(
    subscribeScheduler: Scheduler,
    observerScheduler: Scheduler,
    callBack: AsyncTaskCallBack<T>
) {

    Observable.create<T> { emitter ->
        //异步线程的处理
        callBack.onAsyncTaskRun(emitter)
    }.subscribeOn(subscribeScheduler)
        .observeOn(observerScheduler)
        .subscribe(object : Observer<T> {
            // The Disposable is not kept and nothing is returned, so the caller has no handle to
            // cancel a started task.
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: T) {
                //正常success
                callBack.onSuccess(t)
            }

            override fun onError(e: Throwable) {
                //异常failed
                callBack.onFailed(e.message ?: "")
            }

            override fun onComplete() {
            }

        })
}
