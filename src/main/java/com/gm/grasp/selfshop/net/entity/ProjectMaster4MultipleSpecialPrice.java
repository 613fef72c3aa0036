/*
 * Holds a boxed Long id and an int count with plain accessors. An unset Id reads null, while an
 * unset Times reads 0.
 */
package com.gm.grasp.selfshop.net.entity;

public class ProjectMaster4MultipleSpecialPrice {

    /**
     * Id : 0
     * Times : 0
     */

    private Long Id;
    private int Times;

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public int getTimes() {
        return Times;
    }

    public void setTimes(int times) {
        Times = times;
    }
}
