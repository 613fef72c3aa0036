/*
 * Turns each HttpModel response or stream failure into a single call to either onResult or
 * onError, which subclasses implement. onSuccess checks the response in a fixed order:
 * unauthorized, then not successful, then null payload, then delivers the payload. onFail maps
 * exception types to local codes. An expired token also posts RefreshTokenMessage on the default
 * EventBus after onError has run.
 */
package com.gm.grasp.selfshop.net.observer

import android.accounts.NetworkErrorException
import com.gm.grasp.selfshop.message.RefreshTokenMessage
import com.gm.grasp.selfshop.net.entity.HttpModel
import com.google.gson.JsonParseException
import org.greenrobot.eventbus.EventBus
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * 网络请求观察者类
 */
abstract class HttpObserver<T> : BaseObserver<HttpModel<T>>() {


    /**
     * Codes 1002 to 1009 are produced locally by this class; the six-digit codes are server error
     * codes that getErrorMessage matches to fixed texts.
     */
    companion object {
        val CODE_ERROR = 1002
        val CODE_CONNECT_FAIL = 1003
        val CODE_TIMEOUT = 1004
        val CODE_NETWORK_ERROR = 1005
        val CODE_UNKNOWN_HOST = 1006
        val CODE_JSON_ERROR = 1007
        //Token失效
        val CODE_TOKEN_TIMEOUT = 1008
        //data为null
        val CODE_DATA_NULL = 1009

        //注册企业编号无效
        val CODE_ENTERPRISE_CODE_INVALID = 100101
        //试用到期
        val CODE_END_OF_TRIAL_PERIOD = 100102
        //年费到期
        val CODE_ANNUAL_FEE_EXPIRES = 100103
        //店铺编号无效
        val CODE_STORE_CODE_INVALID = 100104
        //POS终端数量已用完
        val CODE_POS_QTY_USE_UP = 100105
        //店铺已禁用
        val CODE_STORE_DISABLE = 100107

        //更新信息错误
        val CODE_APK_UPDATE_INFO_ERROR = 100201

        //原密码输入错误
        val CODE_ORIGINAL_PASSWORD_ERROR = 100301

        //会员操作原密码输入错误
        val CODE_MEMBER_ORIGINAL_PASSWORD_ERROR = 100401

        //手机号重复
        val CODE_MEMBER_PHONE_REPEAT = 100501
        //已启用
        val CODE_MEMBER_ENABLE_REPEAT = 100502
        //已禁用
        val CODE_MEMBER_DISABLE_REPEAT = 100503
        //卡号重复
        val CODE_MEMBER_CARD_NUM_REPEAT = 100504
        //储值金额需为正
        val CODE_MEMBER_RECHARGE_NEED_PLUS = 100505
        //会员余额不足
        val CODE_MEMBER_INSUFFICIENT_BALANCE = 100506
        //没有查询到会员支付信息
        val CODE_NOT_FOUND_MEMBER_PAY_INFO = 100507
        //会员支付已退款
        val CODE_MEMBER_PAY_REFUND_REPEAT = 100508
        //没有查询到会员信息
        val CODE_NOT_FOUND_MEMBER_INFO = 100509
        //会员已禁用，无法执行操作
        val CODE_MEMBER_DISABLE = 100510
        //会员积分不足
        val CODE_MEMBER_POINTS_INSUFFCIENT = 100511
        //会员本金不足
        val CODE_MEMBER_MONEY_INSUFFCIENT = 100512
        //会员赠送金额不足
        val CODE_MEMBER_GIFT_MONEY_INSUFFCIENT = 100513

        //绑定信息无效
        val CODE_BIND_INFO_INVALID = 100601
        //当前设备未允许使用
        val CODE_BIND_INFO_DISABLE = 100602
        //公司信息无效
        val CODE_ENTERPRISE_INFO_INVALID = 100603
    }


    /**
     * Gives local text for known server codes; any other code, including null, yields null so the
     * caller falls back to the server's own message. Example: 100506 gives the balance text, while
     * 100201 has no entry and returns null.
     */
    private fun getErrorMessage(errorCode: Int?): String? {
        return when (errorCode) {
            CODE_ENTERPRISE_CODE_INVALID -> "企业编号无效，请重新输入！"
            CODE_END_OF_TRIAL_PERIOD -> "试用到期，请购买后使用！"
            CODE_ANNUAL_FEE_EXPIRES -> "年费到期，请续费！"
            CODE_STORE_CODE_INVALID -> "店铺编号无效，请重新输入！"
            CODE_POS_QTY_USE_UP -> "POS终端数量已用完, 请购买！"
            CODE_STORE_DISABLE -> "该POS终端无法使用，因该店铺已被禁用！"
            CODE_ORIGINAL_PASSWORD_ERROR -> "原密码输入错误，请重新输入！"
            CODE_MEMBER_ORIGINAL_PASSWORD_ERROR -> "原密码输入错误，请重新输入！"
            CODE_MEMBER_PHONE_REPEAT -> "该手机号已注册会员，请更换手机号！"
            CODE_MEMBER_ENABLE_REPEAT -> "该会员已启用，请重新查询会员信息!"
            CODE_MEMBER_DISABLE_REPEAT -> "该会员已停用，请重新查询会员信息!"
            CODE_MEMBER_CARD_NUM_REPEAT -> "卡号已被使用，请重新输入！"
            CODE_MEMBER_RECHARGE_NEED_PLUS -> "请输入大于0的储值金额！"
            CODE_MEMBER_INSUFFICIENT_BALANCE -> "会员余额不足，请充值!"
            CODE_NOT_FOUND_MEMBER_PAY_INFO -> "没有查询到会员支付记录！"
            CODE_MEMBER_PAY_REFUND_REPEAT -> "会员支付已退款，请勿重复退款！"
            CODE_NOT_FOUND_MEMBER_INFO -> "没有查询到该会员信息！"
            CODE_MEMBER_DISABLE -> "会员已禁用，无法执行会员操作!"
            CODE_MEMBER_POINTS_INSUFFCIENT -> "会员积分不足"
            CODE_MEMBER_MONEY_INSUFFCIENT -> "会员本金不足，请充值"
            CODE_MEMBER_GIFT_MONEY_INSUFFCIENT -> "会员赠送金额不足！"
            CODE_BIND_INFO_INVALID -> "绑定信息无效, 请重新绑定"
            CODE_BIND_INFO_DISABLE -> "当前设备未允许使用，请登录后台-系统设置-POS档案，启用当前设备！"
            CODE_ENTERPRISE_INFO_INVALID -> "公司信息无效, 请重新绑定"
            else -> {
                null
            }
        }
    }


    override fun onSuccess(result: HttpModel<T>) {
        // Checked before isSuccess, so an unauthorized response always reports CODE_TOKEN_TIMEOUT.
        // onError runs first, then the refresh request is posted.
        if (result.isUnAuthorizedRequest) {
            //需要刷新Token
            onError(CODE_TOKEN_TIMEOUT, "Token失效")
            EventBus.getDefault().post(RefreshTokenMessage())
        } else if (!result.isSuccess) {
            //请求错误
            onError(result.error?.code ?: 0, getErrorMessage(result.error?.code)
                    ?: result.error?.message ?: "")

        } else if (result.result == null) {
            // A successful response without a payload is reported here, so onResult is never
            // handed null and the !! below cannot throw.
            onError(CODE_DATA_NULL, "没有获取到数据")
        } else {
            //请求正确
            onResult(result.result!!)
        }
    }

    override fun onFail(throwable: Throwable) {
        // The trace is printed for every failure before it is mapped.
        throwable.printStackTrace()
        // Several branches share the same user message but keep distinct codes, so onError can
        // still tell them apart. Any other throwable falls to CODE_ERROR.
        when (throwable) {
            is ConnectException -> onError(CODE_CONNECT_FAIL, "服务器连接失败")
            is TimeoutException -> onError(CODE_TIMEOUT, "请求超时")
            is NetworkErrorException -> onError(CODE_NETWORK_ERROR, "服务器连接失败")
            is UnknownHostException -> onError(CODE_UNKNOWN_HOST, "服务器连接失败")
            is JsonParseException -> onError(CODE_JSON_ERROR, "数据获取失败")
            else -> {
                onError(CODE_ERROR, "服务器连接失败")
            }
        }
    }

    /**
     * errorCode is a local code, a server code, or 0 when the server gave none.
     */
    abstract fun onError(errorCode: Int, message: String)

    /**
     * Called only after the authorization, success and null checks have all passed.
     */
    abstract fun onResult(result: T)
}
