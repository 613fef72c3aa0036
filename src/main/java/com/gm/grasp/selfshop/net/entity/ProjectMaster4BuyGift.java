/*
 * A mutable value holder that pairs one header record (five flags, two int codes, an id and a
 * quantity) with a list of nested ProjectMaster4BuyGiftsDetaillListBean rows. Each accessor reads
 * or writes exactly one field with no checks. An unset boolean therefore reads false, an unset
 * number reads 0 and the unset list reads null.
 */
package com.gm.grasp.selfshop.net.entity;

import java.util.List;

public class ProjectMaster4BuyGift {

    /**
     * Id : 0
     * BuyNum : 0
     * PreferentialType : 1
     * GiveWay : 0
     * IsSuperpositionPromotion : true
     */

    private boolean IsSuperpositionPromotion;
    /**
     * A plain int code with no range check; if it is never set it reads 0.
     */
    private int GiveWay;
    private boolean IsAllProduct;
    private boolean IsSetProductCategory;
    private boolean IsSetBrand;
    private long Id;
    private int PreferentialType;
    /**
     * Held as a double, so a fractional quantity such as 1.5 is kept as given; nothing here
     * rejects zero or negative values.
     */
    private double BuyNum;
    /**
     * Stays null until set, because no empty list is created by default; code that iterates it
     * must check for null first.
     */
    private List<ProjectMaster4BuyGiftsDetaillListBean> ProjectMaster4BuyGiftsDetaillList;

    public boolean isSuperpositionPromotion() {
        return IsSuperpositionPromotion;
    }

    public void setSuperpositionPromotion(boolean superpositionPromotion) {
        IsSuperpositionPromotion = superpositionPromotion;
    }

    public int getGiveWay() {
        return GiveWay;
    }

    public void setGiveWay(int giveWay) {
        GiveWay = giveWay;
    }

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

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public int getPreferentialType() {
        return PreferentialType;
    }

    public void setPreferentialType(int preferentialType) {
        PreferentialType = preferentialType;
    }

    public double getBuyNum() {
        return BuyNum;
    }

    public void setBuyNum(double buyNum) {
        BuyNum = buyNum;
    }


    /**
     * Returns the stored reference itself rather than a copy, so adding or removing rows through
     * the result changes this object's list.
     */
    public List<ProjectMaster4BuyGiftsDetaillListBean> getProjectMaster4BuyGiftsDetaillList() {
        return ProjectMaster4BuyGiftsDetaillList;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list show through here.
     */
    public void setProjectMaster4BuyGiftsDetaillList(List<ProjectMaster4BuyGiftsDetaillListBean> projectMaster4BuyGiftsDetaillList) {
        ProjectMaster4BuyGiftsDetaillList = projectMaster4BuyGiftsDetaillList;
    }

    /**
     * One detail row with its own Id; its ProjectId is a separate field from the outer Id, and
     * nothing here checks that the two match.
     */
    public static class ProjectMaster4BuyGiftsDetaillListBean {
        /**
         * Id : 0
         * ProjectId : 0
         * ProductStandardId : 0
         * PriceMarkup : 0
         * GiftsNum : 0
         */

        private long Id;
        private long ProjectId;
        //仅涉及个别商品时的赠送关系
        private long ProductStandardId;
        /**
         * PriceMarkup and GiftsNum are doubles that default to 0.0, so a row whose values were
         * never set reads as zero markup and a zero count.
         */
        private double PriceMarkup;
        private double GiftsNum;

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

        public double getPriceMarkup() {
            return PriceMarkup;
        }

        public void setPriceMarkup(double priceMarkup) {
            PriceMarkup = priceMarkup;
        }

        public double getGiftsNum() {
            return GiftsNum;
        }

        public void setGiftsNum(double giftsNum) {
            GiftsNum = giftsNum;
        }
    }
}
