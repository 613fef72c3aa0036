/*
 * Holds a result of three fields, an Integer code and two strings, each with a plain getter and
 * setter.
 */
package com.gm.grasp.selfshop.net.entity;

/**
 * 三方通用下单支付返回结果类型
 */
public class SFYXPayResult {

    /**
     * Code : 200
     * Message : 提交成功！
     * Content : 通用二维码支付链接
     */

    private Integer Code;
    private String Message;
    private String Content;

    /**
     * Returns null if Code was never set; comparing that result with an int such as 200 unboxes it
     * and throws NullPointerException.
     */
    public Integer getCode() {
        return Code;
    }

    public void setCode(Integer code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
