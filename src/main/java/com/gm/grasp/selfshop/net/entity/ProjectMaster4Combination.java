/*
 * A mutable holder for a header record (three flags, three int codes, an id and a double) plus a
 * list of ProjectMaster4CombinationDetailDto rows, each carrying ids, a quantity and a retail
 * price. Each accessor reads or writes one field with no checks. Unset booleans read false, unset
 * numbers read 0 and the list reads null.
 */
package com.gm.grasp.selfshop.net.entity;

import java.util.List;

public class ProjectMaster4Combination {

    /**
     * Id : 0
     * Type : 0
     * SpecialPriceOrDiscount : 0
     * ProjectMaster4CombinationDetailList : [{"Id":0,"ProjectId":0,"ProductStandardId":0,"Qty":0}]
     */

    /**
     * PromotionStyle : 0
     * ChooseNumber : 0
     */
    private boolean IsAllProduct;
    private boolean IsSetProductCategory;
    private boolean IsSetBrand;
    private int PromotionStyle;
    private int ChooseNumber;

    private long Id;
    /**
     * Type and PromotionStyle are separate int fields, so setting one leaves the other unchanged,
     * and neither is checked against a set of allowed values.
     */
    private int Type;
    /**
     * Stored and returned unchanged; nothing in this class limits its range or links its meaning
     * to Type.
     */
    private double SpecialPriceOrDiscount;
    /**
     * Declared public, so code can read or replace it directly as well as through the accessors
     * below. Both routes share the same reference, and the value stays null until something
     * assigns it.
     */
    public List<ProjectMaster4CombinationDetailDto> ProjectMaster4CombinationDetailList;


    public boolean isAllProduct() {
        return IsAllProduct;
    }

    public void setAllProduct(boolean allProduct) {
        IsAllProduct = allProduct;
    }

    public boolean isSetProductCategory() {
        return IsSetProductCategory;
    }

    public void setSetProductCategory(boolean setProductCategory) {
        IsSetProductCategory = setProductCategory;
    }

    public boolean isSetBrand() {
        return IsSetBrand;
    }

    public void setSetBrand(boolean setBrand) {
        IsSetBrand = setBrand;
    }

    public int getPromotionStyle() {
        return PromotionStyle;
    }

    public void setPromotionStyle(int promotionStyle) {
        PromotionStyle = promotionStyle;
    }

    public int getChooseNumber() {
        return ChooseNumber;
    }

    public void setChooseNumber(int chooseNumber) {
        ChooseNumber = chooseNumber;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public double getSpecialPriceOrDiscount() {
        return SpecialPriceOrDiscount;
    }

    public void setSpecialPriceOrDiscount(double specialPriceOrDiscount) {
        SpecialPriceOrDiscount = specialPriceOrDiscount;
    }

    /**
     * Returns the stored reference rather than a copy, so changes made through the result affect
     * this object.
     */
    public List<ProjectMaster4CombinationDetailDto> getProjectMaster4CombinationDetailList() {
        return ProjectMaster4CombinationDetailList;
    }

    public void setProjectMaster4CombinationDetailList(List<ProjectMaster4CombinationDetailDto> projectMaster4CombinationDetailList) {
        ProjectMaster4CombinationDetailList = projectMaster4CombinationDetailList;
    }

    /**
     * A detail row with its own Id and ProjectId; nothing here ties ProjectId to the outer Id.
     */
    public static class ProjectMaster4CombinationDetailDto {
        /**
         * Id : 0
         * ProjectId : 0
         * ProductStandardId : 0
         * Qty : 0
         */

        private long Id;// 组合促销明细表，非系统编码
        private long ProjectId;
        private long ProductStandardId;
        /**
         * Qty is a double, so fractional quantities are kept; it reads 0.0 until set.
         */
        private double Qty;

        /**
         * These accessors sit above the RetailPrice declaration, but instance-field order has no
         * effect on how methods reach the field.
         */
        public double getRetailPrice() {
            return RetailPrice;
        }

        public void setRetailPrice(double retailPrice) {
            RetailPrice = retailPrice;
        }

        private double RetailPrice;// 组合促销任意组合的时候用的到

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

        public double getQty() {
            return Qty;
        }

        public void setQty(double qty) {
            Qty = qty;
        }
    }
}
