/*
 * Mutable holder for one buy-full rule: a primitive id, a PreferentialType code, three scope flags
 * and a list of nested detail rows. Each row holds ids and a BuyNum and Preferential pair of
 * doubles. Nothing is computed here.
 */
package com.gm.grasp.selfshop.net.entity;

import java.util.List;

public class ProjectMaster4BuyFull {
    private long Id;
    private int PreferentialType;
    private boolean IsAllProduct;
    private boolean IsSetProductCategory;
    private boolean IsSetBrand;
    /**
     * Null until its setter runs; the getter returns the stored reference itself, so changes a
     * caller makes to that list are visible through this object.
     */
    private List<ProjectMaster4BuyFullDetaillListBean> ProjectMaster4BuyFullDetaillList;

    public boolean isSetBrand() {
        return IsSetBrand;
    }

    /**
     * These setters use the setSetBrand and setSetProductCategory form, unlike setIsSetBrand on
     * ProjectMaster4BuyFree, so code shared between the two classes cannot call the same setter
     * name.
     */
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

    public List<ProjectMaster4BuyFullDetaillListBean> getProjectMaster4BuyFullDetaillList() {
        return ProjectMaster4BuyFullDetaillList;
    }

    public void setProjectMaster4BuyFullDetaillList(List<ProjectMaster4BuyFullDetaillListBean> projectMaster4BuyFullDetaillList) {
        ProjectMaster4BuyFullDetaillList = projectMaster4BuyFullDetaillList;
    }

    /**
     * Rows carry no ordering or uniqueness rule: two rows with the same BuyNum are both kept in
     * the list, and nothing sorts them.
     */
    public static class ProjectMaster4BuyFullDetaillListBean {
        /**
         * id : 0
         * projectId : 0
         * buyNum : 0
         * preferential : 0
         */

        private long Id;
        private long ProjectId;
        /**
         * BuyNum and Preferential are doubles that default to 0.0, matching the zero values in the
         * sample above.
         */
        private double BuyNum;
        private double Preferential;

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

        public double getBuyNum() {
            return BuyNum;
        }

        public void setBuyNum(double buyNum) {
            BuyNum = buyNum;
        }

        public double getPreferential() {
            return Preferential;
        }

        public void setPreferential(double preferential) {
            Preferential = preferential;
        }
    }
}
