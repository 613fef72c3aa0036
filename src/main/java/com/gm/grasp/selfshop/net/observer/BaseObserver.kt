package com.gm.grasp.selfshop.net.observer

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Each onNext value goes to onSuccess and each error goes to onFail; HttpObserver reads the
 * HttpModel envelope in onSuccess. onSubscribe and onComplete do nothing.
 */
abstract class BaseObserver<T> : Observer<T> {

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(value: T) {
        onSuccess(value)
    }

    override fun onError(e: Throwable) {
        onFail(e)
    }

    abstract fun onSuccess(result: T)
    abstract fun onFail(throwable: Throwable)
}
