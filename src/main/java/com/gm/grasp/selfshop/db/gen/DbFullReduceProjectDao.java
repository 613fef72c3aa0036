/*
 * Maps DbFullReduceProject objects to the 27-column DB_FULL_REDUCE_PROJECT table through
 * greenDAO's AbstractDao, keyed by the nullable Long _id column. The column order defined in
 * createTable, the parameter indexes in both bindValues overloads and the cursor indexes in
 * readKey and both readEntity overloads must all stay aligned with the ordinals in Properties.
 * Booleans are stored as INTEGER 0 or 1, and null boxed or String fields become SQL NULL. When an
 * entity is attached, attachEntity hands it the DaoSession that was given to the two-argument
 * constructor.
 */
package com.gm.grasp.selfshop.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.grasp.selfshop.db.entity.DbFullReduceProject;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Unlike DbFullReduceDetailDao, this DAO keeps its DaoSession and passes it on to each entity it
 * attaches.
 */
public class DbFullReduceProjectDao extends AbstractDao<DbFullReduceProject, Long> {

    public static final String TABLENAME = "DB_FULL_REDUCE_PROJECT";

    /**
     * Properties of entity DbFullReduceProject.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal. It is the cursor index relative to
         * offset in readEntity and one less than the parameter index in bindValues; for example,
         * Name has ordinal 4, is bound at parameter 5 and is read from offset + 4.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        /**
         * ProjectId and Sort are boxed Longs, so their columns allow NULL, unlike the primitive
         * int columns.
         */
        public final static Property ProjectId = new Property(1, Long.class, "ProjectId", false, "PROJECT_ID");
        public final static Property Sort = new Property(2, Long.class, "Sort", false, "SORT");
        public final static Property Code = new Property(3, String.class, "Code", false, "CODE");
        public final static Property Name = new Property(4, String.class, "Name", false, "NAME");
        public final static Property PyCode = new Property(5, String.class, "PyCode", false, "PY_CODE");
        /**
         * ProjectType, PeriodType, UseRangeType, fullReduceType and executionMode are primitive
         * ints, so their columns are NOT NULL and bindValues always binds them; the meaning of
         * their values is not defined in this class.
         */
        public final static Property ProjectType = new Property(6, int.class, "ProjectType", false, "PROJECT_TYPE");
        public final static Property BeginDate = new Property(7, String.class, "BeginDate", false, "BEGIN_DATE");
        public final static Property EndDate = new Property(8, String.class, "EndDate", false, "END_DATE");
        public final static Property BeginTime = new Property(9, String.class, "BeginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(10, String.class, "EndTime", false, "END_TIME");
        public final static Property Remark = new Property(11, String.class, "Remark", false, "REMARK");
        public final static Property PeriodType = new Property(12, int.class, "PeriodType", false, "PERIOD_TYPE");
        public final static Property PeriodDays = new Property(13, String.class, "PeriodDays", false, "PERIOD_DAYS");
        public final static Property ExceptDays = new Property(14, String.class, "ExceptDays", false, "EXCEPT_DAYS");
        /**
         * The four boolean properties (ordinals 15, 16, 17 and 19) are stored in INTEGER columns
         * as 0 or 1.
         */
        public final static Property IsAllProduct = new Property(15, boolean.class, "IsAllProduct", false, "IS_ALL_PRODUCT");
        public final static Property IsSetBrand = new Property(16, boolean.class, "IsSetBrand", false, "IS_SET_BRAND");
        public final static Property IsSetProductCategory = new Property(17, boolean.class, "IsSetProductCategory", false, "IS_SET_PRODUCT_CATEGORY");
        public final static Property UseRangeType = new Property(18, int.class, "UseRangeType", false, "USE_RANGE_TYPE");
        public final static Property IsLimitMemberConsumeTimes = new Property(19, boolean.class, "IsLimitMemberConsumeTimes", false, "IS_LIMIT_MEMBER_CONSUME_TIMES");
        /**
         * The property-name strings for these two properties start in lower case while the
         * constant names do not; the column names follow the same upper-case pattern as the rest.
         */
        public final static Property FullReduceType = new Property(20, int.class, "fullReduceType", false, "FULL_REDUCE_TYPE");
        public final static Property ExecutionMode = new Property(21, int.class, "executionMode", false, "EXECUTION_MODE");
        /**
         * The *Ids columns are stored as plain TEXT; this DAO writes and reads the strings
         * unchanged and does not parse them.
         */
        public final static Property ProductBrandIds = new Property(22, String.class, "ProductBrandIds", false, "PRODUCT_BRAND_IDS");
        public final static Property StandardIds = new Property(23, String.class, "StandardIds", false, "STANDARD_IDS");
        public final static Property ProductCategoryIds = new Property(24, String.class, "ProductCategoryIds", false, "PRODUCT_CATEGORY_IDS");
        public final static Property MemberCardTypeIds = new Property(25, String.class, "MemberCardTypeIds", false, "MEMBER_CARD_TYPE_IDS");
        public final static Property MemberCardTypeLevelIds = new Property(26, String.class, "MemberCardTypeLevelIds", false, "MEMBER_CARD_TYPE_LEVEL_IDS");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and attachEntity passes that null on.
     */
    private DaoSession daoSession;


    public DbFullReduceProjectDao(DaoConfig config) {
        super(config);
    }
    
    public DbFullReduceProjectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the columns backed by primitive int or boolean fields are NOT NULL; _id,
        // PROJECT_ID, SORT and every TEXT column accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_FULL_REDUCE_PROJECT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"PROJECT_ID\" INTEGER," + // 1: ProjectId
                "\"SORT\" INTEGER," + // 2: Sort
                "\"CODE\" TEXT," + // 3: Code
                "\"NAME\" TEXT," + // 4: Name
                "\"PY_CODE\" TEXT," + // 5: PyCode
                "\"PROJECT_TYPE\" INTEGER NOT NULL ," + // 6: ProjectType
                "\"BEGIN_DATE\" TEXT," + // 7: BeginDate
                "\"END_DATE\" TEXT," + // 8: EndDate
                "\"BEGIN_TIME\" TEXT," + // 9: BeginTime
                "\"END_TIME\" TEXT," + // 10: EndTime
                "\"REMARK\" TEXT," + // 11: Remark
                "\"PERIOD_TYPE\" INTEGER NOT NULL ," + // 12: PeriodType
                "\"PERIOD_DAYS\" TEXT," + // 13: PeriodDays
                "\"EXCEPT_DAYS\" TEXT," + // 14: ExceptDays
                "\"IS_ALL_PRODUCT\" INTEGER NOT NULL ," + // 15: IsAllProduct
                "\"IS_SET_BRAND\" INTEGER NOT NULL ," + // 16: IsSetBrand
                "\"IS_SET_PRODUCT_CATEGORY\" INTEGER NOT NULL ," + // 17: IsSetProductCategory
                "\"USE_RANGE_TYPE\" INTEGER NOT NULL ," + // 18: UseRangeType
                "\"IS_LIMIT_MEMBER_CONSUME_TIMES\" INTEGER NOT NULL ," + // 19: IsLimitMemberConsumeTimes
                "\"FULL_REDUCE_TYPE\" INTEGER NOT NULL ," + // 20: fullReduceType
                "\"EXECUTION_MODE\" INTEGER NOT NULL ," + // 21: executionMode
                "\"PRODUCT_BRAND_IDS\" TEXT," + // 22: ProductBrandIds
                "\"STANDARD_IDS\" TEXT," + // 23: StandardIds
                "\"PRODUCT_CATEGORY_IDS\" TEXT," + // 24: ProductCategoryIds
                "\"MEMBER_CARD_TYPE_IDS\" TEXT," + // 25: MemberCardTypeIds
                "\"MEMBER_CARD_TYPE_LEVEL_IDS\" TEXT);"); // 26: MemberCardTypeLevelIds
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there raises no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_FULL_REDUCE_PROJECT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbFullReduceProject entity) {
        // The statement is reused across entities, and every null field below is left unbound, so
        // clearing first keeps a value from the previous entity from landing in a column that
        // should be NULL.
        stmt.clearBindings();
 
        // A null Id leaves parameter 1 as NULL, so the AUTOINCREMENT column assigns the row id on
        // insert.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        // A null ProjectId or Sort leaves its parameter NULL rather than binding 0, and readEntity
        // maps that NULL back to null.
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
        // Primitive ints are bound without a null check, at column ordinal plus one. For example,
        // an entity with Name null and ProjectType 2 leaves parameter 5 NULL and binds 2 at
        // parameter 7.
        stmt.bindLong(7, entity.getProjectType());
 
        String BeginDate = entity.getBeginDate();
        if (BeginDate != null) {
            stmt.bindString(8, BeginDate);
        }
 
        String EndDate = entity.getEndDate();
        if (EndDate != null) {
            stmt.bindString(9, EndDate);
        }
 
        String BeginTime = entity.getBeginTime();
        if (BeginTime != null) {
            stmt.bindString(10, BeginTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(11, EndTime);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(12, Remark);
        }
        stmt.bindLong(13, entity.getPeriodType());
 
        String PeriodDays = entity.getPeriodDays();
        if (PeriodDays != null) {
            stmt.bindString(14, PeriodDays);
        }
 
        String ExceptDays = entity.getExceptDays();
        if (ExceptDays != null) {
            stmt.bindString(15, ExceptDays);
        }
        // Booleans are bound as 1L for true and 0L for false to fit the INTEGER NOT NULL columns;
        // readEntity turns any nonzero value back into true.
        stmt.bindLong(16, entity.getIsAllProduct() ? 1L: 0L);
        stmt.bindLong(17, entity.getIsSetBrand() ? 1L: 0L);
        stmt.bindLong(18, entity.getIsSetProductCategory() ? 1L: 0L);
        // UseRangeType sits between the boolean columns, so its index (19) follows column order
        // rather than grouping by type.
        stmt.bindLong(19, entity.getUseRangeType());
        stmt.bindLong(20, entity.getIsLimitMemberConsumeTimes() ? 1L: 0L);
        stmt.bindLong(21, entity.getFullReduceType());
        stmt.bindLong(22, entity.getExecutionMode());
 
        // The last five TEXT columns bind at parameters 23 to 27; a null string leaves its column
        // NULL.
        String ProductBrandIds = entity.getProductBrandIds();
        if (ProductBrandIds != null) {
            stmt.bindString(23, ProductBrandIds);
        }
 
        String StandardIds = entity.getStandardIds();
        if (StandardIds != null) {
            stmt.bindString(24, StandardIds);
        }
 
        String ProductCategoryIds = entity.getProductCategoryIds();
        if (ProductCategoryIds != null) {
            stmt.bindString(25, ProductCategoryIds);
        }
 
        String MemberCardTypeIds = entity.getMemberCardTypeIds();
        if (MemberCardTypeIds != null) {
            stmt.bindString(26, MemberCardTypeIds);
        }
 
        String MemberCardTypeLevelIds = entity.getMemberCardTypeLevelIds();
        if (MemberCardTypeLevelIds != null) {
            stmt.bindString(27, MemberCardTypeLevelIds);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for an Android SQLiteStatement; the two
     * overloads must change together, index for index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DbFullReduceProject entity) {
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
        stmt.bindLong(7, entity.getProjectType());
 
        String BeginDate = entity.getBeginDate();
        if (BeginDate != null) {
            stmt.bindString(8, BeginDate);
        }
 
        String EndDate = entity.getEndDate();
        if (EndDate != null) {
            stmt.bindString(9, EndDate);
        }
 
        String BeginTime = entity.getBeginTime();
        if (BeginTime != null) {
            stmt.bindString(10, BeginTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(11, EndTime);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(12, Remark);
        }
        stmt.bindLong(13, entity.getPeriodType());
 
        String PeriodDays = entity.getPeriodDays();
        if (PeriodDays != null) {
            stmt.bindString(14, PeriodDays);
        }
 
        String ExceptDays = entity.getExceptDays();
        if (ExceptDays != null) {
            stmt.bindString(15, ExceptDays);
        }
        stmt.bindLong(16, entity.getIsAllProduct() ? 1L: 0L);
        stmt.bindLong(17, entity.getIsSetBrand() ? 1L: 0L);
        stmt.bindLong(18, entity.getIsSetProductCategory() ? 1L: 0L);
        stmt.bindLong(19, entity.getUseRangeType());
        stmt.bindLong(20, entity.getIsLimitMemberConsumeTimes() ? 1L: 0L);
        stmt.bindLong(21, entity.getFullReduceType());
        stmt.bindLong(22, entity.getExecutionMode());
 
        String ProductBrandIds = entity.getProductBrandIds();
        if (ProductBrandIds != null) {
            stmt.bindString(23, ProductBrandIds);
        }
 
        String StandardIds = entity.getStandardIds();
        if (StandardIds != null) {
            stmt.bindString(24, StandardIds);
        }
 
        String ProductCategoryIds = entity.getProductCategoryIds();
        if (ProductCategoryIds != null) {
            stmt.bindString(25, ProductCategoryIds);
        }
 
        String MemberCardTypeIds = entity.getMemberCardTypeIds();
        if (MemberCardTypeIds != null) {
            stmt.bindString(26, MemberCardTypeIds);
        }
 
        String MemberCardTypeLevelIds = entity.getMemberCardTypeLevelIds();
        if (MemberCardTypeLevelIds != null) {
            stmt.bindString(27, MemberCardTypeLevelIds);
        }
    }

    @Override
    protected final void attachEntity(DbFullReduceProject entity) {
        // The base attach runs first, then the entity gets the stored session, which is null if
        // the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; the key is the first of
        // them, and NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DbFullReduceProject readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must match the column order.
        // Nullable columns are checked with isNull so that NULL becomes null. The NOT NULL int
        // columns are read with getInt directly, and each boolean is read as getShort(...) != 0,
        // so a stored 0 gives false and any other value gives true.
        DbFullReduceProject entity = new DbFullReduceProject( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // ProjectId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // Sort
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Code
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // PyCode
            cursor.getInt(offset + 6), // ProjectType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // BeginDate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // EndDate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // BeginTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // EndTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Remark
            cursor.getInt(offset + 12), // PeriodType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // PeriodDays
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ExceptDays
            cursor.getShort(offset + 15) != 0, // IsAllProduct
            cursor.getShort(offset + 16) != 0, // IsSetBrand
            cursor.getShort(offset + 17) != 0, // IsSetProductCategory
            cursor.getInt(offset + 18), // UseRangeType
            cursor.getShort(offset + 19) != 0, // IsLimitMemberConsumeTimes
            cursor.getInt(offset + 20), // fullReduceType
            cursor.getInt(offset + 21), // executionMode
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // ProductBrandIds
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // StandardIds
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // ProductCategoryIds
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // MemberCardTypeIds
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // MemberCardTypeLevelIds
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DbFullReduceProject entity, int offset) {
        // Refills an existing entity in place using the same column indexes and null handling as
        // the constructor-based readEntity, so the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProjectId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSort(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPyCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProjectType(cursor.getInt(offset + 6));
        entity.setBeginDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEndDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBeginTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEndTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRemark(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPeriodType(cursor.getInt(offset + 12));
        entity.setPeriodDays(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setExceptDays(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Booleans decode as in the constructor-based readEntity: 0 is false and any nonzero value
        // is true.
        entity.setIsAllProduct(cursor.getShort(offset + 15) != 0);
        entity.setIsSetBrand(cursor.getShort(offset + 16) != 0);
        entity.setIsSetProductCategory(cursor.getShort(offset + 17) != 0);
        entity.setUseRangeType(cursor.getInt(offset + 18));
        entity.setIsLimitMemberConsumeTimes(cursor.getShort(offset + 19) != 0);
        entity.setFullReduceType(cursor.getInt(offset + 20));
        entity.setExecutionMode(cursor.getInt(offset + 21));
        entity.setProductBrandIds(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setStandardIds(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setProductCategoryIds(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setMemberCardTypeIds(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setMemberCardTypeLevelIds(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DbFullReduceProject entity, long rowId) {
        // Writes the database-assigned row id into the entity, so after an insert hasKey returns
        // true and getKey returns this id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DbFullReduceProject entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbFullReduceProject entity) {
        // Expects a non-null entity; unlike getKey it does no null check.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
