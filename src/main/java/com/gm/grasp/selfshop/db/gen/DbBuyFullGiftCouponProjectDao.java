/*
 * Maps DbBuyFullGiftCouponProject objects to rows of one SQLite table with 28 columns, through the
 * greenDAO AbstractDao base class and a Long primary key. The Properties ordinals, the CREATE
 * TABLE column order, the bind parameter indexes (ordinal plus one) and the cursor offsets (offset
 * plus ordinal) all follow one order, so adding, removing or moving a column means changing every
 * one of them together. The base class calls bindValues to write an entity into a prepared insert
 * or update statement, and readEntity to build or refresh an entity from a cursor row. The key
 * methods read the id, report it, and write back the row id SQLite assigns on insert. The
 * daoSession given at construction is stored and handed to each entity in attachEntity.
 */
package com.gm.grasp.selfshop.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.grasp.selfshop.db.entity.DbBuyFullGiftCouponProject;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DB_BUY_FULL_GIFT_COUPON_PROJECT".
*/
public class DbBuyFullGiftCouponProjectDao extends AbstractDao<DbBuyFullGiftCouponProject, Long> {

    /**
     * The SQL in createTable and dropTable spells out this table name instead of using the
     * constant, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "DB_BUY_FULL_GIFT_COUPON_PROJECT";

    /**
     * Properties of entity DbBuyFullGiftCouponProject.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes, in order: the ordinal, the Java type, the property name, a
         * primary-key flag and the column name. Only Id has the primary-key flag set, and it maps
         * to the "_id" column. The ordinal equals the cursor column read in readEntity, and is one
         * less than the bind index in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property ProjectId = new Property(1, Long.class, "ProjectId", false, "PROJECT_ID");
        public final static Property Sort = new Property(2, Long.class, "Sort", false, "SORT");
        public final static Property Code = new Property(3, String.class, "Code", false, "CODE");
        public final static Property Name = new Property(4, String.class, "Name", false, "NAME");
        public final static Property PyCode = new Property(5, String.class, "PyCode", false, "PY_CODE");
        /**
         * Properties with a primitive type, such as int here, match NOT NULL columns. bindValues
         * writes them with no null check, and readEntity reads them with no isNull test.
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
         * Boolean properties are stored as INTEGER 0 or 1. bindValues writes 1L or 0L, and
         * readEntity turns any non-zero value back into true.
         */
        public final static Property IsAllProduct = new Property(15, boolean.class, "IsAllProduct", false, "IS_ALL_PRODUCT");
        public final static Property IsSetBrand = new Property(16, boolean.class, "IsSetBrand", false, "IS_SET_BRAND");
        public final static Property IsSetProductCategory = new Property(17, boolean.class, "IsSetProductCategory", false, "IS_SET_PRODUCT_CATEGORY");
        public final static Property UseRangeType = new Property(18, int.class, "UseRangeType", false, "USE_RANGE_TYPE");
        public final static Property IsLimitMemberConsumeTimes = new Property(19, boolean.class, "IsLimitMemberConsumeTimes", false, "IS_LIMIT_MEMBER_CONSUME_TIMES");
        public final static Property ProductBrandIds = new Property(20, String.class, "ProductBrandIds", false, "PRODUCT_BRAND_IDS");
        public final static Property StandardIds = new Property(21, String.class, "StandardIds", false, "STANDARD_IDS");
        public final static Property ProductCategoryIds = new Property(22, String.class, "ProductCategoryIds", false, "PRODUCT_CATEGORY_IDS");
        public final static Property MemberCardTypeIds = new Property(23, String.class, "MemberCardTypeIds", false, "MEMBER_CARD_TYPE_IDS");
        public final static Property MemberCardTypeLevelIds = new Property(24, String.class, "MemberCardTypeLevelIds", false, "MEMBER_CARD_TYPE_LEVEL_IDS");
        public final static Property PromotionType = new Property(25, int.class, "PromotionType", false, "PROMOTION_TYPE");
        /**
         * The only double property; it goes to a REAL NOT NULL column and uses bindDouble and
         * getDouble.
         */
        public final static Property QtyOrAmount = new Property(26, double.class, "QtyOrAmount", false, "QTY_OR_AMOUNT");
        public final static Property GiftsType = new Property(27, int.class, "GiftsType", false, "GIFTS_TYPE");
    }

    /**
     * Stays null when the one-argument constructor is used, so attachEntity then passes null to
     * the entity.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO without a session; daoSession stays null.
     */
    public DbBuyFullGiftCouponProjectDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session so that attachEntity can give it to every entity this DAO attaches.
     */
    public DbBuyFullGiftCouponProjectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS " followed by the
        // quoted name, so it does nothing if the table exists. With false the prefix is empty, and
        // SQLite fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order, matching the trailing index comments. With INTEGER
        // PRIMARY KEY AUTOINCREMENT, SQLite assigns _id when an insert leaves it NULL. The NOT
        // NULL columns are exactly those whose properties have primitive types.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_BUY_FULL_GIFT_COUPON_PROJECT\" (" +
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
                "\"PRODUCT_BRAND_IDS\" TEXT," + // 20: ProductBrandIds
                "\"STANDARD_IDS\" TEXT," + // 21: StandardIds
                "\"PRODUCT_CATEGORY_IDS\" TEXT," + // 22: ProductCategoryIds
                "\"MEMBER_CARD_TYPE_IDS\" TEXT," + // 23: MemberCardTypeIds
                "\"MEMBER_CARD_TYPE_LEVEL_IDS\" TEXT," + // 24: MemberCardTypeLevelIds
                "\"PROMOTION_TYPE\" INTEGER NOT NULL ," + // 25: PromotionType
                "\"QTY_OR_AMOUNT\" REAL NOT NULL ," + // 26: QtyOrAmount
                "\"GIFTS_TYPE\" INTEGER NOT NULL );"); // 27: GiftsType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS plus the quoted name, which does
        // nothing on a missing table; with false, dropping a missing table is an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_BUY_FULL_GIFT_COUPON_PROJECT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbBuyFullGiftCouponProject entity) {
        // Null fields are skipped below rather than bound, so clearing is what makes them NULL.
        // Without it, a reused statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound (NULL), so on insert SQLite picks the next
        // AUTOINCREMENT value, and updateKeyAfterInsert later writes it back into the entity.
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
        // Parameter index is ordinal plus one; ProjectType has ordinal 6, so it binds at 7,
        // always, since the primitive int cannot be null.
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
        // Parameters 16, 17, 18 and 20 hold the four booleans as 1L or 0L, with UseRangeType as a
        // plain int at 19 between them.
        stmt.bindLong(16, entity.getIsAllProduct() ? 1L: 0L);
        stmt.bindLong(17, entity.getIsSetBrand() ? 1L: 0L);
        stmt.bindLong(18, entity.getIsSetProductCategory() ? 1L: 0L);
        stmt.bindLong(19, entity.getUseRangeType());
        stmt.bindLong(20, entity.getIsLimitMemberConsumeTimes() ? 1L: 0L);
 
        String ProductBrandIds = entity.getProductBrandIds();
        if (ProductBrandIds != null) {
            stmt.bindString(21, ProductBrandIds);
        }
 
        String StandardIds = entity.getStandardIds();
        if (StandardIds != null) {
            stmt.bindString(22, StandardIds);
        }
 
        String ProductCategoryIds = entity.getProductCategoryIds();
        if (ProductCategoryIds != null) {
            stmt.bindString(23, ProductCategoryIds);
        }
 
        String MemberCardTypeIds = entity.getMemberCardTypeIds();
        if (MemberCardTypeIds != null) {
            stmt.bindString(24, MemberCardTypeIds);
        }
 
        String MemberCardTypeLevelIds = entity.getMemberCardTypeLevelIds();
        if (MemberCardTypeLevelIds != null) {
            stmt.bindString(25, MemberCardTypeLevelIds);
        }
        stmt.bindLong(26, entity.getPromotionType());
        // QtyOrAmount, ordinal 26, is bound as a double at parameter 27 to match its REAL column.
        stmt.bindDouble(27, entity.getQtyOrAmount());
        // GiftsType, ordinal 27, is the last parameter at 28, giving 28 parameters for the 28
        // columns.
        stmt.bindLong(28, entity.getGiftsType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbBuyFullGiftCouponProject entity) {
        // Same mapping as the DatabaseStatement overload, but for the platform SQLiteStatement
        // type; both bodies must stay identical when a column changes, or rows written through one
        // path would differ from the other.
        stmt.clearBindings();
 
        // As above, a null id is left unbound, so an insert gets an AUTOINCREMENT key.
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
        // Primitive int, bound unconditionally at ordinal plus one.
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
        // Booleans become 1L or 0L, matching the != 0 test in readEntity.
        stmt.bindLong(16, entity.getIsAllProduct() ? 1L: 0L);
        stmt.bindLong(17, entity.getIsSetBrand() ? 1L: 0L);
        stmt.bindLong(18, entity.getIsSetProductCategory() ? 1L: 0L);
        stmt.bindLong(19, entity.getUseRangeType());
        stmt.bindLong(20, entity.getIsLimitMemberConsumeTimes() ? 1L: 0L);
 
        String ProductBrandIds = entity.getProductBrandIds();
        if (ProductBrandIds != null) {
            stmt.bindString(21, ProductBrandIds);
        }
 
        String StandardIds = entity.getStandardIds();
        if (StandardIds != null) {
            stmt.bindString(22, StandardIds);
        }
 
        String ProductCategoryIds = entity.getProductCategoryIds();
        if (ProductCategoryIds != null) {
            stmt.bindString(23, ProductCategoryIds);
        }
 
        String MemberCardTypeIds = entity.getMemberCardTypeIds();
        if (MemberCardTypeIds != null) {
            stmt.bindString(24, MemberCardTypeIds);
        }
 
        String MemberCardTypeLevelIds = entity.getMemberCardTypeLevelIds();
        if (MemberCardTypeLevelIds != null) {
            stmt.bindString(25, MemberCardTypeLevelIds);
        }
        stmt.bindLong(26, entity.getPromotionType());
        stmt.bindDouble(27, entity.getQtyOrAmount());
        // Last of the 28 parameters, the same index as in the other overload.
        stmt.bindLong(28, entity.getGiftsType());
    }

    @Override
    protected final void attachEntity(DbBuyFullGiftCouponProject entity) {
        // Runs the base hook first, then gives the entity the DAO's session through
        // __setDaoSession. With the one-argument constructor, that session is null.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0 (_id). A NULL there yields a null key instead of 0, which
        // getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DbBuyFullGiftCouponProject readEntity(Cursor cursor, int offset) {
        // Calls the entity's all-arguments constructor, so the argument order here must match its
        // parameter order. offset is the cursor column where this entity's columns start; for
        // example, with offset 5 Name is read from column 9. Nullable columns map SQL NULL to Java
        // null; primitive ones are read directly, and booleans are read as getShort(...) != 0.
        DbBuyFullGiftCouponProject entity = new DbBuyFullGiftCouponProject(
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
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // ProductBrandIds
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // StandardIds
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // ProductCategoryIds
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // MemberCardTypeIds
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // MemberCardTypeLevelIds
            cursor.getInt(offset + 25), // PromotionType
            cursor.getDouble(offset + 26), // QtyOrAmount
            cursor.getInt(offset + 27) // GiftsType
        );
        // The entity is returned unattached; attaching it to the session is left to the caller.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DbBuyFullGiftCouponProject entity, int offset) {
        // Overwrites every field of an existing instance from the row at offset, using the same
        // column order and null rules as the constructing overload, so both must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProjectId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSort(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPyCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // NOT NULL int column, read without an isNull check.
        entity.setProjectType(cursor.getInt(offset + 6));
        entity.setBeginDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEndDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBeginTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEndTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRemark(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPeriodType(cursor.getInt(offset + 12));
        entity.setPeriodDays(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setExceptDays(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Any non-zero stored value reads as true, and 0 reads as false.
        entity.setIsAllProduct(cursor.getShort(offset + 15) != 0);
        entity.setIsSetBrand(cursor.getShort(offset + 16) != 0);
        entity.setIsSetProductCategory(cursor.getShort(offset + 17) != 0);
        entity.setUseRangeType(cursor.getInt(offset + 18));
        entity.setIsLimitMemberConsumeTimes(cursor.getShort(offset + 19) != 0);
        entity.setProductBrandIds(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setStandardIds(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setProductCategoryIds(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setMemberCardTypeIds(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setMemberCardTypeLevelIds(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setPromotionType(cursor.getInt(offset + 25));
        // REAL column read back as a primitive double.
        entity.setQtyOrAmount(cursor.getDouble(offset + 26));
        // Offset + 27 is the last column, GiftsType.
        entity.setGiftsType(cursor.getInt(offset + 27));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DbBuyFullGiftCouponProject entity, long rowId) {
        // rowId is the id SQLite assigned on insert. Storing it in the entity lets later updates,
        // deletes and getKey find this row, and returning it gives the base class the same key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DbBuyFullGiftCouponProject entity) {
        // A null entity yields a null key here instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DbBuyFullGiftCouponProject entity) {
        // True once an id is present, either set by the caller or written back after insert by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class the entity's fields may be set, so after an insert
        // it writes the new key back through updateKeyAfterInsert.
        return true;
    }
    
}
