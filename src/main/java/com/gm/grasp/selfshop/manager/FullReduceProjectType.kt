/*
 * Codes for store-wide full-reduction activities: 1 reduce once a threshold is met, 2 reduce per
 * multiple.
 */
package com.gm.grasp.selfshop.manager

/***
 * 全场满减活动的类型
 *
 */
class FullReduceProjectType {
    companion object {
        /**
         * 满额立减
         */
        const val TYPE_FULL_REDUCE = 1

        /**
         * 满额倍增
         */
        const val TYPE_EVERY_FULL_REDUCE = 2

    }

}
