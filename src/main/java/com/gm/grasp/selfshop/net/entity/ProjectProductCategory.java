/*
 * Holds a link row of two primitive long ids and one boxed Long id, each reached by a plain getter
 * and setter with no checks.
 */
package com.gm.grasp.selfshop.net.entity;

public class ProjectProductCategory {

    /**
     * Id : 0
     * ProjectId : 0
     * ProjectProductCategoryId : 0
     */

    private long Id;
    private long ProjectId;
    /**
     * Boxed, so it reads null until set; unboxing that null to a long throws NullPointerException.
     */
    private Long ProjectProductCategoryId;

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

    public Long getProjectProductCategoryId() {
        return ProjectProductCategoryId;
    }

    public void setProjectProductCategoryId(Long projectProductCategoryId) {
        ProjectProductCategoryId = projectProductCategoryId;
    }
}
