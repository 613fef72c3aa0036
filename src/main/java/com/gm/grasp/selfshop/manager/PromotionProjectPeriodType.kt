/*
 * Integer codes for how often a promotion project repeats: daily (1), weekly (2) or monthly (3).
 */
package com.gm.grasp.selfshop.manager

class PromotionProjectPeriodType {

    companion object {

        /**
         * 每天
         */
        const val TYPE_EVERYDAY = 1
        /**
         * 每周
         */
        const val TYPE_WEEKLY = 2
        /**
         * 每月
         */
        const val TYPE_PER_MONTH = 3

    }

}
