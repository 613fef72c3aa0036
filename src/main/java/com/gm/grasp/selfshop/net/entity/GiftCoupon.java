/*
 * Holds a gift coupon's type name and number as two mutable strings. Both are null until set, and
 * no validation is applied.
 */
package com.gm.grasp.selfshop.net.entity;

/**
 * @des 福利券
 */
public class GiftCoupon {
    /**
     * 券类型名称
     */
    private String CouponName;
    /**
     * 券编号
     */
    private String CouponNo;

    public String getCouponName() {
        return CouponName;
    }

    public void setCouponName(String couponName) {
        CouponName = couponName;
    }

    public String getCouponNo() {
        return CouponNo;
    }

    public void setCouponNo(String couponNo) {
        CouponNo = couponNo;
    }
}
