/*
 * Holds a row with two primitive long ids that default to 0 and one boxed Long id that defaults to
 * null, reached through plain accessors.
 */
package com.gm.grasp.selfshop.net.entity;

public class ProjectStandard4FullReduce {

    /**
     * Id : 0
     * ProjectId : 0
     * ProductStandardId : 0
     */

    private long Id;//满减明细表，非系统码
    private long ProjectId;
    /**
     * The only field here that can be null; unboxing it while unset throws NullPointerException.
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
