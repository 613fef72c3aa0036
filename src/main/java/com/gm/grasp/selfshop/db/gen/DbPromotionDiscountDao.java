/*
 * Maps DbPromotionDiscount entities to and from the DB_PROMOTION_DISCOUNT SQLite table through the
 * greenDAO hooks that AbstractDao calls for its insert, query, update and refresh operations.
 * createTable and dropTable manage the schema. The Properties ordinals, the column order in
 * createTable, the parameter indexes in both bindValues methods and the cursor offsets in both
 * readEntity methods all follow one 27-column order, so a column added, removed or moved must
 * change in all of them together. Writes go from entity through bindValues into a statement. Reads
 * go from a cursor through readEntity into a new or existing entity, while readKey takes only the
 * id. After an insert, updateKeyAfterInsert copies the generated row id back into the entity.
 */
package com.gm.grasp.selfshop.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.grasp.selfshop.db.entity.DbPromotionDiscount;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is Long because the primary key column is a nullable INTEGER that SQLite fills on
 * insert when no id is given.
 */
public class DbPromotionDiscountDao extends AbstractDao<DbPromotionDiscount, Long> {

    /**
     * Matches the quoted table name used in the createTable and dropTable SQL, so a rename must
     * touch both.
     */
    public static final String TABLENAME = "DB_PROMOTION_DISCOUNT";

    /**
     * Each Property holds its ordinal, Java type, property name, whether it is the primary key,
     * and its column name; greenDAO query builders take these to build WHERE and ORDER BY clauses.
     * The ordinal is also the column's position in a full-row cursor, which is why readEntity
     * reads ordinal n at offset + n.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key, mapped to the "_id" column rather than an
         * upper-cased name.
         */
        public static final Property Id = new Property(0, Long.class, "Id", true, "_id");
        public static final Property ProjectId = new Property(1, Long.class, "ProjectId", false, "PROJECT_ID");
        public static final Property Sort = new Property(2, Long.class, "Sort", false, "SORT");
        public static final Property Code = new Property(3, String.class, "Code", false, "CODE");
        public static final Property Name = new Property(4, String.class, "Name", false, "NAME");
        public static final Property PyCode = new Property(5, String.class, "PyCode", false, "PY_CODE");
        public static final Property BeginDate = new Property(6, String.class, "BeginDate", false, "BEGIN_DATE");
        public static final Property EndDate = new Property(7, String.class, "EndDate", false, "END_DATE");
        public static final Property BeginTime = new Property(8, String.class, "BeginTime", false, "BEGIN_TIME");
        public static final Property EndTime = new Property(9, String.class, "EndTime", false, "END_TIME");
        public static final Property Remark = new Property(10, String.class, "Remark", false, "REMARK");
        /**
         * A primitive int type here pairs with an INTEGER NOT NULL column, so this value is always
         * written and read without a null check, unlike the Long and String properties.
         */
        public static final Property PeriodType = new Property(11, int.class, "PeriodType", false, "PERIOD_TYPE");
        public static final Property PeriodDays = new Property(12, String.class, "PeriodDays", false, "PERIOD_DAYS");
        public static final Property ExceptDays = new Property(13, String.class, "ExceptDays", false, "EXCEPT_DAYS");
        public static final Property UseRangeType = new Property(14, int.class, "UseRangeType", false, "USE_RANGE_TYPE");
        /**
         * Boolean properties are stored as INTEGER NOT NULL holding 1 or 0; see bindValues and
         * readEntity for the conversion.
         */
        public static final Property IsMemberDiscountUp = new Property(15, boolean.class, "IsMemberDiscountUp", false, "IS_MEMBER_DISCOUNT_UP");
        public static final Property IsLimitMemberConsumeTimes = new Property(16, boolean.class, "IsLimitMemberConsumeTimes", false, "IS_LIMIT_MEMBER_CONSUME_TIMES");
        public static final Property DiscountPercent = new Property(17, int.class, "DiscountPercent", false, "DISCOUNT_PERCENT");
        /**
         * The only REAL column; a primitive double, so it is never stored as NULL.
         */
        public static final Property DiscountConditionTotal = new Property(18, double.class, "DiscountConditionTotal", false, "DISCOUNT_CONDITION_TOTAL");
        public static final Property IsAllProduct = new Property(19, boolean.class, "IsAllProduct", false, "IS_ALL_PRODUCT");
        public static final Property IsSetProductCategory = new Property(20, boolean.class, "IsSetProductCategory", false, "IS_SET_PRODUCT_CATEGORY");
        public static final Property IsSetBrand = new Property(21, boolean.class, "IsSetBrand", false, "IS_SET_BRAND");
        public static final Property ProductBrandIds = new Property(22, String.class, "ProductBrandIds", false, "PRODUCT_BRAND_IDS");
        public static final Property StandardIds = new Property(23, String.class, "StandardIds", false, "STANDARD_IDS");
        public static final Property ProductCategoryIds = new Property(24, String.class, "ProductCategoryIds", false, "PRODUCT_CATEGORY_IDS");
        public static final Property MemberCardTypeIds = new Property(25, String.class, "MemberCardTypeIds", false, "MEMBER_CARD_TYPE_IDS");
        public static final Property MemberCardTypeLevelIds = new Property(26, String.class, "MemberCardTypeLevelIds", false, "MEMBER_CARD_TYPE_LEVEL_IDS");
    };


    /**
     * Builds the DAO with no session, so it is not attached to a DaoSession.
     */
    public DbPromotionDiscountDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO belongs to a DaoSession; both arguments go straight to AbstractDao.
     */
    public DbPromotionDiscountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement succeeds even when the table already exists; with
        // false, creating over an existing table makes SQLite report an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order must match the Properties ordinals, since the read methods fetch values
        // by position. Only the primitive-typed columns are NOT NULL; every Long and String column
        // accepts NULL. AUTOINCREMENT on _id means SQLite picks the id when the inserted value is
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_PROMOTION_DISCOUNT\" (" +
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
                "\"DISCOUNT_PERCENT\" INTEGER NOT NULL ," + // 17: DiscountPercent
                "\"DISCOUNT_CONDITION_TOTAL\" REAL NOT NULL ," + // 18: DiscountConditionTotal
                "\"IS_ALL_PRODUCT\" INTEGER NOT NULL ," + // 19: IsAllProduct
                "\"IS_SET_PRODUCT_CATEGORY\" INTEGER NOT NULL ," + // 20: IsSetProductCategory
                "\"IS_SET_BRAND\" INTEGER NOT NULL ," + // 21: IsSetBrand
                "\"PRODUCT_BRAND_IDS\" TEXT," + // 22: ProductBrandIds
                "\"STANDARD_IDS\" TEXT," + // 23: StandardIds
                "\"PRODUCT_CATEGORY_IDS\" TEXT," + // 24: ProductCategoryIds
                "\"MEMBER_CARD_TYPE_IDS\" TEXT," + // 25: MemberCardTypeIds
                "\"MEMBER_CARD_TYPE_LEVEL_IDS\" TEXT);"); // 26: MemberCardTypeLevelIds
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_PROMOTION_DISCOUNT\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity using greenDAO's database abstraction.
     * Parameter index = Property ordinal + 1, because SQL bind indexes start at 1; for example
     * ProductBrandIds, ordinal 22, is bound at 23.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DbPromotionDiscount entity) {
        // Clearing resets every parameter to NULL, so a null field that is skipped below stores
        // NULL instead of a value left from an earlier entity if the statement is reused.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        // A null Id is left unbound, so the _id parameter stays NULL and SQLite assigns a new row
        // id through AUTOINCREMENT.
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
        // Primitive fields have no null branch and are always bound, matching their NOT NULL
        // columns.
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
        // Booleans become 1 or 0; for example true is stored as 1 and read back by getShort(...)
        // != 0 as true.
        stmt.bindLong(16, entity.getIsMemberDiscountUp() ? 1L: 0L);
        stmt.bindLong(17, entity.getIsLimitMemberConsumeTimes() ? 1L: 0L);
        stmt.bindLong(18, entity.getDiscountPercent());
        // The double is bound as-is into the REAL column.
        stmt.bindDouble(19, entity.getDiscountConditionTotal());
        stmt.bindLong(20, entity.getIsAllProduct() ? 1L: 0L);
        stmt.bindLong(21, entity.getIsSetProductCategory() ? 1L: 0L);
        stmt.bindLong(22, entity.getIsSetBrand() ? 1L: 0L);
 
        // Nullable string fields after the boolean run keep the same skip-if-null rule, leaving
        // NULL in the row.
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
     * Same binding as the DatabaseStatement version but on Android's SQLiteStatement; the two
     * bodies must stay identical in indexes and null handling, or the two write paths would store
     * different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DbPromotionDiscount entity) {
        // As in the other overload, clearing first makes every skipped null field bind as NULL
        // rather than a previous value.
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
        // Boolean and numeric primitives below are always bound, using the same 1 or 0 encoding
        // for booleans.
        stmt.bindLong(15, entity.getUseRangeType());
        stmt.bindLong(16, entity.getIsMemberDiscountUp() ? 1L: 0L);
        stmt.bindLong(17, entity.getIsLimitMemberConsumeTimes() ? 1L: 0L);
        stmt.bindLong(18, entity.getDiscountPercent());
        stmt.bindDouble(19, entity.getDiscountConditionTotal());
        stmt.bindLong(20, entity.getIsAllProduct() ? 1L: 0L);
        stmt.bindLong(21, entity.getIsSetProductCategory() ? 1L: 0L);
        stmt.bindLong(22, entity.getIsSetBrand() ? 1L: 0L);
 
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
     * Reads only the primary key, from the first column of the entity's block in the cursor.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id returns null rather than 0, keeping "no key" distinct from key 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the cursor row, where offset is the index of this entity's first
     * column; for example with offset 0 the Remark value comes from column 10.
     */
    @Override
    public DbPromotionDiscount readEntity(Cursor cursor, int offset) {
        // Arguments are passed in ordinal order, so they must line up with the order of the entity
        // constructor's parameters. Nullable columns turn SQL NULL into Java null through isNull
        // checks, while primitive columns are read directly because the schema keeps them NOT
        // NULL.
        DbPromotionDiscount entity = new DbPromotionDiscount(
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
            cursor.getInt(offset + 17), // DiscountPercent
            cursor.getDouble(offset + 18), // DiscountConditionTotal
            cursor.getShort(offset + 19) != 0, // IsAllProduct
            cursor.getShort(offset + 20) != 0, // IsSetProductCategory
            cursor.getShort(offset + 21) != 0, // IsSetBrand
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // ProductBrandIds
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // StandardIds
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // ProductCategoryIds
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // MemberCardTypeIds
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // MemberCardTypeLevelIds
        );
        // The entity returned is a fresh object; identity caching, if any, is handled by
        // AbstractDao around this call.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor row, so a refresh replaces all
     * values, including setting nullable fields back to null where the row holds NULL.
     */
    @Override
    public void readEntity(Cursor cursor, DbPromotionDiscount entity, int offset) {
        // The id is overwritten too, so the entity takes on the key of whichever row the cursor is
        // positioned on.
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
        // Primitive setters take the column value directly with no null check, consistent with the
        // NOT NULL schema.
        entity.setPeriodType(cursor.getInt(offset + 11));
        entity.setPeriodDays(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setExceptDays(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUseRangeType(cursor.getInt(offset + 14));
        // Any nonzero stored value counts as true; 1 and 0 are the only values bindValues writes.
        entity.setIsMemberDiscountUp(cursor.getShort(offset + 15) != 0);
        entity.setIsLimitMemberConsumeTimes(cursor.getShort(offset + 16) != 0);
        entity.setDiscountPercent(cursor.getInt(offset + 17));
        // Reads the REAL column as a double for the primitive field.
        entity.setDiscountConditionTotal(cursor.getDouble(offset + 18));
        entity.setIsAllProduct(cursor.getShort(offset + 19) != 0);
        entity.setIsSetProductCategory(cursor.getShort(offset + 20) != 0);
        entity.setIsSetBrand(cursor.getShort(offset + 21) != 0);
        // Remaining string columns use the same isNull guard so a NULL column clears the field.
        entity.setProductBrandIds(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setStandardIds(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setProductCategoryIds(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setMemberCardTypeIds(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setMemberCardTypeLevelIds(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }
    
    /**
     * Runs after an insert with the row id SQLite assigned. For example, inserting an entity whose
     * Id is null into a table whose last id is 4 yields rowId 5, which is written into the entity
     * and returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(DbPromotionDiscount entity, long rowId) {
        // Writing the id back lets later update, delete or refresh calls on the same object find
        // its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns the entity's id as the DAO key, or null when given a null entity or an entity whose
     * id is unset.
     */
    @Override
    public Long getKey(DbPromotionDiscount entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already carries an id; a null Id here means the row id has not
     * been assigned yet.
     */
    @Override    
    public boolean hasKey(DbPromotionDiscount entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets AbstractDao run update and refresh operations, which rely on bindValues
     * and the second readEntity overload.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
