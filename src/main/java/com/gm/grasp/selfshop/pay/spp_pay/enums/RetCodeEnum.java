/*
 * Maps the numeric order states to fixed Chinese messages; getCode gives the number compared with
 * QueryStateResult.orderStatus, getMsg its text.
 */
package com.gm.grasp.selfshop.pay.spp_pay.enums;

/**
 * 消费机订单状态码（查询订单状态返回的 orderStatus）
 */
public enum RetCodeEnum {

    PAYING(1, "下单或支付中"),

    PAY_OK(2, "支付成功"),

    ;

    private final int code;

    private final String msg;

    RetCodeEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
