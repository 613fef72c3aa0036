/*
 * Holds one coupon sent by a buy-full gift project: detail, project and coupon ids and the number
 * given, set once in the constructor; only project and coupon ids have getters.
 */
package com.gm.grasp.selfshop.net.entity;

/**
 * @des 满送券项目送出的券
 */
public class BuyFullGiftCouponDetail {
    /**
     * 明细Id
     */
    private long DetailId;
    /**
     * 项目Id
     */
    private long ProjectId;
    /**
     * 券Id
     */
    private long CouponId;
    /**
     * 赠送张数
     */
    private int Qty;

    public BuyFullGiftCouponDetail(long detailId, long projectId, long couponId, int qty) {
        DetailId = detailId;
        ProjectId = projectId;
        CouponId = couponId;
        Qty = qty;
    }

    public long getProjectId() {
        return ProjectId;
    }

    public long getCouponId() {
        return CouponId;
    }
}
