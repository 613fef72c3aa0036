package com.gm.grasp.selfshop.db.entity;

import com.gm.grasp.selfshop.db.gen.DaoSession;
import com.gm.grasp.selfshop.db.gen.DbBuyGiftDetailDao;
import com.gm.grasp.selfshop.db.gen.DbBuyGiftProjectDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.ToMany;

@Entity
public class DbBuyGiftProject {
    @Id
    private Long Id;
    private Long ProjectId;
    private Long Sort;
    private String Code;
    private String Name;
    private String PyCode;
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
     * 叠加会员卡优惠会员账户优惠及其他优惠
     */
    @NotNull
    private boolean IsSuperpositionPromotion;


    /**
     * 活动存入积分方式 0 购买数量  1 固定赠送张数
     */
    private int PreferentialType;
    /**
     *活动存入积分方式为购买数量时，购买数量里几弹 ,固定赠送张数时赠送多少张
     */
    private double BuyNum;
    /**
     *活动存入积分数量
     */
    private int GiveWay;

    /**
     * 参加活动的商品 限制
     */
    private boolean IsAllProduct;
    private boolean IsSetProductCategory;
    private boolean IsSetBrand;
    private String ProductBrandIds;
    private String StandardIds;
    private String ProductCategoryIds;
    private String MemberCardTypeIds;
    private String MemberCardTypeLevelIds;



    @ToMany(referencedJoinProperty = "DbBuyGiftProjectId")
    private List<DbBuyGiftDetail> Details;
    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 1545242341)
    private transient DbBuyGiftProjectDao myDao;
    @Generated(hash = 306996533)
    public DbBuyGiftProject(Long Id, Long ProjectId, Long Sort, String Code, String Name, String PyCode, String BeginDate, String EndDate, String BeginTime, String EndTime, String Remark, int PeriodType, String PeriodDays, String ExceptDays, int UseRangeType, boolean IsLimitMemberConsumeTimes, boolean IsSuperpositionPromotion, int PreferentialType, double BuyNum, int GiveWay, boolean IsAllProduct, boolean IsSetProductCategory, boolean IsSetBrand, String ProductBrandIds, String StandardIds, String ProductCategoryIds, String MemberCardTypeIds, String MemberCardTypeLevelIds) {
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
        this.IsSuperpositionPromotion = IsSuperpositionPromotion;
        this.PreferentialType = PreferentialType;
        this.BuyNum = BuyNum;
        this.GiveWay = GiveWay;
        this.IsAllProduct = IsAllProduct;
        this.IsSetProductCategory = IsSetProductCategory;
        this.IsSetBrand = IsSetBrand;
        this.ProductBrandIds = ProductBrandIds;
        this.StandardIds = StandardIds;
        this.ProductCategoryIds = ProductCategoryIds;
        this.MemberCardTypeIds = MemberCardTypeIds;
        this.MemberCardTypeLevelIds = MemberCardTypeLevelIds;
    }
    @Generated(hash = 27564088)
    public DbBuyGiftProject() {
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

    public int getPreferentialType() {
        return this.PreferentialType;
    }
    public void setPreferentialType(int PreferentialType) {
        this.PreferentialType = PreferentialType;
    }
    public double getBuyNum() {
        return this.BuyNum;
    }
    public void setBuyNum(double BuyNum) {
        this.BuyNum = BuyNum;
    }
    public int getGiveWay() {
        return this.GiveWay;
    }
    public void setGiveWay(int GiveWay) {
        this.GiveWay = GiveWay;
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
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 1190761341)
    public List<DbBuyGiftDetail> getDetails() {
        if (Details == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DbBuyGiftDetailDao targetDao = daoSession.getDbBuyGiftDetailDao();
            List<DbBuyGiftDetail> DetailsNew = targetDao._queryDbBuyGiftProject_Details(Id);
            synchronized (this) {
                if(Details == null) {
                    Details = DetailsNew;
                }
            }
        }
        return Details;
    }
    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 2140077270)
    public synchronized void resetDetails() {
        Details = null;
    }
    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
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
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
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
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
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
    @Generated(hash = 1219365009)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDbBuyGiftProjectDao() : null;
    }
    public boolean getIsLimitMemberConsumeTimes() {
        return this.IsLimitMemberConsumeTimes;
    }
    public void setIsLimitMemberConsumeTimes(boolean IsLimitMemberConsumeTimes) {
        this.IsLimitMemberConsumeTimes = IsLimitMemberConsumeTimes;
    }
    public boolean getIsSuperpositionPromotion() {
        return this.IsSuperpositionPromotion;
    }
    public void setIsSuperpositionPromotion(boolean IsSuperpositionPromotion) {
        this.IsSuperpositionPromotion = IsSuperpositionPromotion;
    }

}
