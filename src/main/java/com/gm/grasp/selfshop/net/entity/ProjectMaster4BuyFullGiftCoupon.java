/*
 * Mutable holder for one gift-coupon rule. It holds an id, a Type code, a QtyOrAmount double, a
 * GiftsType code, three scope flags, and a list of nested coupon rows. Each row names a coupon by
 * id, code and name, gives an int quantity and type codes with display names, and carries validity
 * data as begin and end date strings plus day counts. Both levels only store and return values;
 * nothing checks QtyOrAmount against Type or that dates are in order.
 */
package com.gm.grasp.selfshop.net.entity;

import java.util.List;

public class ProjectMaster4BuyFullGiftCoupon {
    private long Id;
    private int Type;   //促销方式
    /**
     * One double serves both meanings in the field's name, so a count of 3 and an amount of 3.0
     * are stored identically; the value alone does not say which is meant.
     */
    private double QtyOrAmount; //购满件/金额
    /**
     * GiftsType is a bare int, so a value outside the ones listed beside it is stored without
     * complaint, and an unset one reads as 0.
     */
    private int GiftsType;  //赠送类型，   0：礼券，1：赠券
    private boolean IsAllProduct;
    private boolean IsSetProductCategory;
    private boolean IsSetBrand;
    /**
     * Null until its setter runs; the setter stores the caller's list reference and the getter
     * hands the same reference back, with no copy.
     */
    private List<ProjectMaster4BuyFullGiftsCouponDetailListBean> ProjectMaster4BuyFullGiftsCouponDetailList;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public double getQtyOrAmount() {
        return QtyOrAmount;
    }

    public void setQtyOrAmount(double qtyOrAmount) {
        QtyOrAmount = qtyOrAmount;
    }

    public int getGiftsType() {
        return GiftsType;
    }

    public void setGiftsType(int giftsType) {
        GiftsType = giftsType;
    }

    public boolean isAllProduct() {
        return IsAllProduct;
    }

    public void setAllProduct(boolean allProduct) {
        IsAllProduct = allProduct;
    }

    public boolean isSetProductCategory() {
        return IsSetProductCategory;
    }

    public void setSetProductCategory(boolean setProductCategory) {
        IsSetProductCategory = setProductCategory;
    }

    public boolean isSetBrand() {
        return IsSetBrand;
    }

    public void setSetBrand(boolean setBrand) {
        IsSetBrand = setBrand;
    }

    public List<ProjectMaster4BuyFullGiftsCouponDetailListBean> getProjectMaster4BuyFullGiftsCouponDetailList() {
        return ProjectMaster4BuyFullGiftsCouponDetailList;
    }

    public void setProjectMaster4BuyFullGiftsCouponDetailList(List<ProjectMaster4BuyFullGiftsCouponDetailListBean> projectMaster4BuyFullGiftsCouponDetailList) {
        ProjectMaster4BuyFullGiftsCouponDetailList = projectMaster4BuyFullGiftsCouponDetailList;
    }

    /**
     * Static nested class, so coupon rows can be created and filled without an outer instance.
     */
    public static class ProjectMaster4BuyFullGiftsCouponDetailListBean {
        /**
         * id : 1
         * projectId : 1
         * couponId : 1
         * qty : 1
         * couponCode :
         * couponName :
         * couponType : 0
         * couponTypeName :
         * validType : 0
         * validTypeName :
         * beginDate :
         * endDate :
         * toStartDays : 0
         * validDays : 0
         */

        private long Id;
        private long ProjectId;
        private long CouponId;
        /**
         * Qty is an int, so it holds whole numbers only and reads 0 when never set.
         */
        private int Qty;
        private String CouponCode;
        private String CouponName;
        /**
         * CouponType and ValidType are ints stored beside their CouponTypeName and ValidTypeName
         * strings; each pair is set independently, so a code and its name can disagree if a caller
         * changes only one.
         */
        private int CouponType;
        private String CouponTypeName;
        private int ValidType;
        private String ValidTypeName;
        /**
         * The dates stay plain strings with no parsing, so an empty or malformed date is kept
         * exactly as given, and no order between BeginDate and EndDate is checked.
         */
        private String BeginDate;
        private String EndDate;
        /**
         * ToStartDays and ValidDays are ints that default to 0, matching the sample above; nothing
         * here combines them with BeginDate or EndDate.
         */
        private int ToStartDays;
        private int ValidDays;

        public long getId() {
            return Id;
        }

        public void setId(long id) {
            Id = id;
        }

        public long getProjectId() {
            return ProjectId;
        }

        public void setProjectId(long projectId) {
            ProjectId = projectId;
        }

        public long getCouponId() {
            return CouponId;
        }

        public void setCouponId(long couponId) {
            CouponId = couponId;
        }

        /**
         * setQty is declared before getQty, the reverse of the other pairs; declaration order has
         * no effect on behaviour.
         */
        public void setQty(int qty) {
            Qty = qty;
        }

        public int getQty() {
            return Qty;
        }

        public String getCouponCode() {
            return CouponCode;
        }

        public void setCouponCode(String couponCode) {
            CouponCode = couponCode;
        }

        public String getCouponName() {
            return CouponName;
        }

        public void setCouponName(String couponName) {
            CouponName = couponName;
        }

        public int getCouponType() {
            return CouponType;
        }

        public void setCouponType(int couponType) {
            CouponType = couponType;
        }

        public String getCouponTypeName() {
            return CouponTypeName;
        }

        public void setCouponTypeName(String couponTypeName) {
            CouponTypeName = couponTypeName;
        }

        public int getValidType() {
            return ValidType;
        }

        public void setValidType(int validType) {
            ValidType = validType;
        }

        public String getValidTypeName() {
            return ValidTypeName;
        }

        public void setValidTypeName(String validTypeName) {
            ValidTypeName = validTypeName;
        }

        public String getBeginDate() {
            return BeginDate;
        }

        public void setBeginDate(String beginDate) {
            BeginDate = beginDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String endDate) {
            EndDate = endDate;
        }

        public int getToStartDays() {
            return ToStartDays;
        }

        public void setToStartDays(int toStartDays) {
            ToStartDays = toStartDays;
        }

        public int getValidDays() {
            return ValidDays;
        }

        public void setValidDays(int validDays) {
            ValidDays = validDays;
        }
    }
}
