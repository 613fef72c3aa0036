/*
 * Holds one row of ids, a project price and two quantities, each behind a plain getter and setter
 * with no checks.
 */
package com.gm.grasp.selfshop.net.entity;

public class ProjectStandard4SpecialPrice {
    /**
     * Id : 0
     * ProjectId : 6623852498
     * ProductStandardId : 44147193936
     * ProjectPrice : 10
     */

    private long Id;
    private long ProjectId;
    /**
     * The only boxed field: it reads null when unset, while every other field reads 0 or 0.0.
     */
    private Long ProductStandardId;
    private double ProjectPrice;


    /**
     * Id : 0
     * ProjectId : 6623923948
     * ProductStandardId : 44157849520
     * ProjectPrice : 0
     * SatisfyLadderQty : 0
     * BuyProductQty : 0
     */
    private double SatisfyLadderQty;
    /**
     * This field and SatisfyLadderQty both default to 0.0, matching the zeros in the sample above,
     * so a row built without them cannot be told apart from one sent with explicit zeros.
     */
    private double BuyProductQty;

    public double getSatisfyLadderQty() {
        return SatisfyLadderQty;
    }

    public void setSatisfyLadderQty(double satisfyLadderQty) {
        SatisfyLadderQty = satisfyLadderQty;
    }

    public double getBuyProductQty() {
        return BuyProductQty;
    }

    public void setBuyProductQty(double buyProductQty) {
        BuyProductQty = buyProductQty;
    }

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

    public Long getProductStandardId() {
        return ProductStandardId;
    }

    public void setProductStandardId(Long productStandardId) {
        ProductStandardId = productStandardId;
    }

    public double getProjectPrice() {
        return ProjectPrice;
    }

    public void setProjectPrice(double projectPrice) {
        ProjectPrice = projectPrice;
    }
}
