/*
 * Integer ids 9001 to 9006 for the extra cashier functions, such as reprinting the last sale bill,
 * member entry and data sync.
 */
package com.gm.grasp.selfshop.manager

class CashierMoreFuncId {
    companion object {
        const val PRINT_LAST_SALE_BILL = 9001   //打印最后一笔销售单
        const val INPUT_OR_CANCEL_MEMBER = 9002   //会员录入/取消
        const val REMARK_FOR_BILL = 9003    //单据备注
        const val SYNCHRONIZE_DATA = 9004   //同步数据
        const val CHANGE_RETURN_MODE = 9005   //退货模式
        const val RESERVE_MONEY = 9006   //零钱包
    }
}
