package com.gm.grasp.selfshop.db.entity;

import com.gm.grasp.selfshop.db.gen.DaoSession;
import com.gm.grasp.selfshop.db.gen.DbProductDao;
import com.gm.grasp.selfshop.db.gen.DbProductStandardDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.JoinProperty;
import org.greenrobot.greendao.annotation.OrderBy;
import org.greenrobot.greendao.annotation.ToMany;

/*** 商品到本地数据库实体
 */
@Entity
public class DbProduct {//数据库主表
    @Id
    private Long Id;

    private Long Sort;

    //品类ID
    private Long ProductCategoryId;

    private String Code;

    private String Name;

    private String PyCode;

    private String Spec;

    //计时方式 0-按计数;1-按计时
    private int PricingMode;

    //商品属性 0-商品;1-服务;2-卡券;3-套餐
    private int ProductAttribute;

    //参与会员折扣
    private boolean IsJoinMemberDiscount;

    //是否参与多重特价
    private boolean IsJoinProject;

    //是否允许打折
    private boolean IsAllowDiscount;

    //可赠送 true-非赠品;false-赠品
    private boolean IsAllowGive;

    private boolean IsAllowBargain;

    //是否记积分
    private boolean IsPoint;

    //是否双倍积分
    private boolean IsDoublePoint;

    //品牌ID。查询时去DbProductBrand表关联查询
    private Long BrandId;

    @Deprecated
    private boolean isDelete;

    //是否启用
    private boolean isActive;

    private boolean IsHide;

    @ToMany(joinProperties = { //DbProductStandard表将DbProduct表关联成一个需要存在主表里面的List数据
             @JoinProperty(name = "Id", referencedName = "ProductId")
    })
    @OrderBy("Id DESC")
    private List<DbProductStandard> standards;

    @Generated(hash = 450411194)
    public DbProduct(Long Id, Long Sort, Long ProductCategoryId, String Code,
            String Name, String PyCode, String Spec, int PricingMode, int ProductAttribute,
            boolean IsJoinMemberDiscount, boolean IsJoinProject, boolean IsAllowDiscount,
            boolean IsAllowGive, boolean IsAllowBargain, boolean IsPoint,
            boolean IsDoublePoint, Long BrandId, boolean isDelete, boolean isActive,
            boolean IsHide) {
        this.Id = Id;
        this.Sort = Sort;
        this.ProductCategoryId = ProductCategoryId;
        this.Code = Code;
        this.Name = Name;
        this.PyCode = PyCode;
        this.Spec = Spec;
        this.PricingMode = PricingMode;
        this.ProductAttribute = ProductAttribute;
        this.IsJoinMemberDiscount = IsJoinMemberDiscount;
        this.IsJoinProject = IsJoinProject;
        this.IsAllowDiscount = IsAllowDiscount;
        this.IsAllowGive = IsAllowGive;
        this.IsAllowBargain = IsAllowBargain;
        this.IsPoint = IsPoint;
        this.IsDoublePoint = IsDoublePoint;
        this.BrandId = BrandId;
        this.isDelete = isDelete;
        this.isActive = isActive;
        this.IsHide = IsHide;
    }

    @Generated(hash = 707770509)
    public DbProduct() {
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public Long getSort() {
        return this.Sort;
    }

    public void setSort(Long Sort) {
        this.Sort = Sort;
    }

    public Long getProductCategoryId() {
        return this.ProductCategoryId;
    }

    public void setProductCategoryId(Long ProductCategoryId) {
        this.ProductCategoryId = ProductCategoryId;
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

    public String getSpec() {
        return this.Spec;
    }

    public void setSpec(String Spec) {
        this.Spec = Spec;
    }

    public int getPricingMode() {
        return this.PricingMode;
    }

    public void setPricingMode(int PricingMode) {
        this.PricingMode = PricingMode;
    }

    public int getProductAttribute() {
        return this.ProductAttribute;
    }

    public void setProductAttribute(int ProductAttribute) {
        this.ProductAttribute = ProductAttribute;
    }

    public boolean getIsJoinMemberDiscount() {
        return this.IsJoinMemberDiscount;
    }

    public void setIsJoinMemberDiscount(boolean IsJoinMemberDiscount) {
       this.IsJoinMemberDiscount = IsJoinMemberDiscount;
    }

    public boolean getIsJoinProject() {
        return this.IsJoinProject;
    }

    public void setIsJoinProject(boolean IsJoinProject) {
        this.IsJoinProject = IsJoinProject;
    }

    public boolean getIsAllowDiscount() {
        return this.IsAllowDiscount;
    }


    public void setIsAllowDiscount(boolean IsAllowDiscount) {
        this.IsAllowDiscount = IsAllowDiscount;
    }

    public boolean getIsAllowGive() {
        return this.IsAllowGive;
    }

    public void setIsAllowGive(boolean IsAllowGive) {
        this.IsAllowGive = IsAllowGive;
    }

    public boolean getIsAllowBargain() {
        return this.IsAllowBargain;
    }
    public void setIsAllowBargain(boolean IsAllowBargain) {
        this.IsAllowBargain = IsAllowBargain;
    }

    public boolean getIsPoint() {
        return this.IsPoint;
    }

    public void setIsPoint(boolean IsPoint) {
        this.IsPoint = IsPoint;
    }

    public boolean getIsDoublePoint() {
        return this.IsDoublePoint;
    }

    public void setIsDoublePoint(boolean IsDoublePoint) {
        this.IsDoublePoint = IsDoublePoint;
    }

    public Long getBrandId() {
        return this.BrandId;
    }

    public void setBrandId(Long BrandId) {
        this.BrandId = BrandId;
    }

    public boolean getIsDelete() {
        return this.isDelete;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public boolean getIsActive() {
        return this.isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    /** To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 1905510836)
    public List<DbProductStandard> getStandards() {
        if (standards == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DbProductStandardDao targetDao = daoSession.getDbProductStandardDao();
            List<DbProductStandard> standardsNew = targetDao
                    ._queryDbProduct_Standards(Id);
            synchronized (this) {
                if (standards == null) {
                    standards = standardsNew;
                }
            }
        }
        return standards;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 495730974)
    public synchronized void resetStandards() {
        standards = null;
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
    @Generated(hash = 1347758496)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDbProductDao() : null;
    }

    @Generated(hash = 8923151)
    private transient DaoSession daoSession;

    @Generated(hash = 1758337774)
    private transient DbProductDao myDao;


    public boolean getIsHide() {
        return this.IsHide;
    }

    public void setIsHide(boolean IsHide) {
        this.IsHide = IsHide;//控制是否在收银员软件显示
    }
}
