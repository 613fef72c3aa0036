/*
 * Defines the permission codes a logged-in user may hold, grouped by dotted prefix into checkout,
 * report, more-menu and member rights, and offers one check against the current login user. The
 * check reads the user from DataManager on every call, so its answer follows whoever is logged in
 * at that moment.
 */
package com.gm.grasp.selfshop.manager

import com.gm.grasp.selfshop.net.entity.User

class Permission {

    companion object {
        /**
         * Codes under the PosRight.CheckOut prefix cover actions taken while ringing up a sale,
         * such as changing price, discount, quantity or the whole bill.
         */
        const val MODIFY_PROD_PRICE = "PosRight.CheckOut.PriceRevision"
        const val MODIFY_PROD_DISCOUNT = "PosRight.CheckOut.Discount"
        const val ENABLE_PRINT = "PosRight.CheckOut.PrintSwitch"
        const val MODIFY_PRODUCT_QTY = "PosRight.CheckOut.ModifiedQuantity"
        const val BILL_REDUCE = "PosRight.CheckOut.BillReduction"
        const val BILL_DISCOUNT = "PosRight.CheckOut.BillDiscount"
        const val GIFT_PRODUCT = "PosRight.CheckOut.Present"
        const val FREE_BILL = "PosRight.CheckOut.BillFree"


        /**
         * Further checkout codes for the salesperson, held orders, reprinting the last bill,
         * returns and the cash box.
         */
        const val MODIFY_BUSINESS_MAN = "PosRight.CheckOut.ModifyBusinessMan"
        const val PENDING_BILL = "PosRight.CheckOut.RestingOrder"
        const val PRINT_LAST_BILL = "PosRight.CheckOut.SupplementaryOrder"
        const val SALES_RETURN = "PosRight.CheckOut.MerchandiseReturn"
        const val CASH_BOX = "PosRight.CheckOut.MoneyBox"

        const val QUERY_BILL = "PosRight.CheckOut.BillInquiry"


        /**销售日报*/
        const val SALE_DAILY_REPORT = "PosRight.Report.SalesDaily"
        const val CASHIER_STATISTICS = "PosRight.Report.CashierStatistics"
        const val PRODUCT_SALES_RANKING = "PosRight.Report.ProductSalesRanking"

        /**
         * Codes under PosRight.More cover device and account settings, such as screen, scale, cash
         * box and printer.
         */
        const val DOUBLE_SCREEN_SETTING = "PosRight.More.DoubleScreenSettings"
        //更换用户密码
        const val CHANGE_USER_PASSWORD = "PosRight.More.ChangePassword"
        //切换称重设置
        const val WEIGHING_SETTING = "PosRight.More.WeighingSetup"
        //切换钱箱设置
        const val CASH_BOX_SETTING = "PosRight.More.CashBoxSetup"
        //打印机设置
        const val PRINTER_SETTING = "PosRight.More.PrinterSettings"

        /**
         * 会员查询.
         */
        const val SEARCH_MEMBER = "PosRight.Member.Search"

        /**
         * 修改会员信息.
         */
        const val MEMBER_MODIFY_INFO = "PosRight.Member.ModifyMemberInfo"
        /**
         * 修改手机.
         */
        const val MEMBER_MODIFY_PHONE = "PosRight.Member.ModifyPersonPhone"
        /**
         * 会员类型及级别调整.
         */
        const val MEMBER_MODIFY_LEVEL = "PosRight.Member.ModifyCardTypeAndLevel"
        /**
         * 修改餐饮积分.
         */
        const val MEMBER_MODIFY_POINTS = "PosRight.Member.ModifyPoint"

        /**
         * 重置密码/安全码.
         */
        const val MEMBER_RESET_PASSWORD = "PosRight.Member.ResetCardPassword"
        /**
         * 修改密码.
         */
        const val MEMBER_MODIFY_PASSWORD = "PosRight.Member.ModifyCardPassword"
        /**
         * 修改金额.
         */
        const val MEMBER_MODIFY_MONEY = "PosRight.Member.ModifyMoneyAndGivenMoney"
        /**
         * 修改卡号.
         */
        const val MEMBER_MODIFY_CARD_NUM = "PosRight.Member.ModifyCardNumber"

        /**
         * 启用.
         */
        const val MEMBER_ENABLE = "PosRight.Member.ChangeIsActive"
        /**
         * 退卡.
         */
        const val MEMBER_RETURN_CARD = "PosRight.Member.ReturnCard"

        /**
         * 开卡.
         */
        const val MAKE_MEMBER_CARD = "PosRight.Member.CreateCard"

        /**
         * 充值.
         */
        const val MEMBER_RECHARGE = "PosRight.Member.Deposit"

        /**
         * 不包含指定权限
         */
        fun notContainsPermission(permission: String): Boolean {
            // Yields true only when a login user exists, its permission is non-null and that
            // permission does not contain the given code. With no login user or a null permission
            // the elvis falls through to false, so a missing user or permission set is never
            // reported as lacking a code. For example, a user whose permission lacks
            // MEMBER_RECHARGE gets true, while no logged-in user gets false.
            return DataManager.getLoginUser()?.permission?.let {
                !it.contains(permission)
            } ?: false
        }
    }

}
