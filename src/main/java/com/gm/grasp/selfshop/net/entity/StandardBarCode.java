/*
 * Links one bar code string to a product standard id under its own record id. Both ids are
 * primitive longs that read 0 when unset, and nothing checks the bar code's format or uniqueness.
 */
package com.gm.grasp.selfshop.net.entity;

public class StandardBarCode {

    private long Id;
    private long BaseProductStandardId;
    private String BarCode;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public long getBaseProductStandardId() {
        return BaseProductStandardId;
    }

    public void setBaseProductStandardId(long baseProductStandardId) {
        BaseProductStandardId = baseProductStandardId;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }
}
