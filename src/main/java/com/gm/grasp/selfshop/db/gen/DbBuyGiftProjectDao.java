/*
 * Maps the DB_BUY_GIFT_PROJECT table to DbBuyGiftProject entities for the greenDAO framework: the
 * base AbstractDao drives inserts, updates and queries and calls back into this class to bind
 * entity fields to statements and to rebuild entities from cursor rows. Every column is handled by
 * position, so the ordinals in Properties, the column order in createTable, the 1-based bind
 * indexes in both bindValues methods and the 0-based cursor offsets in both readEntity methods
 * must all stay in step. After an insert the generated row id is written back into the entity, and
 * each attached entity receives the shared DaoSession.
 */
package com.gm.grasp.selfshop.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.grasp.selfshop.db.entity.DbBuyGiftProject;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DB_BUY_GIFT_PROJECT".
*/
public class DbBuyGiftProjectDao extends AbstractDao<DbBuyGiftProject, Long> {

    /**
     * Table name used by the base DAO when it builds its SQL; it must match the literal name
     * quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "DB_BUY_GIFT_PROJECT";

    /**
     * Properties of entity DbBuyGiftProject.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is also the cursor offset of the key read by readKey; the true flag marks this
         * as the primary key, stored in the "_id" column.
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
         * Primitive-typed properties such as this int map to NOT NULL columns, while wrapper and
         * String properties map to nullable ones.
         */
        public final static Property PeriodType = new Property(11, int.class, "PeriodType", false, "PERIOD_TYPE");
        public final static Property PeriodDays = new Property(12, String.class, "PeriodDays", false, "PERIOD_DAYS");
        public final static Property ExceptDays = new Property(13, String.class, "ExceptDays", false, "EXCEPT_DAYS");
        public final static Property UseRangeType = new Property(14, int.class, "UseRangeType", false, "USE_RANGE_TYPE");
        /**
         * Boolean properties are stored as INTEGER 1 or 0 and turned back into booleans by testing
         * for non-zero when read.
         */
        public final static Property IsLimitMemberConsumeTimes = new Property(15, boolean.class, "IsLimitMemberConsumeTimes", false, "IS_LIMIT_MEMBER_CONSUME_TIMES");
        public final static Property IsSuperpositionPromotion = new Property(16, boolean.class, "IsSuperpositionPromotion", false, "IS_SUPERPOSITION_PROMOTION");
        public final static Property PreferentialType = new Property(17, int.class, "PreferentialType", false, "PREFERENTIAL_TYPE");
        public final static Property BuyNum = new Property(18, double.class, "BuyNum", false, "BUY_NUM");
        public final static Property GiveWay = new Property(19, int.class, "GiveWay", false, "GIVE_WAY");
        public final static Property IsAllProduct = new Property(20, boolean.class, "IsAllProduct", false, "IS_ALL_PRODUCT");
        public final static Property IsSetProductCategory = new Property(21, boolean.class, "IsSetProductCategory", false, "IS_SET_PRODUCT_CATEGORY");
        public final static Property IsSetBrand = new Property(22, boolean.class, "IsSetBrand", false, "IS_SET_BRAND");
        public final static Property ProductBrandIds = new Property(23, String.class, "ProductBrandIds", false, "PRODUCT_BRAND_IDS");
        public final static Property StandardIds = new Property(24, String.class, "StandardIds", false, "STANDARD_IDS");
        public final static Property ProductCategoryIds = new Property(25, String.class, "ProductCategoryIds", false, "PRODUCT_CATEGORY_IDS");
        public final static Property MemberCardTypeIds = new Property(26, String.class, "MemberCardTypeIds", false, "MEMBER_CARD_TYPE_IDS");
        /**
         * Highest ordinal, 27, so a row of this entity spans 28 columns and the statement takes 28
         * bind parameters.
         */
        public final static Property MemberCardTypeLevelIds = new Property(27, String.class, "MemberCardTypeLevelIds", false, "MEMBER_CARD_TYPE_LEVEL_IDS");
    }

    /**
     * Stays null when the single-argument constructor is used, in which case attachEntity hands
     * entities a null session.
     */
    private DaoSession daoSession;


    public DbBuyGiftProjectDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps its own reference to the session so attachEntity can give it to every entity this DAO
     * loads or inserts.
     */
    public DbBuyGiftProjectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating the table again on an existing database is a no-op
        // instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column types follow the Java types: Long and boolean become INTEGER, double becomes REAL
        // and String becomes TEXT; only primitive-backed columns get NOT NULL. The _id column is
        // AUTOINCREMENT, so inserting NULL there makes SQLite assign a new key.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_BUY_GIFT_PROJECT\" (" + //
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
                "\"IS_LIMIT_MEMBER_CONSUME_TIMES\" INTEGER NOT NULL ," + // 15: IsLimitMemberConsumeTimes
                "\"IS_SUPERPOSITION_PROMOTION\" INTEGER NOT NULL ," + // 16: IsSuperpositionPromotion
                "\"PREFERENTIAL_TYPE\" INTEGER NOT NULL ," + // 17: PreferentialType
                "\"BUY_NUM\" REAL NOT NULL ," + // 18: BuyNum
                "\"GIVE_WAY\" INTEGER NOT NULL ," + // 19: GiveWay
                "\"IS_ALL_PRODUCT\" INTEGER NOT NULL ," + // 20: IsAllProduct
                "\"IS_SET_PRODUCT_CATEGORY\" INTEGER NOT NULL ," + // 21: IsSetProductCategory
                "\"IS_SET_BRAND\" INTEGER NOT NULL ," + // 22: IsSetBrand
                "\"PRODUCT_BRAND_IDS\" TEXT," + // 23: ProductBrandIds
                "\"STANDARD_IDS\" TEXT," + // 24: StandardIds
                "\"PRODUCT_CATEGORY_IDS\" TEXT," + // 25: ProductCategoryIds
                "\"MEMBER_CARD_TYPE_IDS\" TEXT," + // 26: MemberCardTypeIds
                "\"MEMBER_CARD_TYPE_LEVEL_IDS\" TEXT);"); // 27: MemberCardTypeLevelIds
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The ifExists flag adds IF EXISTS so dropping a missing table does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_BUY_GIFT_PROJECT\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity's fields into a prepared insert or update statement through greenDAO's
     * Database abstraction; bind index is always property ordinal plus one, for example Remark at
     * ordinal 10 goes to index 11.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DbBuyGiftProject entity) {
        // Prepared statements are reused between entities, so clearing first makes every skipped
        // nullable field bind as NULL rather than keep the previous entity's value.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        // A null Id is left unbound, so the row gets NULL in _id and SQLite generates the key,
        // which updateKeyAfterInsert then copies back.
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
        // Null strings are skipped rather than bound as empty text, so the column ends up SQL
        // NULL; for example an entity with no Code leaves index 4 NULL after clearBindings.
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
        // Primitive fields are bound unconditionally because their columns are NOT NULL and the
        // getters cannot return null.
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
        // Booleans are written as 1 or 0, matching the getShort(...) != 0 test used when reading
        // the same column back.
        stmt.bindLong(16, entity.getIsLimitMemberConsumeTimes() ? 1L: 0L);
        stmt.bindLong(17, entity.getIsSuperpositionPromotion() ? 1L: 0L);
        stmt.bindLong(18, entity.getPreferentialType());
        // BuyNum is the only floating-point field, bound as a double into the REAL column BUY_NUM.
        stmt.bindDouble(19, entity.getBuyNum());
        stmt.bindLong(20, entity.getGiveWay());
        stmt.bindLong(21, entity.getIsAllProduct() ? 1L: 0L);
        stmt.bindLong(22, entity.getIsSetProductCategory() ? 1L: 0L);
        stmt.bindLong(23, entity.getIsSetBrand() ? 1L: 0L);
 
        // Trailing nullable text columns follow the same skip-when-null rule as the earlier ones,
        // ending at index 28 for the last property.
        String ProductBrandIds = entity.getProductBrandIds();
        if (ProductBrandIds != null) {
            stmt.bindString(24, ProductBrandIds);
        }
 
        String StandardIds = entity.getStandardIds();
        if (StandardIds != null) {
            stmt.bindString(25, StandardIds);
        }
 
        String ProductCategoryIds = entity.getProductCategoryIds();
        if (ProductCategoryIds != null) {
            stmt.bindString(26, ProductCategoryIds);
        }
 
        String MemberCardTypeIds = entity.getMemberCardTypeIds();
        if (MemberCardTypeIds != null) {
            stmt.bindString(27, MemberCardTypeIds);
        }
 
        String MemberCardTypeLevelIds = entity.getMemberCardTypeLevelIds();
        if (MemberCardTypeLevelIds != null) {
            stmt.bindString(28, MemberCardTypeLevelIds);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for a raw Android SQLiteStatement; the
     * two must bind identical indexes in identical order, or rows would be stored differently
     * depending on which statement type the base DAO uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DbBuyGiftProject entity) {
        // Clearing here has the same purpose as in the other overload: unbound nullable parameters
        // must read as NULL, not as leftovers from an earlier bind.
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
        // Non-null primitive binding, mirroring the other overload at the same index.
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
        // Boolean-to-integer encoding must match the other overload so both statement paths store
        // the same values.
        stmt.bindLong(16, entity.getIsLimitMemberConsumeTimes() ? 1L: 0L);
        stmt.bindLong(17, entity.getIsSuperpositionPromotion() ? 1L: 0L);
        stmt.bindLong(18, entity.getPreferentialType());
        stmt.bindDouble(19, entity.getBuyNum());
        stmt.bindLong(20, entity.getGiveWay());
        stmt.bindLong(21, entity.getIsAllProduct() ? 1L: 0L);
        stmt.bindLong(22, entity.getIsSetProductCategory() ? 1L: 0L);
        stmt.bindLong(23, entity.getIsSetBrand() ? 1L: 0L);
 
        String ProductBrandIds = entity.getProductBrandIds();
        if (ProductBrandIds != null) {
            stmt.bindString(24, ProductBrandIds);
        }
 
        String StandardIds = entity.getStandardIds();
        if (StandardIds != null) {
            stmt.bindString(25, StandardIds);
        }
 
        String ProductCategoryIds = entity.getProductCategoryIds();
        if (ProductCategoryIds != null) {
            stmt.bindString(26, ProductCategoryIds);
        }
 
        String MemberCardTypeIds = entity.getMemberCardTypeIds();
        if (MemberCardTypeIds != null) {
            stmt.bindString(27, MemberCardTypeIds);
        }
 
        String MemberCardTypeLevelIds = entity.getMemberCardTypeLevelIds();
        if (MemberCardTypeLevelIds != null) {
            stmt.bindString(28, MemberCardTypeLevelIds);
        }
    }

    /**
     * Runs after the base class has registered the entity, then gives it the session it may use to
     * reach other DAOs.
     */
    @Override
    protected final void attachEntity(DbBuyGiftProject entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads only the key column at the given offset, returning null when _id is NULL instead of
     * the 0 a bare getLong would give.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row; offset is the index of this entity's first column,
     * so with offset 5 the Name column (ordinal 4) is read from cursor column 9.
     */
    @Override
    public DbBuyGiftProject readEntity(Cursor cursor, int offset) {
        // Constructor arguments are passed in ordinal order, so this list must follow the entity
        // constructor's parameter order as well as the column order.
        DbBuyGiftProject entity = new DbBuyGiftProject( //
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
            cursor.getShort(offset + 15) != 0, // IsLimitMemberConsumeTimes
            cursor.getShort(offset + 16) != 0, // IsSuperpositionPromotion
            cursor.getInt(offset + 17), // PreferentialType
            cursor.getDouble(offset + 18), // BuyNum
            cursor.getInt(offset + 19), // GiveWay
            cursor.getShort(offset + 20) != 0, // IsAllProduct
            cursor.getShort(offset + 21) != 0, // IsSetProductCategory
            cursor.getShort(offset + 22) != 0, // IsSetBrand
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // ProductBrandIds
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // StandardIds
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // ProductCategoryIds
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // MemberCardTypeIds
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27) // MemberCardTypeLevelIds
        );
        // The entity is returned detached; registering it and giving it the session is left to the
        // base DAO through attachEntity.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, used when the base DAO refreshes
     * an instance it already holds.
     */
    @Override
    public void readEntity(Cursor cursor, DbBuyGiftProject entity, int offset) {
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
        // NOT NULL columns are read without an isNull check, matching the unconditional binds for
        // the same fields.
        entity.setPeriodType(cursor.getInt(offset + 11));
        entity.setPeriodDays(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setExceptDays(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUseRangeType(cursor.getInt(offset + 14));
        // A stored 1 becomes true and 0 becomes false; any other non-zero value would also read as
        // true.
        entity.setIsLimitMemberConsumeTimes(cursor.getShort(offset + 15) != 0);
        entity.setIsSuperpositionPromotion(cursor.getShort(offset + 16) != 0);
        entity.setPreferentialType(cursor.getInt(offset + 17));
        entity.setBuyNum(cursor.getDouble(offset + 18));
        entity.setGiveWay(cursor.getInt(offset + 19));
        entity.setIsAllProduct(cursor.getShort(offset + 20) != 0);
        entity.setIsSetProductCategory(cursor.getShort(offset + 21) != 0);
        entity.setIsSetBrand(cursor.getShort(offset + 22) != 0);
        entity.setProductBrandIds(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setStandardIds(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setProductCategoryIds(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setMemberCardTypeIds(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setMemberCardTypeLevelIds(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
     }
    
    /**
     * The base DAO calls this with the SQLite row id after an insert; because _id is an INTEGER
     * PRIMARY KEY, that row id is the key itself, so storing it makes the entity match its row.
     */
    @Override
    protected final Long updateKeyAfterInsert(DbBuyGiftProject entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbBuyGiftProject entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbBuyGiftProject entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
