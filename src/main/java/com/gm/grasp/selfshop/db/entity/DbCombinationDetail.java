package com.gm.grasp.selfshop.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DbCombinationDetail {
    @Id
    private Long Id;
    private Long DbCombinationProjectId;
    private Long DetailId;
    private Long ProjectId;
    private Long ProductStandardId;
    private double Qty;
    private double RetailPrice;
    @Generated(hash = 26988218)
    public DbCombinationDetail(Long Id, Long DbCombinationProjectId,
            Long DetailId, Long ProjectId, Long ProductStandardId, double Qty,
            double RetailPrice) {
        this.Id = Id;
        this.DbCombinationProjectId = DbCombinationProjectId;
        this.DetailId = DetailId;
        this.ProjectId = ProjectId;
        this.ProductStandardId = ProductStandardId;
        this.Qty = Qty;
        this.RetailPrice = RetailPrice;
    }
    @Generated(hash = 1520408162)
    public DbCombinationDetail() {
    }
    public Long getId() {
        return this.Id;
    }
    public void setId(Long Id) {
        this.Id = Id;
    }
    public Long getDbCombinationProjectId() {
        return this.DbCombinationProjectId;
    }
    public void setDbCombinationProjectId(Long DbCombinationProjectId) {
        this.DbCombinationProjectId = DbCombinationProjectId;
    }
    public Long getDetailId() {
        return this.DetailId;
    }
    public void setDetailId(Long DetailId) {
        this.DetailId = DetailId;
    }
    public Long getProjectId() {
        return this.ProjectId;
    }
    public void setProjectId(Long ProjectId) {
        this.ProjectId = ProjectId;
    }
    public Long getProductStandardId() {
        return this.ProductStandardId;
    }
    public void setProductStandardId(Long ProductStandardId) {
        this.ProductStandardId = ProductStandardId;
    }
    public double getQty() {
        return this.Qty;
    }
    public void setQty(double Qty) {
        this.Qty = Qty;
    }
    public double getRetailPrice() {
        return this.RetailPrice;
    }
    public void setRetailPrice(double RetailPrice) {
        this.RetailPrice = RetailPrice;
    }
}
