/*
 * Holds a single long id, which reads 0 until set, behind a plain getter and setter.
 */
package com.gm.grasp.selfshop.net.entity;

public class ProjectMaster4SpecialPrice {
    private long Id;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }
}
