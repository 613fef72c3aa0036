/*
 * Stand-in for the callback of WeChat's face-pay device SDK (com.tencent.wxpayface), which is not served.
 */
package com.tencent.wxpayface;

import java.util.Map;

public abstract class IWxPayfaceCallback {
    public abstract void response(Map<Object, Object> info);
}
