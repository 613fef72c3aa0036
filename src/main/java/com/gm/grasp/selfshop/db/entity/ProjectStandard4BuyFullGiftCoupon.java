/*
 * Holds a ProjectId and ProductStandardId pair plus an Id, with pass-through getters and setters
 * and only the implicit no-argument constructor.
 */
package com.gm.grasp.selfshop.db.entity;

public class ProjectStandard4BuyFullGiftCoupon {
    private long Id;

    private long ProjectId;

    /**
     * ProductStandardId is a boxed Long, unlike the two primitive longs above, so it is the only
     * field here that can be null.
     */
    private Long ProductStandardId;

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
}
