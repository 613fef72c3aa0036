/*
 * Multiplies a line's ratio by the share total; sharePromotion calls it per line.
 */
package com.gm.grasp.selfshop.ui.pay

import com.gm.grasp.selfshop.utils.mul

class PayPresenterShardMoney(val shareTotal: Double) : Function1<Double, Double> {
    override fun invoke(p1: Double): Double {
        return mul(shareTotal, p1)
    }
}
