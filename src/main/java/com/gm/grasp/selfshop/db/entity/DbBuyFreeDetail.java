/*
 * greenDAO entity for one detail line of a buy-free promotion, holding a buy quantity and a waived
 * quantity. DbBuyFreeProjectId holds the local Id of its DbBuyFreeProject, whose getDetails loads
 * all rows with that value.
 */
package com.gm.grasp.selfshop.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 买免明细
 */
@Entity
public class DbBuyFreeDetail {
    /**
     * The local key; this is not the same value as DetailId.
     */
    @Id
    private Long Id;
    //明细Id
    private Long DetailId;
    //项目Id
    private Long ProjectId;
    //购买数量
    private double BuyTotal;
    //减免数量
    private double FreeTotal;
    //主表主键，用于查询子表
    private Long DbBuyFreeProjectId;
    /**
     * The arguments follow field order, with the parent key last.
     */
    public DbBuyFreeDetail(Long Id, Long DetailId, Long ProjectId, double BuyTotal,
            double FreeTotal, Long DbBuyFreeProjectId) {
        this.Id = Id;
        this.DetailId = DetailId;
        this.ProjectId = ProjectId;
        this.BuyTotal = BuyTotal;
        this.FreeTotal = FreeTotal;
        this.DbBuyFreeProjectId = DbBuyFreeProjectId;
    }
    public DbBuyFreeDetail() {
    }
    public Long getId() {
        return this.Id;
    }
    public void setId(Long Id) {
        this.Id = Id;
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
    /**
     * Both quantities are doubles, so fractional amounts are kept as they are.
     */
    public double getBuyTotal() {
        return this.BuyTotal;
    }
    public void setBuyTotal(double BuyTotal) {
        this.BuyTotal = BuyTotal;
    }
    public double getFreeTotal() {
        return this.FreeTotal;
    }
    public void setFreeTotal(double FreeTotal) {
        this.FreeTotal = FreeTotal;
    }
    public Long getDbBuyFreeProjectId() {
        return this.DbBuyFreeProjectId;
    }
    /**
     * Changing this moves the row to another project, but a project whose Details list is already
     * cached won't see the change until its resetDetails is called.
     */
    public void setDbBuyFreeProjectId(Long DbBuyFreeProjectId) {
        this.DbBuyFreeProjectId = DbBuyFreeProjectId;
    }
}
