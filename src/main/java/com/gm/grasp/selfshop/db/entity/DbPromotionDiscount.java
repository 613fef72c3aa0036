/*
 * Holds one discount promotion as flat fields: identity and naming, a validity window given as
 * date and time strings, a period rule, a usage range, member-related flags, the discount as an
 * integer percent with a threshold total, and scope selectors for products, categories, brands,
 * standards and member card types. The class only stores and returns these values. No method
 * parses the date strings, splits the id strings or checks that the flags and id lists agree, so
 * those rules belong to whatever code reads the object.
 */
package com.gm.grasp.selfshop.db.entity;

public class DbPromotionDiscount {
    /**
     * Id, ProjectId and Sort are boxed Long and stay null after the no-argument constructor,
     * whereas the int, double and boolean fields fall back to 0, 0.0 and false.
     */
    private Long Id;
    private Long ProjectId;
    private Long Sort;
    private String Code;
    private String Name;
    private String PyCode;
    /**
     * The begin and end dates and times are kept as separate unparsed String fields, so comparing
     * them against the current moment requires the caller to know and apply their format.
     */
    private String BeginDate;
    private String EndDate;
    private String BeginTime;
    private String EndTime;
    private String Remark;
    /**
     * PeriodType and UseRangeType are bare int codes with no constant or enum defining their
     * values in this class, so any int is accepted and stored.
     */
    private int PeriodType;
    private String PeriodDays;
    private String ExceptDays;
    private int UseRangeType;
    private boolean IsMemberDiscountUp;
    private boolean IsLimitMemberConsumeTimes;
    /**
     * DiscountPercent is an int, so a fractional percentage cannot be stored, while the
     * DiscountConditionTotal threshold beside it is a double.
     */
    private int DiscountPercent;
    private double DiscountConditionTotal;
    /**
     * IsAllProduct, IsSetProductCategory and IsSetBrand are independent booleans; nothing here
     * stops more than one of them from being true at once.
     */
    private boolean IsAllProduct;
    private boolean IsSetProductCategory;
    private boolean IsSetBrand;
    /**
     * The five id lists (brands, standards, categories, member card types and their levels) are
     * each held as a single String rather than a collection, so null, an empty string and a one-id
     * value are all stored exactly as given.
     */
    private String ProductBrandIds;
    private String StandardIds;
    private String ProductCategoryIds;
    private String MemberCardTypeIds;
    private String MemberCardTypeLevelIds;

    /**
     * Takes all twenty-seven fields in declaration order; long runs of adjacent String and boolean
     * parameters mean a swapped pair, such as beginDate and beginTime, compiles without complaint
     * and is stored silently.
     */
    public DbPromotionDiscount(Long id, Long projectId, Long sort, String code, String name, String pyCode, String beginDate, String endDate, String beginTime, String endTime, String remark, int periodType, String periodDays, String exceptDays, int useRangeType, boolean isMemberDiscountUp, boolean isLimitMemberConsumeTimes, int discountPercent, double discountConditionTotal, boolean isAllProduct, boolean isSetProductCategory, boolean isSetBrand, String productBrandIds, String standardIds, String productCategoryIds, String memberCardTypeIds, String memberCardTypeLevelIds) {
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
        DiscountPercent = discountPercent;
        DiscountConditionTotal = discountConditionTotal;
        IsAllProduct = isAllProduct;
        IsSetProductCategory = isSetProductCategory;
        IsSetBrand = isSetBrand;
        ProductBrandIds = productBrandIds;
        StandardIds = standardIds;
        ProductCategoryIds = productCategoryIds;
        MemberCardTypeIds = memberCardTypeIds;
        MemberCardTypeLevelIds = memberCardTypeLevelIds;
    }

    public DbPromotionDiscount() {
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
     * The percent is stored and returned unchanged; for example, a value of 85 is not converted to
     * 0.85 by this class.
     */
    public int getDiscountPercent() {
        return DiscountPercent;
    }
    public void setDiscountPercent(int DiscountPercent) {
        this.DiscountPercent = DiscountPercent;
    }
    public double getDiscountConditionTotal() {
        return DiscountConditionTotal;
    }
    public void setDiscountConditionTotal(double DiscountConditionTotal) {
        this.DiscountConditionTotal = DiscountConditionTotal;
    }
    public boolean getIsAllProduct() {
        return IsAllProduct;
    }
    public void setIsAllProduct(boolean IsAllProduct) {
        this.IsAllProduct = IsAllProduct;
    }
    public boolean getIsSetProductCategory() {
        return IsSetProductCategory;
    }
    public void setIsSetProductCategory(boolean IsSetProductCategory) {
        this.IsSetProductCategory = IsSetProductCategory;
    }
    public boolean getIsSetBrand() {
        return IsSetBrand;
    }
    public void setIsSetBrand(boolean IsSetBrand) {
        this.IsSetBrand = IsSetBrand;
    }
    public String getProductBrandIds() {
        return ProductBrandIds;
    }
    public void setProductBrandIds(String ProductBrandIds) {
        this.ProductBrandIds = ProductBrandIds;
    }
    public String getStandardIds() {
        return StandardIds;
    }
    public void setStandardIds(String StandardIds) {
        this.StandardIds = StandardIds;
    }
    public String getProductCategoryIds() {
        return ProductCategoryIds;
    }
    public void setProductCategoryIds(String ProductCategoryIds) {
        this.ProductCategoryIds = ProductCategoryIds;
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
    /**
     * The accessors for IsLimitMemberConsumeTimes and IsMemberDiscountUp sit at the end of the
     * class, out of field order, but behave like the others.
     */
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

}
