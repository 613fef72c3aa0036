/*
 * Holds one row of three primitive long ids, three strings and two double prices, each with a
 * plain getter and setter. Unset strings read null and unset numbers read 0.
 */
package com.gm.grasp.selfshop.net.entity;

public class ProjectStandard4BuyGift {

    /**
     * Id : 0
     * ProjectId : 0
     * ProductStandardId : 0
     * ProductCode : 01
     * ProductName : 1
     * ProductStandardName : 1
     * RetailPrice : 0
     * MemberPrice : 0
     */

    private long Id;//买赠的商品关系表，非系统编码
    private long ProjectId;
    /**
     * Here ProductStandardId is a primitive long, not a boxed Long as in several sibling classes.
     * An unset value therefore reads 0 rather than null and cannot be told apart from an explicit
     * 0.
     */
    private long ProductStandardId;
    private String ProductCode;
    private String ProductName;
    private String ProductStandardName;
    /**
     * Both prices are doubles, so arithmetic on them is binary floating point; for example, 0.1 +
     * 0.2 gives 0.30000000000000004, which matters when totals are compared.
     */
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
