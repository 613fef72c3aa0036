/*
 * Holds one payment record's values as plain fields, each read and written through a matching
 * getter and setter that store or return the value with no validation or conversion. Instances are
 * built in one of two ways: empty, through the no-argument constructor and then setters, or in one
 * step through the all-fields constructor. clone gives a field-by-field copy. No method reads any
 * field other than its own, so the object keeps no rules linking one value to another.
 */
package com.gm.grasp.selfshop.db.entity;

/**
 * Cloneable must stay on the declaration, because super.clone() in clone relies on it and would
 * otherwise throw CloneNotSupportedException.
 */
public class DbScBillPayDetail implements Cloneable {

    private Long Id;

    private String BillNumber;

    private Long PaymentWayId;

    private String PaymentWayName;

    private String PaymentWayCode;

    /**
     * Amount is a primitive double, so it can never be null and reads 0.0 after the no-argument
     * constructor. The boxed Long identifiers read null instead. As a binary floating-point value,
     * it may not hold a decimal amount exactly.
     */
    private double Amount;

    private Long ProjectMasterId;

    private String ProjectMasterName;

    private Long MemberPayId;

    private String OutTradeNo;

    private String TradeNo;

    private String PayModel;

    private String Remark;

    private Long MemberUserId;

    private String CouponNo;

    private Long CouponId;

    private String CouponName;

    /**
     * CouponUsableQty and ProcessMode are primitive ints that default to 0, and nothing in this
     * class gives meaning to any particular value.
     */
    private int CouponUsableQty;

    private int ProcessMode;

    @Override
    public DbScBillPayDetail clone() {
        try {
            return (DbScBillPayDetail) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return this;
        }
    }

    /**
     * Assigns each argument to the field of the same name, in declaration order. Many neighbouring
     * parameters share a type, such as PaymentWayName and PaymentWayCode or OutTradeNo, TradeNo,
     * PayModel and Remark. Passing such arguments out of order still compiles but stores values in
     * the wrong fields.
     */
    public DbScBillPayDetail(Long Id, String BillNumber, Long PaymentWayId,
                             String PaymentWayName, String PaymentWayCode, double Amount,
                             Long ProjectMasterId, String ProjectMasterName, Long MemberPayId,
                             String OutTradeNo, String TradeNo, String PayModel, String Remark,
                             Long MemberUserId, String CouponNo, Long CouponId, String CouponName,
                             int CouponUsableQty, int ProcessMode) {
        this.Id = Id;
        this.BillNumber = BillNumber;
        this.PaymentWayId = PaymentWayId;
        this.PaymentWayName = PaymentWayName;
        this.PaymentWayCode = PaymentWayCode;
        this.Amount = Amount;
        this.ProjectMasterId = ProjectMasterId;
        this.ProjectMasterName = ProjectMasterName;
        this.MemberPayId = MemberPayId;
        this.OutTradeNo = OutTradeNo;
        this.TradeNo = TradeNo;
        this.PayModel = PayModel;
        this.Remark = Remark;
        this.MemberUserId = MemberUserId;
        this.CouponNo = CouponNo;
        this.CouponId = CouponId;
        this.CouponName = CouponName;
        this.CouponUsableQty = CouponUsableQty;
        this.ProcessMode = ProcessMode;
    }

    /**
     * Leaves every reference field null and every numeric field 0, so callers fill values through
     * setters before use.
     */
    public DbScBillPayDetail() {
    }

    /**
     * Returns the boxed Long as stored. It is null until set, and unboxing it to long at the call
     * site would then throw NullPointerException.
     */
    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getBillNumber() {
        return this.BillNumber;
    }

    public void setBillNumber(String BillNumber) {
        this.BillNumber = BillNumber;
    }

    public Long getPaymentWayId() {
        return this.PaymentWayId;
    }

    public void setPaymentWayId(Long PaymentWayId) {
        this.PaymentWayId = PaymentWayId;
    }

    public String getPaymentWayName() {
        return this.PaymentWayName;
    }

    public void setPaymentWayName(String PaymentWayName) {
        this.PaymentWayName = PaymentWayName;
    }

    public String getPaymentWayCode() {
        return this.PaymentWayCode;
    }

    public void setPaymentWayCode(String PaymentWayCode) {
        this.PaymentWayCode = PaymentWayCode;
    }

    public double getAmount() {
        return this.Amount;
    }

    public void setAmount(double Amount) {
        this.Amount = Amount;
    }

    public Long getProjectMasterId() {
        return this.ProjectMasterId;
    }

    public void setProjectMasterId(Long ProjectMasterId) {
        this.ProjectMasterId = ProjectMasterId;
    }

    public String getProjectMasterName() {
        return this.ProjectMasterName;
    }

    public void setProjectMasterName(String ProjectMasterName) {
        this.ProjectMasterName = ProjectMasterName;
    }

    public Long getMemberPayId() {
        return this.MemberPayId;
    }

    public void setMemberPayId(Long MemberPayId) {
        this.MemberPayId = MemberPayId;
    }

    public String getOutTradeNo() {
        return this.OutTradeNo;
    }

    public void setOutTradeNo(String OutTradeNo) {
        this.OutTradeNo = OutTradeNo;
    }

    public String getTradeNo() {
        return this.TradeNo;
    }

    public void setTradeNo(String TradeNo) {
        this.TradeNo = TradeNo;
    }

    public String getPayModel() {
        return this.PayModel;
    }

    public void setPayModel(String PayModel) {
        this.PayModel = PayModel;
    }

    public String getRemark() {
        return this.Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public Long getMemberUserId() {
        return this.MemberUserId;
    }

    public void setMemberUserId(Long MemberUserId) {
        this.MemberUserId = MemberUserId;
    }

    public String getCouponNo() {
        return this.CouponNo;
    }

    public void setCouponNo(String CouponNo) {
        this.CouponNo = CouponNo;
    }

    public Long getCouponId() {
        return this.CouponId;
    }

    public void setCouponId(Long CouponId) {
        this.CouponId = CouponId;
    }

    public String getCouponName() {
        return this.CouponName;
    }

    public void setCouponName(String CouponName) {
        this.CouponName = CouponName;
    }

    public int getCouponUsableQty() {
        return this.CouponUsableQty;
    }

    public void setCouponUsableQty(int CouponUsableQty) {
        this.CouponUsableQty = CouponUsableQty;
    }

    public int getProcessMode() {
        return this.ProcessMode;
    }

    public void setProcessMode(int ProcessMode) {
        this.ProcessMode = ProcessMode;
    }
}
