/*
 * Byte codes of the serial protocol: one fixed header byte, request codes 0xA1 to 0xA5, and reply
 * codes 0xB1 to 0xB6 whose descriptions match the requests.
 */
package com.gm.grasp.selfshop.pay.spp_pay.enums;

/**
 * 串口协议功能码
 */
public enum FunEnum {

    RH((byte) 0xBF, "报头 只有一个报头不变化"),

    PAY_ODER((byte) 0xA1, "发起订单支付"),

    QUERY_ODER_STATE((byte) 0xA2, "查询订单状态"),

    CANCEL_ODER((byte) 0xA3, "取消订单支付"),

    REFUND_ODER((byte) 0xA4, "退款"),

    QUERY_EQ_STATE((byte) 0xA5, "查询设备状态"),


    PAY_ODER_VERIFY_RECEIVE((byte) 0xB1, "返回订单支付数据验证结果"),

    PAY_ODER_RECEIVE((byte) 0xB2, "返回发起支付结果"),

    QUERY_ODER_STATE_RECEIVE((byte) 0xB3, "返回订单状态查询"),

    CANCEL_ODER_RECEIVE((byte) 0xB4, "返回取消订单支付结果信息"),

    REFUND_ODER_RECEIVE((byte) 0xB5, "返回退款结果信息"),

    QUERY_EQ_STATE_RECEIVE((byte) 0xB6, "返回设备状态信息"),

    ;


    private final byte code;

    private final String msg;

    FunEnum(byte code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public byte getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Compares each byte code, sign-extended to int, with value, so pass the byte as read: (byte)
     * 0xA1 widens to -95 and matches, while the int 0xA1 = 161 matches nothing. Returns null when
     * nothing matches.
     */
    public static FunEnum getByValue(int value) {
        for (FunEnum enumObj : values()) {
            if (enumObj.getCode() == value) {
                return enumObj;
            }
        }
        return null;
    }
}
