/*
 * Member payment check modes: 1 none, 2 password, 3 member barcode or phone number.
 */
package com.gm.grasp.selfshop.manager

/**
 * 会员支付校验方式
 *
 */
class MemberPayValidateMode {
    companion object {
        // 不校验
        const val MODE_NONE = 1

        // 密码支付
        const val MODE_PASSWORD = 2

        // 会员条码或会员手机号码
        const val MODE_AUTH_CODE = 3

    }

}
