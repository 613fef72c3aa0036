/*
 * Mutable holder for one brand: id, sort order, active and deleted flags, and BrandCode, BrandName
 * and PyCode strings, each with a plain getter and setter.
 */
package com.gm.grasp.selfshop.net.entity;

//商品品牌实体
public class ProductBrand {
    private long Id;
    private long Sort;
    /**
     * The explicit false matches the default a boolean field already has, so a new brand reads as
     * not deleted either way.
     */
    private boolean IsDeleted=false;
    private boolean IsActive;
    private String BrandCode;  //品牌编号
    private String BrandName;  //品牌名称
    private String PyCode;   //拼音码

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

    /**
     * Accessors keep the Is prefix, as in isIsDeleted and setIsDeleted, unlike Product and
     * ProductCategory, which expose isDeleted and setDeleted.
     */
    public boolean isIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        IsDeleted = isDeleted;
    }

    public boolean isIsActive() {
        return IsActive;
    }

    public void setIsActive(boolean isActive) {
        IsActive = isActive;
    }

    public String getBrandCode() {
        return BrandCode;
    }

    public void setBrandCode(String brandCode) {
        BrandCode = brandCode;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getPyCode() {
        return PyCode;
    }

    public void setPyCode(String pyCode) {
        PyCode = pyCode;
    }
}
