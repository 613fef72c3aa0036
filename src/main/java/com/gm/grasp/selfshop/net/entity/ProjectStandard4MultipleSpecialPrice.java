/*
 * Holds one row of three primitive long ids, a project price, three strings and two more prices,
 * with a plain getter and setter per field and no checks. ProductStandardId is a primitive here,
 * so it reads 0 when unset, whereas the strings read null.
 */
package com.gm.grasp.selfshop.net.entity;

/**
 * Description:接收服务器的数据
 */


public class ProjectStandard4MultipleSpecialPrice {

    /**
     * Id : 0
     * ProjectId : 0
     * ProductStandardId : 0
     * ProjectPrice : 4.5
     * ProductCode : 001
     * ProductName : 即食粉丝-榴莲味-01克
     * ProductStandardName : 0.1Kg/袋
     * RetailPrice : 1
     * MemberPrice : 2
     */

    private long Id;// 分销详情明细表，非系统编码
    private long ProjectId;
    private long ProductStandardId;
    /**
     * ProjectPrice, RetailPrice and MemberPrice are stored independently and nothing here relates
     * them. With the sample values above (4.5, 1 and 2), the project price is higher than both
     * other prices and is still accepted.
     */
    private double ProjectPrice;
    /**
     * The three strings are kept exactly as given, so null or empty values pass through unchanged.
     */
    private String ProductCode;
    private String ProductName;
    private String ProductStandardName;
    private double RetailPrice;
    private double MemberPrice;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public long getProjectId() {
        return ProjectId;
    }

    public void setProjectId(long projectId) {
        ProjectId = projectId;
    }

    public long getProductStandardId() {
        return ProductStandardId;
    }

    public void setProductStandardId(long productStandardId) {
        ProductStandardId = productStandardId;
    }

    public double getProjectPrice() {
        return ProjectPrice;
    }

    public void setProjectPrice(double projectPrice) {
        ProjectPrice = projectPrice;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductStandardName() {
        return ProductStandardName;
    }

    public void setProductStandardName(String productStandardName) {
        ProductStandardName = productStandardName;
    }

    public double getRetailPrice() {
        return RetailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        RetailPrice = retailPrice;
    }

    public double getMemberPrice() {
        return MemberPrice;
    }

    public void setMemberPrice(double memberPrice) {
        MemberPrice = memberPrice;
    }
}
