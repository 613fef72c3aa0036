/*
 * Carries one standard of a product: its identifiers, name, conversion relation, a retail price,
 * five member prices and two flags. Values are set through the twelve-argument constructor or
 * field by field through setters. No method computes or checks anything, so any rule about how the
 * prices relate to each other lives in the code that reads them.
 */
package com.gm.grasp.selfshop.db.entity;

/**
 * 商品规格类
 */
public class DbProductStandard {

    /**客户端商品规格标识*/
    private long Id;
    /**商品id*/
    private long ProductId;
    /**规格名称*/
    private String StandardName;
    /**规格关系，零售单位拆成多少个基本单位,换算率(1个箱=3个盒 则为3出)*/
    private double StandardRelation;
    /**金额[零售价]*/
    private double RetailPrice;
    /**金额[会员价]*/
    private double MemberPrice;
    /**会员折扣价2*/
    private double MemberPrice2;
    /**会员折扣价3*/
    private double MemberPrice3;
    /**会员折扣价4*/
    private double MemberPrice4;
    /**等级定价5*/
    private double MemberPrice5;
    /**是否隐藏*/
    private boolean IsHide;
    /**选择的规格，进行会员打折提点*/
    private boolean IsScopeActive;

    /**
     * Parameters follow the field declaration order exactly; the seven double parameters in a row,
     * standardRelation through memberPrice5, are easy to misplace, and a shift between them would
     * silently put a price into the wrong field.
     */
    public DbProductStandard(long id, long productId, String standardName, double standardRelation, double retailPrice,
                             double memberPrice, double memberPrice2, double memberPrice3, double memberPrice4,
                             double memberPrice5, boolean isHide, boolean isScopeActive) {
        Id = id;
        ProductId = productId;
        StandardName = standardName;
        StandardRelation = standardRelation;
        RetailPrice = retailPrice;
        MemberPrice = memberPrice;
        MemberPrice2 = memberPrice2;
        MemberPrice3 = memberPrice3;
        MemberPrice4 = memberPrice4;
        MemberPrice5 = memberPrice5;
        IsHide = isHide;
        IsScopeActive = isScopeActive;
    }

    /**
     * With this constructor every price and StandardRelation start at 0.0, StandardName at null
     * and both flags at false until the setters run.
     */
    public DbProductStandard() {
    }

    public long getId() {
        return this.Id;
    }
    public void setId(long Id) {
        this.Id = Id;
    }
    public long getProductId() {
        return this.ProductId;
    }
    public void setProductId(long ProductId) {
        this.ProductId = ProductId;
    }
    public String getStandardName() {
        return this.StandardName;
    }
    public void setStandardName(String StandardName) {
        this.StandardName = StandardName;
    }
    public double getStandardRelation() {
        return this.StandardRelation;
    }
    public void setStandardRelation(double StandardRelation) {
        this.StandardRelation = StandardRelation;
    }
    public double getRetailPrice() {
        return this.RetailPrice;
    }
    public void setRetailPrice(double RetailPrice) {
        this.RetailPrice = RetailPrice;
    }
    public double getMemberPrice() {
        return this.MemberPrice;
    }
    public void setMemberPrice(double MemberPrice) {
        this.MemberPrice = MemberPrice;
    }
    public boolean getIsHide() {
        return this.IsHide;
    }
    public void setIsHide(boolean IsHide) {
        this.IsHide = IsHide;
    }
    /**
     * The accessors for MemberPrice2 through MemberPrice5 come after IsHide in the class but
     * follow the same one-field pattern; each returns or stores the raw value with no rounding.
     */
    public double getMemberPrice2() {
        return this.MemberPrice2;
    }
    public void setMemberPrice2(double MemberPrice2) {
        this.MemberPrice2 = MemberPrice2;
    }
    public double getMemberPrice3() {
        return this.MemberPrice3;
    }
    public void setMemberPrice3(double MemberPrice3) {
        this.MemberPrice3 = MemberPrice3;
    }
    public double getMemberPrice4() {
        return this.MemberPrice4;
    }
    public void setMemberPrice4(double MemberPrice4) {
        this.MemberPrice4 = MemberPrice4;
    }
    public double getMemberPrice5() {
        return this.MemberPrice5;
    }
    public void setMemberPrice5(double MemberPrice5) {
        this.MemberPrice5 = MemberPrice5;
    }
    public boolean getIsScopeActive() {
        return this.IsScopeActive;
    }
    public void setIsScopeActive(boolean IsScopeActive) {
        this.IsScopeActive = IsScopeActive;
    }
}
