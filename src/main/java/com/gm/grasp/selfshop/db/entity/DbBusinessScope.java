/*
 * greenDAO entity that pairs a product standard id with an active flag. DbBusinessScopeDao stores
 * it in DB_BUSINESS_SCOPE, building it through the all-fields constructor and filling it through
 * the setters.
 */
package com.gm.grasp.selfshop.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/*** 经营范围到本地数据库实体
 */
@Entity
public class DbBusinessScope {
    /**
     * The key stays null until the row is inserted; the DAO then writes the SQLite row id back
     * here through setId.
     */
    @Id
    private Long Id;
    //商品规格ID
    private Long ProductStandardId;
    //是否启用
    private boolean IsActive;
    public DbBusinessScope(Long Id, Long ProductStandardId, boolean IsActive) {
        this.Id = Id;
        this.ProductStandardId = ProductStandardId;
        this.IsActive = IsActive;
    }
    public DbBusinessScope() {
    }
    public Long getId() {
        return this.Id;
    }
    public void setId(Long Id) {
        this.Id = Id;
    }
    public Long getProductStandardId() {
        return this.ProductStandardId;
    }
    public void setProductStandardId(Long ProductStandardId) {
        this.ProductStandardId = ProductStandardId;
    }
    public boolean getIsActive() {
        return this.IsActive;
    }
    public void setIsActive(boolean IsActive) {
        this.IsActive = IsActive;
    }
}
