/*
 * Wraps the greenDAO session from DbConnManager.instance with reads and writes for the shop's
 * product, promotion, payment, user, setting, bill and shift tables. Write helpers run one DAO
 * call and then call clearDaoSession. Bill and shift reads call clearDaoSession before they query.
 * Single-row lookups wrap uniqueOrThrow in try/catch, so they return null when no row or more than
 * one row matches. List queries return an empty list when nothing matches. Deleting or re-saving a
 * bill walks its order-detail and pay-detail lists by hand, and clearBaseData empties the
 * reference tables that the insertDb* methods fill.
 */
package com.gm.grasp.selfshop.db

import android.util.Log

import com.gm.grasp.selfshop.PosApp
import com.gm.grasp.selfshop.db.entity.DbBusinessScope
import com.gm.grasp.selfshop.db.entity.DbBuyFreeProject
import com.gm.grasp.selfshop.db.entity.DbBuyFullGiftCouponProject
import com.gm.grasp.selfshop.db.entity.DbBuyFullProject
import com.gm.grasp.selfshop.db.entity.DbBuyGiftProject
import com.gm.grasp.selfshop.db.entity.DbCombinationProject
import com.gm.grasp.selfshop.db.entity.DbFullReduceProject
import com.gm.grasp.selfshop.db.entity.DbLadderSpecialPrice
import com.gm.grasp.selfshop.db.entity.DbMultipleSpecialPrice
import com.gm.grasp.selfshop.db.entity.DbPaymentWay
import com.gm.grasp.selfshop.db.entity.DbProduct
import com.gm.grasp.selfshop.db.entity.DbProductBrand
import com.gm.grasp.selfshop.db.entity.DbProductCategory
import com.gm.grasp.selfshop.db.entity.DbProductStandard
import com.gm.grasp.selfshop.db.entity.DbPromotionDiscount
import com.gm.grasp.selfshop.db.entity.DbPromotionSpecialPrice
import com.gm.grasp.selfshop.db.entity.DbScBill
import com.gm.grasp.selfshop.db.entity.DbScBillPayDetail
import com.gm.grasp.selfshop.db.entity.DbScProduct
import com.gm.grasp.selfshop.db.entity.DbSetting
import com.gm.grasp.selfshop.db.entity.DbShift
import com.gm.grasp.selfshop.db.entity.DbStandardBarCode
import com.gm.grasp.selfshop.db.entity.DbUser
import com.gm.grasp.selfshop.db.entity.DbWeightProductTransmit
import com.gm.grasp.selfshop.db.gen.DbBuyFreeProjectDao
import com.gm.grasp.selfshop.db.gen.DbBuyGiftProjectDao
import com.gm.grasp.selfshop.db.gen.DbLadderSpecialPriceDao
import com.gm.grasp.selfshop.db.gen.DbMultipleSpecialPriceDao
import com.gm.grasp.selfshop.db.gen.DbPaymentWayDao
import com.gm.grasp.selfshop.db.gen.DbProductCategoryDao
import com.gm.grasp.selfshop.db.gen.DbProductDao
import com.gm.grasp.selfshop.db.gen.DbProductStandardDao
import com.gm.grasp.selfshop.db.gen.DbPromotionDiscountDao
import com.gm.grasp.selfshop.db.gen.DbPromotionSpecialPriceDao
import com.gm.grasp.selfshop.db.gen.DbScBillDao
import com.gm.grasp.selfshop.db.gen.DbScProductDao
import com.gm.grasp.selfshop.db.gen.DbSettingDao
import com.gm.grasp.selfshop.db.gen.DbShiftDao
import com.gm.grasp.selfshop.db.gen.DbStandardBarCodeDao
import com.gm.grasp.selfshop.db.gen.DbUserDao
import com.gm.grasp.selfshop.db.gen.DbWeightProductTransmitDao
import com.gm.grasp.selfshop.manager.BillState

/**
 * Holds no fields of its own, so each call reaches the shared session through
 * DbConnManager.instance and sees whatever that session currently caches.
 */
object DbHelper {

    /**
     * Same insert as insert() but skips clearDaoSession, so the session cache keeps whatever the
     * insert left in it; pick this one only when that state should survive the call.
     */
    fun <T> insertNotClearDaoSession(obj: T) {
        DbConnManager.instance.daoSession().insert(obj)
    }

    /**
     * Inserts one entity through the generic DaoSession.insert, which routes by the object's
     * class, then clears the session; delete() below follows the same pattern.
     */
    fun <T> insert(obj: T) {
        DbConnManager.instance.daoSession().insert(obj)
        DbConnManager.instance.clearDaoSession()
    }

    /**
     * Used by the bill-deletion helpers for each detail row and for the bill itself, so one bill
     * with three products and two payments causes six deletes and six session clears.
     */
    fun <T> delete(obj: T) {
        DbConnManager.instance.daoSession().delete(obj)
        DbConnManager.instance.clearDaoSession()
    }

    /**
     * Empties every reference table that the insertDb* helpers fill, plus the promotion project
     * and detail tables, then clears the session once at the end. Bills, bill products, bill pay
     * details, shifts and weight-transmit rows are left untouched. When checkDatabaseFileExists
     * reports false it returns before touching the session.
     */
    fun clearBaseData() {
        if (!DbConnManager.checkDatabaseFileExists(PosApp.app)) return
        DbConnManager.instance.daoSession().dbPaymentWayDao.deleteAll()
        DbConnManager.instance.daoSession().dbProductDao.deleteAll()
        DbConnManager.instance.daoSession().dbProductCategoryDao.deleteAll()
        DbConnManager.instance.daoSession().dbProductStandardDao.deleteAll()
        DbConnManager.instance.daoSession().dbPromotionSpecialPriceDao.deleteAll()
        DbConnManager.instance.daoSession().dbPromotionDiscountDao.deleteAll()
        DbConnManager.instance.daoSession().dbSettingDao.deleteAll()
        DbConnManager.instance.daoSession().dbStandardBarCodeDao.deleteAll()
        DbConnManager.instance.daoSession().dbBusinessScopeDao.deleteAll()
        DbConnManager.instance.daoSession().dbUserDao.deleteAll()
        DbConnManager.instance.daoSession().dbBuyFullProjectDao.deleteAll()
        DbConnManager.instance.daoSession().dbBuyFullDetailDao.deleteAll()
        DbConnManager.instance.daoSession().dbCombinationProjectDao.deleteAll()
        DbConnManager.instance.daoSession().dbCombinationDetailDao.deleteAll()
        DbConnManager.instance.daoSession().dbFullReduceProjectDao.deleteAll()
        DbConnManager.instance.daoSession().dbFullReduceDetailDao.deleteAll()
        DbConnManager.instance.daoSession().dbProductBrandDao.deleteAll()
        DbConnManager.instance.daoSession().dbBuyGiftDetailDao.deleteAll()
        DbConnManager.instance.daoSession().dbBuyGiftProjectDao.deleteAll()
        DbConnManager.instance.daoSession().dbMultipleSpecialPriceDao.deleteAll()
        DbConnManager.instance.daoSession().dbBuyFullGiftCouponProjectDao.deleteAll()
        DbConnManager.instance.daoSession().dbBuyFullGiftCouponDetailDao.deleteAll()
        DbConnManager.instance.daoSession().dbBuyFreeDetailDao.deleteAll()
        DbConnManager.instance.daoSession().dbBuyFreeProjectDao.deleteAll()
        DbConnManager.instance.daoSession().dbLadderSpecialPriceDao.deleteAll()

        DbConnManager.instance.clearDaoSession()
    }

    /**
     * Settings are keyed by Name; when the name is absent, or stored on two rows, uniqueOrThrow
     * throws and the method logs and returns null.
     */
    fun getSettingByName(name: String): DbSetting? {
        val dbSetting = try {
            DbConnManager.instance.daoSession().dbSettingDao.queryBuilder()
                .where(DbSettingDao.Properties.Name.eq(name)).uniqueOrThrow()
        } catch (e: Exception) {
            Log.i("DbHelper", "getSettingByName is empty")
            null
        }
        return dbSetting
    }

    /**
     * Replaces the whole weight-transmit table: deleteAll runs first, then the new rows go in one
     * insertInTx batch, so an empty list leaves the table empty.
     */
    fun insertDbWeightProductTransmit(dataList: List<DbWeightProductTransmit>) {
        DbConnManager.instance.daoSession().dbWeightProductTransmitDao.deleteAll()
        DbConnManager.instance.daoSession().dbWeightProductTransmitDao.insertInTx(dataList)
        DbConnManager.instance.clearDaoSession()
    }

    /**
     * Like the other insertDb* batch helpers below, this only appends rows through insertInTx and
     * never deletes first; clearBaseData is the shown way to empty the tables before a reload.
     */
    fun insertDbProduct(dbProducts: List<DbProduct>) {
        DbConnManager.instance.daoSession().dbProductDao.insertInTx(dbProducts)
        DbConnManager.instance.clearDaoSession()
    }

    fun insertDbSetting(dbSettingList: List<DbSetting>) {
        DbConnManager.instance.daoSession().dbSettingDao.insertInTx(dbSettingList)
        DbConnManager.instance.clearDaoSession()
    }

    fun insertDbProductCategory(productCategoryList: List<DbProductCategory>) {
        DbConnManager.instance.daoSession().dbProductCategoryDao.insertInTx(productCategoryList)
        DbConnManager.instance.clearDaoSession()
    }

    fun insertDbProductStandard(dbProductStandardLIst: List<DbProductStandard>) {
        DbConnManager.instance.daoSession().dbProductStandardDao.insertInTx(dbProductStandardLIst)
        DbConnManager.instance.clearDaoSession()
    }

    fun insertDbBusinessScope(dbBusinessScopeList: List<DbBusinessScope>) {
        DbConnManager.instance.daoSession().dbBusinessScopeDao.insertInTx(dbBusinessScopeList)
        DbConnManager.instance.clearDaoSession()
    }

    fun insertDbStandardBarCode(dbStandardBarCodes: List<DbStandardBarCode>) {
        DbConnManager.instance.daoSession().dbStandardBarCodeDao.insertInTx(dbStandardBarCodes)
        DbConnManager.instance.clearDaoSession()
    }

    fun insertDbUser(dbUsers: List<DbUser>) {
        DbConnManager.instance.daoSession().dbUserDao.insertInTx(dbUsers)
        DbConnManager.instance.clearDaoSession()
    }

    fun insertDbProductBrand(dbProductBrands: List<DbProductBrand>) {
        DbConnManager.instance.daoSession().dbProductBrandDao.insertInTx(dbProductBrands)
        DbConnManager.instance.clearDaoSession()
    }

    fun insertDbPaymentWay(dbPaymentWays: List<DbPaymentWay>) {
        DbConnManager.instance.daoSession().dbPaymentWayDao.insertInTx(dbPaymentWays)
        DbConnManager.instance.clearDaoSession()
    }

    /**
     * Returns null both when no user has this name and when more than one does, since
     * uniqueOrThrow throws in both cases.
     */
    fun getDbUserByName(userName: String): DbUser? {
        val dbUser = try {
            DbConnManager.instance.daoSession().dbUserDao.queryBuilder()
                .where(DbUserDao.Properties.UserName.eq(userName)).uniqueOrThrow()
        } catch (e: Exception) {
            null
        }
        return dbUser
    }

    /**
     * Reads every user row regardless of any flag, unlike the product and category queries that
     * filter on IsActive.
     */
    fun getAllDbUser(): List<DbUser> {
        val userList = DbConnManager.instance.daoSession().dbUserDao.loadAll()
        return userList
    }

    /**
     * The two where conditions are combined with AND, so only categories that are both not deleted
     * and active are returned.
     */
    fun getProductCategoryList(): List<DbProductCategory> {
        val list = DbConnManager.instance.daoSession().dbProductCategoryDao.queryBuilder()
            .where(
                DbProductCategoryDao.Properties.IsDeleted.eq(false),
                DbProductCategoryDao.Properties.IsActive.eq(true)
            ).list()
        return list
    }

    fun getAllProductBrand(): MutableList<DbProductBrand> {
        return DbConnManager.instance.daoSession().dbProductBrandDao.loadAll()
    }

    /**
     * Applies the same deleted/active filter as getProductCategoryList, so an existing but
     * inactive category id yields null.
     */
    fun getProductCategory(categoryId: Long): DbProductCategory? {
        val productCategory = try {
            DbConnManager.instance.daoSession().dbProductCategoryDao.queryBuilder()
                .where(
                    DbProductCategoryDao.Properties.Id.eq(categoryId),
                    DbProductCategoryDao.Properties.IsDeleted.eq(false),
                    DbProductCategoryDao.Properties.IsActive.eq(true)
                ).uniqueOrThrow()
        } catch (e: Exception) {
            null
        }
        return productCategory
    }

    /**
     * Looks up a weight-scale product by the code stored in the transmit table; null when the code
     * is missing or duplicated.
     */
    fun getWeightProductTransmit(transmitProductCode: String): DbWeightProductTransmit? {
        val dbWeightProductTransmit = try {
            DbConnManager.instance.daoSession().dbWeightProductTransmitDao.queryBuilder()
                .where(
                    DbWeightProductTransmitDao.Properties.TransmitProductCode.eq(
                        transmitProductCode
                    )
                ).uniqueOrThrow()
        } catch (e: Exception) {
            null
        }
        return dbWeightProductTransmit
    }

    /**
     * Ignores IsActive, so it can return inactive products that getProductById would reject.
     */
    fun getAllStateProductById(productId: Long): DbProduct? {
        val dbProduct = try {
            DbConnManager.instance.daoSession().dbProductDao.queryBuilder()
                .where(DbProductDao.Properties.Id.eq(productId)).uniqueOrThrow()
        } catch (e: Exception) {
            null
        }
        return dbProduct
    }

    /**
     * Requires IsActive = true as well as the id, so an inactive product gives null here.
     */
    fun getProductById(productId: Long): DbProduct? {
        val dbProduct = try {
            DbConnManager.instance.daoSession().dbProductDao.queryBuilder()
                .where(DbProductDao.Properties.Id.eq(productId), DbProductDao.Properties.IsActive.eq(true))
                .uniqueOrThrow()
        } catch (e: Exception) {
            null
        }
        return dbProduct
    }

    /**
     * Matches Code exactly and only among active products; two active rows with the same code make
     * uniqueOrThrow throw, so the result is null.
     */
    fun getProductByCode(productCode: String): DbProduct? {
        val dbProduct = try {
            DbConnManager.instance.daoSession().dbProductDao.queryBuilder()
                .where(
                    DbProductDao.Properties.Code.eq(productCode),
                    DbProductDao.Properties.IsActive.eq(true)
                ).uniqueOrThrow()
        } catch (e: Exception) {
            null
        }
        return dbProduct
    }

    /**
     * Returns every active product of the category in one list; the overload below pages the same
     * query.
     */
    fun getProductByCategoryId(categoryId: Long): List<DbProduct> {
        val dbProductList = DbConnManager.instance.daoSession().dbProductDao.queryBuilder()
            .where(DbProductDao.Properties.ProductCategoryId.eq(categoryId), DbProductDao.Properties.IsActive.eq(true)).list()
        return dbProductList
    }
    /**
     * greenDAO applies offset only together with limit, so both are set; offset 20 with limit 10
     * returns rows 21 through 30 of the filtered set. No order clause is added, so pages follow
     * the database's default row order.
     */
    fun getProductByCategoryId(categoryId: Long, offset: Int, limit: Int): List<DbProduct> {
        val dbProductList = DbConnManager.instance.daoSession().dbProductDao.queryBuilder()
            .where(DbProductDao.Properties.ProductCategoryId.eq(categoryId), DbProductDao.Properties.IsActive.eq(true))
            .offset(offset)
            .limit(limit)
            .list()
        return dbProductList
    }

    /**
     * One product can have several standards, so this returns a list, empty when the product has
     * none.
     */
    fun getStandardByProductId(productId: Long): List<DbProductStandard> {
        val dbProductStandardLIst = DbConnManager.instance.daoSession().dbProductStandardDao.queryBuilder()
            .where(DbProductStandardDao.Properties.ProductId.eq(productId)).list()
        return dbProductStandardLIst

    }

    /**
     * Looks up a single standard by its own id, with no active or deleted filter.
     */
    fun getStandardById(standardId: Long): DbProductStandard? {
        val dbProductStandard = try {
            DbConnManager.instance.daoSession().dbProductStandardDao.queryBuilder()
                .where(DbProductStandardDao.Properties.Id.eq(standardId)).uniqueOrThrow()
        } catch (e: Exception) {
            null
        }
        return dbProductStandard
    }

    /**
     * Returns a list because the same bar code string may be stored on several standard rows;
     * callers must handle zero, one or many.
     */
    fun getStandardBarCode(barCode: String): List<DbStandardBarCode> {
        val dbStandardBarCodeList = DbConnManager.instance.daoSession().dbStandardBarCodeDao.queryBuilder()
            .where(DbStandardBarCodeDao.Properties.BarCode.eq(barCode)).list()
        return dbStandardBarCodeList
    }

    /**
     * Each id is turned into a SQL LIKE pattern and matched as a substring of the stored id text.
     * whereOr means a discount row is returned when any one of the brand, category or standard
     * columns matches.
     */
    fun getDiscountProject(
        brandId: Long,
        categoryId: Long,
        standardId: Long
    ): List<DbPromotionDiscount> {
        val dbPromotionDiscounts = DbConnManager.instance.daoSession().dbPromotionDiscountDao.queryBuilder()
            .whereOr(
                DbPromotionDiscountDao.Properties.ProductBrandIds.like("%$brandId%"),
                DbPromotionDiscountDao.Properties.ProductCategoryIds.like("%$categoryId%"),
                DbPromotionDiscountDao.Properties.StandardIds.like("%$standardId%")
            ).list()
        return dbPromotionDiscounts
    }

    /**
     * Reverse of getStandardBarCode: lists every bar code row attached to one standard.
     */
    fun getBarCodeByStandardId(standardId: Long): List<DbStandardBarCode> {
        val dbStandardBarCodes = DbConnManager.instance.daoSession().dbStandardBarCodeDao.queryBuilder()
            .where(DbStandardBarCodeDao.Properties.BaseProductStandardId.eq(standardId)).list()
        return dbStandardBarCodes
    }

    /**
     * Fetches discounts flagged IsAllProduct, which getDiscountProject cannot reach because it
     * matches only on id columns.
     */
    fun getAllProductDiscountProject(): List<DbPromotionDiscount> {
        val dbPromotionDiscounts = DbConnManager.instance.daoSession().dbPromotionDiscountDao.queryBuilder()
            .where(DbPromotionDiscountDao.Properties.IsAllProduct.eq(true)).list()
        return dbPromotionDiscounts
    }

    /**
     * Expects at most one discount row per ProjectId; zero or several rows both give null.
     */
    fun getDiscountProjectById(projectId: Long): DbPromotionDiscount? {
        var dbPromotionDiscount: DbPromotionDiscount? = null
        dbPromotionDiscount = try {
            DbConnManager.instance.daoSession().dbPromotionDiscountDao.queryBuilder()
                    .where(DbPromotionDiscountDao.Properties.ProjectId.eq(projectId)).uniqueOrThrow()
        } catch (e: Exception) {
            null
        }
        return dbPromotionDiscount
    }

    /**
     * Unlike getDiscountProjectById, multiple-special-price rows are returned as a list per
     * ProjectId, empty when none match.
     */
    fun getMultipleSpecialPriceProjectById(projectId: Long): List<DbMultipleSpecialPrice> {
        var dbPromotionDiscount: List<DbMultipleSpecialPrice>
        dbPromotionDiscount = DbConnManager.instance.daoSession().dbMultipleSpecialPriceDao.queryBuilder()
                    .where(DbMultipleSpecialPriceDao.Properties.ProjectId.eq(projectId)).list()
        return dbPromotionDiscount
    }

    fun getBuyFreeProjectById(projectId: Long): List<DbBuyFreeProject> {
        var dbPromotionDiscount: List<DbBuyFreeProject>
        dbPromotionDiscount = DbConnManager.instance.daoSession().dbBuyFreeProjectDao.queryBuilder()
            .where(DbBuyFreeProjectDao.Properties.ProjectId.eq(projectId)).list()
        return dbPromotionDiscount
    }

    fun getBuyGiftProjectById(projectId: Long): List<DbBuyGiftProject> {
        var dbPromotionDiscount: List<DbBuyGiftProject>
        dbPromotionDiscount = DbConnManager.instance.daoSession().dbBuyGiftProjectDao.queryBuilder()
            .where(DbBuyGiftProjectDao.Properties.ProjectId.eq(projectId)).list()
        return dbPromotionDiscount
    }

    /**
     * Returns all special-price rows tied to one standard, possibly from several projects.
     */
    fun getSpecialPriceProject(standardId: Long): List<DbPromotionSpecialPrice> {
        var dbPromotionSpecialPrices: List<DbPromotionSpecialPrice>
        dbPromotionSpecialPrices = DbConnManager.instance.daoSession().dbPromotionSpecialPriceDao.queryBuilder()
                .where(DbPromotionSpecialPriceDao.Properties.ProductStandardId.eq(standardId)).list()
        return dbPromotionSpecialPrices
    }

    fun getAllBuyFullGiftCouponProject(): MutableList<DbBuyFullGiftCouponProject> {
        var dbBuyFullGiftCouponProjects: MutableList<DbBuyFullGiftCouponProject>
        dbBuyFullGiftCouponProjects =
            DbConnManager.instance.daoSession().dbBuyFullGiftCouponProjectDao.loadAll()
        return dbBuyFullGiftCouponProjects
    }

    /**
     * The catch block is empty, so the variable keeps its initial null when no row or more than
     * one row matches the standard.
     */
    fun getMultipleSpecialPriceProject(standardId: Long): DbMultipleSpecialPrice? {
        var dbMultipleSpecialPrices: DbMultipleSpecialPrice? = null
            try {
                dbMultipleSpecialPrices = DbConnManager.instance.daoSession().dbMultipleSpecialPriceDao.queryBuilder()
                        .where(DbMultipleSpecialPriceDao.Properties.ProductStandardId.eq(standardId)).uniqueOrThrow()
            } catch (e: Exception) {
            }
        return dbMultipleSpecialPrices
    }

    /**
     * Same table as getSpecialPriceProject but filtered by project instead of standard.
     */
    fun getSpecialPriceProjectById(projectId: Long): List<DbPromotionSpecialPrice> {
        var dbPromotionSpecialPrices: List<DbPromotionSpecialPrice>
        dbPromotionSpecialPrices = DbConnManager.instance.daoSession().dbPromotionSpecialPriceDao.queryBuilder()
                .where(DbPromotionSpecialPriceDao.Properties.ProjectId.eq(projectId)).list()
        return dbPromotionSpecialPrices
    }

    fun getAllBuyFullProject(): MutableList<DbBuyFullProject> {

        return DbConnManager.instance.daoSession().dbBuyFullProjectDao.loadAll()
    }

    fun getAllBuyGiftProject(): MutableList<DbBuyGiftProject> {

        return DbConnManager.instance.daoSession().dbBuyGiftProjectDao.loadAll()
    }

    /**
     * save() inserts when the entity has no key yet and updates otherwise, then the session is
     * cleared like the insert helpers.
     */
    fun saveBuyFullProject(dbBuyFullProject: DbBuyFullProject) {
        DbConnManager.instance.daoSession().dbBuyFullProjectDao.save(dbBuyFullProject)
        DbConnManager.instance.clearDaoSession()
    }

    val allBuyFreeProject: MutableList<DbBuyFreeProject>
        @JvmName("allBuyFreeProject") get() = getAllBuyFreeProject()

    fun getAllBuyFreeProject(): MutableList<DbBuyFreeProject> {

        return DbConnManager.instance.daoSession().dbBuyFreeProjectDao.loadAll()
    }

    fun getAllFullReduceProject(): MutableList<DbFullReduceProject> {
         return DbConnManager.instance.daoSession().dbFullReduceProjectDao.loadAll()
    }

    /**
     * Same save-then-clear pattern as saveBuyFullProject.
     */
    fun saveFullReduceProject(dbFullReduceProject: DbFullReduceProject) {
        DbConnManager.instance.daoSession().dbFullReduceProjectDao.save(dbFullReduceProject)
        DbConnManager.instance.clearDaoSession()
    }

    /**
     * greenDAO joins the where and whereOr clauses with AND, so a row must be active and contain
     * the keyword in Code, Name or PyCode; keyword "ab" matches a name "cabin".
     */
    fun findProductByKeyword(keyword: String): MutableList<DbProduct> {
        return DbConnManager.instance.daoSession().dbProductDao.queryBuilder()
                .where(DbProductDao.Properties.IsActive.eq(true))
            .whereOr(DbProductDao.Properties.Code.like("%$keyword%"),DbProductDao.Properties.Name.like("%$keyword%"),DbProductDao.Properties.PyCode.like("%$keyword%"))
            .list()
    }

    fun getAllCombinationProject(): MutableList<DbCombinationProject> {
        var dbBuyFullGiftCouponProjects: MutableList<DbCombinationProject>
        dbBuyFullGiftCouponProjects =
            DbConnManager.instance.daoSession().dbCombinationProjectDao.loadAll()
        return dbBuyFullGiftCouponProjects
    }

    /**
     * Upserts one combination project via save(), then clears the session.
     */
    fun saveCombinationProject(dbCombinationProject: DbCombinationProject) {
        DbConnManager.instance.daoSession().dbCombinationProjectDao.save(dbCombinationProject)
        DbConnManager.instance.clearDaoSession()
    }

    fun saveBuyFullGiftCouponProject(dbBuyFullGiftCouponProject: DbBuyFullGiftCouponProject) {
        DbConnManager.instance.daoSession().dbBuyFullGiftCouponProjectDao.save(dbBuyFullGiftCouponProject)
        DbConnManager.instance.clearDaoSession()
    }

    /**
     * Looks up a payment way by primary key; null when the id is unknown.
     */
    fun getPayWayById(payWayId: Long): DbPaymentWay? {
        val dbPaymentway = try {
            DbConnManager.instance.daoSession().dbPaymentWayDao.queryBuilder()
                .where(DbPaymentWayDao.Properties.Id.eq(payWayId)).uniqueOrThrow()
        } catch (e: Exception) {
            null
        }
        return dbPaymentway
    }
    /**
     * Starts from ascending Sort order. With Sort values A=1, YH004=2, B=3, the result is A, B,
     * YH004. When no entry has that code the sorted list is returned unchanged.
     */
    fun getPaymentWayList(): MutableList<DbPaymentWay> {
        var list = DbConnManager.instance.daoSession().dbPaymentWayDao.queryBuilder()
                .orderAsc(DbPaymentWayDao.Properties.Sort)
                .list()
        // Move the first payment way with code "YH004" to the end of the list
        val cardPay = list.find { it.code == "YH004" }
        cardPay?.let {
            list.remove(it)
            list.add(it)
        }
        return list
    }

    /**
     * Exact match on Code; null when no payment way or more than one has that code.
     */
    fun getPaymentWayByCode(code: String): DbPaymentWay? {
        val dbPaymentway = try {
            DbConnManager.instance.daoSession().dbPaymentWayDao.queryBuilder()
                    .where(DbPaymentWayDao.Properties.Code.eq(code)).uniqueOrThrow()
        } catch (e: Exception) {
            null
        }
        return dbPaymentway
    }

    /**
     * Loads every ladder tier attached to one standard special price; empty when the price has no
     * tiers.
     */
    fun getLadderSpecialPriceProject(standardSpecialPriceId: Long): List<DbLadderSpecialPrice> {
        var ladderSpecialPriceList: List<DbLadderSpecialPrice>
        ladderSpecialPriceList = DbConnManager.instance.daoSession().dbLadderSpecialPriceDao.queryBuilder()
                .where(DbLadderSpecialPriceDao.Properties.StandardSpecialPriceId.eq(standardSpecialPriceId)).list()
        return ladderSpecialPriceList
    }

    fun insertLadderSpecialPrice(list: MutableList<DbLadderSpecialPrice>) {
        DbConnManager.instance.daoSession().dbLadderSpecialPriceDao.insertInTx(list)
        DbConnManager.instance.clearDaoSession()
    }

    /**
     * Deletes every bill created at or before the limit, in any state, together with its details.
     * CreationTime is compared as text, so limitDateTime must use the same format as the stored
     * values for the ordering to hold.
     */
    fun deleteTimeoutDbScBill(limitDateTime: String) {
        val list =
            DbConnManager.instance.daoSession().dbScBillDao.queryBuilder()
                .where(DbScBillDao.Properties.CreationTime.le(limitDateTime)).list()

        list?.let {
            for (i in list) {
                deleteDbScBill(i)
            }
        }
    }

    /**
     * Unlike deleteTimeoutDbScBill, this only returns bills in STATE_FINISHED and deletes nothing.
     */
    fun getTimeoutDbScBill(limitDateTime: String): List<DbScBill> {
        return DbConnManager.instance.daoSession().dbScBillDao.queryBuilder().where(
            DbScBillDao.Properties.State.eq(BillState.STATE_FINISHED),
            DbScBillDao.Properties.CreationTime.le(limitDateTime)
        ).list()
    }


    /**
     * Removes the bill's product rows and pay rows one by one before removing the bill itself;
     * null detail lists are skipped.
     */
    fun deleteDbScBill(dbScBill: DbScBill) {

        dbScBill.clientBillOrderDetailList?.let {
            for (dbScProduct in dbScBill.clientBillOrderDetailList) {
                DbHelper.delete(dbScProduct)
            }
        }
        dbScBill.clientBillPayDetailList?.let {
            for (dbScPayDetail in dbScBill.clientBillPayDetailList) {
                DbHelper.delete(dbScPayDetail)
            }
        }
        DbHelper.delete(dbScBill)
    }
    /**
     * Looks the bill up by number first, through getDbScBill, which clears the session; an unknown
     * number does nothing.
     */
    fun deleteDbScBill(billNumber: String) {
        getDbScBill(billNumber)?.let {
            it.clientBillOrderDetailList?.let {
                for (dbScProduct in it) {
                    DbHelper.delete(dbScProduct)
                }
            }
            it.clientBillPayDetailList?.let {
                for (dbScPayDetail in it) {
                    DbHelper.delete(dbScPayDetail)
                }
            }
            DbHelper.delete(it)
        }
    }

    /**
     * Clears the session before querying so the returned bills are read fresh from the database
     * rather than from earlier cached instances.
     */
    fun getPendingBill(): MutableList<DbScBill> {
        // 从DbHelper获取所有挂单 按挂单号降序
        DbConnManager.instance.clearDaoSession()
        return DbConnManager.instance.daoSession().dbScBillDao
            .queryBuilder()
            .where(DbScBillDao.Properties.State.eq(BillState.STATE_PENDING))
            .orderDesc(DbScBillDao.Properties.PendingBillSort)
            .list()
    }

    /**
     * whereOr accepts either pending or in-process bills; the sort is the same as getPendingBill.
     */
    fun getNotFinishedBill(): MutableList<DbScBill> {
        // 获取所有未完成的单据 按挂单号降序
        DbConnManager.instance.clearDaoSession()
        return DbConnManager.instance.daoSession().dbScBillDao
            .queryBuilder()
            .whereOr(
                DbScBillDao.Properties.State.eq(BillState.STATE_PENDING),
                DbScBillDao.Properties.State.eq(BillState.STATE_IN_PROCESS)
            )
            .orderDesc(DbScBillDao.Properties.PendingBillSort)
            .list()
    }

    /**
     * Clears the session first, so the returned bill and its lazily loaded detail lists reflect
     * the current rows; a duplicate bill number gives null.
     */
    fun getDbScBill(billNumber: String): DbScBill? {
        DbConnManager.instance.clearDaoSession()
        return try {
            DbConnManager.instance.daoSession().dbScBillDao.queryBuilder()
                .where(DbScBillDao.Properties.BillNumber.eq(billNumber))
                .uniqueOrThrow()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Clears the session before the lookup like the other bill reads; null for an unknown id.
     */
    fun getDbScProduct(id: Long): DbScProduct? {
        DbConnManager.instance.clearDaoSession()
        val dbScProduct = try {
            DbConnManager.instance.daoSession().dbScProductDao.queryBuilder()
                .where(DbScProductDao.Properties.Id.eq(id))
                .uniqueOrThrow()
        } catch (e: Exception) {
            null
        }
        return dbScProduct
    }

    /**
     * Same as getDbScProduct but keyed on ProductGuid; null if the guid is missing or shared by
     * several rows.
     */
    fun getDbScProductByGuid(productGuid: String): DbScProduct? {
        DbConnManager.instance.clearDaoSession()
        val dbScProduct = try {
            DbConnManager.instance.daoSession().dbScProductDao.queryBuilder()
                .where(DbScProductDao.Properties.ProductGuid.eq(productGuid))
                .uniqueOrThrow()
        } catch (e: Exception) {
            null
        }
        return dbScProduct
    }

    /**
     * Inserts the batch in one transaction, then clears the session.
     */
    fun insertDbScProduct(itemList: MutableList<DbScProduct>) {
        DbConnManager.instance.daoSession().dbScProductDao.insertInTx(itemList)
        DbConnManager.instance.clearDaoSession()
    }

    fun saveDbScProduct(dbScProduct: DbScProduct) {
        DbConnManager.instance.daoSession().dbScProductDao.save(dbScProduct)
        DbConnManager.instance.clearDaoSession()
    }

    /**
     * Rewrites a bill: the stored bill's old product rows are deleted first, then the bill is
     * upserted, then each current product row is inserted. Pay details are upserted one by one and
     * old pay rows are not removed.
     */
    fun saveDbScBillDetail(dbScBill: DbScBill) {
        val oldBill = getDbScBill(dbScBill.billNumber)
        oldBill?.let {
            it.clientBillOrderDetailList?.let {
                for (dbScProduct in it) {
                    delete(dbScProduct)
                }
            }
        }
        saveDbScBill(dbScBill)
        dbScBill.clientBillOrderDetailList?.let {
            for (dbScProduct in it) {
                // Nulling the key makes insert create a new row instead of reusing an id whose row
                // was deleted just above.
                dbScProduct.id = null
                DbHelper.insert(dbScProduct)
            }
        }
        dbScBill.clientBillPayDetailList?.let {
            for (dbScPayDetail in it) {
                DbHelper.saveDbScBillPayDetail(dbScPayDetail)
            }
        }
    }

    fun saveDbScBillPayDetail(dbScBillPayDetail: DbScBillPayDetail) {
        DbConnManager.instance.daoSession().dbScBillPayDetailDao.save(dbScBillPayDetail)
        DbConnManager.instance.clearDaoSession()
    }

    /**
     * Upserts only the bill row; its detail lists are not written here, saveDbScBillDetail does
     * that.
     */
    fun saveDbScBill(dbScBill: DbScBill) {
        DbConnManager.instance.daoSession().dbScBillDao.save(dbScBill)
        DbConnManager.instance.clearDaoSession()
    }

    /**
     * Returns every bill with the given state, in no specific order.
     */
    fun getDbScBillByState(state: Int): MutableList<DbScBill> {
        DbConnManager.instance.clearDaoSession()
        return DbConnManager.instance.daoSession().dbScBillDao.queryBuilder()
            .where(DbScBillDao.Properties.State.eq(state))
            .list()
    }

    /**
     * Finished or uploaded bills whose BillType equals 1; getAllPayFinishedBill drops the BillType
     * filter.
     */
    fun getSalePayFinishedBill(): MutableList<DbScBill> {
        DbConnManager.instance.clearDaoSession()
        return DbConnManager.instance.daoSession().dbScBillDao.queryBuilder()
            .where(
                DbScBillDao.Properties.State.`in`(
                    BillState.STATE_FINISHED,
                    BillState.STATE_UPLOADED
                ),
                DbScBillDao.Properties.BillType.eq(1)
            )
            .list()
    }

    /**
     * Same states as getSalePayFinishedBill but for every BillType.
     */
    fun getAllPayFinishedBill(): MutableList<DbScBill> {
        DbConnManager.instance.clearDaoSession()
        return DbConnManager.instance.daoSession().dbScBillDao.queryBuilder()
            .where(
                DbScBillDao.Properties.State.`in`(
                    BillState.STATE_FINISHED,
                    BillState.STATE_UPLOADED
                )
            )
            .list()
    }

    /**
     * Finds the shift for this user and store whose State is 8001 or 8003. If no shift or more
     * than one shift matches, uniqueOrThrow throws and null is returned.
     */
    fun getCurrentDbShift(userId: Long, storeId: Long): DbShift? {
        DbConnManager.instance.clearDaoSession()
        val dbShift = try {
            DbConnManager.instance.daoSession().dbShiftDao.queryBuilder()
                .where(
                    DbShiftDao.Properties.UserId.eq(userId),
                    DbShiftDao.Properties.StoreId.eq(storeId),
                    DbShiftDao.Properties.State.`in`(8001, 8003)
                )
                .uniqueOrThrow()
        } catch (e: Exception) {
            null
        }
        return dbShift
    }

}
