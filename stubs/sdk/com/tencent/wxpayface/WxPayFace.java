/*
 * Stand-in for WeChat's face-pay device SDK (com.tencent.wxpayface), a device's SDK that is not served.
 * A plain stand-in that lets the app's code run: each call answers its callback at once.
 */
package com.tencent.wxpayface;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class WxPayFace {
    private static final WxPayFace INSTANCE = new WxPayFace();

    public static WxPayFace getInstance() {
        return INSTANCE;
    }

    public void initWxpayface(Context context, Map params, IWxPayfaceCallback callback) {
        Map<Object, Object> result = new HashMap<>();
        result.put("return_code", "SUCCESS");
        callback.response(result);
    }

    /** The device's raw data that the pay server turns into authinfo. */
    public void getWxpayfaceRawdata(IWxPayfaceCallback callback) {
        Map<Object, Object> result = new HashMap<>();
        result.put("return_code", "SUCCESS");
        result.put("return_msg", "");
        result.put("rawdata", "rawdata-" + System.currentTimeMillis());
        callback.response(result);
    }

    /** The face scan for authinfo: answers the face code the payment is then made with. */
    public void getWxpayfaceCode(Map params, IWxPayfaceCallback callback) {
        Map<Object, Object> result = new HashMap<>();
        result.put("return_code", "SUCCESS");
        result.put("face_code", "fc" + params.get("authinfo"));
        callback.response(result);
    }
}
