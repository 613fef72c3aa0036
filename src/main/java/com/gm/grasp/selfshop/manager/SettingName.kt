/*
 * Collects the names of configurable settings as string constants so every reader and writer of a
 * setting uses one shared spelling. Nothing here holds a value; each constant is only the name,
 * and its string, not the Kotlin identifier, is what must stay stable.
 */
package com.gm.grasp.selfshop.manager

class SettingName {

    companion object {

        /**
         * 提示框是否有超时时间
         */
        const val DIALOG_OVER_TIME = "DialogOvertime"
        /**
         * 支付超时时间
         */
        const val PAY_OVER_TIME = "PayOvertime"
        /**
         * 购物超时时间
         */
        const val SHOPPING_OVER_TIME = "ShoppingOvertime"

        /**
         * 是否启用智能卡（启用时只能使用智能卡购物，无法使用普通吸收式购物）
         */
        const val IsEnableSmartCard = "IsEnableSmartCard"

        /**
         * 是否开启吸收式购物
         */
        const val ELECTRONIC_CODE = "ElectronicCode"
        /**
         * Name for the count paired with ELECTRONIC_CODE; like the constants just below it carries
         * no doc comment, so its meaning comes from where it is read.
         */
        const val ELECTRONIC_CODE_NUM = "ElectronicCodeNum"

        /**
         * Erase, bar-code and money-count setting names; the Kotlin names differ from the strings
         * (BARCODE_FORMAT is BarCodeFormat), so search by the string when tracing use.
         */
        const val ERASE_SETTING = "EraseSetting"
        const val ERASE_METHOD = "EraseMethod"
        const val BAR_CODE_SETTING = "BarCodeSetting"
        const val BARCODE_FORMAT = "BarCodeFormat"
        const val MONEY_COUNT = "MoneyCount"

        /**
         * 是否允许人脸支付.
         */
        const val IsAllowPayByFace = "IsAllowPayByFace"

        /**
         * 卡券结算是否处卡券使用记录
         */
        const val COUPON_PAY_LOG_PROCESS_MODE = "CouponPayLogProcessMode"

        /**
         * 人脸支付方式
         */
        const val PayByFacePaymentWay = "PayByFacePaymentWay"

        /**
         * 零价格商品是否结算
         */
        const val ZERO_PRICE_PRODUCT_NOT_SETTLEMENT = "ZeroPriceProductNotSettlement"

        /**
         * 是否允许非会员购买
         */
        const val IS_ALLOW_NON_MEMBER_SHOPPING = "IsAllowNonMemberShopping"

        /**
         * 是否使用条码价格
         */
        const val USE_BARCODE_PRICE = "UseBarCodePrice"

        /**
        * 商品是否默认显示原价
        */
        const val GoodsIsDisplayOriginalPrice = "GoodsIsDisplayOriginalPrice"

        /**
         * 打印参与优惠标签
         */
        const val IS_PRINT_JOIN_PROJECT = "IsPrintPromotionalLabel"
        /**
         * 打印未参与优惠标签
         */
        const val IS_PRINT_NOT_JOIN_PROJECT = "IsPrintNotPromotionalLabel"
    }

}
