/*
 * Builds and holds one data-access object for each of the thirty entity types of the shop
 * database, all bound to the single Database handle passed in. The constructor first copies each
 * DAO's configuration out of a shared map and gives every copy its own identity scope of the
 * requested type. It then builds each DAO on its copy, with this session as owner, and registers
 * it under its entity class so the base session's generic entity calls can route to it. clear()
 * empties all thirty identity scopes at once, and the getters return the same DAO instances for
 * the session's whole life.
 */
package com.gm.grasp.selfshop.db.gen;

import com.gm.grasp.selfshop.db.entity.DbBusinessScope;
import com.gm.grasp.selfshop.db.entity.DbBuyFreeDetail;
import com.gm.grasp.selfshop.db.entity.DbBuyFreeProject;
import com.gm.grasp.selfshop.db.entity.DbBuyFullDetail;
import com.gm.grasp.selfshop.db.entity.DbBuyFullGiftCouponDetail;
import com.gm.grasp.selfshop.db.entity.DbBuyFullGiftCouponProject;
import com.gm.grasp.selfshop.db.entity.DbBuyFullProject;
import com.gm.grasp.selfshop.db.entity.DbBuyGiftDetail;
import com.gm.grasp.selfshop.db.entity.DbBuyGiftProject;
import com.gm.grasp.selfshop.db.entity.DbCombinationDetail;
import com.gm.grasp.selfshop.db.entity.DbCombinationProject;
import com.gm.grasp.selfshop.db.entity.DbFullReduceDetail;
import com.gm.grasp.selfshop.db.entity.DbFullReduceProject;
import com.gm.grasp.selfshop.db.entity.DbLadderSpecialPrice;
import com.gm.grasp.selfshop.db.entity.DbMultipleSpecialPrice;
import com.gm.grasp.selfshop.db.entity.DbPaymentWay;
import com.gm.grasp.selfshop.db.entity.DbProduct;
import com.gm.grasp.selfshop.db.entity.DbProductBrand;
import com.gm.grasp.selfshop.db.entity.DbProductCategory;
import com.gm.grasp.selfshop.db.entity.DbProductStandard;
import com.gm.grasp.selfshop.db.entity.DbPromotionDiscount;
import com.gm.grasp.selfshop.db.entity.DbPromotionSpecialPrice;
import com.gm.grasp.selfshop.db.entity.DbScBill;
import com.gm.grasp.selfshop.db.entity.DbScBillPayDetail;
import com.gm.grasp.selfshop.db.entity.DbScProduct;
import com.gm.grasp.selfshop.db.entity.DbSetting;
import com.gm.grasp.selfshop.db.entity.DbShift;
import com.gm.grasp.selfshop.db.entity.DbStandardBarCode;
import com.gm.grasp.selfshop.db.entity.DbUser;
import com.gm.grasp.selfshop.db.entity.DbWeightProductTransmit;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One DAO per entity type, created once in the constructor and never reassigned. These are the
     * same objects registered with the base session, so typed calls through a getter and generic
     * calls through the session reach one DAO.
     */
    private final DbBusinessScopeDao dbBusinessScopeDao;
    private final DbBuyFreeDetailDao dbBuyFreeDetailDao;
    private final DbBuyFreeProjectDao dbBuyFreeProjectDao;
    private final DbBuyFullDetailDao dbBuyFullDetailDao;
    private final DbBuyFullGiftCouponDetailDao dbBuyFullGiftCouponDetailDao;
    private final DbBuyFullGiftCouponProjectDao dbBuyFullGiftCouponProjectDao;
    private final DbBuyFullProjectDao dbBuyFullProjectDao;
    private final DbBuyGiftDetailDao dbBuyGiftDetailDao;
    private final DbBuyGiftProjectDao dbBuyGiftProjectDao;
    private final DbCombinationDetailDao dbCombinationDetailDao;
    private final DbCombinationProjectDao dbCombinationProjectDao;
    private final DbFullReduceDetailDao dbFullReduceDetailDao;
    private final DbFullReduceProjectDao dbFullReduceProjectDao;
    private final DbLadderSpecialPriceDao dbLadderSpecialPriceDao;
    private final DbMultipleSpecialPriceDao dbMultipleSpecialPriceDao;
    private final DbPaymentWayDao dbPaymentWayDao;
    private final DbProductDao dbProductDao;
    private final DbProductBrandDao dbProductBrandDao;
    private final DbProductCategoryDao dbProductCategoryDao;
    private final DbProductStandardDao dbProductStandardDao;
    private final DbPromotionDiscountDao dbPromotionDiscountDao;
    private final DbPromotionSpecialPriceDao dbPromotionSpecialPriceDao;
    private final DbScBillDao dbScBillDao;
    private final DbScBillPayDetailDao dbScBillPayDetailDao;
    private final DbScProductDao dbScProductDao;
    private final DbSettingDao dbSettingDao;
    private final DbShiftDao dbShiftDao;
    private final DbStandardBarCodeDao dbStandardBarCodeDao;
    private final DbUserDao dbUserDao;
    private final DbWeightProductTransmitDao dbWeightProductTransmitDao;

    /**
     * Per-session configuration copies, kept as fields because each DAO was built on one and
     * clear() must reach the identity scope inside it. Each field pairs by name with the DAO field
     * above; adding an entity means adding a DAO field, a config field, a clone, a construction, a
     * registration, a clear call and a getter.
     */
    private final DaoConfig dbBusinessScopeDaoConfig;
    private final DaoConfig dbBuyFreeDetailDaoConfig;
    private final DaoConfig dbBuyFreeProjectDaoConfig;
    private final DaoConfig dbBuyFullDetailDaoConfig;
    private final DaoConfig dbBuyFullGiftCouponDetailDaoConfig;
    private final DaoConfig dbBuyFullGiftCouponProjectDaoConfig;
    private final DaoConfig dbBuyFullProjectDaoConfig;
    private final DaoConfig dbBuyGiftDetailDaoConfig;
    private final DaoConfig dbBuyGiftProjectDaoConfig;
    private final DaoConfig dbCombinationDetailDaoConfig;
    private final DaoConfig dbCombinationProjectDaoConfig;
    private final DaoConfig dbFullReduceDetailDaoConfig;
    private final DaoConfig dbFullReduceProjectDaoConfig;
    private final DaoConfig dbLadderSpecialPriceDaoConfig;
    private final DaoConfig dbMultipleSpecialPriceDaoConfig;
    private final DaoConfig dbPaymentWayDaoConfig;
    private final DaoConfig dbProductDaoConfig;
    private final DaoConfig dbProductBrandDaoConfig;
    private final DaoConfig dbProductCategoryDaoConfig;
    private final DaoConfig dbProductStandardDaoConfig;
    private final DaoConfig dbPromotionDiscountDaoConfig;
    private final DaoConfig dbPromotionSpecialPriceDaoConfig;
    private final DaoConfig dbScBillDaoConfig;
    private final DaoConfig dbScBillPayDetailDaoConfig;
    private final DaoConfig dbScProductDaoConfig;
    private final DaoConfig dbSettingDaoConfig;
    private final DaoConfig dbShiftDaoConfig;
    private final DaoConfig dbStandardBarCodeDaoConfig;
    private final DaoConfig dbUserDaoConfig;
    private final DaoConfig dbWeightProductTransmitDaoConfig;

    /**
     * The map supplies one template DaoConfig per DAO class, and type picks the caching mode for
     * every identity scope. The map must hold an entry for all thirty DAO classes: a missing key
     * makes get return null, and the chained clone then throws NullPointerException, so the
     * session cannot be built.
     */
    public DaoSession(Database db, IdentityScopeType type, 
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // The base session keeps this Database; every DAO built below runs its statements through
        // it, so all thirty share one connection and can take part in one transaction.
        super(db);

        // The template is cloned rather than used directly so that the identity scope set up on
        // the next line belongs to this session only; two sessions built from the same map then
        // keep separate entity caches.
        dbBusinessScopeDaoConfig = daoConfigMap.get(DbBusinessScopeDao.class).clone();
        dbBusinessScopeDaoConfig.initIdentityScope(type);

        // Same clone-then-init step as above, repeated for every DAO class in the same order as
        // the field declarations; the order among them has no effect, since no DAO depends on
        // another's config.
        dbBuyFreeDetailDaoConfig = daoConfigMap.get(DbBuyFreeDetailDao.class).clone();
        dbBuyFreeDetailDaoConfig.initIdentityScope(type);

        dbBuyFreeProjectDaoConfig = daoConfigMap.get(DbBuyFreeProjectDao.class).clone();
        dbBuyFreeProjectDaoConfig.initIdentityScope(type);

        dbBuyFullDetailDaoConfig = daoConfigMap.get(DbBuyFullDetailDao.class).clone();
        dbBuyFullDetailDaoConfig.initIdentityScope(type);

        dbBuyFullGiftCouponDetailDaoConfig = daoConfigMap.get(DbBuyFullGiftCouponDetailDao.class).clone();
        dbBuyFullGiftCouponDetailDaoConfig.initIdentityScope(type);

        dbBuyFullGiftCouponProjectDaoConfig = daoConfigMap.get(DbBuyFullGiftCouponProjectDao.class).clone();
        dbBuyFullGiftCouponProjectDaoConfig.initIdentityScope(type);

        dbBuyFullProjectDaoConfig = daoConfigMap.get(DbBuyFullProjectDao.class).clone();
        dbBuyFullProjectDaoConfig.initIdentityScope(type);

        dbBuyGiftDetailDaoConfig = daoConfigMap.get(DbBuyGiftDetailDao.class).clone();
        dbBuyGiftDetailDaoConfig.initIdentityScope(type);

        dbBuyGiftProjectDaoConfig = daoConfigMap.get(DbBuyGiftProjectDao.class).clone();
        dbBuyGiftProjectDaoConfig.initIdentityScope(type);

        dbCombinationDetailDaoConfig = daoConfigMap.get(DbCombinationDetailDao.class).clone();
        dbCombinationDetailDaoConfig.initIdentityScope(type);

        dbCombinationProjectDaoConfig = daoConfigMap.get(DbCombinationProjectDao.class).clone();
        dbCombinationProjectDaoConfig.initIdentityScope(type);

        dbFullReduceDetailDaoConfig = daoConfigMap.get(DbFullReduceDetailDao.class).clone();
        dbFullReduceDetailDaoConfig.initIdentityScope(type);

        dbFullReduceProjectDaoConfig = daoConfigMap.get(DbFullReduceProjectDao.class).clone();
        dbFullReduceProjectDaoConfig.initIdentityScope(type);

        dbLadderSpecialPriceDaoConfig = daoConfigMap.get(DbLadderSpecialPriceDao.class).clone();
        dbLadderSpecialPriceDaoConfig.initIdentityScope(type);

        dbMultipleSpecialPriceDaoConfig = daoConfigMap.get(DbMultipleSpecialPriceDao.class).clone();
        dbMultipleSpecialPriceDaoConfig.initIdentityScope(type);

        dbPaymentWayDaoConfig = daoConfigMap.get(DbPaymentWayDao.class).clone();
        dbPaymentWayDaoConfig.initIdentityScope(type);

        dbProductDaoConfig = daoConfigMap.get(DbProductDao.class).clone();
        dbProductDaoConfig.initIdentityScope(type);

        dbProductBrandDaoConfig = daoConfigMap.get(DbProductBrandDao.class).clone();
        dbProductBrandDaoConfig.initIdentityScope(type);

        dbProductCategoryDaoConfig = daoConfigMap.get(DbProductCategoryDao.class).clone();
        dbProductCategoryDaoConfig.initIdentityScope(type);

        dbProductStandardDaoConfig = daoConfigMap.get(DbProductStandardDao.class).clone();
        dbProductStandardDaoConfig.initIdentityScope(type);

        dbPromotionDiscountDaoConfig = daoConfigMap.get(DbPromotionDiscountDao.class).clone();
        dbPromotionDiscountDaoConfig.initIdentityScope(type);

        dbPromotionSpecialPriceDaoConfig = daoConfigMap.get(DbPromotionSpecialPriceDao.class).clone();
        dbPromotionSpecialPriceDaoConfig.initIdentityScope(type);

        dbScBillDaoConfig = daoConfigMap.get(DbScBillDao.class).clone();
        dbScBillDaoConfig.initIdentityScope(type);

        dbScBillPayDetailDaoConfig = daoConfigMap.get(DbScBillPayDetailDao.class).clone();
        dbScBillPayDetailDaoConfig.initIdentityScope(type);

        dbScProductDaoConfig = daoConfigMap.get(DbScProductDao.class).clone();
        dbScProductDaoConfig.initIdentityScope(type);

        dbSettingDaoConfig = daoConfigMap.get(DbSettingDao.class).clone();
        dbSettingDaoConfig.initIdentityScope(type);

        dbShiftDaoConfig = daoConfigMap.get(DbShiftDao.class).clone();
        dbShiftDaoConfig.initIdentityScope(type);

        dbStandardBarCodeDaoConfig = daoConfigMap.get(DbStandardBarCodeDao.class).clone();
        dbStandardBarCodeDaoConfig.initIdentityScope(type);

        dbUserDaoConfig = daoConfigMap.get(DbUserDao.class).clone();
        dbUserDaoConfig.initIdentityScope(type);

        // Last of the thirty config copies; after this point every config field is non-null and
        // has its identity scope set, which the DAO constructions below rely on.
        dbWeightProductTransmitDaoConfig = daoConfigMap.get(DbWeightProductTransmitDao.class).clone();
        dbWeightProductTransmitDaoConfig.initIdentityScope(type);

        // Each DAO receives its own prepared config plus this session, so it shares the session's
        // Database and can find sibling DAOs through it. These constructions must follow all the
        // config setup above and precede the registrations below.
        dbBusinessScopeDao = new DbBusinessScopeDao(dbBusinessScopeDaoConfig, this);
        dbBuyFreeDetailDao = new DbBuyFreeDetailDao(dbBuyFreeDetailDaoConfig, this);
        dbBuyFreeProjectDao = new DbBuyFreeProjectDao(dbBuyFreeProjectDaoConfig, this);
        dbBuyFullDetailDao = new DbBuyFullDetailDao(dbBuyFullDetailDaoConfig, this);
        dbBuyFullGiftCouponDetailDao = new DbBuyFullGiftCouponDetailDao(dbBuyFullGiftCouponDetailDaoConfig, this);
        dbBuyFullGiftCouponProjectDao = new DbBuyFullGiftCouponProjectDao(dbBuyFullGiftCouponProjectDaoConfig, this);
        dbBuyFullProjectDao = new DbBuyFullProjectDao(dbBuyFullProjectDaoConfig, this);
        dbBuyGiftDetailDao = new DbBuyGiftDetailDao(dbBuyGiftDetailDaoConfig, this);
        dbBuyGiftProjectDao = new DbBuyGiftProjectDao(dbBuyGiftProjectDaoConfig, this);
        dbCombinationDetailDao = new DbCombinationDetailDao(dbCombinationDetailDaoConfig, this);
        dbCombinationProjectDao = new DbCombinationProjectDao(dbCombinationProjectDaoConfig, this);
        dbFullReduceDetailDao = new DbFullReduceDetailDao(dbFullReduceDetailDaoConfig, this);
        dbFullReduceProjectDao = new DbFullReduceProjectDao(dbFullReduceProjectDaoConfig, this);
        dbLadderSpecialPriceDao = new DbLadderSpecialPriceDao(dbLadderSpecialPriceDaoConfig, this);
        dbMultipleSpecialPriceDao = new DbMultipleSpecialPriceDao(dbMultipleSpecialPriceDaoConfig, this);
        dbPaymentWayDao = new DbPaymentWayDao(dbPaymentWayDaoConfig, this);
        dbProductDao = new DbProductDao(dbProductDaoConfig, this);
        dbProductBrandDao = new DbProductBrandDao(dbProductBrandDaoConfig, this);
        dbProductCategoryDao = new DbProductCategoryDao(dbProductCategoryDaoConfig, this);
        dbProductStandardDao = new DbProductStandardDao(dbProductStandardDaoConfig, this);
        dbPromotionDiscountDao = new DbPromotionDiscountDao(dbPromotionDiscountDaoConfig, this);
        dbPromotionSpecialPriceDao = new DbPromotionSpecialPriceDao(dbPromotionSpecialPriceDaoConfig, this);
        dbScBillDao = new DbScBillDao(dbScBillDaoConfig, this);
        dbScBillPayDetailDao = new DbScBillPayDetailDao(dbScBillPayDetailDaoConfig, this);
        dbScProductDao = new DbScProductDao(dbScProductDaoConfig, this);
        dbSettingDao = new DbSettingDao(dbSettingDaoConfig, this);
        dbShiftDao = new DbShiftDao(dbShiftDaoConfig, this);
        dbStandardBarCodeDao = new DbStandardBarCodeDao(dbStandardBarCodeDaoConfig, this);
        dbUserDao = new DbUserDao(dbUserDaoConfig, this);
        dbWeightProductTransmitDao = new DbWeightProductTransmitDao(dbWeightProductTransmitDaoConfig, this);

        // Registration maps an entity class to its DAO in the base session, which is how
        // session-level insert, update, delete and load choose a DAO from the entity object's
        // class. An entity type left out here would still be reachable through its getter but not
        // through those generic calls.
        registerDao(DbBusinessScope.class, dbBusinessScopeDao);
        registerDao(DbBuyFreeDetail.class, dbBuyFreeDetailDao);
        registerDao(DbBuyFreeProject.class, dbBuyFreeProjectDao);
        registerDao(DbBuyFullDetail.class, dbBuyFullDetailDao);
        registerDao(DbBuyFullGiftCouponDetail.class, dbBuyFullGiftCouponDetailDao);
        registerDao(DbBuyFullGiftCouponProject.class, dbBuyFullGiftCouponProjectDao);
        registerDao(DbBuyFullProject.class, dbBuyFullProjectDao);
        registerDao(DbBuyGiftDetail.class, dbBuyGiftDetailDao);
        registerDao(DbBuyGiftProject.class, dbBuyGiftProjectDao);
        registerDao(DbCombinationDetail.class, dbCombinationDetailDao);
        registerDao(DbCombinationProject.class, dbCombinationProjectDao);
        registerDao(DbFullReduceDetail.class, dbFullReduceDetailDao);
        registerDao(DbFullReduceProject.class, dbFullReduceProjectDao);
        registerDao(DbLadderSpecialPrice.class, dbLadderSpecialPriceDao);
        registerDao(DbMultipleSpecialPrice.class, dbMultipleSpecialPriceDao);
        registerDao(DbPaymentWay.class, dbPaymentWayDao);
        registerDao(DbProduct.class, dbProductDao);
        registerDao(DbProductBrand.class, dbProductBrandDao);
        registerDao(DbProductCategory.class, dbProductCategoryDao);
        registerDao(DbProductStandard.class, dbProductStandardDao);
        registerDao(DbPromotionDiscount.class, dbPromotionDiscountDao);
        registerDao(DbPromotionSpecialPrice.class, dbPromotionSpecialPriceDao);
        registerDao(DbScBill.class, dbScBillDao);
        registerDao(DbScBillPayDetail.class, dbScBillPayDetailDao);
        registerDao(DbScProduct.class, dbScProductDao);
        registerDao(DbSetting.class, dbSettingDao);
        registerDao(DbShift.class, dbShiftDao);
        registerDao(DbStandardBarCode.class, dbStandardBarCodeDao);
        registerDao(DbUser.class, dbUserDao);
        // Final registration; after the constructor returns, all thirty entity classes are mapped
        // and no further DAOs are added during the session's life.
        registerDao(DbWeightProductTransmit.class, dbWeightProductTransmitDao);
    }
    
    /**
     * Drops every cached entity from all thirty identity scopes so the next load by key reads
     * fresh rows from the database instead of returning objects already held. The database itself
     * is untouched, and entity objects already handed out stay valid in callers' hands; they are
     * just no longer the instance a later load returns.
     */
    public void clear() {
        // Each config field is cleared rather than the DAOs, because the identity scope lives in
        // the config cloned in the constructor.
        dbBusinessScopeDaoConfig.clearIdentityScope();
        dbBuyFreeDetailDaoConfig.clearIdentityScope();
        dbBuyFreeProjectDaoConfig.clearIdentityScope();
        dbBuyFullDetailDaoConfig.clearIdentityScope();
        dbBuyFullGiftCouponDetailDaoConfig.clearIdentityScope();
        dbBuyFullGiftCouponProjectDaoConfig.clearIdentityScope();
        dbBuyFullProjectDaoConfig.clearIdentityScope();
        dbBuyGiftDetailDaoConfig.clearIdentityScope();
        dbBuyGiftProjectDaoConfig.clearIdentityScope();
        dbCombinationDetailDaoConfig.clearIdentityScope();
        dbCombinationProjectDaoConfig.clearIdentityScope();
        dbFullReduceDetailDaoConfig.clearIdentityScope();
        dbFullReduceProjectDaoConfig.clearIdentityScope();
        dbLadderSpecialPriceDaoConfig.clearIdentityScope();
        dbMultipleSpecialPriceDaoConfig.clearIdentityScope();
        dbPaymentWayDaoConfig.clearIdentityScope();
        dbProductDaoConfig.clearIdentityScope();
        dbProductBrandDaoConfig.clearIdentityScope();
        dbProductCategoryDaoConfig.clearIdentityScope();
        dbProductStandardDaoConfig.clearIdentityScope();
        dbPromotionDiscountDaoConfig.clearIdentityScope();
        dbPromotionSpecialPriceDaoConfig.clearIdentityScope();
        dbScBillDaoConfig.clearIdentityScope();
        dbScBillPayDetailDaoConfig.clearIdentityScope();
        dbScProductDaoConfig.clearIdentityScope();
        dbSettingDaoConfig.clearIdentityScope();
        dbShiftDaoConfig.clearIdentityScope();
        dbStandardBarCodeDaoConfig.clearIdentityScope();
        dbUserDaoConfig.clearIdentityScope();
        // Any DAO field added later needs its config cleared here too, or its cache would survive
        // clear() and keep returning stale objects.
        dbWeightProductTransmitDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the instance built in the constructor; repeated calls yield the same object, so
     * callers may hold it for as long as the session lives.
     */
    public DbBusinessScopeDao getDbBusinessScopeDao() {
        return dbBusinessScopeDao;
    }

    public DbBuyFreeDetailDao getDbBuyFreeDetailDao() {
        return dbBuyFreeDetailDao;
    }

    public DbBuyFreeProjectDao getDbBuyFreeProjectDao() {
        return dbBuyFreeProjectDao;
    }

    public DbBuyFullDetailDao getDbBuyFullDetailDao() {
        return dbBuyFullDetailDao;
    }

    public DbBuyFullGiftCouponDetailDao getDbBuyFullGiftCouponDetailDao() {
        return dbBuyFullGiftCouponDetailDao;
    }

    public DbBuyFullGiftCouponProjectDao getDbBuyFullGiftCouponProjectDao() {
        return dbBuyFullGiftCouponProjectDao;
    }

    public DbBuyFullProjectDao getDbBuyFullProjectDao() {
        return dbBuyFullProjectDao;
    }

    public DbBuyGiftDetailDao getDbBuyGiftDetailDao() {
        return dbBuyGiftDetailDao;
    }

    public DbBuyGiftProjectDao getDbBuyGiftProjectDao() {
        return dbBuyGiftProjectDao;
    }

    public DbCombinationDetailDao getDbCombinationDetailDao() {
        return dbCombinationDetailDao;
    }

    public DbCombinationProjectDao getDbCombinationProjectDao() {
        return dbCombinationProjectDao;
    }

    public DbFullReduceDetailDao getDbFullReduceDetailDao() {
        return dbFullReduceDetailDao;
    }

    public DbFullReduceProjectDao getDbFullReduceProjectDao() {
        return dbFullReduceProjectDao;
    }

    public DbLadderSpecialPriceDao getDbLadderSpecialPriceDao() {
        return dbLadderSpecialPriceDao;
    }

    public DbMultipleSpecialPriceDao getDbMultipleSpecialPriceDao() {
        return dbMultipleSpecialPriceDao;
    }

    public DbPaymentWayDao getDbPaymentWayDao() {
        return dbPaymentWayDao;
    }

    /**
     * Product reads through this DAO share the product identity scope with generic session loads
     * of the same entity, so with session caching a product fetched here and one fetched through
     * the session by the same key are one object.
     */
    public DbProductDao getDbProductDao() {
        return dbProductDao;
    }

    public DbProductBrandDao getDbProductBrandDao() {
        return dbProductBrandDao;
    }

    public DbProductCategoryDao getDbProductCategoryDao() {
        return dbProductCategoryDao;
    }

    public DbProductStandardDao getDbProductStandardDao() {
        return dbProductStandardDao;
    }

    public DbPromotionDiscountDao getDbPromotionDiscountDao() {
        return dbPromotionDiscountDao;
    }

    public DbPromotionSpecialPriceDao getDbPromotionSpecialPriceDao() {
        return dbPromotionSpecialPriceDao;
    }

    /**
     * The bill DAO draws on the same Database as the bill pay-detail DAO below, so writes through
     * both can sit inside one transaction begun on the database held by the base session.
     */
    public DbScBillDao getDbScBillDao() {
        return dbScBillDao;
    }

    public DbScBillPayDetailDao getDbScBillPayDetailDao() {
        return dbScBillPayDetailDao;
    }

    public DbScProductDao getDbScProductDao() {
        return dbScProductDao;
    }

    /**
     * Settings rows cached by this DAO stay cached until clear() runs on this session; changes
     * made to the table through another session or raw SQL are not seen by key loads before then.
     */
    public DbSettingDao getDbSettingDao() {
        return dbSettingDao;
    }

    public DbShiftDao getDbShiftDao() {
        return dbShiftDao;
    }

    public DbStandardBarCodeDao getDbStandardBarCodeDao() {
        return dbStandardBarCodeDao;
    }

    public DbUserDao getDbUserDao() {
        return dbUserDao;
    }

    /**
     * Last getter; like every getter here it performs no lookup or null check and simply returns
     * the final field set during construction.
     */
    public DbWeightProductTransmitDao getDbWeightProductTransmitDao() {
        return dbWeightProductTransmitDao;
    }

}
