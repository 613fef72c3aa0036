/*
 * greenDAO entity for one detail of a full-purchase coupon gift, holding which CouponId is given
 * and how many (Qty). DbBuyFullGiftCouponProjectId links it to the local Id of its parent project
 * row.
 */
package com.gm.grasp.selfshop.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 满送券明细
 */
@Entity
public class DbBuyFullGiftCouponDetail {
    /**
     * The local key stays null until insert and is separate from DetailId.
     */
    @Id
    private Long Id;
    //主表主键，用于查询子表
    private Long DbBuyFullGiftCouponProjectId;
    //明细Id
    private long DetailId;
    //项目Id
    private long ProjectId;
    //券Id
    private long CouponId;
    //赠送张数
    private int Qty;
    /**
     * Here the parent key is the second argument, while in the buy-free and buy-full details it
     * comes last, so positional callers must follow this order.
     */
    public DbBuyFullGiftCouponDetail(Long Id, Long DbBuyFullGiftCouponProjectId,
            long DetailId, long ProjectId, long CouponId, int Qty) {
        this.Id = Id;
        this.DbBuyFullGiftCouponProjectId = DbBuyFullGiftCouponProjectId;
        this.DetailId = DetailId;
        this.ProjectId = ProjectId;
        this.CouponId = CouponId;
        this.Qty = Qty;
    }
    /**
     * Leaves both keys null and DetailId, ProjectId, CouponId and Qty at 0.
     */
    public DbBuyFullGiftCouponDetail() {
    }
    public Long getId() {
        return this.Id;
    }
    public void setId(Long Id) {
        this.Id = Id;
    }
    public Long getDbBuyFullGiftCouponProjectId() {
        return this.DbBuyFullGiftCouponProjectId;
    }
    public void setDbBuyFullGiftCouponProjectId(Long DbBuyFullGiftCouponProjectId) {
        this.DbBuyFullGiftCouponProjectId = DbBuyFullGiftCouponProjectId;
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
    public long getCouponId() {
        return this.CouponId;
    }
    public void setCouponId(long CouponId) {
        this.CouponId = CouponId;
    }
    /**
     * Qty is an int count, unlike the double quantities of the other detail types.
     */
    public int getQty() {
        return this.Qty;
    }
    public void setQty(int Qty) {
        this.Qty = Qty;
    }
}
