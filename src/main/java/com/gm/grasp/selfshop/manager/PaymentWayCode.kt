package com.gm.grasp.selfshop.manager

class PaymentWayCode {
    /**
     * These codes are strings, so the leading zeros are part of each code. FREE and COUPON have
     * different codes.
     */
    companion object {
        const val CASH = "00001"// 现金
        const val GRASP_PAY = "00002"// 扫码支付
        const val MEMBER_PAY = "00003"// 会员支付
        const val MEMBER_POINT = "00004"// 会员积分

        const val MO_LIN = "YH001"// 优惠券-摩邻
        const val PROMOTION = "YH002"// 优惠券-扫码支付
        const val GIFT = "YH003"// 优惠券-赠品

        const val COUPON = "YH004"// 优惠券
        const val FREE = "YH005"// 优惠券

        const val SFYX_ONE_CARD = "PS00009"// 一卡
    }
}
