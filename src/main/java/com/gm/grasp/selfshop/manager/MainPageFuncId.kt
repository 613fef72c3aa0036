/*
 * Integer IDs 7001 to 7005 for main page function entries: cashier, bills, reports, members and
 * more.
 */
package com.gm.grasp.selfshop.manager

/**
 * 主页功能项的ID分配
 *
 */
class MainPageFuncId {
    companion object {
        // 收银
        const val CASHIER = 7001

        // 单据
        const val BILL = 7002

        // 查询统计分析
        const val REPORT = 7003

        // 会员管理
        const val MEMBER = 7004

        // 更多
        const val MORE = 7005

    }

}
