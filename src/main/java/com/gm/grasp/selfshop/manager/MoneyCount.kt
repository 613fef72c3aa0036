/*
 * Codes 1 to 5 for treating a money amount: unchanged, or dropping fen or yuan, truncated or
 * rounded.
 */
package com.gm.grasp.selfshop.manager

/**
 * 金额计算方式
 *
 */
class MoneyCount {

    companion object {
        // 不处理
        const val NONE = 1

        // 抹去分
        const val JIAO = 2

        // 抹去元
        const val YUAN = 3

        // 四舍五入抹去分
        const val JIAO_S = 4

        // 四舍五入抹去元
        const val YUAN_S = 5
    }

}
