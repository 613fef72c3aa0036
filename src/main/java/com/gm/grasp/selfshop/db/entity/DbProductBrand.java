package com.gm.grasp.selfshop.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/*** 商品品牌到本地数据实体
 */
@Entity
public class DbProductBrand {
    @Id
    private long Id;

    private long Sort;

    private boolean IsDeleted;

    private boolean IsActive;

    private String BrandCode;

    private String BrandName;

    private String PyCode;

    @Generated(hash = 1850716671)
    public DbProductBrand(long Id, long Sort, boolean IsDeleted, boolean IsActive,
            String BrandCode, String BrandName, String PyCode) {
        this.Id = Id;
        this.Sort = Sort;
        this.IsDeleted = IsDeleted;
        this.IsActive = IsActive;
        this.BrandCode = BrandCode;
        this.BrandName = BrandName;
        this.PyCode = PyCode;
    }

    @Generated(hash = 1748017970)
    public DbProductBrand() {
    }

    public long getId() {
        return this.Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public long getSort() {
        return this.Sort;
    }

    public void setSort(long Sort) {
        this.Sort = Sort;
    }

    public boolean getIsDeleted() {
        return this.IsDeleted;
    }

    public void setIsDeleted(boolean IsDeleted) {
        this.IsDeleted = IsDeleted;
    }

    public boolean getIsActive() {
        return this.IsActive;
    }

    public void setIsActive(boolean IsActive) {
        this.IsActive = IsActive;
    }

    public String getBrandCode() {
        return this.BrandCode;
    }

    public void setBrandCode(String BrandCode) {
        this.BrandCode = BrandCode;
    }

    public String getBrandName() {
        return this.BrandName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public String getPyCode() {
        return this.PyCode;
    }

    public void setPyCode(String PyCode) {
        this.PyCode = PyCode;
    }

}
