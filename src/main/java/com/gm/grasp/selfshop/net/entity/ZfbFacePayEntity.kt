package com.gm.grasp.selfshop.net.entity

/**
 * Alipay face pay request of SmilePayApi.zfbFacePay: the Zoloz meta info and the bill, signed in signdata.
 */
class ZfbFacePayEntity {
    var business_id = ""
    var pay_type = ""
    var zim_meta_info = ""
    var out_trade_no = ""
    var signdata = ""
}
