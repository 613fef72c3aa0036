/*
 * A mutable holder for a header record (three flags, two int codes and an id) with a list of
 * ProjectMaster4FullReductionDetailListBean rows, each pairing a condition amount with a reduction
 * amount. Getters and setters move one field each with no checks. Unset flags read false, unset
 * numbers read 0 and the list reads null.
 */
package com.gm.grasp.selfshop.net.entity;

import java.util.List;

public class ProjectMaster4FullReduce {


    /**
     * Id : 0
     * Type : 0
     * IsAllProduct : true
     * IsSetProductCategory : true
     * ProjectMaster4FullReductionDetailList : [{"Id":0,"ProjectId":0,"ReductionCondition":0,"ReductionAmount":0}]
     */

    /**
     * IsSetBrand : false
     * ExecutionMode : 0
     */

    private boolean IsSetBrand;
    private long Id;
    private int Type;
    private boolean IsAllProduct;
    private boolean IsSetProductCategory;
    /**
     * ExecutionMode and Type are independent int fields, and neither is validated.
     */
    private int ExecutionMode;
    /**
     * Stays null until set. The getter returns this exact reference and the setter stores the
     * caller's list without copying, so changes on either side are shared.
     */
    private List<ProjectMaster4FullReductionDetailListBean> ProjectMaster4FullReductionDetailList;

    public int getExecutionMode() {
        return ExecutionMode;
    }

    public void setExecutionMode(int executionMode) {
        ExecutionMode = executionMode;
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

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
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

    public List<ProjectMaster4FullReductionDetailListBean> getProjectMaster4FullReductionDetailList() {
        return ProjectMaster4FullReductionDetailList;
    }

    public void setProjectMaster4FullReductionDetailList(List<ProjectMaster4FullReductionDetailListBean> projectMaster4FullReductionDetailList) {
        ProjectMaster4FullReductionDetailList = projectMaster4FullReductionDetailList;
    }

    /**
     * Rows carry no ordering of their own; any sorting by ReductionCondition has to come from the
     * list that holds them.
     */
    public static class ProjectMaster4FullReductionDetailListBean {
        /**
         * Id : 0
         * ProjectId : 0
         * ReductionCondition : 0
         * ReductionAmount : 0
         */

        private long Id;// 满减明细表，非系统码
        /**
         * ProjectId is kept separate from the outer Id, and nothing here ties the two together.
         */
        private long ProjectId;
        private double ReductionCondition;//满减的满足条件金额
        private double ReductionAmount;// 满减的减少的金额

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

        public double getReductionCondition() {
            return ReductionCondition;
        }

        public void setReductionCondition(double reductionCondition) {
            ReductionCondition = reductionCondition;
        }

        public double getReductionAmount() {
            return ReductionAmount;
        }

        public void setReductionAmount(double reductionAmount) {
            ReductionAmount = reductionAmount;
        }
    }
}
