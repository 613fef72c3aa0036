/*
 * Exposes PayActivity's timer as a mutable Kotlin property reference, reading and writing it
 * through the receiver cast to PayActivity and reporting its name, owner and JVM getter signature
 * for reflection.
 */
package com.gm.grasp.selfshop.ui.pay

import java.util.Timer
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

class PayActivityTimerReference(activity: PayActivity) : MutablePropertyReference0(activity) {
    public override fun get(): Any? = (receiver as PayActivity).timer
    /**
     * The cast throws on null or any non-Timer value.
     */
    public override fun set(value: Any?) {
        (receiver as PayActivity).timer = value as Timer
    }

    override fun getSignature(): String {
        return "getTimer()Ljava/util/Timer;"
    }

    override val name: String get() {
        return "timer"
    }

    override fun getOwner(): KDeclarationContainer {
        return PayActivity::class
    }
}
