/*
 * Adapts an RxJava Observer to two hooks: each emitted item goes to onSuccess, and an error's
 * stack trace is printed before onFail receives it.
 */
package com.gm.grasp.selfshop.pay.cs_pay.observer

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class PayBaseObserver<T> : Observer<T> {

    override fun onSubscribe(d: Disposable) {

    }


    override fun onNext(t: T) {
        onSuccess(t)
    }


    override fun onError(e: Throwable) {
        e.printStackTrace()
        onFail(e)
    }

    override fun onComplete() {

    }

    abstract fun onFail(throwable: Throwable)

    abstract fun onSuccess(result: T)
}
