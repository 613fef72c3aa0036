/*
 * A mutable holder for the order number a cancel request names; toString prints the field, and a
 * null number shows as null.
 */
package com.gm.grasp.selfshop.pay.spp_pay.model;

/**
 * 取消订单支付（0xA3）的请求内容
 */
public class CancelPayParams {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public String toString() {
        return "CancelPayParams{" + "orderNo=" + orderNo + "}";
    }
}
