/*
 * Mutable request for starting a payment: order number, total in cents and product lines. Nothing
 * ties orderAmount to detail; for one line of 250 × 3, the caller sets 750 itself.
 */
package com.gm.grasp.selfshop.pay.spp_pay.model;

import java.util.List;

/**
 * 发起订单支付（0xA1）的请求内容，金额单位为分
 */
public class PayOrderParams {
    private String orderNo;
    private int orderAmount;
    private List<MerDetailDO> detail;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public List<MerDetailDO> getDetail() {
        return detail;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setDetail(List<MerDetailDO> detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        return "PayOrderParams{" + "orderNo=" + orderNo + ", orderAmount=" + orderAmount + ", detail=" + detail + "}";
    }
}
