/*
 * Holds a row of two primitive long ids and one boxed Long id that can be null, each behind a
 * plain getter and setter.
 */
package com.gm.grasp.selfshop.net.entity;

public class ProjectStandard4Discount {

    /**
     * Id : 0
     * ProjectId : 0
     * ProductStandardId : 0
     */

    private long Id;// 折扣商品明细表，并非是系统编码
    private long ProjectId;
    /**
     * Reads null until set, so a caller must check it before unboxing it to a long.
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
