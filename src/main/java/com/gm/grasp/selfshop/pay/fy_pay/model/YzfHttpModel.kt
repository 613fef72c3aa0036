package com.gm.grasp.selfshop.pay.fy_pay.model

//针对富友支付返回的数据做个封装
class YzfHttpModel<T> {

    var resultCode = ""//返回码  000000表示成功
    var resultMsg = ""//返回码说明
    var insCd = ""//机构号
    var mchntCd = ""//商户号
    var termId = ""//终端号
    var randomStr = ""//随机字符串
    /**
     * Null when the field is absent; PayResultObserver reports a null with code 000000 as an
     * error.
     */
    var respData: T? = null//业务数据
    var sign = ""

}
