/*
 * Stand-in for Alipay's Zoloz smile-to-pay device SDK (com.alipay.zoloz.smile2pay.service), a device's SDK
 * that is not served. A plain stand-in that lets the app's code run: no camera; each call answers its
 * callback at once, code "1000" as the SDK does on success.
 */
package com.alipay.zoloz.smile2pay.service;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Zoloz {
    private static Zoloz instance;

    public static synchronized Zoloz getInstance(Context context) {
        if (instance == null) {
            instance = new Zoloz();
        }
        return instance;
    }

    /** The device's meta info: the merchant info it was given, as text. */
    public void zolozGetMetaInfo(Map<String, Object> merchantInfo, ZolozCallback callback) {
        Map<String, Object> result = new HashMap<>();
        result.put("code", "1000");
        result.put("metainfo", String.valueOf(merchantInfo));
        callback.response(result);
    }

    /** The face verification of zimId: answers the ftoken the payment is then made with. */
    public void zolozVerify(String zimId, Map<String, Object> params, ZolozCallback callback) {
        Map<String, Object> result = new HashMap<>();
        result.put("code", "1000");
        result.put("ftoken", "fp" + zimId);
        callback.response(result);
    }
}
