package com.gm.grasp.selfshop.net.entity

import com.google.gson.annotations.SerializedName

/**
 * Reply of api/tradepay/facepay: WeChat's authinfo (with appid and mch_id) or Alipay's zim_result
 * (a JSON string holding zimId and zimInitClientData).
 */
class PayFaceVerifyEntity {
    @SerializedName("StatusCode")
    var statusCode = 0
    @SerializedName("Data")
    var data = DetailData()

    class DetailData {
        var appid = ""
        var mch_id = ""
        var authinfo = ""
        var zim_result = ""
    }
}
