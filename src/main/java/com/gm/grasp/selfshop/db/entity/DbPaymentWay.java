package com.gm.grasp.selfshop.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

/*** 支付方式到本地数据库实体
 */
@Keep
@Entity
public class DbPaymentWay {

    @Id
    private long Id;
    private long Sort;

    private String Code;

    private String Name;

    private String PyCode;

    private String Remark;

    private boolean IsOpenMoneyBox;

    private int PaymentWayType;

    private boolean IsPreset;

    private String ShortcutKey;

    private boolean IsSmartCardPay;

    @Generated(hash = 417929256)
    public DbPaymentWay(long Id, long Sort, String Code, String Name, String PyCode,
            String Remark, boolean IsOpenMoneyBox, int PaymentWayType, boolean IsPreset,
            String ShortcutKey, boolean IsSmartCardPay) {
        this.Id = Id;
        this.Sort = Sort;
        this.Code = Code;
        this.Name = Name;
        this.PyCode = PyCode;
        this.Remark = Remark;
        this.IsOpenMoneyBox = IsOpenMoneyBox;
        this.PaymentWayType = PaymentWayType;
        this.IsPreset = IsPreset;
        this.ShortcutKey = ShortcutKey;
        this.IsSmartCardPay = IsSmartCardPay;
    }

    @Generated(hash = 553962768)
    public DbPaymentWay() {
    }

    public long getId() {
        return this.Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public long getSort() {
        return this.Sort;
    }

    public void setSort(long Sort) {
        this.Sort = Sort;
    }

    public String getCode() {
        return this.Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPyCode() {
        return this.PyCode;
    }

    public void setPyCode(String PyCode) {
        this.PyCode = PyCode;
    }

    public String getRemark() {
        return this.Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public boolean getIsOpenMoneyBox() {
        return this.IsOpenMoneyBox;
    }

    public void setIsOpenMoneyBox(boolean IsOpenMoneyBox) {
        this.IsOpenMoneyBox = IsOpenMoneyBox;
    }

    public int getPaymentWayType() {
        return this.PaymentWayType;
    }

    public void setPaymentWayType(int PaymentWayType) {
        this.PaymentWayType = PaymentWayType;
    }

    public boolean getIsPreset() {
        return this.IsPreset;
    }

    public void setIsPreset(boolean IsPreset) {
        this.IsPreset = IsPreset;
    }

    public String getShortcutKey() {
        return this.ShortcutKey;
    }

    public void setShortcutKey(String ShortcutKey) {
        this.ShortcutKey = ShortcutKey;
    }

    public boolean getIsSmartCardPay() {
        return this.IsSmartCardPay;
    }

    public void setIsSmartCardPay(boolean IsSmartCardPay) {
        this.IsSmartCardPay = IsSmartCardPay;
    }

}
