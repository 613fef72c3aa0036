/*
 * Maps DbPromotionSpecialPrice objects to rows of the DB_PROMOTION_SPECIAL_PRICE SQLite table for
 * greenDAO's AbstractDao, which calls these hooks during inserts, updates and queries. createTable
 * and dropTable manage the schema. The bindValues overloads write entity fields into statement
 * parameters 1 to 24. readKey and the readEntity overloads turn cursor columns back into an Id or
 * an entity. Four lists must stay in the same column order: the Properties ordinals, the CREATE
 * TABLE columns, the bind indexes (ordinal + 1) and the cursor reads (offset + ordinal). After an
 * insert, updateKeyAfterInsert writes the generated row id back into the entity.
 */
package com.gm.grasp.selfshop.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.grasp.selfshop.db.entity.DbPromotionSpecialPrice;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DB_PROMOTION_SPECIAL_PRICE".
*/
public class DbPromotionSpecialPriceDao extends AbstractDao<DbPromotionSpecialPrice, Long> {

    /**
     * Name of the backing table; the CREATE and DROP statements below spell the same name out
     * again, so a rename has to change all three places.
     */
    public static final String TABLENAME = "DB_PROMOTION_SPECIAL_PRICE";

    /**
     * Properties of entity DbPromotionSpecialPrice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, property name, primary-key flag and column
         * name. Id is the only one marked as the key, and it maps to the "_id" column. The ordinal
         * is the position the cursor reads at, relative to the offset.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property ProjectId = new Property(1, Long.class, "ProjectId", false, "PROJECT_ID");
        public final static Property Sort = new Property(2, Long.class, "Sort", false, "SORT");
        public final static Property Code = new Property(3, String.class, "Code", false, "CODE");
        public final static Property Name = new Property(4, String.class, "Name", false, "NAME");
        public final static Property PyCode = new Property(5, String.class, "PyCode", false, "PY_CODE");
        public final static Property BeginDate = new Property(6, String.class, "BeginDate", false, "BEGIN_DATE");
        public final static Property EndDate = new Property(7, String.class, "EndDate", false, "END_DATE");
        public final static Property BeginTime = new Property(8, String.class, "BeginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(9, String.class, "EndTime", false, "END_TIME");
        public final static Property Remark = new Property(10, String.class, "Remark", false, "REMARK");
        /**
         * Primitive int type: the column is NOT NULL and bindValues always binds it, so a null
         * value can never reach this field.
         */
        public final static Property PeriodType = new Property(11, int.class, "PeriodType", false, "PERIOD_TYPE");
        public final static Property PeriodDays = new Property(12, String.class, "PeriodDays", false, "PERIOD_DAYS");
        public final static Property ExceptDays = new Property(13, String.class, "ExceptDays", false, "EXCEPT_DAYS");
        public final static Property UseRangeType = new Property(14, int.class, "UseRangeType", false, "USE_RANGE_TYPE");
        /**
         * Booleans are stored as INTEGER 1 or 0. bindValues writes them that way and readEntity
         * reads them back with getShort != 0.
         */
        public final static Property IsMemberDiscountUp = new Property(15, boolean.class, "IsMemberDiscountUp", false, "IS_MEMBER_DISCOUNT_UP");
        public final static Property IsLimitMemberConsumeTimes = new Property(16, boolean.class, "IsLimitMemberConsumeTimes", false, "IS_LIMIT_MEMBER_CONSUME_TIMES");
        public final static Property ProjectStandardBeanId = new Property(17, Long.class, "ProjectStandardBeanId", false, "PROJECT_STANDARD_BEAN_ID");
        public final static Property ProductStandardId = new Property(18, Long.class, "ProductStandardId", false, "PRODUCT_STANDARD_ID");
        /**
         * The double columns ProjectPrice, BuyProductQty and SatisfyLadderQty are REAL NOT NULL,
         * so they are always bound and read without a null check.
         */
        public final static Property ProjectPrice = new Property(19, double.class, "ProjectPrice", false, "PROJECT_PRICE");
        public final static Property MemberCardTypeIds = new Property(20, String.class, "MemberCardTypeIds", false, "MEMBER_CARD_TYPE_IDS");
        public final static Property MemberCardTypeLevelIds = new Property(21, String.class, "MemberCardTypeLevelIds", false, "MEMBER_CARD_TYPE_LEVEL_IDS");
        public final static Property BuyProductQty = new Property(22, double.class, "BuyProductQty", false, "BUY_PRODUCT_QTY");
        public final static Property SatisfyLadderQty = new Property(23, double.class, "SatisfyLadderQty", false, "SATISFY_LADDER_QTY");
    }


    /**
     * Builds the DAO from its table configuration only, without a session.
     */
    public DbPromotionSpecialPriceDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the DaoSession to AbstractDao along with the table configuration.
     */
    public DbPromotionSpecialPriceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ...", so running
        // it on a database that already has the table does nothing. With false, SQLite reports an
        // error when the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by primitive Java fields are declared NOT NULL, and those backed by Long
        // or String accept NULL. AUTOINCREMENT on _id stops SQLite from reusing the ids of deleted
        // rows.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_PROMOTION_SPECIAL_PRICE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"PROJECT_ID\" INTEGER," + // 1: ProjectId
                "\"SORT\" INTEGER," + // 2: Sort
                "\"CODE\" TEXT," + // 3: Code
                "\"NAME\" TEXT," + // 4: Name
                "\"PY_CODE\" TEXT," + // 5: PyCode
                "\"BEGIN_DATE\" TEXT," + // 6: BeginDate
                "\"END_DATE\" TEXT," + // 7: EndDate
                "\"BEGIN_TIME\" TEXT," + // 8: BeginTime
                "\"END_TIME\" TEXT," + // 9: EndTime
                "\"REMARK\" TEXT," + // 10: Remark
                "\"PERIOD_TYPE\" INTEGER NOT NULL ," + // 11: PeriodType
                "\"PERIOD_DAYS\" TEXT," + // 12: PeriodDays
                "\"EXCEPT_DAYS\" TEXT," + // 13: ExceptDays
                "\"USE_RANGE_TYPE\" INTEGER NOT NULL ," + // 14: UseRangeType
                "\"IS_MEMBER_DISCOUNT_UP\" INTEGER NOT NULL ," + // 15: IsMemberDiscountUp
                "\"IS_LIMIT_MEMBER_CONSUME_TIMES\" INTEGER NOT NULL ," + // 16: IsLimitMemberConsumeTimes
                "\"PROJECT_STANDARD_BEAN_ID\" INTEGER," + // 17: ProjectStandardBeanId
                "\"PRODUCT_STANDARD_ID\" INTEGER," + // 18: ProductStandardId
                "\"PROJECT_PRICE\" REAL NOT NULL ," + // 19: ProjectPrice
                "\"MEMBER_CARD_TYPE_IDS\" TEXT," + // 20: MemberCardTypeIds
                "\"MEMBER_CARD_TYPE_LEVEL_IDS\" TEXT," + // 21: MemberCardTypeLevelIds
                "\"BUY_PRODUCT_QTY\" REAL NOT NULL ," + // 22: BuyProductQty
                "\"SATISFY_LADDER_QTY\" REAL NOT NULL );"); // 23: SatisfyLadderQty
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error
        // instead of skipping the drop.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_PROMOTION_SPECIAL_PRICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbPromotionSpecialPrice entity) {
        // Every parameter goes back to NULL first. The null fields below are skipped rather than
        // bound, so without this reset a reused statement would keep the previous entity's values
        // in those slots.
        stmt.clearBindings();
 
        // A null Id leaves parameter 1 as NULL, and on insert SQLite then assigns a fresh rowid to
        // _id.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        Long ProjectId = entity.getProjectId();
        if (ProjectId != null) {
            stmt.bindLong(2, ProjectId);
        }
 
        Long Sort = entity.getSort();
        if (Sort != null) {
            stmt.bindLong(3, Sort);
        }
 
        String Code = entity.getCode();
        if (Code != null) {
            stmt.bindString(4, Code);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(5, Name);
        }
 
        String PyCode = entity.getPyCode();
        if (PyCode != null) {
            stmt.bindString(6, PyCode);
        }
 
        String BeginDate = entity.getBeginDate();
        if (BeginDate != null) {
            stmt.bindString(7, BeginDate);
        }
 
        String EndDate = entity.getEndDate();
        if (EndDate != null) {
            stmt.bindString(8, EndDate);
        }
 
        String BeginTime = entity.getBeginTime();
        if (BeginTime != null) {
            stmt.bindString(9, BeginTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(10, EndTime);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(11, Remark);
        }
        // PeriodType is a primitive, so it is bound unconditionally. Parameter 12 is ordinal 11
        // plus one, the same offset used for every column.
        stmt.bindLong(12, entity.getPeriodType());
 
        String PeriodDays = entity.getPeriodDays();
        if (PeriodDays != null) {
            stmt.bindString(13, PeriodDays);
        }
 
        String ExceptDays = entity.getExceptDays();
        if (ExceptDays != null) {
            stmt.bindString(14, ExceptDays);
        }
        stmt.bindLong(15, entity.getUseRangeType());
        // The two flags become 1L for true and 0L for false. Any nonzero value reads back as true.
        stmt.bindLong(16, entity.getIsMemberDiscountUp() ? 1L: 0L);
        stmt.bindLong(17, entity.getIsLimitMemberConsumeTimes() ? 1L: 0L);
 
        Long ProjectStandardBeanId = entity.getProjectStandardBeanId();
        if (ProjectStandardBeanId != null) {
            stmt.bindLong(18, ProjectStandardBeanId);
        }
 
        Long ProductStandardId = entity.getProductStandardId();
        if (ProductStandardId != null) {
            stmt.bindLong(19, ProductStandardId);
        }
        // ProjectPrice (ordinal 19) goes to parameter 20 and is always bound, matching the REAL
        // NOT NULL column.
        stmt.bindDouble(20, entity.getProjectPrice());
 
        String MemberCardTypeIds = entity.getMemberCardTypeIds();
        if (MemberCardTypeIds != null) {
            stmt.bindString(21, MemberCardTypeIds);
        }
 
        String MemberCardTypeLevelIds = entity.getMemberCardTypeLevelIds();
        if (MemberCardTypeLevelIds != null) {
            stmt.bindString(22, MemberCardTypeLevelIds);
        }
        // The last two parameters, 23 and 24, carry the two always-present quantities; there are
        // 24 parameters in all, one per column.
        stmt.bindDouble(23, entity.getBuyProductQty());
        stmt.bindDouble(24, entity.getSatisfyLadderQty());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbPromotionSpecialPrice entity) {
        // Step for step the same as the DatabaseStatement overload above, but it binds straight to
        // an Android SQLiteStatement. Any change to a column's binding must be made in both
        // overloads.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        Long ProjectId = entity.getProjectId();
        if (ProjectId != null) {
            stmt.bindLong(2, ProjectId);
        }
 
        Long Sort = entity.getSort();
        if (Sort != null) {
            stmt.bindLong(3, Sort);
        }
 
        String Code = entity.getCode();
        if (Code != null) {
            stmt.bindString(4, Code);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(5, Name);
        }
 
        String PyCode = entity.getPyCode();
        if (PyCode != null) {
            stmt.bindString(6, PyCode);
        }
 
        String BeginDate = entity.getBeginDate();
        if (BeginDate != null) {
            stmt.bindString(7, BeginDate);
        }
 
        String EndDate = entity.getEndDate();
        if (EndDate != null) {
            stmt.bindString(8, EndDate);
        }
 
        String BeginTime = entity.getBeginTime();
        if (BeginTime != null) {
            stmt.bindString(9, BeginTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(10, EndTime);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(11, Remark);
        }
        stmt.bindLong(12, entity.getPeriodType());
 
        String PeriodDays = entity.getPeriodDays();
        if (PeriodDays != null) {
            stmt.bindString(13, PeriodDays);
        }
 
        String ExceptDays = entity.getExceptDays();
        if (ExceptDays != null) {
            stmt.bindString(14, ExceptDays);
        }
        stmt.bindLong(15, entity.getUseRangeType());
        stmt.bindLong(16, entity.getIsMemberDiscountUp() ? 1L: 0L);
        stmt.bindLong(17, entity.getIsLimitMemberConsumeTimes() ? 1L: 0L);
 
        Long ProjectStandardBeanId = entity.getProjectStandardBeanId();
        if (ProjectStandardBeanId != null) {
            stmt.bindLong(18, ProjectStandardBeanId);
        }
 
        Long ProductStandardId = entity.getProductStandardId();
        if (ProductStandardId != null) {
            stmt.bindLong(19, ProductStandardId);
        }
        stmt.bindDouble(20, entity.getProjectPrice());
 
        String MemberCardTypeIds = entity.getMemberCardTypeIds();
        if (MemberCardTypeIds != null) {
            stmt.bindString(21, MemberCardTypeIds);
        }
 
        String MemberCardTypeLevelIds = entity.getMemberCardTypeLevelIds();
        if (MemberCardTypeLevelIds != null) {
            stmt.bindString(22, MemberCardTypeLevelIds);
        }
        stmt.bindDouble(23, entity.getBuyProductQty());
        stmt.bindDouble(24, entity.getSatisfyLadderQty());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, at offset + 0. A NULL _id yields
        // null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DbPromotionSpecialPrice readEntity(Cursor cursor, int offset) {
        // The constructor arguments must follow the entity constructor's parameter order, which
        // matches the column order. The offset is where this table's columns start in the cursor:
        // with offset 0, Name is read from column 4; with offset 5, from column 9. Primitive
        // fields are read without isNull, which relies on their NOT NULL columns.
        DbPromotionSpecialPrice entity = new DbPromotionSpecialPrice(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // ProjectId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // Sort
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Code
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // PyCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // BeginDate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // EndDate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // BeginTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // EndTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Remark
            cursor.getInt(offset + 11), // PeriodType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // PeriodDays
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ExceptDays
            cursor.getInt(offset + 14), // UseRangeType
            cursor.getShort(offset + 15) != 0, // IsMemberDiscountUp
            cursor.getShort(offset + 16) != 0, // IsLimitMemberConsumeTimes
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // ProjectStandardBeanId
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // ProductStandardId
            cursor.getDouble(offset + 19), // ProjectPrice
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // MemberCardTypeIds
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // MemberCardTypeLevelIds
            cursor.getDouble(offset + 22), // BuyProductQty
            cursor.getDouble(offset + 23) // SatisfyLadderQty
        );
        // A fresh object is returned on each call; reusing an existing instance goes through the
        // overload below instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DbPromotionSpecialPrice entity, int offset) {
        // Overwrites every field of an existing entity from the same column positions. Nullable
        // columns that are NULL set the field to null instead of leaving the old value in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProjectId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSort(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPyCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBeginDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEndDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBeginTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEndTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRemark(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Like the constructor path, primitive fields skip the isNull check because their columns
        // cannot hold NULL.
        entity.setPeriodType(cursor.getInt(offset + 11));
        entity.setPeriodDays(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setExceptDays(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUseRangeType(cursor.getInt(offset + 14));
        // A stored 1 or any other nonzero value becomes true, and 0 becomes false.
        entity.setIsMemberDiscountUp(cursor.getShort(offset + 15) != 0);
        entity.setIsLimitMemberConsumeTimes(cursor.getShort(offset + 16) != 0);
        entity.setProjectStandardBeanId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setProductStandardId(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        // ProjectPrice and the two quantities below are read with getDouble and no null check, in
        // line with their REAL NOT NULL columns.
        entity.setProjectPrice(cursor.getDouble(offset + 19));
        entity.setMemberCardTypeIds(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setMemberCardTypeLevelIds(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setBuyProductQty(cursor.getDouble(offset + 22));
        entity.setSatisfyLadderQty(cursor.getDouble(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DbPromotionSpecialPrice entity, long rowId) {
        // Stores the rowid SQLite returned from the insert as the entity's Id, so the object now
        // matches its row. For example, if the highest id ever used is 41, inserting with a null
        // Id gives rowId 42, which becomes the Id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbPromotionSpecialPrice entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbPromotionSpecialPrice entity) {
        // True once the entity carries an Id, whether set by the caller or stored by
        // updateKeyAfterInsert. Unlike getKey, this reads entity directly, so the entity passed in
        // must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that these entities can be changed in place, for
        // example having their Id set after an insert.
        return true;
    }
    
}
