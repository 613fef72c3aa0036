/*
 * Mutable holder for one product record: numeric ids and sort order, code, name and spec strings,
 * pricing-mode and attribute integers, and a set of boolean flags. Each field is reached only
 * through a getter and setter that read or write it directly. Nothing is validated or derived, so
 * whatever a caller sets comes back unchanged. Primitive fields start at 0 or false when unset,
 * while BrandId is the one boxed Long and so can be null.
 */
package com.gm.grasp.selfshop.net.entity;

public class Product {
    /**
     * id : 1
     * sort : 50
     * isDeleted : false
     * isActive : true
     * isAllowGive : false 允许赠送
     * productCategoryId : 2
     * code : 123345534
     * name :
     * pyCode :
     * spec :
     * pricingMode: int
     * isPoint : true
     * isDoublePoint : true
     * BrandId
     * IsHide 是否隐藏
     * IsEnableSerialNumber Boolean 是否启用序列号
     * ProductAttribute int 商品属性：0=普通商品，1=称重商品，2=多规格商品
     * IsJoinProject 是否参与活动
     * IsJoinMemberDiscount 是否参与会员折扣
     * IsAllowDiscount 是否允许整单折扣
     * IsAllowBargain 是否允许特价
     */

    private long Id;
    /**
     * Sort and the ids are primitive longs, so an unset value reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    private long Sort;
    private boolean IsDeleted;
    private boolean IsActive;
    private boolean IsAllowGive;
    private long ProductCategoryId;
    private String Code;
    private String Name;
    private String PyCode;
    private String Spec;
    /**
     * PricingMode is a bare int with no range check; any value a caller sets is kept, and an unset
     * one reads as 0.
     */
    private int PricingMode;
    private boolean IsPoint;
    private boolean IsDoublePoint;
    private boolean IsJoinProject;
    private boolean IsJoinMemberDiscount;
    private boolean IsAllowDiscount;
    private boolean IsAllowBargain;
    /**
     * Boxed so a missing brand can stay null; code that unboxes getBrandId() into a long throws
     * NullPointerException when it is null.
     */
    private Long BrandId;
    private boolean IsHide; // 是否隐藏
    private boolean IsEnableSerialNumber; // 是否启用序列号
	/**
	 * Defaults to 0 when never set, so a product built without this value reads as the first of
	 * the values listed beside it.
	 */
	private int ProductAttribute; // 商品属性：0=普通商品，1=称重商品，2=多规格商品

    /**
     * Boolean accessors drop the field's Is prefix: isEnableSerialNumber and setEnableSerialNumber
     * work on IsEnableSerialNumber, and every flag below follows the same pattern.
     */
    public boolean isEnableSerialNumber() {
        return IsEnableSerialNumber;
    }

    public void setEnableSerialNumber(boolean enableSerialNumber) {
        IsEnableSerialNumber = enableSerialNumber;
    }

    public boolean isHide() {
        return IsHide;
    }

    public void setHide(boolean hide) {
        IsHide = hide;
    }

    public int getProductAttribute() {
        return ProductAttribute;
    }

    public void setProductAttribute(int productAttribute) {
        ProductAttribute = productAttribute;
    }

    public Long getBrandId() {
        return BrandId;
    }

    public void setBrandId(Long brandId) {
        BrandId = brandId;
    }

    public boolean isJoinMemberDiscount() {
        return IsJoinMemberDiscount;
    }

    public void setJoinMemberDiscount(boolean joinMemberDiscount) {
        IsJoinMemberDiscount = joinMemberDiscount;
    }

    public boolean isJoinProject() {
        return IsJoinProject;
    }

    public void setJoinProject(boolean joinProject) {
        IsJoinProject = joinProject;
    }

    public boolean isAllowDiscount() {
        return IsAllowDiscount;
    }

    public void setAllowDiscount(boolean allowDiscount) {
        IsAllowDiscount = allowDiscount;
    }

    public boolean isAllowGive() {
        return IsAllowGive;
    }

    public void setAllowGive(boolean allowGive) {
        IsAllowGive = allowGive;
    }

    public boolean isAllowBargain() {
        return IsAllowBargain;
    }

    public void setAllowBargain(boolean allowBargain) {
        IsAllowBargain = allowBargain;
    }

    public boolean isPoint() {
        return IsPoint;
    }

    public void setPoint(boolean point) {
        IsPoint = point;
    }

    /**
     * IsPoint and IsDoublePoint are stored independently; nothing here ties one to the other or
     * stops both being true.
     */
    public boolean isDoublePoint() {
        return IsDoublePoint;
    }

    public void setDoublePoint(boolean doublePoint) {
        IsDoublePoint = doublePoint;
    }

    public boolean isDeleted() {
        return IsDeleted;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public long getSort() {
        return Sort;
    }

    public void setSort(long sort) {
        Sort = sort;
    }

    public long getProductCategoryId() {
        return ProductCategoryId;
    }

    public void setProductCategoryId(long productCategoryId) {
        ProductCategoryId = productCategoryId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPyCode() {
        return PyCode;
    }

    public void setPyCode(String pyCode) {
        PyCode = pyCode;
    }

    public String getSpec() {
        return Spec;
    }

    public void setSpec(String spec) {
        Spec = spec;
    }

    public int getPricingMode() {
        return PricingMode;
    }

    public void setPricingMode(int pricingMode) {
        PricingMode = pricingMode;
    }
}
