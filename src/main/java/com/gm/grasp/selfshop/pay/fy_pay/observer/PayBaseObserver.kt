/*
 * Adapts an RxJava Observer so that each emitted value goes to onSuccess and each error goes to
 * onFail after its stack trace is printed; subscription and completion are ignored.
 */
package com.gm.grasp.selfshop.pay.fy_pay.observer

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class PayBaseObserver<T> : Observer<T> {

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(value: T) {
        onSuccess(value)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        onFail(e)
    }


    abstract fun onSuccess(result: T)
    abstract fun onFail(throwable: Throwable)
}
