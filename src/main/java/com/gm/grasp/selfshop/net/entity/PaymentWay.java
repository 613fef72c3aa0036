/*
 * Describes one payment method: Id, Sort order, Code, Name, PyCode, Remark, a shortcut key, a type
 * number and three flags. Every value is stored and returned unchanged, with no validation.
 */
package com.gm.grasp.selfshop.net.entity;

/**
 * 支付方式
 */

public class PaymentWay {

    private long Id;
    private long Sort;
    private String Code;
    private String Name;
    private String PyCode;
    private String Remark;
    private String ShortcutKey;
    private boolean IsOpenMoneyBox;
    /**
     * Raw int; no allowed values are defined or checked here.
     */
    private int PaymentWayType;
    private boolean IsPreset;
    private boolean IsSmartCardPay;

    /**
     * Named getIsSmartCardPay, unlike isOpenMoneyBox and isPreset, so under JavaBeans naming this
     * property is isSmartCardPay while the other two are openMoneyBox and preset.
     */
    public boolean getIsSmartCardPay() {
        return IsSmartCardPay;
    }

    public void setIsSmartCardPay(boolean smartCardPay) {
        IsSmartCardPay = smartCardPay;
    }

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public long getSort() {
        return Sort;
    }

    public void setSort(long Sort) {
        this.Sort = Sort;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPyCode() {
        return PyCode;
    }

    public void setPyCode(String PyCode) {
        this.PyCode = PyCode;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public boolean isOpenMoneyBox() {
        return IsOpenMoneyBox;
    }

    public void setOpenMoneyBox(boolean IsOpenMoneyBox) {
        this.IsOpenMoneyBox = IsOpenMoneyBox;
    }

    public int getPaymentWayType() {
        return PaymentWayType;
    }

    public void setPaymentWayType(int PaymentWayType) {
        this.PaymentWayType = PaymentWayType;
    }

    public boolean isPreset() {
        return IsPreset;
    }

    public void setPreset(boolean IsPreset) {
        this.IsPreset = IsPreset;
    }

    public String getShortcutKey() {
        return ShortcutKey;
    }

    public void setShortcutKey(String ShortcutKey) {
        this.ShortcutKey = ShortcutKey;
    }
}
