/*
 * Holds a row of two primitive long ids, which read 0 until set, and one boxed Long id, which
 * reads null until set; the accessors do no checking.
 */
package com.gm.grasp.selfshop.net.entity;

public class ProjectStandard4BuyFull {
    private long Id;
    private long ProjectId;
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
