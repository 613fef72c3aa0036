package com.gm.grasp.selfshop.db.entity;

import com.gm.grasp.selfshop.db.gen.DaoSession;
import com.gm.grasp.selfshop.db.gen.DbCombinationDetailDao;
import com.gm.grasp.selfshop.db.gen.DbCombinationProjectDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.ToMany;

@Entity
public class DbCombinationProject {
    @Id
    private Long Id;
    private Long ProjectId;
    private Long Sort;
    private String Code;
    private String Name;
    private String PyCode;
    /**
     *  4 组合优惠, 5组合特卖, 8 组合特价
     */
    private int ProjectType;
    private String BeginDate;
    private String EndDate;
    private String BeginTime;
    private String EndTime;
    private String Remark;

    /**
     * 有效期 0 长期  1 周 2 旬 3 月
     */
    private int PeriodType;
    /**
     * 每星期/每旬/每月 的哪几天可用 1 2 7 8
     */
    private String PeriodDays;
    /**
     *除这几天不可用 1 2 7 8
     */
    private String ExceptDays;

    /**
     * 0 会员卡折扣基础上优惠,1 全部
     */
    private int UseRangeType;
    /**
     * 每人每天优惠次数
     */
    @NotNull
    private boolean IsLimitMemberConsumeTimes;

    /**
     * 参加活动的商品 限制
     */
    private boolean IsAllProduct;
    private boolean IsSetProductCategory;
    private boolean IsSetBrand;
    private String ProductBrandIds;
    private String ProductCategoryIds;
    private String MemberCardTypeIds;
    private String MemberCardTypeLevelIds;

    /**
     * 组合促销方式 0 固定价格 1 折扣
     */
    private int PromotionStyle;
    /**
     * 组合限购数量
     */
    private int ChooseNumber;
    /**
     * 组合类型 -4 组合优惠, -5组合特卖, -8 组合特价
     */
    private int Type;

    /**
     * 组合特价和组合特卖是需要设置每一件价钱,组合优惠是设置折扣,当类型是-8 当允许客户购买组合中某一商品的整数倍数量时,是否累计折扣
     */
    private double SpecialPriceOrDiscount;
    /***
     * 组合优惠为赠送积分 , 组合特卖则为数量
     */
    private double PromotionTotal;

    @ToMany(referencedJoinProperty = "DbCombinationProjectId")
    private List<DbCombinationDetail> Details;
    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 889000539)
    private transient DbCombinationProjectDao myDao;
    @Generated(hash = 1363683911)
    public DbCombinationProject(Long Id, Long ProjectId, Long Sort, String Code,
            String Name, String PyCode, int ProjectType, String BeginDate,
            String EndDate, String BeginTime, String EndTime, String Remark,
            int PeriodType, String PeriodDays, String ExceptDays, int UseRangeType,
            boolean IsLimitMemberConsumeTimes, boolean IsAllProduct,
            boolean IsSetProductCategory, boolean IsSetBrand, String ProductBrandIds,
            String ProductCategoryIds, String MemberCardTypeIds,
            String MemberCardTypeLevelIds, int PromotionStyle, int ChooseNumber,
            int Type, double SpecialPriceOrDiscount, double PromotionTotal) {
        this.Id = Id;
        this.ProjectId = ProjectId;
        this.Sort = Sort;
        this.Code = Code;
        this.Name = Name;
        this.PyCode = PyCode;
        this.ProjectType = ProjectType;
        this.BeginDate = BeginDate;
        this.EndDate = EndDate;
        this.BeginTime = BeginTime;
        this.EndTime = EndTime;
        this.Remark = Remark;
        this.PeriodType = PeriodType;
        this.PeriodDays = PeriodDays;
        this.ExceptDays = ExceptDays;
        this.UseRangeType = UseRangeType;
        this.IsLimitMemberConsumeTimes = IsLimitMemberConsumeTimes;
        this.IsAllProduct = IsAllProduct;
        this.IsSetProductCategory = IsSetProductCategory;
        this.IsSetBrand = IsSetBrand;
        this.ProductBrandIds = ProductBrandIds;
        this.ProductCategoryIds = ProductCategoryIds;
        this.MemberCardTypeIds = MemberCardTypeIds;
        this.MemberCardTypeLevelIds = MemberCardTypeLevelIds;
        this.PromotionStyle = PromotionStyle;
        this.ChooseNumber = ChooseNumber;
        this.Type = Type;
        this.SpecialPriceOrDiscount = SpecialPriceOrDiscount;
        this.PromotionTotal = PromotionTotal;
    }
    @Generated(hash = 2031866277)
    public DbCombinationProject() {
    }
    public Long getId() {
        return this.Id;
    }
    public void setId(Long Id) {
        this.Id = Id;
    }
    public Long getProjectId() {
        return this.ProjectId;
    }
    public void setProjectId(Long ProjectId) {
        this.ProjectId = ProjectId;
    }
    public Long getSort() {
        return this.Sort;
    }
    public void setSort(Long Sort) {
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
    public int getProjectType() {
        return this.ProjectType;
    }
    public void setProjectType(int ProjectType) {
        this.ProjectType = ProjectType;
    }
    public String getBeginDate() {
        return this.BeginDate;
    }
    public void setBeginDate(String BeginDate) {
        this.BeginDate = BeginDate;
    }
    public String getEndDate() {
        return this.EndDate;
    }
    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }
    public String getBeginTime() {
        return this.BeginTime;
    }
    public void setBeginTime(String BeginTime) {
        this.BeginTime = BeginTime;
    }
    public String getEndTime() {
        return this.EndTime;
    }
    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }
    public String getRemark() {
        return this.Remark;
    }
    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
    public int getPeriodType() {
        return this.PeriodType;
    }
    public void setPeriodType(int PeriodType) {
        this.PeriodType = PeriodType;
    }
    public String getPeriodDays() {
        return this.PeriodDays;
    }
    public void setPeriodDays(String PeriodDays) {
        this.PeriodDays = PeriodDays;
    }
    public String getExceptDays() {
        return this.ExceptDays;
    }
    public void setExceptDays(String ExceptDays) {
        this.ExceptDays = ExceptDays;
    }
    public int getUseRangeType() {
        return this.UseRangeType;
    }
    public void setUseRangeType(int UseRangeType) {
        this.UseRangeType = UseRangeType;
    }
    public String getMemberCardTypeIds() {
        return this.MemberCardTypeIds;
    }
    public void setMemberCardTypeIds(String MemberCardTypeIds) {
        this.MemberCardTypeIds = MemberCardTypeIds;
    }
    public String getMemberCardTypeLevelIds() {
        return this.MemberCardTypeLevelIds;
    }
    public void setMemberCardTypeLevelIds(String MemberCardTypeLevelIds) {
        this.MemberCardTypeLevelIds = MemberCardTypeLevelIds;
    }

    public int getType() {
        return this.Type;
    }
    public void setType(int Type) {
        this.Type = Type;
    }
    public double getSpecialPriceOrDiscount() {
        return this.SpecialPriceOrDiscount;
    }
    public void setSpecialPriceOrDiscount(double SpecialPriceOrDiscount) {
        this.SpecialPriceOrDiscount = SpecialPriceOrDiscount;
    }
    public double getPromotionTotal() {
        return this.PromotionTotal;
    }
    public void setPromotionTotal(double PromotionTotal) {
        this.PromotionTotal = PromotionTotal;
    }
    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 1891625707)
    public List<DbCombinationDetail> getDetails() {
        if (Details == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DbCombinationDetailDao targetDao = daoSession.getDbCombinationDetailDao();
            List<DbCombinationDetail> DetailsNew = targetDao
                    ._queryDbCombinationProject_Details(Id);
            synchronized (this) {
                if (Details == null) {
                    Details = DetailsNew;
                }
            }
        }
        return Details;
    }
    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 662932426)
    public synchronized void resetDetails() {
        Details = null;
    }
    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 763444758)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }
    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 180601515)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }
    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1399398582)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1109783177)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDbCombinationProjectDao() : null;
    }
    public boolean getIsLimitMemberConsumeTimes() {
        return this.IsLimitMemberConsumeTimes;
    }
    public void setIsLimitMemberConsumeTimes(boolean IsLimitMemberConsumeTimes) {
        this.IsLimitMemberConsumeTimes = IsLimitMemberConsumeTimes;
    }
    public int getPromotionStyle() {
        return this.PromotionStyle;
    }
    public void setPromotionStyle(int PromotionStyle) {
        this.PromotionStyle = PromotionStyle;
    }
    public int getChooseNumber() {
        return this.ChooseNumber;
    }
    public void setChooseNumber(int ChooseNumber) {
        this.ChooseNumber = ChooseNumber;
    }

    public boolean getIsAllProduct() {
        return this.IsAllProduct;
    }
    public void setIsAllProduct(boolean IsAllProduct) {
        this.IsAllProduct = IsAllProduct;
    }
    public boolean getIsSetProductCategory() {
        return this.IsSetProductCategory;
    }
    public void setIsSetProductCategory(boolean IsSetProductCategory) {
        this.IsSetProductCategory = IsSetProductCategory;
    }
    public boolean getIsSetBrand() {
        return this.IsSetBrand;
    }
    public void setIsSetBrand(boolean IsSetBrand) {
        this.IsSetBrand = IsSetBrand;
    }
    public String getProductBrandIds() {
        return this.ProductBrandIds;
    }
    public void setProductBrandIds(String ProductBrandIds) {
        this.ProductBrandIds = ProductBrandIds;
    }
    public String getProductCategoryIds() {
        return this.ProductCategoryIds;
    }
    public void setProductCategoryIds(String ProductCategoryIds) {
        this.ProductCategoryIds = ProductCategoryIds;
    }

}
