/*
 * Stand-in for the callback of Alipay's Zoloz smile-to-pay device SDK (com.alipay.zoloz.smile2pay.service),
 * which is not served.
 */
package com.alipay.zoloz.smile2pay.service;

import java.util.Map;

public interface ZolozCallback {
    void response(Map<String, Object> response);
}
