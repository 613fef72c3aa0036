/*
 * Member validity codes: 0 active, 1 invalid, 2 expired.
 */
package com.gm.grasp.selfshop.manager

class MemberIndate {
    companion object {
        // 有效
        const val Active = 0

        // 无效
        const val Invalid = 1

        // 过期
        const val Expired = 2

    }

}
