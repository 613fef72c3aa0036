/*
 * Describes one coupon: its identity and code, type and validity window, period rules, the
 * products it covers, and the amounts that govern it. The amounts are split across four nested
 * beans by coupon kind. The outer class and all four beans implement Serializable, so a coupon and
 * whichever beans are set can pass through Java serialization together. Every field is set and
 * read through plain accessors, and no method computes, validates or cross-checks values. Nothing
 * here ties which bean is filled to the value of CouponType.
 */
package com.gm.grasp.selfshop.net.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and coupons serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
public class Coupon implements Serializable {

    /**
     * The three scope flags are primitives that default to false. They sit beside the id-list
     * strings below, and nothing here checks one against the other.
     */
    private boolean IsAllProduct;
    private boolean IsSetProductCategory;
    private boolean IsSetBrand;
    /**
     * Primitive long, so an unset id reads as 0.
     */
    private long Id;
    private boolean IsActive;
    private String Code;
    private String Name;
    private String PyCode;
    /**
     * Defaults to 0 when never set, like the other primitive numbers in this class.
     */
    private long Sort;
    /**
     * An integer code paired with CouponTypeName; the two are set independently and are not kept
     * in step here.
     */
    private int CouponType;
    private String CouponTypeName;
    private String CouponNo;
    /**
     * Dates and times are plain strings with no parsing, so an EndDate earlier than BeginDate is
     * accepted as is.
     */
    private String BeginDate;
    private String EndDate;
    private String BeginTime;
    private String EndTime;
    private String Remark;
    /**
     * PeriodType is a code, and PeriodDays and ExceptDays are free strings. This class neither
     * parses the day lists nor checks them against the period type.
     */
    private int PeriodType;
    private String PeriodTypeName;
    private String PeriodDays;
    private String ExceptDays;
    /**
     * Four nullable references, one per bean kind. Any number of them may be set at once, because
     * no setter clears the others.
     */
    private CouponMaster4CashBean CouponMaster4Cash;
    private CouponMaster4DiscountBean CouponMaster4Discount;
    private CouponMaster4GoodsExchangeBean CouponMaster4GoodsExchange;
    private CouponMaster4RandomCashBean CouponMaster4RandomCash;
    /**
     * Each id list is kept as a single string, with no splitting or number parsing in this class.
     */
    private String CouponProductCategoryIds;
    private String CouponBrandIds;
    private String CouponProductStandardIds;

    /**
     * The accessors follow the is/set bean pattern, so by JavaBeans rules the property is named
     * allProduct while the field is IsAllProduct.
     */
    public boolean isAllProduct() {
        return IsAllProduct;
    }

    public void setAllProduct(boolean allProduct) {
        IsAllProduct = allProduct;
    }

    /**
     * Under the same rule, the getter isSetProductCategory yields the property setProductCategory,
     * which is why its setter reads setSetProductCategory.
     */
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

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public boolean isActive() {
        return IsActive;
    }

    /**
     * Overwrites the flag directly. The parameter name Active differs from the field IsActive, so
     * no this qualifier is needed.
     */
    public void setActive(boolean Active) {
        IsActive = Active;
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

    public long getSort() {
        return Sort;
    }

    public void setSort(long Sort) {
        this.Sort = Sort;
    }

    public int getCouponType() {
        return CouponType;
    }

    public void setCouponType(int CouponType) {
        this.CouponType = CouponType;
    }

    public String getCouponTypeName() {
        return CouponTypeName;
    }

    public void setCouponTypeName(String CouponTypeName) {
        this.CouponTypeName = CouponTypeName;
    }

    public String getCouponNo() {
        return CouponNo;
    }

    public void setCouponNo(String CouponNo) {
        this.CouponNo = CouponNo;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String BeginDate) {
        this.BeginDate = BeginDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String BeginTime) {
        this.BeginTime = BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public int getPeriodType() {
        return PeriodType;
    }

    public void setPeriodType(int PeriodType) {
        this.PeriodType = PeriodType;
    }

    public String getPeriodTypeName() {
        return PeriodTypeName;
    }

    public void setPeriodTypeName(String PeriodTypeName) {
        this.PeriodTypeName = PeriodTypeName;
    }

    public String getPeriodDays() {
        return PeriodDays;
    }

    public void setPeriodDays(String PeriodDays) {
        this.PeriodDays = PeriodDays;
    }

    public String getExceptDays() {
        return ExceptDays;
    }

    public void setExceptDays(String ExceptDays) {
        this.ExceptDays = ExceptDays;
    }

    /**
     * Returns the stored reference itself, so changes made to the bean through it are visible
     * through this coupon.
     */
    public CouponMaster4CashBean getCouponMaster4Cash() {
        return CouponMaster4Cash;
    }

    /**
     * Stores the caller's bean by reference, so later changes to that bean show up in this coupon.
     */
    public void setCouponMaster4Cash(CouponMaster4CashBean CouponMaster4Cash) {
        this.CouponMaster4Cash = CouponMaster4Cash;
    }

    public CouponMaster4DiscountBean getCouponMaster4Discount() {
        return CouponMaster4Discount;
    }

    public void setCouponMaster4Discount(CouponMaster4DiscountBean CouponMaster4Discount) {
        this.CouponMaster4Discount = CouponMaster4Discount;
    }

    public CouponMaster4GoodsExchangeBean getCouponMaster4GoodsExchange() {
        return CouponMaster4GoodsExchange;
    }

    public void setCouponMaster4GoodsExchange(CouponMaster4GoodsExchangeBean CouponMaster4GoodsExchange) {
        this.CouponMaster4GoodsExchange = CouponMaster4GoodsExchange;
    }

    public CouponMaster4RandomCashBean getCouponMaster4RandomCash() {
        return CouponMaster4RandomCash;
    }

    public void setCouponMaster4RandomCash(CouponMaster4RandomCashBean CouponMaster4RandomCash) {
        this.CouponMaster4RandomCash = CouponMaster4RandomCash;
    }

    public String getCouponProductCategoryIds() {
        return CouponProductCategoryIds;
    }

    public void setCouponProductCategoryIds(String CouponProductCategoryIds) {
        this.CouponProductCategoryIds = CouponProductCategoryIds;
    }

    public String getCouponBrandIds() {
        return CouponBrandIds;
    }

    public void setCouponBrandIds(String CouponBrandIds) {
        this.CouponBrandIds = CouponBrandIds;
    }

    public String getCouponProductStandardIds() {
        return CouponProductStandardIds;
    }

    public void setCouponProductStandardIds(String CouponProductStandardIds) {
        this.CouponProductStandardIds = CouponProductStandardIds;
    }

    /**
     * Serializable so that a Coupon holding this bean can be serialized; a field value that is not
     * serializable would make writeObject throw NotSerializableException.
     */
    public static class CouponMaster4CashBean implements Serializable {

        /**
         * The bean's fields are primitives, so the amounts and MaxNum read as 0 when left unset.
         */
        private long Id;
        private double DiscountAmount;
        private double MinConsumeAmount;
        private double Amount;
        private int MaxNum;

        public long getId() {
            return Id;
        }

        public void setId(long Id) {
            this.Id = Id;
        }

        public double getDiscountAmount() {
            return DiscountAmount;
        }

        public void setDiscountAmount(double DiscountAmount) {
            this.DiscountAmount = DiscountAmount;
        }

        public double getMinConsumeAmount() {
            return MinConsumeAmount;
        }

        public void setMinConsumeAmount(double MinConsumeAmount) {
            this.MinConsumeAmount = MinConsumeAmount;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public int getMaxNum() {
            return MaxNum;
        }

        public void setMaxNum(int MaxNum) {
            this.MaxNum = MaxNum;
        }
    }

    /**
     * Holds Discount alongside MaxDiscountAmount and MinConsumeAmount. This class only stores the
     * number for Discount and fixes no scale for it.
     */
    public static class CouponMaster4DiscountBean implements Serializable{

        private long Id;
        private double Discount;
        private double MaxDiscountAmount;
        private double MinConsumeAmount;
        private double Amount;
        private int MaxNum;

        public long getId() {
            return Id;
        }

        public void setId(long Id) {
            this.Id = Id;
        }

        public double getDiscount() {
            return Discount;
        }

        public void setDiscount(double Discount) {
            this.Discount = Discount;
        }

        public double getMaxDiscountAmount() {
            return MaxDiscountAmount;
        }

        public void setMaxDiscountAmount(double MaxDiscountAmount) {
            this.MaxDiscountAmount = MaxDiscountAmount;
        }

        public double getMinConsumeAmount() {
            return MinConsumeAmount;
        }

        public void setMinConsumeAmount(double MinConsumeAmount) {
            this.MinConsumeAmount = MinConsumeAmount;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public int getMaxNum() {
            return MaxNum;
        }

        public void setMaxNum(int MaxNum) {
            this.MaxNum = MaxNum;
        }
    }

    /**
     * Unlike the other beans it has no DiscountAmount; it carries a MaxDiscountAmount cap and an
     * integer DeductionOption code instead.
     */
    public static class CouponMaster4GoodsExchangeBean implements Serializable{

        private long Id;
        private double MaxDiscountAmount;
        /**
         * An integer code stored as given; no set of allowed values is enforced here.
         */
        private int DeductionOption;
        private double MinConsumeAmount;
        private double Amount;
        private int MaxNum;

        public long getId() {
            return Id;
        }

        public void setId(long Id) {
            this.Id = Id;
        }

        public double getMaxDiscountAmount() {
            return MaxDiscountAmount;
        }

        public void setMaxDiscountAmount(double MaxDiscountAmount) {
            this.MaxDiscountAmount = MaxDiscountAmount;
        }

        public int getDeductionOption() {
            return DeductionOption;
        }

        public void setDeductionOption(int DeductionOption) {
            this.DeductionOption = DeductionOption;
        }

        public double getMinConsumeAmount() {
            return MinConsumeAmount;
        }

        public void setMinConsumeAmount(double MinConsumeAmount) {
            this.MinConsumeAmount = MinConsumeAmount;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public int getMaxNum() {
            return MaxNum;
        }

        public void setMaxNum(int MaxNum) {
            this.MaxNum = MaxNum;
        }
    }

    /**
     * Has the same fields as CouponMaster4CashBean but is a distinct class, so an instance of one
     * cannot be assigned to the other's field. Copying between them needs field-by-field setters.
     */
    public static class CouponMaster4RandomCashBean implements Serializable{

        private long Id;
        private double DiscountAmount;
        private double MinConsumeAmount;
        private double Amount;
        private int MaxNum;

        public long getId() {
            return Id;
        }

        public void setId(long Id) {
            this.Id = Id;
        }

        public double getDiscountAmount() {
            return DiscountAmount;
        }

        public void setDiscountAmount(double DiscountAmount) {
            this.DiscountAmount = DiscountAmount;
        }

        public double getMinConsumeAmount() {
            return MinConsumeAmount;
        }

        public void setMinConsumeAmount(double MinConsumeAmount) {
            this.MinConsumeAmount = MinConsumeAmount;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public int getMaxNum() {
            return MaxNum;
        }

        public void setMaxNum(int MaxNum) {
            this.MaxNum = MaxNum;
        }
    }
}
