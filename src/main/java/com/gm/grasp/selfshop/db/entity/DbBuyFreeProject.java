/*
 * greenDAO entity for a buy-free promotion, holding its dates and times, period rules, product and
 * member scope, and its detail rows. getDetails loads Details lazily through DbBuyFreeDetailDao,
 * matching detail rows whose DbBuyFreeProjectId equals this Id, and caches the list until
 * resetDetails. getDetails, delete, refresh and update need the entity attached by
 * __setDaoSession, which stores the session and this type's DAO; when these are null, the methods
 * throw DaoException. The other fields are plain columns, set through the constructor and the
 * setters.
 */
package com.gm.grasp.selfshop.db.entity;

import com.gm.grasp.selfshop.db.gen.DaoSession;
import com.gm.grasp.selfshop.db.gen.DbBuyFreeDetailDao;
import com.gm.grasp.selfshop.db.gen.DbBuyFreeProjectDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

/**
 * 买免
 */
@Entity
public class DbBuyFreeProject {
    /**
     * This local key is the join value for Details and is separate from ProjectId.
     */
    @Id
    private Long Id;
    private Long ProjectId;
    /**
     * Sort is a boxed Long, so it can be null, unlike the int fields below.
     */
    private Long Sort;
    private String Code;
    private String Name;
    private String PyCode;
    /**
     * The dates and times are kept as strings in their stored form; nothing in this class parses
     * or compares them.
     */
    private String BeginDate;
    private String EndDate;
    private String BeginTime;
    private String EndTime;
    private String Remark;
    /**
     * PeriodType and the day lists are stored raw; this class gives them no meaning.
     */
    private int PeriodType;
    private String PeriodDays;
    private String ExceptDays;
    //使用指定商品：
    private int UseRangeType;
    private boolean IsLimitMemberConsumeTimes;
    //促销类型
    private int PromotionType;
    //减免方式
    private int ReduceType;
    /**
     * These three flags and the id strings below are scope columns; the class stores them and
     * never checks that they agree with each other.
     */
    private boolean IsAllProduct;
    private boolean IsSetProductCategory;
    private boolean IsSetBrand;
    //适用商品品牌：
    private String ProductBrandIds;
    //适用商品规格
    private String StandardIds;
    //适用商品类别
    private String ProductCategoryIds;
    //适用会员卡类型
    private String MemberCardTypeIds;
    //适用会员卡类型等级
    private String MemberCardTypeLevelIds;
    /**
     * Details are the DbBuyFreeDetail rows whose DbBuyFreeProjectId equals this entity's Id, not
     * its ProjectId.
     */
    @ToMany(referencedJoinProperty = "DbBuyFreeProjectId")
    private List<DbBuyFreeDetail> Details;
    /**
     * Takes every column but not Details, so a new instance starts with no cached list and
     * getDetails will query.
     */
    public DbBuyFreeProject(Long Id, Long ProjectId, Long Sort, String Code,
            String Name, String PyCode, String BeginDate, String EndDate,
            String BeginTime, String EndTime, String Remark, int PeriodType,
            String PeriodDays, String ExceptDays, int UseRangeType,
            boolean IsLimitMemberConsumeTimes, int PromotionType,
            int ReduceType, boolean IsAllProduct, boolean IsSetProductCategory,
            boolean IsSetBrand, String ProductBrandIds, String StandardIds,
            String ProductCategoryIds, String MemberCardTypeIds,
            String MemberCardTypeLevelIds) {
        this.Id = Id;
        this.ProjectId = ProjectId;
        this.Sort = Sort;
        this.Code = Code;
        this.Name = Name;
        this.PyCode = PyCode;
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
        this.PromotionType = PromotionType;
        this.ReduceType = ReduceType;
        this.IsAllProduct = IsAllProduct;
        this.IsSetProductCategory = IsSetProductCategory;
        this.IsSetBrand = IsSetBrand;
        this.ProductBrandIds = ProductBrandIds;
        this.StandardIds = StandardIds;
        this.ProductCategoryIds = ProductCategoryIds;
        this.MemberCardTypeIds = MemberCardTypeIds;
        this.MemberCardTypeLevelIds = MemberCardTypeLevelIds;
    }
    /**
     * Leaves the key and every object field null, the numbers 0 and the flags false; the entity
     * stays detached until __setDaoSession runs.
     */
    public DbBuyFreeProject() {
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
    public boolean getIsLimitMemberConsumeTimes() {
        return this.IsLimitMemberConsumeTimes;
    }
    public void setIsLimitMemberConsumeTimes(boolean IsLimitMemberConsumeTimes) {
        this.IsLimitMemberConsumeTimes = IsLimitMemberConsumeTimes;
    }
    public int getPromotionType() {
        return this.PromotionType;
    }
    public void setPromotionType(int PromotionType) {
        this.PromotionType = PromotionType;
    }
    public int getReduceType() {
        return this.ReduceType;
    }
    public void setReduceType(int ReduceType) {
        this.ReduceType = ReduceType;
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
    public String getStandardIds() {
        return this.StandardIds;
    }
    public void setStandardIds(String StandardIds) {
        this.StandardIds = StandardIds;
    }
    public String getProductCategoryIds() {
        return this.ProductCategoryIds;
    }
    public void setProductCategoryIds(String ProductCategoryIds) {
        this.ProductCategoryIds = ProductCategoryIds;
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
    /**
     * Marked transient so Java serialization skips them; they are set only through
     * __setDaoSession.
     */
    private transient DbBuyFreeProjectDao myDao;
    private transient DaoSession daoSession;
    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<DbBuyFreeDetail> getDetails() {
        // The query runs only while nothing is cached.
        if (Details == null) {
            final DaoSession daoSession = this.daoSession;
            // A detached entity has no session to query with, so it throws instead of returning a
            // list.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DbBuyFreeDetailDao targetDao = daoSession.getDbBuyFreeDetailDao();
            // The query runs outside the lock, so two threads may both query; the second null
            // check inside synchronized keeps the first stored list, and both callers return that
            // one.
            List<DbBuyFreeDetail> DetailsNew = targetDao._queryDbBuyFreeProject_Details(Id);
            synchronized (this) {
                if (Details == null) {
                    Details = DetailsNew;
                }
            }
        }
        return Details;
    }
    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetDetails() {
        // Uses the same lock as the store in getDetails, so a reset can't slip between that check
        // and the assignment.
        Details = null;
    }
    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // delete, refresh and update share this guard; myDao is null until __setDaoSession gets a
        // session, and null again after __setDaoSession(null).
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Deletes the row found by this entity's key.
        myDao.delete(this);
    }
    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Overwrites this entity's fields with the row stored under its key.
        myDao.refresh(this);
    }
    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes every column of this entity to the row with its key.
        myDao.update(this);
    }
    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: both references become null, and the guarded methods
        // throw from then on.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDbBuyFreeProjectDao() : null;
    }
}
