/*
 * Stores and loads DbCombinationProject records in the SQLite table DB_COMBINATION_PROJECT using
 * greenDAO. The Properties list, the CREATE TABLE column order, the 1-based bind positions in both
 * bindValues methods and the cursor offsets in both readEntity methods all describe the same 29
 * columns, in the same order. Writes flow from the entity through bindValues into a prepared
 * statement. Reads flow from a cursor through readEntity into a new or existing entity. After an
 * insert, updateKeyAfterInsert copies the generated row id back onto the entity. Any entity the
 * DAO attaches also receives the DaoSession held here.
 */
package com.gm.grasp.selfshop.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.grasp.selfshop.db.entity.DbCombinationProject;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key type is the _id column; the inherited AbstractDao insert, update, load and delete
 * operations are driven by the hook methods overridden below.
 */
public class DbCombinationProjectDao extends AbstractDao<DbCombinationProject, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable, which repeat it as a
     * literal instead of reading this constant.
     */
    public static final String TABLENAME = "DB_COMBINATION_PROJECT";

    /**
     * Properties of entity DbCombinationProject.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal. That ordinal equals the cursor
         * offset used in readEntity and is one less than the statement position used in
         * bindValues. Only this property is flagged as the primary key (true), mapped to the "_id"
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property ProjectId = new Property(1, Long.class, "ProjectId", false, "PROJECT_ID");
        public final static Property Sort = new Property(2, Long.class, "Sort", false, "SORT");
        public final static Property Code = new Property(3, String.class, "Code", false, "CODE");
        public final static Property Name = new Property(4, String.class, "Name", false, "NAME");
        public final static Property PyCode = new Property(5, String.class, "PyCode", false, "PY_CODE");
        /**
         * Properties typed with primitives (int, boolean, double) map to NOT NULL columns and are
         * bound and read without null checks. Object types (Long, String) map to nullable columns.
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
        public final static Property UseRangeType = new Property(15, int.class, "UseRangeType", false, "USE_RANGE_TYPE");
        /**
         * Boolean properties are stored as INTEGER columns holding 1 or 0. bindValues and
         * readEntity perform the conversion.
         */
        public final static Property IsLimitMemberConsumeTimes = new Property(16, boolean.class, "IsLimitMemberConsumeTimes", false, "IS_LIMIT_MEMBER_CONSUME_TIMES");
        public final static Property IsAllProduct = new Property(17, boolean.class, "IsAllProduct", false, "IS_ALL_PRODUCT");
        public final static Property IsSetProductCategory = new Property(18, boolean.class, "IsSetProductCategory", false, "IS_SET_PRODUCT_CATEGORY");
        public final static Property IsSetBrand = new Property(19, boolean.class, "IsSetBrand", false, "IS_SET_BRAND");
        public final static Property ProductBrandIds = new Property(20, String.class, "ProductBrandIds", false, "PRODUCT_BRAND_IDS");
        public final static Property ProductCategoryIds = new Property(21, String.class, "ProductCategoryIds", false, "PRODUCT_CATEGORY_IDS");
        public final static Property MemberCardTypeIds = new Property(22, String.class, "MemberCardTypeIds", false, "MEMBER_CARD_TYPE_IDS");
        public final static Property MemberCardTypeLevelIds = new Property(23, String.class, "MemberCardTypeLevelIds", false, "MEMBER_CARD_TYPE_LEVEL_IDS");
        public final static Property PromotionStyle = new Property(24, int.class, "PromotionStyle", false, "PROMOTION_STYLE");
        public final static Property ChooseNumber = new Property(25, int.class, "ChooseNumber", false, "CHOOSE_NUMBER");
        public final static Property Type = new Property(26, int.class, "Type", false, "TYPE");
        /**
         * Double properties map to REAL NOT NULL columns and are bound with bindDouble and read
         * with getDouble.
         */
        public final static Property SpecialPriceOrDiscount = new Property(27, double.class, "SpecialPriceOrDiscount", false, "SPECIAL_PRICE_OR_DISCOUNT");
        public final static Property PromotionTotal = new Property(28, double.class, "PromotionTotal", false, "PROMOTION_TOTAL");
    }

    /**
     * Set only by the two-argument constructor. With the single-argument constructor it stays
     * null, and attachEntity then passes null to each entity.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO without a session, so entities attached by this instance receive no session.
     */
    public DbCombinationProjectDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the session to AbstractDao and keeps a copy here for attachEntity.
     */
    public DbCombinationProjectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "DB_COMBINATION_PROJECT" (...), so running it against an existing table succeeds without
        // change. With false, an existing table makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here defines the ordinals used everywhere else in this class. Adding,
        // removing or reordering a column means updating Properties, both bindValues methods and
        // both readEntity methods together. Primitive-backed columns are NOT NULL; object-backed
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_COMBINATION_PROJECT\" (" + //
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
                "\"USE_RANGE_TYPE\" INTEGER NOT NULL ," + // 15: UseRangeType
                "\"IS_LIMIT_MEMBER_CONSUME_TIMES\" INTEGER NOT NULL ," + // 16: IsLimitMemberConsumeTimes
                "\"IS_ALL_PRODUCT\" INTEGER NOT NULL ," + // 17: IsAllProduct
                "\"IS_SET_PRODUCT_CATEGORY\" INTEGER NOT NULL ," + // 18: IsSetProductCategory
                "\"IS_SET_BRAND\" INTEGER NOT NULL ," + // 19: IsSetBrand
                "\"PRODUCT_BRAND_IDS\" TEXT," + // 20: ProductBrandIds
                "\"PRODUCT_CATEGORY_IDS\" TEXT," + // 21: ProductCategoryIds
                "\"MEMBER_CARD_TYPE_IDS\" TEXT," + // 22: MemberCardTypeIds
                "\"MEMBER_CARD_TYPE_LEVEL_IDS\" TEXT," + // 23: MemberCardTypeLevelIds
                "\"PROMOTION_STYLE\" INTEGER NOT NULL ," + // 24: PromotionStyle
                "\"CHOOSE_NUMBER\" INTEGER NOT NULL ," + // 25: ChooseNumber
                "\"TYPE\" INTEGER NOT NULL ," + // 26: Type
                "\"SPECIAL_PRICE_OR_DISCOUNT\" REAL NOT NULL ," + // 27: SpecialPriceOrDiscount
                "\"PROMOTION_TOTAL\" REAL NOT NULL );"); // 28: PromotionTotal
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true yields DROP TABLE IF EXISTS "DB_COMBINATION_PROJECT". With
        // false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_COMBINATION_PROJECT\"";
        db.execSQL(sql);
    }

    /**
     * Binds every field for greenDAO's DatabaseStatement wrapper. Statement positions are 1-based,
     * so column ordinal i binds at position i + 1; for example, ProjectId (ordinal 1) binds at 2
     * and PromotionTotal (ordinal 28) binds at 29.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DbCombinationProject entity) {
        // Needed because nullable fields are bound only when non-null. Without clearing, a
        // prepared statement reused for a second entity would keep the first entity's value in any
        // position the second leaves unbound, instead of NULL.
        stmt.clearBindings();

        Long Id = entity.getId();
        // A null Id leaves position 1 as NULL, which lets the INTEGER PRIMARY KEY AUTOINCREMENT
        // column receive a new row id on insert.
        if (Id != null) {
            stmt.bindLong(1, Id);
        }

        // Each nullable Long or String follows the same pattern: bound when present, otherwise
        // left as NULL by the clearBindings call above.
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
        // ProjectType is a primitive int, so it is always bound and widened to long, matching its
        // NOT NULL column.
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
        stmt.bindLong(16, entity.getUseRangeType());
        // Each boolean is written as 1L for true and 0L for false into its INTEGER column.
        // readEntity reverses this with getShort(...) != 0.
        stmt.bindLong(17, entity.getIsLimitMemberConsumeTimes() ? 1L : 0L);
        stmt.bindLong(18, entity.getIsAllProduct() ? 1L : 0L);
        stmt.bindLong(19, entity.getIsSetProductCategory() ? 1L : 0L);
        stmt.bindLong(20, entity.getIsSetBrand() ? 1L: 0L);

        String ProductBrandIds = entity.getProductBrandIds();
        if (ProductBrandIds != null) {
            stmt.bindString(21, ProductBrandIds);
        }

        String ProductCategoryIds = entity.getProductCategoryIds();
        if (ProductCategoryIds != null) {
            stmt.bindString(22, ProductCategoryIds);
        }

        String MemberCardTypeIds = entity.getMemberCardTypeIds();
        if (MemberCardTypeIds != null) {
            stmt.bindString(23, MemberCardTypeIds);
        }

        String MemberCardTypeLevelIds = entity.getMemberCardTypeLevelIds();
        if (MemberCardTypeLevelIds != null) {
            stmt.bindString(24, MemberCardTypeLevelIds);
        }
        // The remaining primitives are always bound. The two doubles go through bindDouble into
        // their REAL columns.
        stmt.bindLong(25, entity.getPromotionStyle());
        stmt.bindLong(26, entity.getChooseNumber());
        stmt.bindLong(27, entity.getType());
        stmt.bindDouble(28, entity.getSpecialPriceOrDiscount());
        stmt.bindDouble(29, entity.getPromotionTotal());
    }

    /**
     * Same mapping as the DatabaseStatement version, but for Android's SQLiteStatement. Both
     * methods must keep identical positions, or inserts would differ depending on which statement
     * type is in use.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DbCombinationProject entity) {
        // Clears old bindings for the same reason as the other overload, since null fields below
        // are skipped rather than bound.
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
        stmt.bindLong(16, entity.getUseRangeType());
        stmt.bindLong(17, entity.getIsLimitMemberConsumeTimes() ? 1L : 0L);
        stmt.bindLong(18, entity.getIsAllProduct() ? 1L : 0L);
        stmt.bindLong(19, entity.getIsSetProductCategory() ? 1L : 0L);
        stmt.bindLong(20, entity.getIsSetBrand() ? 1L: 0L);

        String ProductBrandIds = entity.getProductBrandIds();
        if (ProductBrandIds != null) {
            stmt.bindString(21, ProductBrandIds);
        }

        String ProductCategoryIds = entity.getProductCategoryIds();
        if (ProductCategoryIds != null) {
            stmt.bindString(22, ProductCategoryIds);
        }

        String MemberCardTypeIds = entity.getMemberCardTypeIds();
        if (MemberCardTypeIds != null) {
            stmt.bindString(23, MemberCardTypeIds);
        }

        String MemberCardTypeLevelIds = entity.getMemberCardTypeLevelIds();
        if (MemberCardTypeLevelIds != null) {
            stmt.bindString(24, MemberCardTypeLevelIds);
        }
        stmt.bindLong(25, entity.getPromotionStyle());
        stmt.bindLong(26, entity.getChooseNumber());
        stmt.bindLong(27, entity.getType());
        stmt.bindDouble(28, entity.getSpecialPriceOrDiscount());
        stmt.bindDouble(29, entity.getPromotionTotal());
    }

    @Override
    protected final void attachEntity(DbCombinationProject entity) {
        // Runs the inherited attach step first, then hands the entity this DAO's session, which is
        // null when the single-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block at the given offset. A NULL _id yields
        // a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DbCombinationProject readEntity(Cursor cursor, int offset) {
        // The offset lets the entity's columns start partway into a cursor row, with column
        // ordinal i read at offset + i. For example, with offset 5, Name (ordinal 4) is read from
        // cursor column 9. Constructor arguments must follow the entity's constructor parameter
        // order, which here matches the column order.
        DbCombinationProject entity = new DbCombinationProject( //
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
                cursor.getInt(offset + 15), // UseRangeType
                cursor.getShort(offset + 16) != 0, // IsLimitMemberConsumeTimes
                cursor.getShort(offset + 17) != 0, // IsAllProduct
                cursor.getShort(offset + 18) != 0, // IsSetProductCategory
                cursor.getShort(offset + 19) != 0, // IsSetBrand
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // ProductBrandIds
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // ProductCategoryIds
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // MemberCardTypeIds
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // MemberCardTypeLevelIds
                cursor.getInt(offset + 24), // PromotionStyle
                cursor.getInt(offset + 25), // ChooseNumber
                cursor.getInt(offset + 26), // Type
                cursor.getDouble(offset + 27), // SpecialPriceOrDiscount
                cursor.getDouble(offset + 28) // PromotionTotal
        );
        // Returns a fully populated entity. Attaching it and any caching are handled by the
        // inherited AbstractDao code that calls this method.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DbCombinationProject entity, int offset) {
        // Overwrites every field of an existing entity in place, including setting nullable fields
        // back to null when the column is NULL. This lets an already-held instance be refreshed
        // from a row without creating a new object.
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
        entity.setUseRangeType(cursor.getInt(offset + 15));
        // Same nonzero-means-true decoding as the constructor-based readEntity, so both read paths
        // yield identical booleans for the same row.
        entity.setIsLimitMemberConsumeTimes(cursor.getShort(offset + 16) != 0);
        entity.setIsAllProduct(cursor.getShort(offset + 17) != 0);
        entity.setIsSetProductCategory(cursor.getShort(offset + 18) != 0);
        entity.setIsSetBrand(cursor.getShort(offset + 19) != 0);
        entity.setProductBrandIds(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setProductCategoryIds(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setMemberCardTypeIds(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setMemberCardTypeLevelIds(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPromotionStyle(cursor.getInt(offset + 24));
        entity.setChooseNumber(cursor.getInt(offset + 25));
        entity.setType(cursor.getInt(offset + 26));
        entity.setSpecialPriceOrDiscount(cursor.getDouble(offset + 27));
        // The final read uses offset + 28, the last of the 29 columns. A query that selects fewer
        // columns than this would leave the cursor without that index.
        entity.setPromotionTotal(cursor.getDouble(offset + 28));
    }

    @Override
    protected final Long updateKeyAfterInsert(DbCombinationProject entity, long rowId) {
        // The rowId returned by the insert becomes the entity's Id. Because _id is an INTEGER
        // PRIMARY KEY, it holds the row id itself; for example, an insert returning 42 sets Id to
        // 42 and returns 42 as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DbCombinationProject entity) {
        // A null entity yields a null key instead of dereferencing it.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbCombinationProject entity) {
        // Unlike getKey, this method requires a non-null entity. It reports false when Id is null,
        // which is the case before an insert assigns one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao to run update operations for this entity type, binding
        // values through bindValues with the key taken from getKey.
        return true;
    }

}
