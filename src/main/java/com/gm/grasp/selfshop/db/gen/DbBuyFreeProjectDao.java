/*
 * Maps DbBuyFreeProject objects to rows of the DB_BUY_FREE_PROJECT SQLite table through the
 * overrides greenDAO's AbstractDao calls for insert, update, load and refresh. Properties fixes
 * each field's ordinal and column name. createTable lays the columns out in that same order,
 * bindValues writes fields to statement parameters at ordinal plus one, and readEntity reads them
 * back from cursor columns at offset plus ordinal, so all four must change together. The row id is
 * the Long key: it may be null before insert, and SQLite's generated rowid is copied back
 * afterwards. The session given to the constructor is stored and handed to each attached entity.
 */
package com.gm.grasp.selfshop.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.grasp.selfshop.db.entity.DbBuyFreeProject;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The generic arguments tie the entity type to a Long key, which matches the nullable _id column
 * that readKey and getKey return.
 */
public class DbBuyFreeProjectDao extends AbstractDao<DbBuyFreeProject, Long> {

    /**
     * The same table name is also written literally in the createTable and dropTable SQL, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "DB_BUY_FREE_PROJECT";

    /**
     * Stays null when the DAO is built through the one-argument constructor, and attachEntity then
     * passes that null to every entity.
     */
    private DaoSession daoSession;


    /**
     * Properties of entity DbBuyFreeProject.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property is (ordinal, Java type, field name, primary-key flag, column name). The
         * ordinal is the cursor offset readEntity uses and one less than the parameter index
         * bindValues uses; for example Name has ordinal 4, is bound as parameter 5 and is read at
         * offset + 4.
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
         * The primitive int and boolean properties correspond to NOT NULL columns in createTable
         * and are bound and read without null checks, while the boxed Long and String properties
         * may hold null.
         */
        public final static Property PeriodType = new Property(11, int.class, "PeriodType", false, "PERIOD_TYPE");
        public final static Property PeriodDays = new Property(12, String.class, "PeriodDays", false, "PERIOD_DAYS");
        public final static Property ExceptDays = new Property(13, String.class, "ExceptDays", false, "EXCEPT_DAYS");
        public final static Property UseRangeType = new Property(14, int.class, "UseRangeType", false, "USE_RANGE_TYPE");
        /**
         * Boolean properties are stored as INTEGER 1 for true and 0 for false.
         */
        public final static Property IsLimitMemberConsumeTimes = new Property(15, boolean.class, "IsLimitMemberConsumeTimes", false, "IS_LIMIT_MEMBER_CONSUME_TIMES");
        public final static Property PromotionType = new Property(16, int.class, "PromotionType", false, "PROMOTION_TYPE");
        public final static Property ReduceType = new Property(17, int.class, "ReduceType", false, "REDUCE_TYPE");
        public final static Property IsAllProduct = new Property(18, boolean.class, "IsAllProduct", false, "IS_ALL_PRODUCT");
        public final static Property IsSetProductCategory = new Property(19, boolean.class, "IsSetProductCategory", false, "IS_SET_PRODUCT_CATEGORY");
        public final static Property IsSetBrand = new Property(20, boolean.class, "IsSetBrand", false, "IS_SET_BRAND");
        public final static Property ProductBrandIds = new Property(21, String.class, "ProductBrandIds", false, "PRODUCT_BRAND_IDS");
        public final static Property StandardIds = new Property(22, String.class, "StandardIds", false, "STANDARD_IDS");
        public final static Property ProductCategoryIds = new Property(23, String.class, "ProductCategoryIds", false, "PRODUCT_CATEGORY_IDS");
        public final static Property MemberCardTypeIds = new Property(24, String.class, "MemberCardTypeIds", false, "MEMBER_CARD_TYPE_IDS");
        public final static Property MemberCardTypeLevelIds = new Property(25, String.class, "MemberCardTypeLevelIds", false, "MEMBER_CARD_TYPE_LEVEL_IDS");
    }


    /**
     * Without a session, entities attached by this DAO receive a null session.
     */
    public DbBuyFreeProjectDao(DaoConfig config) {
        super(config);
    }
    
    public DbBuyFreeProjectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals because readEntity reads by position.
        // AUTOINCREMENT on _id makes SQLite never reuse the id of a deleted row for this table.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_BUY_FREE_PROJECT\" (" + //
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
                "\"PROMOTION_TYPE\" INTEGER NOT NULL ," + // 16: PromotionType
                "\"REDUCE_TYPE\" INTEGER NOT NULL ," + // 17: ReduceType
                "\"IS_ALL_PRODUCT\" INTEGER NOT NULL ," + // 18: IsAllProduct
                "\"IS_SET_PRODUCT_CATEGORY\" INTEGER NOT NULL ," + // 19: IsSetProductCategory
                "\"IS_SET_BRAND\" INTEGER NOT NULL ," + // 20: IsSetBrand
                "\"PRODUCT_BRAND_IDS\" TEXT," + // 21: ProductBrandIds
                "\"STANDARD_IDS\" TEXT," + // 22: StandardIds
                "\"PRODUCT_CATEGORY_IDS\" TEXT," + // 23: ProductCategoryIds
                "\"MEMBER_CARD_TYPE_IDS\" TEXT," + // 24: MemberCardTypeIds
                "\"MEMBER_CARD_TYPE_LEVEL_IDS\" TEXT);"); // 25: MemberCardTypeLevelIds
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_BUY_FREE_PROJECT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbBuyFreeProject entity) {
        // Clearing first is what turns a skipped null into SQL NULL; without it, a statement
        // reused for a second entity would keep the previous entity's value at any index this call
        // leaves unbound.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        // A null id is left unbound, so the insert writes NULL into the INTEGER PRIMARY KEY and
        // SQLite assigns a new rowid, which updateKeyAfterInsert then stores in the entity.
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
        // PERIOD_TYPE is NOT NULL, so the primitive value is always bound, with no null branch.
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
        // true becomes 1 and false 0. readEntity reverses this with getShort(...) != 0, so any
        // non-zero stored value reads back as true.
        stmt.bindLong(16, entity.getIsLimitMemberConsumeTimes() ? 1L: 0L);
        stmt.bindLong(17, entity.getPromotionType());
        stmt.bindLong(18, entity.getReduceType());
        stmt.bindLong(19, entity.getIsAllProduct() ? 1L: 0L);
        stmt.bindLong(20, entity.getIsSetProductCategory() ? 1L: 0L);
        stmt.bindLong(21, entity.getIsSetBrand() ? 1L: 0L);
 
        String ProductBrandIds = entity.getProductBrandIds();
        if (ProductBrandIds != null) {
            stmt.bindString(22, ProductBrandIds);
        }
 
        String StandardIds = entity.getStandardIds();
        if (StandardIds != null) {
            stmt.bindString(23, StandardIds);
        }
 
        String ProductCategoryIds = entity.getProductCategoryIds();
        if (ProductCategoryIds != null) {
            stmt.bindString(24, ProductCategoryIds);
        }
 
        String MemberCardTypeIds = entity.getMemberCardTypeIds();
        if (MemberCardTypeIds != null) {
            stmt.bindString(25, MemberCardTypeIds);
        }
 
        String MemberCardTypeLevelIds = entity.getMemberCardTypeLevelIds();
        if (MemberCardTypeLevelIds != null) {
            stmt.bindString(26, MemberCardTypeLevelIds);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbBuyFreeProject entity) {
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
        // The NOT NULL ints and booleans from USE_RANGE_TYPE to IS_SET_BRAND are bound
        // unconditionally, at the same indexes as in the other overload.
        stmt.bindLong(15, entity.getUseRangeType());
        stmt.bindLong(16, entity.getIsLimitMemberConsumeTimes() ? 1L: 0L);
        stmt.bindLong(17, entity.getPromotionType());
        stmt.bindLong(18, entity.getReduceType());
        stmt.bindLong(19, entity.getIsAllProduct() ? 1L: 0L);
        stmt.bindLong(20, entity.getIsSetProductCategory() ? 1L: 0L);
        stmt.bindLong(21, entity.getIsSetBrand() ? 1L: 0L);
 
        String ProductBrandIds = entity.getProductBrandIds();
        if (ProductBrandIds != null) {
            stmt.bindString(22, ProductBrandIds);
        }
 
        String StandardIds = entity.getStandardIds();
        if (StandardIds != null) {
            stmt.bindString(23, StandardIds);
        }
 
        String ProductCategoryIds = entity.getProductCategoryIds();
        if (ProductCategoryIds != null) {
            stmt.bindString(24, ProductCategoryIds);
        }
 
        String MemberCardTypeIds = entity.getMemberCardTypeIds();
        if (MemberCardTypeIds != null) {
            stmt.bindString(25, MemberCardTypeIds);
        }
 
        String MemberCardTypeLevelIds = entity.getMemberCardTypeLevelIds();
        if (MemberCardTypeLevelIds != null) {
            stmt.bindString(26, MemberCardTypeLevelIds);
        }
    }

    @Override
    protected final void attachEntity(DbBuyFreeProject entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, hence offset + 0. The isNull check
        // keeps a NULL _id as a null key instead of reading it as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DbBuyFreeProject readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first so that NULL stays null; NOT NULL int and
        // boolean columns are read directly.
        DbBuyFreeProject entity = new DbBuyFreeProject( //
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
            cursor.getInt(offset + 16), // PromotionType
            cursor.getInt(offset + 17), // ReduceType
            cursor.getShort(offset + 18) != 0, // IsAllProduct
            cursor.getShort(offset + 19) != 0, // IsSetProductCategory
            cursor.getShort(offset + 20) != 0, // IsSetBrand
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // ProductBrandIds
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // StandardIds
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // ProductCategoryIds
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // MemberCardTypeIds
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // MemberCardTypeLevelIds
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DbBuyFreeProject entity, int offset) {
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
        // No isNull check here, because PERIOD_TYPE and the other primitive columns are declared
        // NOT NULL.
        entity.setPeriodType(cursor.getInt(offset + 11));
        entity.setPeriodDays(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setExceptDays(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUseRangeType(cursor.getInt(offset + 14));
        entity.setIsLimitMemberConsumeTimes(cursor.getShort(offset + 15) != 0);
        entity.setPromotionType(cursor.getInt(offset + 16));
        entity.setReduceType(cursor.getInt(offset + 17));
        entity.setIsAllProduct(cursor.getShort(offset + 18) != 0);
        entity.setIsSetProductCategory(cursor.getShort(offset + 19) != 0);
        entity.setIsSetBrand(cursor.getShort(offset + 20) != 0);
        entity.setProductBrandIds(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setStandardIds(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setProductCategoryIds(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setMemberCardTypeIds(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setMemberCardTypeLevelIds(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DbBuyFreeProject entity, long rowId) {
        entity.setId(rowId);
        // The same rowid is returned so the base class can use it as the key for the attached
        // entity.
        return rowId;
    }
    
    @Override
    public Long getKey(DbBuyFreeProject entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbBuyFreeProject entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
