/*
 * Presenter contract holding a mutable reference to its view of type T.
 */
package com.gm.grasp.selfshop.base

/**
 *Presenter基类
 */

interface BasePresenter<T> {
    var view: T
}
