/*
 * A mutable holder for the order number a state query names; toString prints it, and a null number
 * appears as null.
 */
package com.gm.grasp.selfshop.pay.spp_pay.model;

/**
 * 查询订单状态（0xA2）的请求内容
 */
public class QueryStateParams {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public String toString() {
        return "QueryStateParams{" + "orderNo=" + orderNo + "}";
    }
}
