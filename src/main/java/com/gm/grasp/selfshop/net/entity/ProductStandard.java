/*
 * Mutable holder for one price standard: its id, a ProductId, a name, a hide flag, a
 * StandardRelation double, a retail price and five member-price slots. Values are only stored and
 * returned, with no checks between them.
 */
package com.gm.grasp.selfshop.net.entity;

/**
 * Description :
 * ProductStandardDto
 * 适用于返回
 */

public class ProductStandard {
    private long Id;
    private long ProductId;
    private String StandardName;
    private boolean IsHide;//标准多价使用，是否隐藏
    /**
     * StandardRelation is a plain double with no range check, and an unset value is 0.0.
     */
    private double StandardRelation;
    private double RetailPrice;
    /**
     * MemberPrice and MemberPrice2 to MemberPrice5 are boxed Double, so an unset slot stays null;
     * RetailPrice is a primitive and reads 0.0 when unset.
     */
    private Double MemberPrice;

    /**
     * These accessors sit above the MemberPrice2 to MemberPrice5 declarations; Java resolves
     * fields regardless of declaration order, so this compiles and behaves the same.
     */
    public Double getMemberPrice2() {
        return MemberPrice2;
    }

    public void setMemberPrice2(Double memberPrice2) {
        MemberPrice2 = memberPrice2;
    }

    public Double getMemberPrice3() {
        return MemberPrice3;
    }

    public void setMemberPrice3(Double memberPrice3) {
        MemberPrice3 = memberPrice3;
    }

    public Double getMemberPrice4() {
        return MemberPrice4;
    }

    public void setMemberPrice4(Double memberPrice4) {
        MemberPrice4 = memberPrice4;
    }

    public Double getMemberPrice5() {
        return MemberPrice5;
    }

    public void setMemberPrice5(Double memberPrice5) {
        MemberPrice5 = memberPrice5;
    }

    private Double MemberPrice2;  //标准多价使用，会员价
    private Double MemberPrice3;  //标准多价使用，会员价
    private Double MemberPrice4;  //标准多价使用，会员价
    private Double MemberPrice5;  //标准多价使用，会员价


    public boolean isHide() {
        return IsHide;
    }

    public void setHide(boolean hide) {
        IsHide = hide;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public long getProductId() {
        return ProductId;
    }

    public void setProductId(long productId) {
        ProductId = productId;
    }

    public String getStandardName() {
        return StandardName;
    }

    public void setStandardName(String standardName) {
        StandardName = standardName;
    }

    public double getStandardRelation() {
        return StandardRelation;
    }

    public void setStandardRelation(double standardRelation) {
        StandardRelation = standardRelation;
    }

    public double getRetailPrice() {
        return RetailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        RetailPrice = retailPrice;
    }

    public Double getMemberPrice() {
        return MemberPrice;
    }

    public void setMemberPrice(Double memberPrice) {
        MemberPrice = memberPrice;
    }
}
