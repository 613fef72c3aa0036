/*
 * greenDAO entity for one detail line of a buy-full promotion, holding a buy quantity BuyNum and
 * its Preferential value. DbBuyFullProjectId ties it to the local Id of its parent project row.
 */
package com.gm.grasp.selfshop.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 买满明细
 */
@Entity
public class DbBuyFullDetail {
    /**
     * The local key stays null until insert and is separate from DetailId.
     */
    @Id
    private Long Id;
    //明细Id
    private long DetailId;
    //项目Id
    private long ProjectId;
    //购买数量
    private double BuyNum;
    //优惠
    private double Preferential;
    //主表主键，用于查询子表
    private Long DbBuyFullProjectId;
    /**
     * DetailId and ProjectId are primitive long here, so they can't be null and default to 0,
     * unlike the boxed Longs in DbBuyFreeDetail.
     */
    public DbBuyFullDetail(Long Id, long DetailId, long ProjectId, double BuyNum,
            double Preferential, Long DbBuyFullProjectId) {
        this.Id = Id;
        this.DetailId = DetailId;
        this.ProjectId = ProjectId;
        this.BuyNum = BuyNum;
        this.Preferential = Preferential;
        this.DbBuyFullProjectId = DbBuyFullProjectId;
    }
    /**
     * Leaves Id and DbBuyFullProjectId null and the numeric fields at 0 until the setters run.
     */
    public DbBuyFullDetail() {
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
    public long getProjectId() {
        return this.ProjectId;
    }
    public void setProjectId(long ProjectId) {
        this.ProjectId = ProjectId;
    }
    /**
     * BuyNum is a double, so fractional quantities are kept as they are.
     */
    public double getBuyNum() {
        return this.BuyNum;
    }
    public void setBuyNum(double BuyNum) {
        this.BuyNum = BuyNum;
    }
    public double getPreferential() {
        return this.Preferential;
    }
    public void setPreferential(double Preferential) {
        this.Preferential = Preferential;
    }
    /**
     * The parent key is a boxed Long, so a detail can exist with no parent, stored as null.
     */
    public Long getDbBuyFullProjectId() {
        return this.DbBuyFullProjectId;
    }
    public void setDbBuyFullProjectId(Long DbBuyFullProjectId) {
        this.DbBuyFullProjectId = DbBuyFullProjectId;
    }
}
