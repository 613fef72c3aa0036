/*
 * Holds a link row of two primitive long ids and one boxed Long id, each behind a plain getter and
 * setter.
 */
package com.gm.grasp.selfshop.net.entity;

public class ProjectProductBrand {

    /**
     * Id : 0
     * ProjectId : 0
     * ProjectBrandId : 0
     */

    private long Id;
    private long ProjectId;
    /**
     * Reads null until set, while the two primitive ids read 0.
     */
    private Long ProjectBrandId;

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

    public Long getProjectBrandId() {
        return ProjectBrandId;
    }

    public void setProjectBrandId(Long projectBrandId) {
        ProjectBrandId = projectBrandId;
    }
}
