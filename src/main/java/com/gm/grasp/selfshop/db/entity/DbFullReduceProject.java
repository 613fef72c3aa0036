package com.gm.grasp.selfshop.db.entity;

import com.gm.grasp.selfshop.db.gen.DaoSession;
import com.gm.grasp.selfshop.db.gen.DbFullReduceDetailDao;
import com.gm.grasp.selfshop.db.gen.DbFullReduceProjectDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.JoinProperty;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.OrderBy;
import org.greenrobot.greendao.annotation.ToMany;

/*** 满减项目到本地数据库实体
 */
@Keep
@Entity
public class DbFullReduceProject {
    @Id
    private Long Id;

    //主表ID
    private Long ProjectId;

    private Long Sort;

    private String Code;

    private String Name;

    private String PyCode;

    //项目类型 0-全场满减项目;1-多级满减项目
    private int ProjectType;

    private String BeginDate;

    private String EndDate;

    private String BeginTime;

    private String EndTime;

    private String Remark;

    //周期类型 0-不限;1-区间段;2-按星期;3-按月
    private int PeriodType;

    //星期，用","号隔开星期(格式:1,2,3,7)
    private String PeriodDays;

    //月份，用","号隔开全年月份(格式:1,2,8)
    private String ExceptDays;

    //是否全部商品，为true时，ProductBrandIds，ProductCategoryIds，StandardIds都为null或者为空
    private boolean IsAllProduct;

    //是否设置品牌
    private boolean IsSetBrand;

    //是否设置品类
    private boolean IsSetProductCategory;

    //使用范围：选择商品指定使用；1-全场通用；2-品牌通用；3-品类通用
    private int UseRangeType;
    //是否是会员限时,默认为false,非会员均可以,否则只适用于会员。
    private boolean IsLimitMemberConsumeTimes;

    //满减类型 0-立减模式;1-减去固定金额
    private int fullReduceType;

    //执行方式 0-累计优惠;1-最大优惠
    private int executionMode;

    //品牌ID
    private String ProductBrandIds;

    //商品规格ID
    private String StandardIds;

    //品类ID，因为已关联品牌，可据此查询商品
    private String ProductCategoryIds;

    //会员卡类型ID
    private String MemberCardTypeIds;

    //会员卡等级ID
    private String MemberCardTypeLevelIds;

    @ToMany(joinProperties = {
            @JoinProperty(name = "Id", referencedName = "ProjectId")
    })
    @OrderBy("Id DESC")
    private List<DbFullReduceDetail> Details;

    @Generated(hash = 584364832)
    public DbFullReduceProject(Long Id, Long ProjectId, Long Sort, String Code, String Name,
            String PyCode, int ProjectType, String BeginDate, String EndDate, String BeginTime,
            String EndTime, String Remark, int PeriodType, String PeriodDays, String ExceptDays,
            boolean IsAllProduct, boolean IsSetBrand, boolean IsSetProductCategory, int UseRangeType,
            boolean IsLimitMemberConsumeTimes, int fullReduceType, int executionMode,
           String ProductBrandIds, String StandardIds, String ProductCategoryIds,
           String MemberCardTypeIds, String MemberCardTypeLevelIds) {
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
        this.IsAllProduct = IsAllProduct;
        this.IsSetBrand = IsSetBrand;
        this.IsSetProductCategory = IsSetProductCategory;
        this.UseRangeType = UseRangeType;
        this.IsLimitMemberConsumeTimes = IsLimitMemberConsumeTimes;
        this.fullReduceType = fullReduceType;
        this.executionMode = executionMode;
        this.ProductBrandIds = ProductBrandIds;
        this.StandardIds = StandardIds;
        this.ProductCategoryIds = ProductCategoryIds;
        this.MemberCardTypeIds = MemberCardTypeIds;
        this.MemberCardTypeLevelIds = MemberCardTypeLevelIds;
    }

    @Generated(hash = 1005040988)
    public DbFullReduceProject() {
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

    public boolean getIsAllProduct() {
        return this.IsAllProduct;
    }

    public void setIsAllProduct(boolean IsAllProduct) {
        this.IsAllProduct = IsAllProduct;
    }

    public boolean getIsSetBrand() {
        return this.IsSetBrand;
    }

    public void setIsSetBrand(boolean IsSetBrand) {
        this.IsSetBrand = IsSetBrand;
    }

    public boolean getIsSetProductCategory() {
        return this.IsSetProductCategory;
    }

    public void setIsSetProductCategory(boolean IsSetProductCategory) {
        this.IsSetProductCategory = IsSetProductCategory;
    }

    public int getUseRangeType() {
        return this.UseRangeType;
    }

    public void setUseRangeType(int UseRangeType) {
        this.UseRangeType = UseRangeType;
    }

    public int getFullReduceType() {
        return this.fullReduceType;
    }

    public void setFullReduceType(int fullReduceType) {
        this.fullReduceType = fullReduceType;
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

    /** To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 89031089)
    public List<DbFullReduceDetail> getDetails() {
        if (Details == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DbFullReduceDetailDao targetDao = daoSession.getDbFullReduceDetailDao();
            List<DbFullReduceDetail> DetailsNew = targetDao
                    ._queryDbFullReduceProject_Details(Id);
            synchronized (this) {
                if (Details == null) {
                    Details = DetailsNew;
                }
            }
        }
        return Details;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 1055034326)
    public synchronized void resetDetails() {
        Details = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 667066284)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDbFullReduceProjectDao() : null;
    }

    @Generated(hash = 8923151)
    private transient DaoSession daoSession;

    @Generated(hash = 1270160431)
    private transient DbFullReduceProjectDao myDao;

    public boolean getIsLimitMemberConsumeTimes() {
        return this.IsLimitMemberConsumeTimes;
    }

    public void setIsLimitMemberConsumeTimes(boolean IsLimitMemberConsumeTimes) {
        this.IsLimitMemberConsumeTimes = IsLimitMemberConsumeTimes;
    }

    public int getExecutionMode() {
        return this.executionMode;
    }

    public void setExecutionMode(int executionMode) {
        this.executionMode = executionMode;
    }
}
