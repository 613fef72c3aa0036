/*
 * Singleton holding mutable app-wide flags for network, face payment and return mode; bound status
 * is recomputed from DataManager.bindData on each read.
 */
package com.gm.grasp.selfshop.manager

object SettingManager {

    var netWorkAvailable: Boolean = false
    /**
     * Renames the generated setter for Java so it does not clash with setLocalNetWorkAvailable
     * below, which has the same JVM signature.
     */
    @set:JvmName("localNetWorkAvailable")
    var localNetWorkAvailable: Boolean = true
    var payFaceAvailable: Boolean = false

    /**
     * 是否退货模式.
     */
    var isReturnMode: Boolean = false
    /**
     * 从小票退货
     */
    var isReturnFromBill: Boolean = false

  val isBind: Boolean
    /**
     * Named isBound for Java because the fun isBind() below would otherwise share this getter's
     * JVM name.
     */
    @JvmName("isBound") get() = DataManager.bindData != null

  fun isBind() = isBind

  fun setLocalNetWorkAvailable(value: Boolean) {
    localNetWorkAvailable = value
  }


}
