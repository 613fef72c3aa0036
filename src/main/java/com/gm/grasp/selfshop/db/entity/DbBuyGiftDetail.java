package com.gm.grasp.selfshop.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 纯买赠
 */
@Entity(nameInDb = "BuyGiftDetail")
public class DbBuyGiftDetail {
    @Id
    private Long Id;
    //主表Id
    private long DetailId;
    //主表主键，用于查询子表
    private Long DbBuyGiftProjectId;
    //项目Id
    private long ProjectId;
    //规格Id
    private long ProductStandardId;
    //溢价
    private double PriceMarkup;
    //赠送数量
    private double GiftsNum;
    @Generated(hash = 1948545036)
    public DbBuyGiftDetail(Long Id, long DetailId, Long DbBuyGiftProjectId,
            long ProjectId, long ProductStandardId, double PriceMarkup,
            double GiftsNum) {
        this.Id = Id;
        this.DetailId = DetailId;
        this.DbBuyGiftProjectId = DbBuyGiftProjectId;
        this.ProjectId = ProjectId;
        this.ProductStandardId = ProductStandardId;
        this.PriceMarkup = PriceMarkup;
        this.GiftsNum = GiftsNum;
    }
    @Generated(hash = 77568485)
    public DbBuyGiftDetail() {
    }
    public Long getId() {
        return this.Id;
    }
    public void setId(Long Id) {
        this.Id = Id;
    }
    public long getDetailId() {
        return this.DetailId;
    }
    public void setDetailId(long DetailId) {
        this.DetailId = DetailId;
    }
    public Long getDbBuyGiftProjectId() {
        return this.DbBuyGiftProjectId;
    }
    public void setDbBuyGiftProjectId(Long DbBuyGiftProjectId) {
        this.DbBuyGiftProjectId = DbBuyGiftProjectId;
    }
    public long getProjectId() {
        return this.ProjectId;
    }
    public void setProjectId(long ProjectId) {
        this.ProjectId = ProjectId;
    }
    public long getProductStandardId() {
        return this.ProductStandardId;
    }
    public void setProductStandardId(long ProductStandardId) {
        this.ProductStandardId = ProductStandardId;
    }
    public double getPriceMarkup() {
        return this.PriceMarkup;
    }
    public void setPriceMarkup(double PriceMarkup) {
        this.PriceMarkup = PriceMarkup;
    }
    public double getGiftsNum() {
        return this.GiftsNum;
    }
    public void setGiftsNum(double GiftsNum) {
        this.GiftsNum = GiftsNum;
    }
}
