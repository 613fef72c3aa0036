/*
 * Maps DbProduct objects to and from rows of the DB_PRODUCT SQLite table through greenDAO's
 * AbstractDao, with a nullable Long key. Each column's ordinal in Properties must match its
 * position in createTable, its bind index minus one in both bindValues overloads, and its cursor
 * offset in both readEntity methods, so these five places must change together. An insert with a
 * null Id leaves _id unbound, SQLite generates the row id, and updateKeyAfterInsert copies it back
 * into the entity. Booleans are stored as 0/1 integers. The session given to the two-argument
 * constructor is kept and handed to each entity when it is attached.
 */
package com.gm.grasp.selfshop.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.grasp.selfshop.db.entity.DbProduct;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DB_PRODUCT".
*/
public class DbProductDao extends AbstractDao<DbProduct, Long> {

    /**
     * Must match the quoted table name written into the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "DB_PRODUCT";

    /**
     * Properties of entity DbProduct.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, property name, primary-key flag and
         * column name; Id is the only key and maps to the "_id" column, and ordinal 0 here is both
         * cursor offset 0 and bind index 1.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property Sort = new Property(1, Long.class, "Sort", false, "SORT");
        public final static Property ProductCategoryId = new Property(2, Long.class, "ProductCategoryId", false, "PRODUCT_CATEGORY_ID");
        public final static Property Code = new Property(3, String.class, "Code", false, "CODE");
        public final static Property Name = new Property(4, String.class, "Name", false, "NAME");
        public final static Property PyCode = new Property(5, String.class, "PyCode", false, "PY_CODE");
        public final static Property Spec = new Property(6, String.class, "Spec", false, "SPEC");
        /**
         * Properties with primitive types, this int and the booleans, map to NOT NULL columns in
         * createTable, while the Long and String properties map to nullable columns and are
         * null-checked when bound and read.
         */
        public final static Property PricingMode = new Property(7, int.class, "PricingMode", false, "PRICING_MODE");
        public final static Property ProductAttribute = new Property(8, int.class, "ProductAttribute", false, "PRODUCT_ATTRIBUTE");
        public final static Property IsJoinMemberDiscount = new Property(9, boolean.class, "IsJoinMemberDiscount", false, "IS_JOIN_MEMBER_DISCOUNT");
        public final static Property IsJoinProject = new Property(10, boolean.class, "IsJoinProject", false, "IS_JOIN_PROJECT");
        public final static Property IsAllowDiscount = new Property(11, boolean.class, "IsAllowDiscount", false, "IS_ALLOW_DISCOUNT");
        public final static Property IsAllowGive = new Property(12, boolean.class, "IsAllowGive", false, "IS_ALLOW_GIVE");
        public final static Property IsAllowBargain = new Property(13, boolean.class, "IsAllowBargain", false, "IS_ALLOW_BARGAIN");
        public final static Property IsPoint = new Property(14, boolean.class, "IsPoint", false, "IS_POINT");
        public final static Property IsDoublePoint = new Property(15, boolean.class, "IsDoublePoint", false, "IS_DOUBLE_POINT");
        public final static Property BrandId = new Property(16, Long.class, "BrandId", false, "BRAND_ID");
        public final static Property IsDelete = new Property(17, boolean.class, "isDelete", false, "IS_DELETE");
        public final static Property IsActive = new Property(18, boolean.class, "isActive", false, "IS_ACTIVE");
        public final static Property IsHide = new Property(19, boolean.class, "IsHide", false, "IS_HIDE");
    }

    /**
     * Set only by the two-argument constructor; after the one-argument constructor it stays null,
     * and attachEntity passes that null to every entity.
     */
    private DaoSession daoSession;


    public DbProductDao(DaoConfig config) {
        super(config);
    }
    
    public DbProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and is a no-op on
        // an existing table; with false, SQLite reports an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's rowid alias, so inserting NULL
        // there gets a generated id; that is what the null Id path in bindValues depends on.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_PRODUCT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: Id
                "\"SORT\" INTEGER," + // 1: Sort
                "\"PRODUCT_CATEGORY_ID\" INTEGER," + // 2: ProductCategoryId
                "\"CODE\" TEXT," + // 3: Code
                "\"NAME\" TEXT," + // 4: Name
                "\"PY_CODE\" TEXT," + // 5: PyCode
                "\"SPEC\" TEXT," + // 6: Spec
                "\"PRICING_MODE\" INTEGER NOT NULL ," + // 7: PricingMode
                "\"PRODUCT_ATTRIBUTE\" INTEGER NOT NULL ," + // 8: ProductAttribute
                "\"IS_JOIN_MEMBER_DISCOUNT\" INTEGER NOT NULL ," + // 9: IsJoinMemberDiscount
                "\"IS_JOIN_PROJECT\" INTEGER NOT NULL ," + // 10: IsJoinProject
                "\"IS_ALLOW_DISCOUNT\" INTEGER NOT NULL ," + // 11: IsAllowDiscount
                "\"IS_ALLOW_GIVE\" INTEGER NOT NULL ," + // 12: IsAllowGive
                "\"IS_ALLOW_BARGAIN\" INTEGER NOT NULL ," + // 13: IsAllowBargain
                "\"IS_POINT\" INTEGER NOT NULL ," + // 14: IsPoint
                "\"IS_DOUBLE_POINT\" INTEGER NOT NULL ," + // 15: IsDoublePoint
                "\"BRAND_ID\" INTEGER," + // 16: BrandId
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 17: isDelete
                "\"IS_ACTIVE\" INTEGER NOT NULL ," + // 18: isActive
                "\"IS_HIDE\" INTEGER NOT NULL );"); // 19: IsHide
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table is an error in SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_PRODUCT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbProduct entity) {
        // Clearing first leaves every parameter NULL, so a nullable field that is skipped below is
        // written as NULL instead of keeping the value bound for the previous entity on the same
        // statement.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            // Bind indexes are 1-based and equal ordinal plus one; if Id is null nothing is bound,
            // _id gets NULL, and SQLite assigns the row id.
            stmt.bindLong(1, Id);
        }
 
        Long Sort = entity.getSort();
        if (Sort != null) {
            stmt.bindLong(2, Sort);
        }
 
        Long ProductCategoryId = entity.getProductCategoryId();
        if (ProductCategoryId != null) {
            stmt.bindLong(3, ProductCategoryId);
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
 
        String Spec = entity.getSpec();
        if (Spec != null) {
            stmt.bindString(7, Spec);
        }
        // The int values widen to long for binding; these columns are NOT NULL, so they are bound
        // unconditionally.
        stmt.bindLong(8, entity.getPricingMode());
        stmt.bindLong(9, entity.getProductAttribute());
        // true is stored as 1 and false as 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(10, entity.getIsJoinMemberDiscount() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsJoinProject() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsAllowDiscount() ? 1L: 0L);
        stmt.bindLong(13, entity.getIsAllowGive() ? 1L: 0L);
        stmt.bindLong(14, entity.getIsAllowBargain() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsPoint() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsDoublePoint() ? 1L: 0L);
 
        // BrandId has ordinal 16 and therefore binds at index 17, after the block of always-bound
        // flags.
        Long BrandId = entity.getBrandId();
        if (BrandId != null) {
            stmt.bindLong(17, BrandId);
        }
        // Column 18 holds the flag named isDelete in Properties; the three last flags keep indexes
        // 18 to 20 to match ordinals 17 to 19.
        stmt.bindLong(18, entity.getIsDelete() ? 1L: 0L);
        stmt.bindLong(19, entity.getIsActive() ? 1L: 0L);
        stmt.bindLong(20, entity.getIsHide() ? 1L: 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload for a raw SQLiteStatement; any column change
     * must be made in both, in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DbProduct entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        Long Sort = entity.getSort();
        if (Sort != null) {
            stmt.bindLong(2, Sort);
        }
 
        Long ProductCategoryId = entity.getProductCategoryId();
        if (ProductCategoryId != null) {
            stmt.bindLong(3, ProductCategoryId);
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
 
        String Spec = entity.getSpec();
        if (Spec != null) {
            stmt.bindString(7, Spec);
        }
        stmt.bindLong(8, entity.getPricingMode());
        stmt.bindLong(9, entity.getProductAttribute());
        stmt.bindLong(10, entity.getIsJoinMemberDiscount() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsJoinProject() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsAllowDiscount() ? 1L: 0L);
        stmt.bindLong(13, entity.getIsAllowGive() ? 1L: 0L);
        stmt.bindLong(14, entity.getIsAllowBargain() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsPoint() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsDoublePoint() ? 1L: 0L);
 
        Long BrandId = entity.getBrandId();
        if (BrandId != null) {
            stmt.bindLong(17, BrandId);
        }
        stmt.bindLong(18, entity.getIsDelete() ? 1L: 0L);
        stmt.bindLong(19, entity.getIsActive() ? 1L: 0L);
        stmt.bindLong(20, entity.getIsHide() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(DbProduct entity) {
        // The base class is run first, then the stored session, which may be null, is handed to
        // the entity.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is nullable, so a NULL _id yields a null key instead of the 0 that
        // getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DbProduct readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow ordinal order, and each column is read at offset plus
        // ordinal: with offset 0 IsHide comes from column 19, and with offset 5, where five
        // columns of another table come first, it comes from column 24.
        DbProduct entity = new DbProduct( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // Sort
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // ProductCategoryId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Code
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // PyCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Spec
            cursor.getInt(offset + 7), // PricingMode
            cursor.getInt(offset + 8), // ProductAttribute
            cursor.getShort(offset + 9) != 0, // IsJoinMemberDiscount
            cursor.getShort(offset + 10) != 0, // IsJoinProject
            cursor.getShort(offset + 11) != 0, // IsAllowDiscount
            cursor.getShort(offset + 12) != 0, // IsAllowGive
            cursor.getShort(offset + 13) != 0, // IsAllowBargain
            cursor.getShort(offset + 14) != 0, // IsPoint
            cursor.getShort(offset + 15) != 0, // IsDoublePoint
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // BrandId
            cursor.getShort(offset + 17) != 0, // isDelete
            cursor.getShort(offset + 18) != 0, // isActive
            cursor.getShort(offset + 19) != 0 // IsHide
        );
        // A new object is returned on every call; the overload below refills an existing one.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DbProduct entity, int offset) {
        // Every field is overwritten, including null for NULL nullable columns, so no value from
        // the entity's previous state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSort(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setProductCategoryId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPyCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSpec(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPricingMode(cursor.getInt(offset + 7));
        entity.setProductAttribute(cursor.getInt(offset + 8));
        // Flag columns are read with getShort and compared to zero, so a stored 2 or -1 is also
        // read as true.
        entity.setIsJoinMemberDiscount(cursor.getShort(offset + 9) != 0);
        entity.setIsJoinProject(cursor.getShort(offset + 10) != 0);
        entity.setIsAllowDiscount(cursor.getShort(offset + 11) != 0);
        entity.setIsAllowGive(cursor.getShort(offset + 12) != 0);
        entity.setIsAllowBargain(cursor.getShort(offset + 13) != 0);
        entity.setIsPoint(cursor.getShort(offset + 14) != 0);
        entity.setIsDoublePoint(cursor.getShort(offset + 15) != 0);
        entity.setBrandId(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setIsDelete(cursor.getShort(offset + 17) != 0);
        entity.setIsActive(cursor.getShort(offset + 18) != 0);
        entity.setIsHide(cursor.getShort(offset + 19) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DbProduct entity, long rowId) {
        // The generated rowid becomes the Id, since _id is the rowid alias; the same value is
        // returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbProduct entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbProduct entity) {
        // True once an Id is present, whether set by the caller or written back by
        // updateKeyAfterInsert after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on DbProduct rows, not only inserts and
        // deletes.
        return true;
    }
    
}
