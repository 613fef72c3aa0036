/*
 * Payment way kinds: 1 promotion, 2 payment.
 */
package com.gm.grasp.selfshop.manager

class PaymentWayType {
    companion object {
        // 促销
        const val TYPE_PROMOTION = 1

        // 支付
        const val TYPE_PAY = 2

    }

}
