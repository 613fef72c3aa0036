/*
 * Read-only reply shared by the validation and start-payment steps. With no setters or
 * constructor, its fields are filled only by reflection and otherwise stay 0 and null.
 */
package com.gm.grasp.selfshop.pay.spp_pay.model;

/**
 * 订单支付数据验证结果（0xB1）和发起支付结果（0xB2），code 为 200 表示成功
 */
public class PayOrderResult {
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
        return "PayOrderResult{" + "code=" + code + ", orderNo=" + orderNo + ", mes=" + mes + "}";
    }
}
