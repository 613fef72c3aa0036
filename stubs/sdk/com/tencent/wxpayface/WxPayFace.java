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
}
