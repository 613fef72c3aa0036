/*
 * Holds one special-price promotion as flat fields: the same identity, validity-window, period,
 * range and member-flag fields as DbPromotionDiscount, followed by the standard it targets, the
 * promotional price, member card type lists and two quantity limits. It neither extends nor shares
 * code with DbPromotionDiscount, so a change to one class's common fields must be repeated in the
 * other by hand. Every method is either a plain getter or setter or one of the two constructors,
 * with no parsing or validation.
 */
package com.gm.grasp.selfshop.db.entity;

public class DbPromotionSpecialPrice {
    /**
     * Id, ProjectId, Sort, ProjectStandardBeanId and ProductStandardId are boxed Long and remain
     * null after the no-argument constructor; the remaining numeric fields start at 0 or 0.0.
     */
    private Long Id;
    private Long ProjectId;
    private Long Sort;
    private String Code;
    private String Name;
    private String PyCode;
    /**
     * Dates and times are unparsed Strings, exactly as in the discount promotion, so checking the
     * validity window is left entirely to the code that reads these values.
     */
    private String BeginDate;
    private String EndDate;
    private String BeginTime;
    private String EndTime;
    private String Remark;
    private int PeriodType;
    private String PeriodDays;
    private String ExceptDays;
    private int UseRangeType;
    private boolean IsMemberDiscountUp;
    private boolean IsLimitMemberConsumeTimes;
    /**
     * Two separate standard identifiers are stored, ProjectStandardBeanId and ProductStandardId,
     * and nothing in this class ties one to the other.
     */
    private Long ProjectStandardBeanId;
    private Long ProductStandardId;
    /**
     * ProjectPrice is a double stored as given with no rounding, so a value such as 9.9 keeps the
     * usual binary floating-point representation.
     */
    private double ProjectPrice;
    private String MemberCardTypeIds;
    private String MemberCardTypeLevelIds;
    /**
     * Both quantities are doubles, so a fractional quantity such as 0.5 can be held; a zero left
     * by the no-argument constructor cannot be told apart from an explicit zero.
     */
    private double BuyProductQty;//限制最低购买数量
    private double SatisfyLadderQty;//达到阶梯购买数量

    /**
     * The twenty-four parameters follow field declaration order; buyProductQty and
     * satisfyLadderQty are adjacent doubles at the end, so passing them in swapped order compiles
     * and stores each limit in the other's field.
     */
    public DbPromotionSpecialPrice(Long id, Long projectId, Long sort, String code, String name, String pyCode, String beginDate, String endDate, String beginTime, String endTime, String remark,
                                   int periodType, String periodDays, String exceptDays, int useRangeType, boolean isMemberDiscountUp, boolean isLimitMemberConsumeTimes,
                                   Long projectStandardBeanId, Long productStandardId, double projectPrice, String memberCardTypeIds, String memberCardTypeLevelIds,double buyProductQty,double satisfyLadderQty) {
        Id = id;
        ProjectId = projectId;
        Sort = sort;
        Code = code;
        Name = name;
        PyCode = pyCode;
        BeginDate = beginDate;
        EndDate = endDate;
        BeginTime = beginTime;
        EndTime = endTime;
        Remark = remark;
        PeriodType = periodType;
        PeriodDays = periodDays;
        ExceptDays = exceptDays;
        UseRangeType = useRangeType;
        IsMemberDiscountUp = isMemberDiscountUp;
        IsLimitMemberConsumeTimes = isLimitMemberConsumeTimes;
        ProjectStandardBeanId = projectStandardBeanId;
        ProductStandardId = productStandardId;
        ProjectPrice = projectPrice;
        MemberCardTypeIds = memberCardTypeIds;
        MemberCardTypeLevelIds = memberCardTypeLevelIds;
        BuyProductQty = buyProductQty;
        SatisfyLadderQty = satisfyLadderQty;
    }
    public DbPromotionSpecialPrice() {
    }

    public Long getId() {
        return Id;
    }
    public void setId(Long Id) {
        this.Id = Id;
    }
    public Long getProjectId() {
        return ProjectId;
    }
    public void setProjectId(Long ProjectId) {
        this.ProjectId = ProjectId;
    }
    public Long getSort() {
        return Sort;
    }
    public void setSort(Long Sort) {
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
    public int getUseRangeType() {
        return UseRangeType;
    }
    public void setUseRangeType(int UseRangeType) {
        this.UseRangeType = UseRangeType;
    }
    /**
     * ProductStandardId is a boxed Long, so a caller that unboxes it to long must check for null
     * first.
     */
    public Long getProductStandardId() {
        return ProductStandardId;
    }
    public void setProductStandardId(Long ProductStandardId) {
        this.ProductStandardId = ProductStandardId;
    }
    public double getProjectPrice() {
        return ProjectPrice;
    }
    public void setProjectPrice(double ProjectPrice) {
        this.ProjectPrice = ProjectPrice;
    }
    public String getMemberCardTypeIds() {
        return MemberCardTypeIds;
    }
    public void setMemberCardTypeIds(String MemberCardTypeIds) {
        this.MemberCardTypeIds = MemberCardTypeIds;
    }
    public String getMemberCardTypeLevelIds() {
        return MemberCardTypeLevelIds;
    }
    public void setMemberCardTypeLevelIds(String MemberCardTypeLevelIds) {
        this.MemberCardTypeLevelIds = MemberCardTypeLevelIds;
    }
    public boolean getIsLimitMemberConsumeTimes() {
        return IsLimitMemberConsumeTimes;
    }
    public void setIsLimitMemberConsumeTimes(boolean IsLimitMemberConsumeTimes) {
        this.IsLimitMemberConsumeTimes = IsLimitMemberConsumeTimes;
    }
    public boolean getIsMemberDiscountUp() {
        return IsMemberDiscountUp;
    }
    public void setIsMemberDiscountUp(boolean IsMemberDiscountUp) {
        this.IsMemberDiscountUp = IsMemberDiscountUp;
    }
    public double getBuyProductQty() {
        return BuyProductQty;
    }
    public void setBuyProductQty(double BuyProductQty) {
        this.BuyProductQty = BuyProductQty;
    }
    /**
     * The accessors for ProjectStandardBeanId and SatisfyLadderQty come after BuyProductQty rather
     * than in field order, but each simply returns or replaces its field.
     */
    public Long getProjectStandardBeanId() {
        return ProjectStandardBeanId;
    }
    public void setProjectStandardBeanId(Long ProjectStandardBeanId) {
        this.ProjectStandardBeanId = ProjectStandardBeanId;
    }
    public double getSatisfyLadderQty() {
        return SatisfyLadderQty;
    }
    public void setSatisfyLadderQty(double SatisfyLadderQty) {
        this.SatisfyLadderQty = SatisfyLadderQty;
    }

}
