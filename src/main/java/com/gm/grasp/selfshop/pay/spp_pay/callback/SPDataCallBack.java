/*
 * Receives a decoded serial reply with its function code, or an error message.
 */
package com.gm.grasp.selfshop.pay.spp_pay.callback;

import com.gm.grasp.selfshop.pay.spp_pay.enums.FunEnum;

/**
 * 串口数据回调接口
 */
public interface SPDataCallBack {
    void onSuccess(String data, FunEnum funEnum);

    void onError(String msg);
}
