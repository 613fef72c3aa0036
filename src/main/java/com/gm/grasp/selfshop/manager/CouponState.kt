/*
 * Codes 10001 and 10002 that mark a coupon as normal or destroyed.
 */
package com.gm.grasp.selfshop.manager

class CouponState {
    companion object {
        const val STATE_NORMAL = 10001  //正常
        const val STATE_DESTROY = 10002 //销毁
    }
}
