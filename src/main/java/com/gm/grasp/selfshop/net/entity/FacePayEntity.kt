package com.gm.grasp.selfshop.net.entity

/**
 * WeChat face pay request of SmilePayApi.facePay: the device's rawdata and the bill, signed in signdata.
 */
class FacePayEntity {
    var ask_face_permit = ""
    var business_id = ""
    var device_id = ""
    var out_trade_no = ""
    var pay_type = ""
    var rawdata = ""
    var store_id = ""
    var store_name = ""
    var signdata = ""
}
