package com.gm.grasp.selfshop.net.entity;

/**
 * @des 买满赠券：本单满足条件后要赠送的券（项目明细Id、项目Id、券Id、张数）
 */
public class BuyFullGiftCouponDetail {
    private long DetailId;
    private long ProjectId;
    private long CouponId;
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
