/*
 * Holds a row of three ids: two primitive longs that default to 0 and one boxed Long that defaults
 * to null, each behind a plain accessor.
 */
package com.gm.grasp.selfshop.net.entity;

public class ProjectStandard4BuyFree {

    /**
     * Id : 0
     * ProjectId : 0
     * ProductStandardId : 0
     */

    private long Id;//买赠的商品关系表，非系统编码
    private long ProjectId;
    /**
     * A caller that unboxes this value without a null check throws NullPointerException if it was
     * never set.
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
