/*
 * Holds one recharge package offered to members: its Id and Sort key, Code, Name, PyCode and
 * Remark, and three amounts, Money, GivenMoney and GivenPoint. Each value is stored and returned
 * unchanged; the class computes no total, and the primitive fields read as 0 until set. Unlike
 * Member, it is not Serializable.
 */
package com.gm.grasp.selfshop.net.entity;

/**
 * 会员充值套餐
 */

public class MemberBundleRecharge {

    private long Id;
    private long Sort;
    private String Code;
    private String Name;
    private String PyCode;
    private String Remark;
    /**
     * Amounts are doubles and are not checked for sign or range, so negative values are stored as
     * given.
     */
    private double Money;
    private double GivenMoney;
    private double GivenPoint;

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

    public double getMoney() {
        return Money;
    }

    public void setMoney(double Money) {
        this.Money = Money;
    }

    public double getGivenMoney() {
        return GivenMoney;
    }

    public void setGivenMoney(double GivenMoney) {
        this.GivenMoney = GivenMoney;
    }

    public double getGivenPoint() {
        return GivenPoint;
    }

    public void setGivenPoint(double GivenPoint) {
        this.GivenPoint = GivenPoint;
    }
}
