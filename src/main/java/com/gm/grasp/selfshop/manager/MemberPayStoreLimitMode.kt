/*
 * Member payment store limit modes: 1 no limit, 2 only stores the member joined.
 */
package com.gm.grasp.selfshop.manager

/**
 * 会员支付门店限制模式
 *
 */
class MemberPayStoreLimitMode {
    companion object {
        // 不限制
        const val MODE_NONE = 1

        // 仅限会员入驻门店
        const val MODE_JOIN_STORE = 2

    }

}
