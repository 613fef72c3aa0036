/*
 * View contract holding its presenter of type T and exposing a LifecycleOwner.
 */
package com.gm.grasp.selfshop.base

import androidx.lifecycle.LifecycleOwner

/**
 *View基类
 */
interface BaseView<T> {

    var presenter: T

    fun getLifecycleOwner(): LifecycleOwner
}
