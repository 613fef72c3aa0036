/*
 * Integer IDs for the function items on the main page's "more" page, from printer settings through
 * logout, unbinding and receipt print template, numbered 2001 to 2009, a range apart from the 7001
 * to 7005 main page IDs in MainPageFuncId.
 */
package com.gm.grasp.selfshop.manager

/**
 * 主页底部更多页的功能项ID分配
 *
 */
class MorePageFuncId {
    companion object {

        // 打印机设置
        const val PRINT = 2001

        // 收银钱箱
        const val CASH_BOX = 2002

        // 双屏配置
        const val DOUBLE_SCREEN = 2003

        // 核销卡券
        const val VERIFY_COUPON = 2004

        // 交班
        const val SHIFT = 2005

        // 修改密码
        const val CHANGE_PASSWORD = 2006

        // 退出登录
        const val LOGOUT = 2007

        // 解绑终端
        const val UNBIND = 2008

        // 小票打印模板
        const val RECEIPT_PRINT_TEMPLATE = 2009
    }

}
