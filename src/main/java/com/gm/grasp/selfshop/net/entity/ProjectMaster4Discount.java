/*
 * A mutable holder for three flags, an id, an int percentage field and a double threshold, each
 * reached by a plain getter and setter with no checks. Unset values read false or 0.
 */
package com.gm.grasp.selfshop.net.entity;

public class ProjectMaster4Discount {

    /**
     * Id : 0
     * DiscountPercent : 10
     * DiscountConditionTotal : 0
     */

    private boolean IsAllProduct;
    private boolean IsSetProductCategory;
    private boolean IsSetBrand;

    /**
     * setSetProductCategory and setIsSetProductCategory both write IsSetProductCategory, so either
     * one can be used and the last call wins.
     */
    public void setSetProductCategory(boolean setProductCategory) {
        IsSetProductCategory = setProductCategory;
    }

    public boolean isSetBrand() {
        return IsSetBrand;
    }

    public void setSetBrand(boolean setBrand) {
        IsSetBrand = setBrand;
    }

    public boolean isAllProduct() {
        return IsAllProduct;
    }

    public void setAllProduct(boolean allProduct) {
        IsAllProduct = allProduct;
    }

    private long Id;
    /**
     * Held as an int, so only whole values fit, and no range check is made.
     */
    private int DiscountPercent;
    private double DiscountConditionTotal;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public int getDiscountPercent() {
        return DiscountPercent;
    }

    public void setDiscountPercent(int discountPercent) {
        DiscountPercent = discountPercent;
    }

    public double getDiscountConditionTotal() {
        return DiscountConditionTotal;
    }

    public void setDiscountConditionTotal(double discountConditionTotal) {
        DiscountConditionTotal = discountConditionTotal;
    }

    public boolean isSetProductCategory() {
        return IsSetProductCategory;
    }

    public void setIsSetProductCategory(boolean setProductCategory) {
        IsSetProductCategory = setProductCategory;
    }
}
