/*
 * Maps DbBuyFullGiftCouponDetail objects to the DB_BUY_FULL_GIFT_COUPON_DETAIL table through
 * greenDAO's AbstractDao, covering table creation and removal, binding entities into statements,
 * and turning cursor rows back into entities. Only Id and the project link column are nullable
 * Longs; DetailId, ProjectId, CouponId and Qty are primitives with NOT NULL columns, so they are
 * always written and read without null checks. The Properties ordinals, the column list, the bind
 * positions and the cursor offsets follow one order that every method relies on. A lazily built
 * query, copied per thread, returns the rows linked to one project id.
 */
package com.gm.grasp.selfshop.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.grasp.selfshop.db.entity.DbBuyFullGiftCouponDetail;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "DB_BUY_FULL_GIFT_COUPON_DETAIL".
*/
public class DbBuyFullGiftCouponDetailDao extends AbstractDao<DbBuyFullGiftCouponDetail, Long> {

    /**
     * Same name as the one quoted in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "DB_BUY_FULL_GIFT_COUPON_DETAIL";

    /**
     * Properties of entity DbBuyFullGiftCouponDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        /**
         * Nullable link column at ordinal 1, which _queryDbBuyFullGiftCouponProject_Details
         * filters on; in this table it comes before the primitive id columns.
         */
        public final static Property DbBuyFullGiftCouponProjectId = new Property(1, Long.class, "DbBuyFullGiftCouponProjectId", false, "DB_BUY_FULL_GIFT_COUPON_PROJECT_ID");
        public final static Property DetailId = new Property(2, long.class, "DetailId", false, "DETAIL_ID");
        public final static Property ProjectId = new Property(3, long.class, "ProjectId", false, "PROJECT_ID");
        public final static Property CouponId = new Property(4, long.class, "CouponId", false, "COUPON_ID");
        /**
         * Qty is a primitive int stored in an INTEGER column and written through bindLong.
         */
        public final static Property Qty = new Property(5, int.class, "Qty", false, "QTY");
    }

    /**
     * Built by the first call to _queryDbBuyFullGiftCouponProject_Details and kept for later
     * calls.
     */
    private Query<DbBuyFullGiftCouponDetail> dbBuyFullGiftCouponProject_DetailsQuery;

    public DbBuyFullGiftCouponDetailDao(DaoConfig config) {
        super(config);
    }
    
    public DbBuyFullGiftCouponDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing _id values of deleted rows; the four NOT NULL
        // columns correspond to the primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_BUY_FULL_GIFT_COUPON_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"DB_BUY_FULL_GIFT_COUPON_PROJECT_ID\" INTEGER," + // 1: DbBuyFullGiftCouponProjectId
                "\"DETAIL_ID\" INTEGER NOT NULL ," + // 2: DetailId
                "\"PROJECT_ID\" INTEGER NOT NULL ," + // 3: ProjectId
                "\"COUPON_ID\" INTEGER NOT NULL ," + // 4: CouponId
                "\"QTY\" INTEGER NOT NULL );"); // 5: Qty
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that does not exist is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_BUY_FULL_GIFT_COUPON_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbBuyFullGiftCouponDetail entity) {
        // Clearing is required because a null Id or project link is left unbound, and only a
        // cleared statement turns that into NULL instead of an old value.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            // When Id is null SQLite assigns _id on insert, and updateKeyAfterInsert stores it
            // back.
            stmt.bindLong(1, Id);
        }
 
        Long DbBuyFullGiftCouponProjectId = entity.getDbBuyFullGiftCouponProjectId();
        if (DbBuyFullGiftCouponProjectId != null) {
            stmt.bindLong(2, DbBuyFullGiftCouponProjectId);
        }
        // Positions 3 to 6 are always bound because these fields are primitives: DetailId, ordinal
        // 2, lands at position 3.
        stmt.bindLong(3, entity.getDetailId());
        stmt.bindLong(4, entity.getProjectId());
        stmt.bindLong(5, entity.getCouponId());
        // The int Qty is widened to long for binding.
        stmt.bindLong(6, entity.getQty());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbBuyFullGiftCouponDetail entity) {
        // Mirrors the DatabaseStatement overload for Android's own statement type; keep both in
        // step when columns change.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        Long DbBuyFullGiftCouponProjectId = entity.getDbBuyFullGiftCouponProjectId();
        if (DbBuyFullGiftCouponProjectId != null) {
            stmt.bindLong(2, DbBuyFullGiftCouponProjectId);
        }
        stmt.bindLong(3, entity.getDetailId());
        stmt.bindLong(4, entity.getProjectId());
        stmt.bindLong(5, entity.getCouponId());
        stmt.bindLong(6, entity.getQty());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DbBuyFullGiftCouponDetail readEntity(Cursor cursor, int offset) {
        // Columns are read from offset+0 to offset+5; with offset 0, CouponId comes from column 4.
        // Only the first two columns get isNull checks because the rest cannot be NULL.
        DbBuyFullGiftCouponDetail entity = new DbBuyFullGiftCouponDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // DbBuyFullGiftCouponProjectId
            cursor.getLong(offset + 2), // DetailId
            cursor.getLong(offset + 3), // ProjectId
            cursor.getLong(offset + 4), // CouponId
            cursor.getInt(offset + 5) // Qty
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DbBuyFullGiftCouponDetail entity, int offset) {
        // Refreshes an existing instance field by field with the same mapping as the constructor
        // version.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDbBuyFullGiftCouponProjectId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDetailId(cursor.getLong(offset + 2));
        entity.setProjectId(cursor.getLong(offset + 3));
        entity.setCouponId(cursor.getLong(offset + 4));
        // Qty is read with getInt to match its int field.
        entity.setQty(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DbBuyFullGiftCouponDetail entity, long rowId) {
        // The generated row id becomes the entity's Id, which hasKey then reports as present.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbBuyFullGiftCouponDetail entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbBuyFullGiftCouponDetail entity) {
        // Dereferences entity, so the argument must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows rows to be loaded into existing instances through the setter-based readEntity.
        return true;
    }
    
    /** Internal query to resolve the "details" to-many relationship of DbBuyFullGiftCouponProject. */
    public List<DbBuyFullGiftCouponDetail> _queryDbBuyFullGiftCouponProject_Details(Long DbBuyFullGiftCouponProjectId) {
        // The lock covers only the one-time build, so the shared query is created once even under
        // concurrent first calls.
        synchronized (this) {
            if (dbBuyFullGiftCouponProject_DetailsQuery == null) {
                QueryBuilder<DbBuyFullGiftCouponDetail> queryBuilder = queryBuilder();
                // eq(null) reserves parameter 0, which setParameter fills on each call.
                queryBuilder.where(Properties.DbBuyFullGiftCouponProjectId.eq(null));
                dbBuyFullGiftCouponProject_DetailsQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own copy, so the per-call parameter does not leak between threads.
        Query<DbBuyFullGiftCouponDetail> query = dbBuyFullGiftCouponProject_DetailsQuery.forCurrentThread();
        // Passing 12, for example, lists every row whose DB_BUY_FULL_GIFT_COUPON_PROJECT_ID is 12.
        query.setParameter(0, DbBuyFullGiftCouponProjectId);
        return query.list();
    }

}
