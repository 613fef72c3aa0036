/*
 * Mutable holder for one buy-and-free rule. It holds a nullable Id, ReduceType and PromotionType
 * codes, three scope flags, and a list of nested detail rows. Each row carries ids and a BuyTotal
 * and FreeTotal pair. Both the outer object and each row are plain getter and setter beans that
 * store exactly what callers set.
 */
package com.gm.grasp.selfshop.net.entity;

import java.util.List;

public class ProjectMaster4BuyFree {
    /**
     * isAllProduct : false
     * isSetProductCategory : false
     * isSetBrand : false
     * projectMaster4BuyFreeDetailList : [{"id":1,"tenantId":1,"projectId":1,"buyTotal":5,"freeTotal":10}]
     */

    private Long Id;
    private int ReduceType;//减免方式：0=金额/1=比例
    private int PromotionType;//促销类型：0=一般满减/1=快速满赠
    private boolean IsAllProduct;
    private boolean IsSetProductCategory;
    private boolean IsSetBrand;
    /**
     * The list starts null and stays null until its setter runs, so callers must null-check before
     * iterating; the getter returns the stored reference itself, so later edits to that list are
     * seen through this object.
     */
    private List<ProjectMaster4BuyFreeDetailListBean> ProjectMaster4BuyFreeDetailList;

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public int getReduceType() {
        return ReduceType;
    }

    public void setReduceType(int reduceType) {
        ReduceType = reduceType;
    }

    public int getPromotionType() {
        return PromotionType;
    }

    public void setPromotionType(int promotionType) {
        PromotionType = promotionType;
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

    /**
     * The setters keep the Is prefix (setIsSetProductCategory, setIsSetBrand) while the getters
     * drop it (isSetProductCategory, isSetBrand), so each pair must be matched by hand.
     */
    public void setIsSetProductCategory(boolean setProductCategory) {
        IsSetProductCategory = setProductCategory;
    }

    public boolean isSetBrand() {
        return IsSetBrand;
    }

    public void setIsSetBrand(boolean setBrand) {
        IsSetBrand = setBrand;
    }

    public List<ProjectMaster4BuyFreeDetailListBean> getProjectMaster4BuyFreeDetailList() {
        return ProjectMaster4BuyFreeDetailList;
    }

    public void setProjectMaster4BuyFreeDetailList(List<ProjectMaster4BuyFreeDetailListBean> projectMaster4BuyFreeDetailList) {
        ProjectMaster4BuyFreeDetailList = projectMaster4BuyFreeDetailList;
    }

    /**
     * Static nested class, so detail rows can be built without an outer ProjectMaster4BuyFree
     * instance.
     */
    public static class ProjectMaster4BuyFreeDetailListBean {
        /**
         * id : 1
         * tenantId : 1
         * projectId : 1
         * buyTotal : 5  //当满足这个金额的商品
         * freeTotal : 10  //会减免多少钱
         */



        private Long Id;
        private Long ProjectId;
        /**
         * BuyTotal and FreeTotal are independent doubles; nothing here orders the rows or checks
         * one value against the other, so a row of 5 and 10, as in the sample above, is accepted
         * as is.
         */
        private double BuyTotal;
        private double FreeTotal;

        public Long getTenantId() {
            return TenantId;
        }

        public void setTenantId(Long tenantId) {
            TenantId = tenantId;
        }

        /**
         * TenantId is declared after its accessors, which does not affect compilation; like the
         * other ids it is a boxed Long and may be null.
         */
        private Long TenantId;

        public Long getId() {
            return Id;
        }

        public void setId(Long id) {
            Id = id;
        }

        public Long getProjectId() {
            return ProjectId;
        }

        public void setProjectId(Long projectId) {
            ProjectId = projectId;
        }

        public double getBuyTotal() {
            return BuyTotal;
        }

        public void setBuyTotal(double buyTotal) {
            BuyTotal = buyTotal;
        }

        public double getFreeTotal() {
            return FreeTotal;
        }

        public void setFreeTotal(double freeTotal) {
            FreeTotal = freeTotal;
        }


    }
}
