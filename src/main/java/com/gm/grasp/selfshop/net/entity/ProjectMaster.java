/*
 * Mutable holder for one project record: id, sort, Code, Name and PyCode, integer type codes, two
 * boolean rules, a date and time window kept as strings, a remark, and period fields. The class
 * stores values exactly as given. It neither parses the date and time strings nor checks that
 * begin comes before end.
 */
package com.gm.grasp.selfshop.net.entity;

public class ProjectMaster {
    private long Id;
    private long Sort;
    private String Code;
    private String Name;
    private String PyCode;
    /**
     * ProjectType, UseRangeType and PeriodType are bare ints with no range check; each reads 0
     * when never set, the same as an explicit 0.
     */
    private int ProjectType;
    private int UseRangeType;
    private boolean IsMemberDiscountUp; //会员价是否参与再优惠
    private boolean IsLimitMemberConsumeTimes;  //参与会员消费次数
    /**
     * BeginDate, EndDate, BeginTime and EndTime are plain strings, so any format is kept
     * unchanged, and a String comparison on them is textual: "9:00" compares greater than "10:00"
     * because '9' follows '1'.
     */
    private String BeginDate;
    private String EndDate;
    private String BeginTime;
    private String EndTime;
    private String Remark;
    private int PeriodType;
    /**
     * PeriodDays and ExceptDays each hold their value as a single string; nothing in this class
     * splits or parses them.
     */
    private String PeriodDays;
    private String ExceptDays;

    /**
     * Accessors drop the Is prefix: isMemberDiscountUp works on IsMemberDiscountUp, and
     * isLimitMemberConsumeTimes works on IsLimitMemberConsumeTimes.
     */
    public boolean isMemberDiscountUp() {
        return IsMemberDiscountUp;
    }

    public void setMemberDiscountUp(boolean memberDiscountUp) {
        IsMemberDiscountUp = memberDiscountUp;
    }

    public boolean isLimitMemberConsumeTimes() {
        return IsLimitMemberConsumeTimes;
    }

    public void setLimitMemberConsumeTimes(boolean limitMemberConsumeTimes) {
        IsLimitMemberConsumeTimes = limitMemberConsumeTimes;
    }

    public int getUseRangeType() {
        return UseRangeType;
    }

    public void setUseRangeType(int useRangeType) {
        UseRangeType = useRangeType;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public long getSort() {
        return Sort;
    }

    public void setSort(long sort) {
        Sort = sort;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPyCode() {
        return PyCode;
    }

    public void setPyCode(String pyCode) {
        PyCode = pyCode;
    }

    public int getProjectType() {
        return ProjectType;
    }

    public void setProjectType(int projectType) {
        ProjectType = projectType;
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

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getPeriodType() {
        return PeriodType;
    }

    public void setPeriodType(int periodType) {
        PeriodType = periodType;
    }

    public String getPeriodDays() {
        return PeriodDays;
    }

    public void setPeriodDays(String periodDays) {
        PeriodDays = periodDays;
    }

    public String getExceptDays() {
        return ExceptDays;
    }

    public void setExceptDays(String exceptDays) {
        ExceptDays = exceptDays;
    }
}
