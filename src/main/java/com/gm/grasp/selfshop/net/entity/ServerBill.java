/*
 * Holds one bill as a plain data record: header fields for the bill, its creator, member, device
 * and shift, three money totals, and two lists whose element types are nested here, one of payment
 * rows and one of ordered item rows. Each payment row may in turn carry up to five optional
 * sub-records describing how that payment was made. Every getter returns exactly what was stored
 * and every setter overwrites it, with no computing, copying or checking. Keeping totals, rows and
 * bill numbers consistent is therefore left to the code that fills the object.
 */
package com.gm.grasp.selfshop.net.entity;

import java.util.List;

/**
 * Unset primitive fields (the int codes and the double totals) read as 0, while unset ids, strings
 * and lists read as null. A reader can therefore tell a missing member or device id from id 0, but
 * cannot tell an unset total from a real zero.
 */
public class ServerBill {

    /**
     * Each payment row, order row and payment sub-record has its own BillNumber field, and nothing
     * here keeps those copies equal to this one. Renumbering a bill means rewriting every nested
     * copy as well.
     */
    private String BillNumber;
    /**
     * BillType and ReturnMode are bare ints with no allowed set of values checked here; any int,
     * including a negative one, is stored as given.
     */
    private int BillType;    //账单类型
    private int ReturnMode;  //退单方式
    private String CreationTime;
    private Long CreatorUserId;
    /**
     * The three totals are independent doubles, and the class never derives one from the others.
     * If the final figure should be original minus discount, say 100.0 - 15.0, the caller must
     * store 85.0 itself, or FinalTotal stays 0.0. Because these are binary doubles, a sum such as
     * 0.1 + 0.2 does not equal 0.3 exactly, so comparisons of totals need a tolerance.
     */
    private double OriginalTotal; //原价合计
    private double DiscountTotal;   //优惠合计
    private double FinalTotal;  //最终合计
    private String Remark;
    /**
     * Kept apart from BillNumber and null unless a caller sets it; nothing here requires it to
     * name another existing bill.
     */
    private String OriginalBillNumber;
    private String MemberPersonName;
    private String CreatorUserName;
    /**
     * The setters for both lists store the caller's list reference itself, and the getters hand
     * that same reference back. Adding to or clearing the list anywhere therefore changes this
     * bill. Both lists stay null until set, so iterating them needs a null check.
     */
    private List<ClientBillPayDetailListBean> ClientBillPayDetailList; //支付集合
    private List<ClientBillOrderDetailListBean> ClientBillOrderDetailList;
    /**
     * These ids are Long wrappers and can be null; unboxing a null one into a long throws
     * NullPointerException.
     */
    private Long ClientPosBindId;
    private Long MemberUserId;
    /**
     * A string carried with the bill as given; no lookup or format check happens here.
     */
    private String ClientShiftKey;  //客户端班次Key

    public int getReturnMode() {
        return ReturnMode;
    }

    public void setReturnMode(int returnMode) {
        ReturnMode = returnMode;
    }

    /**
     * Declared after the first accessors, but the source order of fields has no runtime effect in
     * Java, so it behaves like the other fields and is null until set.
     */
    private String MemberUserCardNumber; //会员卡号


    public String getMemberUserCardNumber() {
        return MemberUserCardNumber;
    }

    public void setMemberUserCardNumber(String memberUserCardNumber) {
        MemberUserCardNumber = memberUserCardNumber;
    }

    public String getBillNumber() {
        return BillNumber;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is what makes the
     * assignment reach the field. Dropping it would assign the parameter to itself and leave the
     * field unchanged.
     */
    public void setBillNumber(String BillNumber) {
        this.BillNumber = BillNumber;
    }

    public int getBillType() {
        return BillType;
    }

    public void setBillType(int BillType) {
        this.BillType = BillType;
    }

    /**
     * Returns the wrapper exactly as stored, which is null when the id was never set.
     */
    public Long getClientPosBindId() {
        return ClientPosBindId;
    }

    public void setClientPosBindId(Long clientPosBindId) {
        ClientPosBindId = clientPosBindId;
    }

    public Long getMemberUserId() {
        return MemberUserId;
    }

    public void setMemberUserId(Long memberUserId) {
        MemberUserId = memberUserId;
    }

    public String getClientShiftKey() {
        return ClientShiftKey;
    }

    public void setClientShiftKey(String clientShiftKey) {
        ClientShiftKey = clientShiftKey;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String CreationTime) {
        this.CreationTime = CreationTime;
    }

    public Long getCreatorUserId() {
        return CreatorUserId;
    }

    public void setCreatorUserId(Long CreatorUserId) {
        this.CreatorUserId = CreatorUserId;
    }

    /**
     * Returned exactly as stored with no rounding, so a value set as 85.999 comes back as 85.999.
     */
    public double getOriginalTotal() {
        return OriginalTotal;
    }

    public void setOriginalTotal(double OriginalTotal) {
        this.OriginalTotal = OriginalTotal;
    }

    public double getDiscountTotal() {
        return DiscountTotal;
    }

    public void setDiscountTotal(double DiscountTotal) {
        this.DiscountTotal = DiscountTotal;
    }

    public double getFinalTotal() {
        return FinalTotal;
    }

    public void setFinalTotal(double FinalTotal) {
        this.FinalTotal = FinalTotal;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getOriginalBillNumber() {
        return OriginalBillNumber;
    }

    public void setOriginalBillNumber(String OriginalBillNumber) {
        this.OriginalBillNumber = OriginalBillNumber;
    }

    public String getMemberPersonName() {
        return MemberPersonName;
    }

    public void setMemberPersonName(String MemberPersonName) {
        this.MemberPersonName = MemberPersonName;
    }

    public String getCreatorUserName() {
        return CreatorUserName;
    }

    public void setCreatorUserName(String CreatorUserName) {
        this.CreatorUserName = CreatorUserName;
    }

    public List<ClientBillOrderDetailListBean> getClientBillOrderDetailList() {
        return ClientBillOrderDetailList;
    }

    /**
     * Replaces the whole list reference. Passing null clears it, and later calls to the getter
     * then return null.
     */
    public void setClientBillOrderDetailList(List<ClientBillOrderDetailListBean> ClientBillOrderDetailList) {
        this.ClientBillOrderDetailList = ClientBillOrderDetailList;
    }

    public List<ClientBillPayDetailListBean> getClientBillPayDetailList() {
        return ClientBillPayDetailList;
    }

    public void setClientBillPayDetailList(List<ClientBillPayDetailListBean> ClientBillPayDetailList) {
        this.ClientBillPayDetailList = ClientBillPayDetailList;
    }

    /**
     * One payment row of the bill. Because it is a static nested class, it can be built without a
     * ServerBill instance. Amount is its only money figure, and nothing sums the rows' Amounts or
     * compares them with the bill's FinalTotal.
     */
    public static class ClientBillPayDetailListBean {

        private String BillNumber;
        /**
         * RowIndex is an int defaulting to 0, and nothing enforces unique or consecutive indexes
         * across the list, so two rows left unset both read 0. The same holds for the RowIndex
         * field in every nested record.
         */
        private int RowIndex;
        /**
         * PaymentWayId is a nullable Long. PaymentWayName and PaymentWayCode are stored beside it
         * rather than looked up from it, so the three can disagree if set separately.
         */
        private Long PaymentWayId;
        private double Amount;  //支付金额
        private String PaymentWayName;
        private String PaymentWayCode;
        /**
         * The five sub-record fields are independent, and each is null until set. Nothing limits a
         * row to one of them, so code reading a row must null-check whichever one it expects.
         */
        private ProjectPayLogBean ProjectPayLog;
        private MemberCardPayLogBean MemberCardPayLog;
        private GraspPayLogBean GraspPayLog;
        private MemberPointPayPayLogBean MemberPointPayLog;
        /**
         * This field shares its name with the nested type CouponPayLog. Java reads the name as the
         * field where a value is expected and as the class where a type is expected, which is why
         * both the getter's return statement and the setter's parameter type compile.
         */
        private CouponPayLog CouponPayLog;

        public CouponPayLog getCouponPayLog() {
            return CouponPayLog;
        }

        /**
         * The parameter is spelled in lower camel case, so the bare field name on the left already
         * refers to the field and no this. prefix is needed.
         */
        public void setCouponPayLog(CouponPayLog couponPayLog) {
            CouponPayLog = couponPayLog;
        }

        public MemberPointPayPayLogBean getMemberPointPayLog() {
            return MemberPointPayLog;
        }

        public void setMemberPointPayLog(MemberPointPayPayLogBean memberPointPayLog) {
            MemberPointPayLog = memberPointPayLog;
        }

        public String getPaymentWayName() {
            return PaymentWayName;
        }

        public void setPaymentWayName(String PaymentWayName) {
            this.PaymentWayName = PaymentWayName;
        }

        public String getPaymentWayCode() {
            return PaymentWayCode;
        }

        public void setPaymentWayCode(String PaymentWayCode) {
            this.PaymentWayCode = PaymentWayCode;
        }

        public String getBillNumber() {
            return BillNumber;
        }

        public void setBillNumber(String BillNumber) {
            this.BillNumber = BillNumber;
        }

        public int getRowIndex() {
            return RowIndex;
        }

        public void setRowIndex(int RowIndex) {
            this.RowIndex = RowIndex;
        }

        public Long getPaymentWayId() {
            return PaymentWayId;
        }

        public void setPaymentWayId(Long PaymentWayId) {
            this.PaymentWayId = PaymentWayId;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public ProjectPayLogBean getProjectPayLog() {
            return ProjectPayLog;
        }

        public void setProjectPayLog(ProjectPayLogBean projectPayLog) {
            ProjectPayLog = projectPayLog;
        }

        public MemberCardPayLogBean getMemberCardPayLog() {
            return MemberCardPayLog;
        }

        public void setMemberCardPayLog(MemberCardPayLogBean memberCardPayLog) {
            MemberCardPayLog = memberCardPayLog;
        }

        public GraspPayLogBean getGraspPayLog() {
            return GraspPayLog;
        }

        public void setGraspPayLog(GraspPayLogBean graspPayLog) {
            GraspPayLog = graspPayLog;
        }


        /**
         * Sub-record storing a project master id and name. Its BillNumber and RowIndex match the
         * parent row only if the caller copies them in.
         */
        public static class ProjectPayLogBean {
            private String BillNumber;
            private int RowIndex;
            private Long ProjectMasterId;
            private String ProjectMasterName;

            public String getProjectMasterName() {
                return ProjectMasterName;
            }

            public void setProjectMasterName(String projectMasterName) {
                ProjectMasterName = projectMasterName;
            }

            public String getBillNumber() {
                return BillNumber;
            }

            public void setBillNumber(String BillNumber) {
                this.BillNumber = BillNumber;
            }

            public int getRowIndex() {
                return RowIndex;
            }

            public void setRowIndex(int RowIndex) {
                this.RowIndex = RowIndex;
            }

            public Long getProjectMasterId() {
                return ProjectMasterId;
            }

            public void setProjectMasterId(Long ProjectMasterId) {
                this.ProjectMasterId = ProjectMasterId;
            }
        }

        /**
         * Sub-record for a coupon. ProcessMode is an int with no values checked here, and CouponId
         * is a nullable Long. CouponNo and CouponName are stored as given, with no lookup tying
         * the number to the name.
         */
        public static class CouponPayLog {

            private String BillNumber;
            private int RowIndex;
            private int ProcessMode;
            private Long CouponId;
            private String CouponNo;
            private String CouponName;

            public int getProcessMode() {
                return ProcessMode;
            }

            public void setProcessMode(int processMode) {
                ProcessMode = processMode;
            }

            public String getBillNumber() {
                return BillNumber;
            }

            public void setBillNumber(String BillNumber) {
                this.BillNumber = BillNumber;
            }

            public int getRowIndex() {
                return RowIndex;
            }

            public void setRowIndex(int RowIndex) {
                this.RowIndex = RowIndex;
            }

            public Long getCouponId() {
                return CouponId;
            }

            public void setCouponId(Long CouponId) {
                this.CouponId = CouponId;
            }

            public String getCouponNo() {
                return CouponNo;
            }

            public void setCouponNo(String CouponNo) {
                this.CouponNo = CouponNo;
            }

            public String getCouponName() {
                return CouponName;
            }

            public void setCouponName(String CouponName) {
                this.CouponName = CouponName;
            }
        }

        /**
         * Unlike the other sub-records, every field here except RowIndex is a String, including
         * PayMode, so the mode is carried as text rather than as a numeric code. OutTradeNo and
         * TradeNo are two separate references that nothing here links or checks.
         */
        public static class GraspPayLogBean {

            private String BillNumber;
            private int RowIndex;
            private String PayMode;
            private String BusinessId;
            private String OutTradeNo;
            private String TradeNo;

            public String getPayMode() {
                return PayMode;
            }

            public void setPayMode(String PayMode) {
                this.PayMode = PayMode;
            }

            public String getBusinessId() {
                return BusinessId;
            }

            public void setBusinessId(String BusinessId) {
                this.BusinessId = BusinessId;
            }

            public String getOutTradeNo() {
                return OutTradeNo;
            }

            public void setOutTradeNo(String OutTradeNo) {
                this.OutTradeNo = OutTradeNo;
            }

            public String getTradeNo() {
                return TradeNo;
            }

            public void setTradeNo(String TradeNo) {
                this.TradeNo = TradeNo;
            }

            public String getBillNumber() {
                return BillNumber;
            }

            public void setBillNumber(String BillNumber) {
                this.BillNumber = BillNumber;
            }

            public int getRowIndex() {
                return RowIndex;
            }

            public void setRowIndex(int RowIndex) {
                this.RowIndex = RowIndex;
            }


        }

        /**
         * Has the same three fields as MemberPointPayPayLogBean, but the two are distinct types,
         * so code written for one does not accept the other. MemberPayId is a nullable Long.
         */
        public static class MemberCardPayLogBean {
            private String BillNumber;
            private int RowIndex;
            private Long MemberPayId;

            public String getBillNumber() {
                return BillNumber;
            }

            public void setBillNumber(String BillNumber) {
                this.BillNumber = BillNumber;
            }

            public int getRowIndex() {
                return RowIndex;
            }

            public void setRowIndex(int RowIndex) {
                this.RowIndex = RowIndex;
            }

            public Long getMemberPayId() {
                return MemberPayId;
            }

            public void setMemberPayId(Long MemberPayId) {
                this.MemberPayId = MemberPayId;
            }


        }

        /**
         * A field-for-field copy of MemberCardPayLogBean, held in the row's MemberPointPayLog
         * field. Because the types are separate, an edit to one class's fields does not carry over
         * to the other.
         */
        public static class MemberPointPayPayLogBean {
            private String BillNumber;
            private int RowIndex;
            private Long MemberPayId;

            public String getBillNumber() {
                return BillNumber;
            }

            public void setBillNumber(String BillNumber) {
                this.BillNumber = BillNumber;
            }

            public int getRowIndex() {
                return RowIndex;
            }

            public void setRowIndex(int RowIndex) {
                this.RowIndex = RowIndex;
            }

            public Long getMemberPayId() {
                return MemberPayId;
            }

            public void setMemberPayId(Long MemberPayId) {
                this.MemberPayId = MemberPayId;
            }


        }
    }

    /**
     * One ordered item row, also a static nested class. Unset booleans read false, unset doubles
     * read 0.0 and unset ids read null.
     */
    public static class ClientBillOrderDetailListBean {

        private Long ProjectMasterId;
        private Long ProductStandardId;
        private Long BusinessManId;
        private Long BrandId;
        /**
         * Category code, id and name are stored side by side with no lookup, so a caller changing
         * the category must set all three to keep them consistent.
         */
        private String ProductCategoryCode;  //产品分类编号
        private Long ProductCategoryId; //产品分类Id
        private String ProductCategoryName; //产品分类名称
        private Long ProductId;
        /**
         * Quantities are doubles, so fractional amounts such as 1.5 fit. Nothing here bounds
         * BackQty by Qty or keeps either non-negative.
         */
        private double Qty;
        private double BackQty;
        /**
         * Row totals are independent of Qty and of each other, as with the bill totals. Setting
         * Qty to 2 does not change OriginalTotal, and nothing adds these row totals up into the
         * bill's totals.
         */
        private double OriginalTotal;
        private double DiscountTotal;
        private double FinalTotal;
        /**
         * Both ids are strings. OriginalOrderDetailId is null unless a caller sets it, and nothing
         * checks that it names a row in another bill.
         */
        private String OrderDetailId;
        private String OriginalOrderDetailId;
        private boolean IsGift;
        private String Remark;
        private String BillNumber;
        private int RowIndex;
        private String ProductCode;
        private String ProductName;
        private String StandardName;
        private String BusinessManName;
        /**
         * ProductAttribute is a bare int with no allowed values checked here.
         */
        private int ProductAttribute;  //项目属性
        private boolean IsPoint;  //是否享受积分
        private boolean IsDoublePoint;  //是否支持双倍积分
        private boolean IsJoinMemberDiscount;//是否参与会员折扣
        private boolean IsJoinProject;//是否参与会员项目价
        private boolean IsAllowDiscount;//是否允许折扣
        private boolean IsAllowGive;   //是否允许赠送
        private boolean IsAllowBargain;  //是否允许议价
        /**
         * ServerPrice is stored apart from the three row totals and is neither included in them
         * nor derived from them here.
         */
        private double ServerPrice;   //服务人员支付金额（提成）

        public Long getProjectMasterId() {
            return ProjectMasterId;
        }

        public void setProjectMasterId(Long projectMasterId) {
            ProjectMasterId = projectMasterId;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public int getProductAttribute() {
            return ProductAttribute;
        }

        public void setProductAttribute(int productAttribute) {
            ProductAttribute = productAttribute;
        }

        /**
         * The boolean accessors drop the Is prefix, so JavaBeans introspection reports this
         * property as point (likewise doublePoint, gift and the rest), not isPoint, while the
         * field keeps its Is name.
         */
        public boolean isPoint() {
            return IsPoint;
        }

        public void setPoint(boolean point) {
            IsPoint = point;
        }

        public boolean isDoublePoint() {
            return IsDoublePoint;
        }

        public void setDoublePoint(boolean doublePoint) {
            IsDoublePoint = doublePoint;
        }

        public Long getBrandId() {
            return BrandId;
        }

        public void setBrandId(Long brandId) {
            BrandId = brandId;
        }

        public boolean isJoinMemberDiscount() {
            return IsJoinMemberDiscount;
        }

        public void setJoinMemberDiscount(boolean joinMemberDiscount) {
            IsJoinMemberDiscount = joinMemberDiscount;
        }

        public boolean isJoinProject() {
            return IsJoinProject;
        }

        public void setJoinProject(boolean joinProject) {
            IsJoinProject = joinProject;
        }

        public boolean isAllowDiscount() {
            return IsAllowDiscount;
        }

        public void setAllowDiscount(boolean allowDiscount) {
            IsAllowDiscount = allowDiscount;
        }

        public boolean isAllowGive() {
            return IsAllowGive;
        }

        public void setAllowGive(boolean allowGive) {
            IsAllowGive = allowGive;
        }

        public boolean isAllowBargain() {
            return IsAllowBargain;
        }

        public void setAllowBargain(boolean allowBargain) {
            IsAllowBargain = allowBargain;
        }

        public String getBusinessManName() {
            return BusinessManName;
        }

        public void setBusinessManName(String BusinessManName) {
            this.BusinessManName = BusinessManName;
        }

        public String getProductCategoryName() {
            return ProductCategoryName;
        }

        public void setProductCategoryName(String productCategoryName) {
            ProductCategoryName = productCategoryName;
        }

        public String getProductCategoryCode() {
            return ProductCategoryCode;
        }

        public void setProductCategoryCode(String productCategoryCode) {
            ProductCategoryCode = productCategoryCode;
        }

        public Long getProductCategoryId() {
            return ProductCategoryId;
        }

        public void setProductCategoryId(Long productCategoryId) {
            ProductCategoryId = productCategoryId;
        }

        public String getProductCode() {
            return ProductCode;
        }

        public void setProductCode(String productCode) {
            ProductCode = productCode;
        }

        public Long getProductId() {
            return ProductId;
        }

        public void setProductId(Long productId) {
            ProductId = productId;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getStandardName() {
            return StandardName;
        }

        public void setStandardName(String StandardName) {
            this.StandardName = StandardName;
        }

        public String getOrderDetailId() {
            return OrderDetailId;
        }

        public void setOrderDetailId(String OrderDetailId) {
            this.OrderDetailId = OrderDetailId;
        }

        public String getOriginalOrderDetailId() {
            return OriginalOrderDetailId;
        }

        public void setOriginalOrderDetailId(String OriginalOrderDetailId) {
            this.OriginalOrderDetailId = OriginalOrderDetailId;
        }

        public boolean isGift() {
            return IsGift;
        }

        public void setGift(boolean IsGift) {
            this.IsGift = IsGift;
        }

        public String getBillNumber() {
            return BillNumber;
        }

        public void setBillNumber(String BillNumber) {
            this.BillNumber = BillNumber;
        }

        public int getRowIndex() {
            return RowIndex;
        }

        public void setRowIndex(int RowIndex) {
            this.RowIndex = RowIndex;
        }

        public Long getProductStandardId() {
            return ProductStandardId;
        }

        public void setProductStandardId(Long ProductStandardId) {
            this.ProductStandardId = ProductStandardId;
        }

        public Long getBusinessManId() {
            return BusinessManId;
        }

        public void setBusinessManId(Long BusinessManId) {
            this.BusinessManId = BusinessManId;
        }

        public double getServerPrice() {
            return ServerPrice;
        }

        public void setServerPrice(double serverPrice) {
            ServerPrice = serverPrice;
        }

        public double getQty() {
            return Qty;
        }

        public void setQty(double Qty) {
            this.Qty = Qty;
        }

        public double getBackQty() {
            return BackQty;
        }

        public void setBackQty(double BackQty) {
            this.BackQty = BackQty;
        }

        public double getOriginalTotal() {
            return OriginalTotal;
        }

        public void setOriginalTotal(double OriginalTotal) {
            this.OriginalTotal = OriginalTotal;
        }

        public double getDiscountTotal() {
            return DiscountTotal;
        }

        public void setDiscountTotal(double DiscountTotal) {
            this.DiscountTotal = DiscountTotal;
        }

        public double getFinalTotal() {
            return FinalTotal;
        }

        public void setFinalTotal(double FinalTotal) {
            this.FinalTotal = FinalTotal;
        }
    }
}
