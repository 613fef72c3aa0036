/*
 * Read-only reply to a state query, filled only by reflection because no setter exists.
 * orderStatus is a plain int, so 0 when unset, or any code without a RetCodeEnum constant, passes
 * through unchecked.
 */
package com.gm.grasp.selfshop.pay.spp_pay.model;

/**
 * 订单状态查询结果（0xB3），code 为 200 时 orderStatus 为 RetCodeEnum 的状态码
 */
public class QueryStateResult {
    private int code;
    private String orderNo;
    private int orderStatus;
    private String mes;

    public int getCode() {
        return code;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getMes() {
        return mes;
    }

    @Override
    public String toString() {
        return "QueryStateResult{" + "code=" + code + ", orderNo=" + orderNo + ", orderStatus=" + orderStatus + ", mes=" + mes + "}";
    }
}
