/*
 * Holds one bar code string together with two numeric identifiers and a row Id, read and written
 * through plain getters and setters.
 */
package com.gm.grasp.selfshop.db.entity;

public class DbStandardBarCode {
    private Long Id;

    /**
     * barCodeId and BaseProductStandardId are primitive longs, so they read 0 when unset, whereas
     * the boxed Id reads null.
     */
    private long barCodeId;

    private long BaseProductStandardId;

    private String BarCode;

    /**
     * The two long parameters sit side by side, so swapping them compiles without error.
     */
    public DbStandardBarCode(Long Id, long barCodeId,
            long BaseProductStandardId, String BarCode) {
        this.Id = Id;
        this.barCodeId = barCodeId;
        this.BaseProductStandardId = BaseProductStandardId;
        this.BarCode = BarCode;
    }

    public DbStandardBarCode() {
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public long getBarCodeId() {
        return this.barCodeId;
    }

    public void setBarCodeId(long barCodeId) {
        this.barCodeId = barCodeId;
    }

    public long getBaseProductStandardId() {
        return this.BaseProductStandardId;
    }

    public void setBaseProductStandardId(long BaseProductStandardId) {
        this.BaseProductStandardId = BaseProductStandardId;
    }

    public String getBarCode() {
        return this.BarCode;
    }

    public void setBarCode(String BarCode) {
        this.BarCode = BarCode;
    }
}
