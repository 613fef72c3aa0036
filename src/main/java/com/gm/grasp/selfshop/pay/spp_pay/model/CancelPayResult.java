/*
 * Read-only reply to a cancel request. There are no setters or constructor, so fields are filled
 * only by reflection, for example by a JSON library; unset fields stay 0 and null.
 */
package com.gm.grasp.selfshop.pay.spp_pay.model;

/**
 * 取消订单支付结果（0xB4），code 为 200 表示取消成功
 */
public class CancelPayResult {
    private int code;
    private String orderNo;
    private String mes;

    public int getCode() {
        return code;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getMes() {
        return mes;
    }

    @Override
    public String toString() {
        return "CancelPayResult{" + "code=" + code + ", orderNo=" + orderNo + ", mes=" + mes + "}";
    }
}
