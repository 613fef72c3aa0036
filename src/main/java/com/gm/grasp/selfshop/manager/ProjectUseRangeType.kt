/*
 * Integer codes, 1 to 4, for who a promotion project applies to: all consumers, virtual members, a
 * member type or a member level.
 */
package com.gm.grasp.selfshop.manager

class ProjectUseRangeType {

    companion object {

        /**
         * 全部消费者
         */
        const val TYPE_ALL_CONSUMER = 1
        /**
         * 虚拟会员
         */
        const val TYPE_NOT_IS_MEMBER = 2
        /**
         * 会员类型
         */
        const val TYPE_MEMBER_TYPE = 3
        /**
         * 会员级别
         */
        const val TYPE_MEMBER_LEVEL = 4

    }

}
