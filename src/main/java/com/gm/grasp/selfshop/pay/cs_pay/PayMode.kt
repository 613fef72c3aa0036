/*
 * Payment method codes held as string constants in a companion object, so they can be read without
 * an instance.
 */
package com.gm.grasp.selfshop.pay.cs_pay

/**
 * 支付方式
 */
class PayMode {

    companion object {
        // 微信
        const val WEI_XIN = "wx"
        // 支付宝
        const val ZHI_FU_BAO = "ali"
        // QQ
        const val QQ = "qq"
        const val YL_YSF = "union"
        const val CDBC = "cdbc"
        const val NONG_ZY = "mb_bdb"
        // 云闪付
        const val YSF = "mb_bdt"
        // 数字货币
        const val SZHB_DZZF = "dcep"
        const val BANK = "bank"
    }
}
