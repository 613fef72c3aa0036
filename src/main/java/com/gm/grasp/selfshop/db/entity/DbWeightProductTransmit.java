/*
 * Holds a StandardId paired with a TransmitProductCode string, plus a row Id, as plain fields with
 * pass-through getters and setters. Nothing checks that either side of the pair is present.
 */
package com.gm.grasp.selfshop.db.entity;

public class DbWeightProductTransmit {
    private Long Id;

    /**
     * StandardId is a boxed Long, so it is null after the no-argument constructor until
     * setStandardId is called.
     */
    private Long StandardId;

    private String TransmitProductCode;

    public DbWeightProductTransmit(Long Id, Long StandardId, String TransmitProductCode) {
        this.Id = Id;
        this.StandardId = StandardId;
        this.TransmitProductCode = TransmitProductCode;
    }

    public DbWeightProductTransmit() {
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public Long getStandardId() {
        return this.StandardId;
    }

    public void setStandardId(Long StandardId) {
        this.StandardId = StandardId;
    }

    public String getTransmitProductCode() {
        return this.TransmitProductCode;
    }

    public void setTransmitProductCode(String TransmitProductCode) {
        this.TransmitProductCode = TransmitProductCode;
    }
}
