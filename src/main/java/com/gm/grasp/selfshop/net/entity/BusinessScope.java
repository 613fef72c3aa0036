/*
 * Pairs a product standard id with an active flag. The id is a nullable Long, while the flag is a
 * primitive that defaults to false.
 */
package com.gm.grasp.selfshop.net.entity;

public class BusinessScope {
    /**
     * 业务标准Id
     */
    private Long ProductStandardId;
    /**
     * 是否启用
     */
    private boolean IsActive;

    public Long getProductStandardId() {
        return ProductStandardId;
    }

    public void setProductStandardId(Long productStandardId) {
        ProductStandardId = productStandardId;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }
}
