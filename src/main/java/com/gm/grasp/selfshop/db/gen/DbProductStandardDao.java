/*
 * Maps DbProductStandard rows of DB_PRODUCT_STANDARD through greenDAO, where both the key and
 * PRODUCT_ID are primitive longs and therefore never NULL. Unlike DbProductDao, every insert binds
 * the entity's own Id, so nothing here waits for SQLite to generate the key, although
 * updateKeyAfterInsert still writes back the rowid. Column ordinals tie Properties, createTable,
 * the bindValues overloads and the readEntity methods together as in the other DAO.
 * _queryDbProduct_Standards builds one parameterized query on first use, caches it, and reuses it
 * for every ProductId lookup.
 */
package com.gm.grasp.selfshop.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.grasp.selfshop.db.entity.DbProductStandard;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "DB_PRODUCT_STANDARD".
*/
public class DbProductStandardDao extends AbstractDao<DbProductStandard, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DB_PRODUCT_STANDARD";

    /**
     * Properties of entity DbProductStandard.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id and ProductId are primitive long, so they map to NOT NULL columns and are bound and
         * read without null checks; StandardName is the only nullable column.
         */
        public final static Property Id = new Property(0, long.class, "Id", true, "_id");
        public final static Property ProductId = new Property(1, long.class, "ProductId", false, "PRODUCT_ID");
        public final static Property StandardName = new Property(2, String.class, "StandardName", false, "STANDARD_NAME");
        /**
         * The relation and the six prices are doubles stored as REAL NOT NULL and are always
         * bound.
         */
        public final static Property StandardRelation = new Property(3, double.class, "StandardRelation", false, "STANDARD_RELATION");
        public final static Property RetailPrice = new Property(4, double.class, "RetailPrice", false, "RETAIL_PRICE");
        public final static Property MemberPrice = new Property(5, double.class, "MemberPrice", false, "MEMBER_PRICE");
        public final static Property MemberPrice2 = new Property(6, double.class, "MemberPrice2", false, "MEMBER_PRICE2");
        public final static Property MemberPrice3 = new Property(7, double.class, "MemberPrice3", false, "MEMBER_PRICE3");
        public final static Property MemberPrice4 = new Property(8, double.class, "MemberPrice4", false, "MEMBER_PRICE4");
        public final static Property MemberPrice5 = new Property(9, double.class, "MemberPrice5", false, "MEMBER_PRICE5");
        public final static Property IsHide = new Property(10, boolean.class, "IsHide", false, "IS_HIDE");
        public final static Property IsScopeActive = new Property(11, boolean.class, "IsScopeActive", false, "IS_SCOPE_ACTIVE");
    }

    /**
     * Cached after the first call to _queryDbProduct_Standards; the field is checked and assigned
     * inside synchronized (this) so concurrent first calls build it once.
     */
    private Query<DbProductStandard> dbProduct_StandardsQuery;

    public DbProductStandardDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor does not keep the session, because this class has no attachEntity that
     * would hand it to entities.
     */
    public DbProductStandardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared NOT NULL here as well as INTEGER PRIMARY KEY, matching the always-bound
        // primitive Id.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_PRODUCT_STANDARD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: Id
                "\"PRODUCT_ID\" INTEGER NOT NULL ," + // 1: ProductId
                "\"STANDARD_NAME\" TEXT," + // 2: StandardName
                "\"STANDARD_RELATION\" REAL NOT NULL ," + // 3: StandardRelation
                "\"RETAIL_PRICE\" REAL NOT NULL ," + // 4: RetailPrice
                "\"MEMBER_PRICE\" REAL NOT NULL ," + // 5: MemberPrice
                "\"MEMBER_PRICE2\" REAL NOT NULL ," + // 6: MemberPrice2
                "\"MEMBER_PRICE3\" REAL NOT NULL ," + // 7: MemberPrice3
                "\"MEMBER_PRICE4\" REAL NOT NULL ," + // 8: MemberPrice4
                "\"MEMBER_PRICE5\" REAL NOT NULL ," + // 9: MemberPrice5
                "\"IS_HIDE\" INTEGER NOT NULL ," + // 10: IsHide
                "\"IS_SCOPE_ACTIVE\" INTEGER NOT NULL );"); // 11: IsScopeActive
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table is an error in SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_PRODUCT_STANDARD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbProductStandard entity) {
        // Clearing makes StandardName NULL when it is skipped below instead of reusing the
        // previous entity's text.
        stmt.clearBindings();
        // The Id is always bound, so the row keeps the entity's own id; two entities with the same
        // Id conflict on the primary key.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getProductId());
 
        String StandardName = entity.getStandardName();
        if (StandardName != null) {
            stmt.bindString(3, StandardName);
        }
        // Doubles bind at ordinal plus one: StandardRelation, ordinal 3, at index 4 through
        // MemberPrice5, ordinal 9, at index 10.
        stmt.bindDouble(4, entity.getStandardRelation());
        stmt.bindDouble(5, entity.getRetailPrice());
        stmt.bindDouble(6, entity.getMemberPrice());
        stmt.bindDouble(7, entity.getMemberPrice2());
        stmt.bindDouble(8, entity.getMemberPrice3());
        stmt.bindDouble(9, entity.getMemberPrice4());
        stmt.bindDouble(10, entity.getMemberPrice5());
        // Flags are stored as 1 for true and 0 for false.
        stmt.bindLong(11, entity.getIsHide() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsScopeActive() ? 1L: 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload for a raw SQLiteStatement; keep both in the
     * same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DbProductStandard entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getProductId());
 
        String StandardName = entity.getStandardName();
        if (StandardName != null) {
            stmt.bindString(3, StandardName);
        }
        stmt.bindDouble(4, entity.getStandardRelation());
        stmt.bindDouble(5, entity.getRetailPrice());
        stmt.bindDouble(6, entity.getMemberPrice());
        stmt.bindDouble(7, entity.getMemberPrice2());
        stmt.bindDouble(8, entity.getMemberPrice3());
        stmt.bindDouble(9, entity.getMemberPrice4());
        stmt.bindDouble(10, entity.getMemberPrice5());
        stmt.bindLong(11, entity.getIsHide() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsScopeActive() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check: _id is NOT NULL, and the value is boxed into a Long key.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public DbProductStandard readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinal order at offset plus ordinal; with offset 0 IsScopeActive comes
        // from column 11.
        DbProductStandard entity = new DbProductStandard( //
            cursor.getLong(offset + 0), // Id
            cursor.getLong(offset + 1), // ProductId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // StandardName
            cursor.getDouble(offset + 3), // StandardRelation
            cursor.getDouble(offset + 4), // RetailPrice
            cursor.getDouble(offset + 5), // MemberPrice
            cursor.getDouble(offset + 6), // MemberPrice2
            cursor.getDouble(offset + 7), // MemberPrice3
            cursor.getDouble(offset + 8), // MemberPrice4
            cursor.getDouble(offset + 9), // MemberPrice5
            cursor.getShort(offset + 10) != 0, // IsHide
            cursor.getShort(offset + 11) != 0 // IsScopeActive
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DbProductStandard entity, int offset) {
        // Overwrites all twelve fields of an existing entity from the same column positions as the
        // constructor path.
        entity.setId(cursor.getLong(offset + 0));
        entity.setProductId(cursor.getLong(offset + 1));
        entity.setStandardName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStandardRelation(cursor.getDouble(offset + 3));
        entity.setRetailPrice(cursor.getDouble(offset + 4));
        entity.setMemberPrice(cursor.getDouble(offset + 5));
        entity.setMemberPrice2(cursor.getDouble(offset + 6));
        entity.setMemberPrice3(cursor.getDouble(offset + 7));
        entity.setMemberPrice4(cursor.getDouble(offset + 8));
        entity.setMemberPrice5(cursor.getDouble(offset + 9));
        // Any non-zero short is read as true.
        entity.setIsHide(cursor.getShort(offset + 10) != 0);
        entity.setIsScopeActive(cursor.getShort(offset + 11) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DbProductStandard entity, long rowId) {
        // Copies SQLite's rowid into Id; because Id was already bound, this normally matches the
        // value that was inserted.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbProductStandard entity) {
        // Null-safe: a null entity yields a null key, while a present entity always yields a boxed
        // long.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbProductStandard entity) {
        // A primitive long Id has no absent state to test, so this DAO throws
        // UnsupportedOperationException for every call instead of answering.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the base class to run updates on these rows.
        return true;
    }
    
    /** Internal query to resolve the "dbProduct_Standards" to-many relationship of DbProduct. */
    public List<DbProductStandard> _queryDbProduct_Standards(long ProductId) {
        // Only the lazy build is synchronized; setting the parameter and listing run outside the
        // lock on a per-thread query instance.
        synchronized (this) {
            if (dbProduct_StandardsQuery == null) {
                QueryBuilder<DbProductStandard> queryBuilder = queryBuilder();
                // eq(null) leaves a placeholder at parameter index 0 that the setParameter call
                // below fills for each lookup.
                queryBuilder.where(Properties.ProductId.eq(null));
                dbProduct_StandardsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own copy of the cached query, so setting
        // parameter 0 here does not disturb another thread's lookup.
        Query<DbProductStandard> query = dbProduct_StandardsQuery.forCurrentThread();
        query.setParameter(0, ProductId);
        // Returns every row whose PRODUCT_ID equals the argument; a product with no standards
        // yields an empty list.
        return query.list();
    }

}
