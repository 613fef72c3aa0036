/*
 * Holds one member record: personal details, counters, a nested MemberUserBean with card, balance
 * and validity data, a list of labels and a list of per-project consume-time entries. The outer
 * class and all four nested classes implement Serializable so the whole graph can go through Java
 * serialization, which also needs the List objects stored in MemberLabels and
 * MemberProjectConsumeTimes to be serializable. Only two methods compute anything:
 * getMemberIndateString builds display text from the user record's start and end dates, and
 * getMemberCardTypeLevelId reads through to the level record behind a null check. Every other
 * member is a plain getter or setter that stores values unchanged, with no cross-field checks.
 */
package com.gm.grasp.selfshop.net.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from the
 * class structure; adding, removing or retyping a field changes it, and instances serialized
 * before the change then fail to deserialize with InvalidClassException.
 */
public class Member implements Serializable {

    /**
     * Ids are boxed Long and read as null when absent, while the counters below are primitive
     * doubles that read as 0.0, so "missing" and "zero" can be told apart only for the Long
     * fields.
     */
    private Long CounterCardRecordId;
    /**
     * Counts are held as double, so fractional values are accepted and stored as given.
     */
    private double CounterCardNumber;
    private double ConsumeCount;
    private double CouponNumber;
    private Long Id;
    private String PersonName;
    private String PersonPhone;
    /**
     * The flag fields are exposed as isActive/setActive and isMemberUser/setMemberUser, so under
     * JavaBeans naming the properties are active and memberUser, not the field names.
     */
    private boolean IsActive;
    private int Gender;
    private boolean IsMemberUser;
    private String Province;
    private String City;
    private String Remark;
    private String Address;
    private String Birthday;
    private String CustomProperty1;
    private String CustomProperty2;
    private String CustomProperty3;
    private String IdNumber;
    /**
     * Null until setMemberUser(MemberUserBean) is called; this record is independent of the
     * IsMemberUser flag, and setting one never changes the other.
     */
    private MemberUserBean MemberUser;
    /**
     * Both lists are stored by reference: the setters do not copy and the getters return the same
     * list, so changes made through a returned list show up in this object.
     */
    private List<MemberLabel> MemberLabels;
    private List<MemberProjectConsumeTimesDto> MemberProjectConsumeTimes;

    public String getCustomProperty1() {
        return CustomProperty1;
    }

    public void setCustomProperty1(String customProperty1) {
        CustomProperty1 = customProperty1;
    }

    public String getCustomProperty2() {
        return CustomProperty2;
    }

    public void setCustomProperty2(String customProperty2) {
        CustomProperty2 = customProperty2;
    }

    public String getCustomProperty3() {
        return CustomProperty3;
    }

    public void setCustomProperty3(String customProperty3) {
        CustomProperty3 = customProperty3;
    }

    public double getConsumeCount() {
        return ConsumeCount;
    }

    public void setConsumeCount(double consumeCount) {
        ConsumeCount = consumeCount;
    }

    public String getIdNumber() {
        return IdNumber;
    }

    public void setIdNumber(String idNumber) {
        IdNumber = idNumber;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public Long getCounterCardRecordId() {
        return CounterCardRecordId;
    }

    public void setCounterCardRecordId(Long counterCardRecordId) {
        CounterCardRecordId = counterCardRecordId;
    }

    public double getCounterCardNumber() {
        return CounterCardNumber;
    }

    public void setCounterCardNumber(double counterCardNumber) {
        CounterCardNumber = counterCardNumber;
    }

    public double getCouponNumber() {
        return CouponNumber;
    }

    public void setCouponNumber(double couponNumber) {
        CouponNumber = couponNumber;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getPersonName() {
        return PersonName;
    }

    public void setPersonName(String PersonName) {
        this.PersonName = PersonName;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean IsActive) {
        this.IsActive = IsActive;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int Gender) {
        this.Gender = Gender;
    }

    /**
     * Reads the flag only; it does not look at whether MemberUser holds a record.
     */
    public boolean isMemberUser() {
        return IsMemberUser;
    }

    /**
     * setMemberUser is overloaded with the MemberUserBean version further down, and Java picks one
     * by the argument's static type. A null argument can bind only to the MemberUserBean version
     * because boolean is primitive, so setMemberUser(null) clears the nested record and leaves
     * this flag unchanged.
     */
    public void setMemberUser(boolean IsMemberUser) {
        this.IsMemberUser = IsMemberUser;
    }

    public String getPersonPhone() {
        return PersonPhone;
    }

    public void setPersonPhone(String PersonPhone) {
        this.PersonPhone = PersonPhone;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public MemberUserBean getMemberUser() {
        return MemberUser;
    }

    /**
     * Returns null, not an empty list, when no labels were set.
     */
    public List<MemberLabel> getMemberLabels() {
        return MemberLabels;
    }

    public void setMemberLabels(List<MemberLabel> memberLabels) {
        MemberLabels = memberLabels;
    }

    public void setMemberUser(MemberUserBean MemberUser) {
        this.MemberUser = MemberUser;
    }

    public List<MemberProjectConsumeTimesDto> getMemberProjectConsumeTimes() {
        return MemberProjectConsumeTimes;
    }

    public void setMemberProjectConsumeTimes(List<MemberProjectConsumeTimesDto> memberProjectConsumeTimes) {
        MemberProjectConsumeTimes = memberProjectConsumeTimes;
    }

    /**
     * Card and account state of the member. Amounts and points are primitive doubles that read as
     * 0.0 when unset, and ids are Long and may be null. Pairs such as Money and LeftMoney or Point
     * and LeftPoint are stored separately, and no setter derives one from another.
     */
    public static class MemberUserBean implements Serializable {

        private Long Id;
        private Long MemberCardTypeId;
        private Long JoinStoreId;
        private String CardNumber;
        private MemberCardTypeBean MemberCardType;
        private MemberCardTypeLevelBean MemberCardTypeLevel;
        /**
         * Raw int; this class defines no allowed values for it.
         */
        private int ComeIntoForceState;
        private String JoinTime;
        /**
         * Amounts are doubles, so arithmetic on them carries binary rounding; for example 0.1 +
         * 0.2 evaluates to 0.30000000000000004.
         */
        private double Money;
        private double GivenMoney;
        private double Point;
        private double Credit;
        private double LeftCredit;
        private int DepositTimes;
        private int PayTimes;
        private double LeftMoney;
        private double LeftGivenMoney;
        private double LeftPoint;
        private double PayTotal;
        private String LastPayTime;
        private String StartEffectiveDate;
        private String EndEffectiveDate;
        private String JoinStoreName;

        /**
         * 可读的会员有效期字符串
         */

        public String getMemberIndateString() {
            // Only a null StartEffectiveDate selects the fixed long-term text; EndEffectiveDate is
            // not checked. Otherwise the two strings are joined with a tilde exactly as stored, so
            // start "A" and end "B" give "A~B", and a null end gives "A~null" because Java string
            // concatenation writes null as the word null.
            if (this.StartEffectiveDate == null) {
                return "长期有效";
            }
            return StartEffectiveDate + "~" + EndEffectiveDate;
        }

        /**
         * These dates belong to the user record and are separate from the same-named fields on
         * MemberCardTypeBean; getMemberIndateString reads only these.
         */
        public String getStartEffectiveDate() {
            return StartEffectiveDate;
        }

        public void setStartEffectiveDate(String startEffectiveDate) {
            StartEffectiveDate = startEffectiveDate;
        }

        public String getEndEffectiveDate() {
            return EndEffectiveDate;
        }

        public void setEndEffectiveDate(String endEffectiveDate) {
            EndEffectiveDate = endEffectiveDate;
        }

        public int getComeIntoForceState() {
            return ComeIntoForceState;
        }

        public void setComeIntoForceState(int comeIntoForceState) {
            ComeIntoForceState = comeIntoForceState;
        }

        public double getCredit() {
            return Credit;
        }

        public void setCredit(double credit) {
            Credit = credit;
        }

        public double getLeftCredit() {
            return LeftCredit;
        }

        public void setLeftCredit(double leftCredit) {
            LeftCredit = leftCredit;
        }

        public int getDepositTimes() {
            return DepositTimes;
        }

        public void setDepositTimes(int depositTimes) {
            DepositTimes = depositTimes;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double money) {
            Money = money;
        }

        public double getGivenMoney() {
            return GivenMoney;
        }

        public void setGivenMoney(double givenMoney) {
            GivenMoney = givenMoney;
        }

        public double getPoint() {
            return Point;
        }

        public void setPoint(double point) {
            Point = point;
        }

        public int getPayTimes() {
            return PayTimes;
        }

        public void setPayTimes(int payTimes) {
            PayTimes = payTimes;
        }

        public double getPayTotal() {
            return PayTotal;
        }

        public void setPayTotal(double payTotal) {
            PayTotal = payTotal;
        }

        public String getLastPayTime() {
            return LastPayTime;
        }

        public void setLastPayTime(String lastPayTime) {
            LastPayTime = lastPayTime;
        }

        public double getLeftMoney() {
            return LeftMoney;
        }

        public void setLeftMoney(double leftMoney) {
            LeftMoney = leftMoney;
        }

        public double getLeftGivenMoney() {
            return LeftGivenMoney;
        }

        public void setLeftGivenMoney(double leftGivenMoney) {
            LeftGivenMoney = leftGivenMoney;
        }

        public double getLeftPoint() {
            return LeftPoint;
        }

        public void setLeftPoint(double leftPoint) {
            LeftPoint = leftPoint;
        }

        public Long getId() {
            return Id;
        }

        public void setId(Long Id) {
            this.Id = Id;
        }

        public Long getMemberCardTypeId() {
            return MemberCardTypeId;
        }

        public void setMemberCardTypeId(Long MemberCardTypeId) {
            this.MemberCardTypeId = MemberCardTypeId;
        }

        public Long getJoinStoreId() {
            return JoinStoreId;
        }

        public void setJoinStoreId(Long JoinStoreId) {
            this.JoinStoreId = JoinStoreId;
        }

        public String getJoinTime() {
            return JoinTime;
        }

        public void setJoinTime(String JoinTime) {
            this.JoinTime = JoinTime;
        }

        public String getCardNumber() {
            return CardNumber;
        }

        public void setCardNumber(String CardNumber) {
            this.CardNumber = CardNumber;
        }

        public MemberCardTypeBean getMemberCardType() {
            return MemberCardType;
        }

        public void setMemberCardType(MemberCardTypeBean MemberCardType) {
            this.MemberCardType = MemberCardType;
        }

        public MemberCardTypeLevelBean getMemberCardTypeLevel() {
            return MemberCardTypeLevel;
        }

        /**
         * Reads the level's Id without the caller first checking MemberCardTypeLevel: it returns
         * null when no level record is attached, otherwise the level's Id, which may itself be
         * null since it is a Long.
         */
        public Long getMemberCardTypeLevelId() {
            return MemberCardTypeLevel == null ? null : MemberCardTypeLevel.getId();
        }

        public void setMemberCardTypeLevel(MemberCardTypeLevelBean MemberCardTypeLevel) {
            this.MemberCardTypeLevel = MemberCardTypeLevel;
        }

        public String getJoinStoreName() {
            return JoinStoreName;
        }

        public void setJoinStoreName(String JoinStoreName) {
            this.JoinStoreName = JoinStoreName;
        }

        /**
         * Card type settings. EffectiveDateString is stored as given and is not built from
         * StartEffectiveDate, EndEffectiveDate or EffectiveDays, and the point, rate and
         * proportion fields are likewise stored unchanged with no range checks.
         */
        public static class MemberCardTypeBean implements Serializable {

            private boolean AllowBlankPhoneNumber;
            /**
             * An int, unlike the string date fields beside it.
             */
            private int MemberEffectiveDate;
            private String StartEffectiveDate;
            private String EndEffectiveDate;
            private int EffectiveDays;
            private String EffectiveDateString;
            private double StartDeductPoint;
            private double Rate;
            private int DeductUpperType;
            private double Proportion;
            private double PointUpper;
            private Long Id;
            private String Code;
            private String Name;
            private String PyCode;
            /**
             * ConsumeMode, ValidateMode and StoreLimitMode are raw ints; this class defines no
             * constants for them and checks none.
             */
            private int ConsumeMode;
            private int ValidateMode;
            private int StoreLimitMode;

            public int getMemberEffectiveDate() {
                return MemberEffectiveDate;
            }

            public void setMemberEffectiveDate(int memberEffectiveDate) {
                MemberEffectiveDate = memberEffectiveDate;
            }

            public String getStartEffectiveDate() {
                return StartEffectiveDate;
            }

            public void setStartEffectiveDate(String startEffectiveDate) {
                StartEffectiveDate = startEffectiveDate;
            }

            public String getEndEffectiveDate() {
                return EndEffectiveDate;
            }

            public void setEndEffectiveDate(String endEffectiveDate) {
                EndEffectiveDate = endEffectiveDate;
            }

            public int getEffectiveDays() {
                return EffectiveDays;
            }

            public void setEffectiveDays(int effectiveDays) {
                EffectiveDays = effectiveDays;
            }

            public String getEffectiveDateString() {
                return EffectiveDateString;
            }

            public void setEffectiveDateString(String effectiveDateString) {
                EffectiveDateString = effectiveDateString;
            }

            public boolean isAllowBlankPhoneNumber() {
                return AllowBlankPhoneNumber;
            }

            public void setAllowBlankPhoneNumber(boolean allowBlankPhoneNumber) {
                AllowBlankPhoneNumber = allowBlankPhoneNumber;
            }

            public double getStartDeductPoint() {
                return StartDeductPoint;
            }

            public void setStartDeductPoint(double startDeductPoint) {
                StartDeductPoint = startDeductPoint;
            }

            public double getRate() {
                return Rate;
            }

            public void setRate(double rate) {
                Rate = rate;
            }

            public int getDeductUpperType() {
                return DeductUpperType;
            }

            public void setDeductUpperType(int deductUpperType) {
                DeductUpperType = deductUpperType;
            }

            public double getProportion() {
                return Proportion;
            }

            public void setProportion(double proportion) {
                Proportion = proportion;
            }

            public double getPointUpper() {
                return PointUpper;
            }

            public void setPointUpper(double pointUpper) {
                PointUpper = pointUpper;
            }

            public Long getId() {
                return Id;
            }

            public void setId(Long Id) {
                this.Id = Id;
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

            public int getConsumeMode() {
                return ConsumeMode;
            }

            public void setConsumeMode(int ConsumeMode) {
                this.ConsumeMode = ConsumeMode;
            }

            public int getValidateMode() {
                return ValidateMode;
            }

            public void setValidateMode(int ValidateMode) {
                this.ValidateMode = ValidateMode;
            }

            public int getStoreLimitMode() {
                return StoreLimitMode;
            }

            public void setStoreLimitMode(int StoreLimitMode) {
                this.StoreLimitMode = StoreLimitMode;
            }
        }

        /**
         * One level of a card type. Its MemberCardTypeId is a separate Long from the owning
         * MemberUserBean's MemberCardTypeId, and nothing here checks that they match.
         */
        public static class MemberCardTypeLevelBean implements Serializable {

            private Long Id;
            private Long MemberCardTypeId;
            private int RowIndex;
            private String LevelName;
            private double UpgradeTotal;
            private double PointPerOneMoney;
            private double DiscountPercent;
            /**
             * An int, with the getter getIsMemberPrice, so callers compare numbers rather than
             * test a boolean; under JavaBeans naming the property is isMemberPrice.
             */
            private int IsMemberPrice;

            public Long getId() {
                return Id;
            }

            public void setId(Long Id) {
                this.Id = Id;
            }

            public Long getMemberCardTypeId() {
                return MemberCardTypeId;
            }

            public void setMemberCardTypeId(Long MemberCardTypeId) {
                this.MemberCardTypeId = MemberCardTypeId;
            }

            public int getRowIndex() {
                return RowIndex;
            }

            public void setRowIndex(int RowIndex) {
                this.RowIndex = RowIndex;
            }

            public String getLevelName() {
                return LevelName;
            }

            public void setLevelName(String LevelName) {
                this.LevelName = LevelName;
            }

            public double getUpgradeTotal() {
                return UpgradeTotal;
            }

            public void setUpgradeTotal(double UpgradeTotal) {
                this.UpgradeTotal = UpgradeTotal;
            }

            public double getPointPerOneMoney() {
                return PointPerOneMoney;
            }

            public void setPointPerOneMoney(double PointPerOneMoney) {
                this.PointPerOneMoney = PointPerOneMoney;
            }

            public double getDiscountPercent() {
                return DiscountPercent;
            }

            public void setDiscountPercent(double DiscountPercent) {
                this.DiscountPercent = DiscountPercent;
            }

            public int getIsMemberPrice() {
                return IsMemberPrice;
            }

            public void setIsMemberPrice(int IsMemberPrice) {
                this.IsMemberPrice = IsMemberPrice;
            }
        }
    }


    /**
     * Consume-time entry for one project. ConsumeTimes and LeftConsumeTimes are stored
     * independently, so nothing keeps LeftConsumeTimes at or below ConsumeTimes.
     */
    public static class MemberProjectConsumeTimesDto implements Serializable {

        /**
         * The id field is lowercase, unlike the capitalized fields elsewhere, but its accessors
         * are getId and setId as in the other classes.
         */
        private long id;
        private long ProjectId;
        private int ConsumeTimes;
        private int LeftConsumeTimes;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getProjectId() {
            return ProjectId;
        }

        public void setProjectId(long projectId) {
            ProjectId = projectId;
        }

        public int getConsumeTimes() {
            return ConsumeTimes;
        }

        public void setConsumeTimes(int consumeTimes) {
            ConsumeTimes = consumeTimes;
        }

        public int getLeftConsumeTimes() {
            return LeftConsumeTimes;
        }

        public void setLeftConsumeTimes(int leftConsumeTimes) {
            LeftConsumeTimes = leftConsumeTimes;
        }
    }
}
