/*
 * Sets up the local greenDAO database schema of 30 entity tables and hands out sessions for
 * reading and writing it. The static helpers create or drop every table in one fixed order. The
 * open helpers tie these helpers to the Android database lifecycle: tables are created on first
 * open, and on a version change they are dropped and rebuilt. A DaoMaster wraps one open database
 * and registers each DAO class, and every session it creates shares that database and those DAO
 * configurations.
 */
package com.gm.grasp.selfshop.db.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 230): knows all DAOs and creates DAO sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers as the database version, so changing it makes the platform call
     * onUpgrade the next time a database stored with another version is opened.
     */
    public static final int SCHEMA_VERSION = 230;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO issues its own CREATE TABLE; with ifNotExists false the statement lacks IF NOT
        // EXISTS, so a table that is already present makes the call fail part way through the
        // list.
        DbBusinessScopeDao.createTable(db, ifNotExists);
        DbBuyFreeDetailDao.createTable(db, ifNotExists);
        DbBuyFreeProjectDao.createTable(db, ifNotExists);
        DbBuyFullDetailDao.createTable(db, ifNotExists);
        DbBuyFullGiftCouponDetailDao.createTable(db, ifNotExists);
        DbBuyFullGiftCouponProjectDao.createTable(db, ifNotExists);
        DbBuyFullProjectDao.createTable(db, ifNotExists);
        DbBuyGiftDetailDao.createTable(db, ifNotExists);
        DbBuyGiftProjectDao.createTable(db, ifNotExists);
        DbCombinationDetailDao.createTable(db, ifNotExists);
        DbCombinationProjectDao.createTable(db, ifNotExists);
        DbFullReduceDetailDao.createTable(db, ifNotExists);
        DbFullReduceProjectDao.createTable(db, ifNotExists);
        DbLadderSpecialPriceDao.createTable(db, ifNotExists);
        DbMultipleSpecialPriceDao.createTable(db, ifNotExists);
        DbPaymentWayDao.createTable(db, ifNotExists);
        DbProductDao.createTable(db, ifNotExists);
        DbProductBrandDao.createTable(db, ifNotExists);
        DbProductCategoryDao.createTable(db, ifNotExists);
        DbProductStandardDao.createTable(db, ifNotExists);
        DbPromotionDiscountDao.createTable(db, ifNotExists);
        DbPromotionSpecialPriceDao.createTable(db, ifNotExists);
        DbScBillDao.createTable(db, ifNotExists);
        DbScBillPayDetailDao.createTable(db, ifNotExists);
        DbScProductDao.createTable(db, ifNotExists);
        DbSettingDao.createTable(db, ifNotExists);
        DbShiftDao.createTable(db, ifNotExists);
        DbStandardBarCodeDao.createTable(db, ifNotExists);
        DbUserDao.createTable(db, ifNotExists);
        DbWeightProductTransmitDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true each DROP TABLE tolerates a table that was never created, so a
        // partial schema can still be cleared.
        DbBusinessScopeDao.dropTable(db, ifExists);
        DbBuyFreeDetailDao.dropTable(db, ifExists);
        DbBuyFreeProjectDao.dropTable(db, ifExists);
        DbBuyFullDetailDao.dropTable(db, ifExists);
        DbBuyFullGiftCouponDetailDao.dropTable(db, ifExists);
        DbBuyFullGiftCouponProjectDao.dropTable(db, ifExists);
        DbBuyFullProjectDao.dropTable(db, ifExists);
        DbBuyGiftDetailDao.dropTable(db, ifExists);
        DbBuyGiftProjectDao.dropTable(db, ifExists);
        DbCombinationDetailDao.dropTable(db, ifExists);
        DbCombinationProjectDao.dropTable(db, ifExists);
        DbFullReduceDetailDao.dropTable(db, ifExists);
        DbFullReduceProjectDao.dropTable(db, ifExists);
        DbLadderSpecialPriceDao.dropTable(db, ifExists);
        DbMultipleSpecialPriceDao.dropTable(db, ifExists);
        DbPaymentWayDao.dropTable(db, ifExists);
        DbProductDao.dropTable(db, ifExists);
        DbProductBrandDao.dropTable(db, ifExists);
        DbProductCategoryDao.dropTable(db, ifExists);
        DbProductStandardDao.dropTable(db, ifExists);
        DbPromotionDiscountDao.dropTable(db, ifExists);
        DbPromotionSpecialPriceDao.dropTable(db, ifExists);
        DbScBillDao.dropTable(db, ifExists);
        DbScBillPayDetailDao.dropTable(db, ifExists);
        DbScProductDao.dropTable(db, ifExists);
        DbSettingDao.dropTable(db, ifExists);
        DbShiftDao.dropTable(db, ifExists);
        DbStandardBarCodeDao.dropTable(db, ifExists);
        DbUserDao.dropTable(db, ifExists);
        DbWeightProductTransmitDao.dropTable(db, ifExists);
    }

    /** Opens a writable database with a {@link DevOpenHelper} and returns a new session on it. */
    public static DaoSession newDevSession(Context context, String name) {
        // Getting the writable database is what triggers onCreate or onUpgrade, so the tables
        // exist before the session is built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    /** Upgrades by dropping and recreating all tables. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Runs when the stored version differs from SCHEMA_VERSION; for example, a database saved
         * at 229 and opened with 230 arrives here with oldVersion 229 and newVersion 230.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every row in all 30 tables is lost here, so any data that must survive a version
            // change cannot rely on this helper.
            dropAllTables(db, true);
            // Recreating through onCreate reuses createAllTables with ifNotExists false, which is
            // sound only because the drop just removed each table.
            onCreate(db);
        }
    }
    
    /**
     * Supplies the schema version to the platform helper and the table creation for a new
     * database, leaving onUpgrade to subclasses such as DevOpenHelper.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Called by the platform only when the database file has no tables yet, so strict
            // CREATE TABLE is expected to succeed.
            createAllTables(db, false);
        }
    }
    
    /**
     * Wraps a raw platform database in the greenDAO Database interface so both constructors share
     * one setup path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration reads the DAO's table and property metadata into daoConfigMap, which
        // every later session receives; a DAO missing from this list cannot be obtained from a
        // session.
        registerDaoClass(DbBusinessScopeDao.class);
        registerDaoClass(DbBuyFreeDetailDao.class);
        registerDaoClass(DbBuyFreeProjectDao.class);
        registerDaoClass(DbBuyFullDetailDao.class);
        registerDaoClass(DbBuyFullGiftCouponDetailDao.class);
        registerDaoClass(DbBuyFullGiftCouponProjectDao.class);
        registerDaoClass(DbBuyFullProjectDao.class);
        registerDaoClass(DbBuyGiftDetailDao.class);
        registerDaoClass(DbBuyGiftProjectDao.class);
        registerDaoClass(DbCombinationDetailDao.class);
        registerDaoClass(DbCombinationProjectDao.class);
        registerDaoClass(DbFullReduceDetailDao.class);
        registerDaoClass(DbFullReduceProjectDao.class);
        registerDaoClass(DbLadderSpecialPriceDao.class);
        registerDaoClass(DbMultipleSpecialPriceDao.class);
        registerDaoClass(DbPaymentWayDao.class);
        registerDaoClass(DbProductDao.class);
        registerDaoClass(DbProductBrandDao.class);
        registerDaoClass(DbProductCategoryDao.class);
        registerDaoClass(DbProductStandardDao.class);
        registerDaoClass(DbPromotionDiscountDao.class);
        registerDaoClass(DbPromotionSpecialPriceDao.class);
        registerDaoClass(DbScBillDao.class);
        registerDaoClass(DbScBillPayDetailDao.class);
        registerDaoClass(DbScProductDao.class);
        registerDaoClass(DbSettingDao.class);
        registerDaoClass(DbShiftDao.class);
        registerDaoClass(DbStandardBarCodeDao.class);
        registerDaoClass(DbUserDao.class);
        registerDaoClass(DbWeightProductTransmitDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The Session scope caches loaded entities per session, so loading the same key twice in
        // one session yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets callers pick the caching, for instance IdentityScopeType.None to get a fresh object
        // on every load.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
