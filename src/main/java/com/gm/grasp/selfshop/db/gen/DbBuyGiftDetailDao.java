/*
 * Maps DbBuyGiftDetail objects to the seven-column DB_BUY_GIFT_DETAIL table and back. Every method
 * follows the same layout: ordinals in Properties, bind index ordinal + 1 and cursor index offset
 * + ordinal. The DAO also serves the to-many relation from a DbBuyGiftProject to its details:
 * _queryDbBuyGiftProject_Details lists the rows whose DB_BUY_GIFT_PROJECT_ID equals a given value,
 * building its query once and reusing it. No session is kept here and attachEntity is not
 * overridden.
 */
package com.gm.grasp.selfshop.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.grasp.selfshop.db.entity.DbBuyGiftDetail;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class DbBuyGiftDetailDao extends AbstractDao<DbBuyGiftDetail, Long> {

    public static final String TABLENAME = "DB_BUY_GIFT_DETAIL";

    /**
     * Properties of entity DbBuyGiftDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        /**
         * DetailId, ProjectId and ProductStandardId are primitive longs with NOT NULL columns.
         * DbBuyGiftProjectId is a boxed Long whose column may be NULL; the relation query matches
         * on it.
         */
        public final static Property DetailId = new Property(1, long.class, "DetailId", false, "DETAIL_ID");
        public final static Property DbBuyGiftProjectId = new Property(2, Long.class, "DbBuyGiftProjectId", false, "DB_BUY_GIFT_PROJECT_ID");
        public final static Property ProjectId = new Property(3, long.class, "ProjectId", false, "PROJECT_ID");
        public final static Property ProductStandardId = new Property(4, long.class, "ProductStandardId", false, "PRODUCT_STANDARD_ID");
        /**
         * Both double properties are stored in NOT NULL REAL columns and bound with bindDouble.
         */
        public final static Property PriceMarkup = new Property(5, double.class, "PriceMarkup", false, "PRICE_MARKUP");
        public final static Property GiftsNum = new Property(6, double.class, "GiftsNum", false, "GIFTS_NUM");
    }

    /**
     * Built on the first call to _queryDbBuyGiftProject_Details and then kept; creating it is
     * guarded by synchronizing on this DAO.
     */
    private Query<DbBuyGiftDetail> dbBuyGiftProject_DetailsQuery;

    public DbBuyGiftDetailDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is passed only to the base class; this DAO holds no field for it.
     */
    public DbBuyGiftDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column positions 0 to 6 must match the ordinals in Properties and the indexes used by
        // bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_BUY_GIFT_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"DETAIL_ID\" INTEGER NOT NULL ," + // 1: DetailId
                "\"DB_BUY_GIFT_PROJECT_ID\" INTEGER," + // 2: DbBuyGiftProjectId
                "\"PROJECT_ID\" INTEGER NOT NULL ," + // 3: ProjectId
                "\"PRODUCT_STANDARD_ID\" INTEGER NOT NULL ," + // 4: ProductStandardId
                "\"PRICE_MARKUP\" REAL NOT NULL ," + // 5: PriceMarkup
                "\"GIFTS_NUM\" REAL NOT NULL );"); // 6: GiftsNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_BUY_GIFT_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbBuyGiftDetail entity) {
        // Clearing earlier values makes a null Id or a null DbBuyGiftProjectId end up as SQL NULL
        // on a reused statement, instead of keeping the last entity's value.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        // Primitive fields are bound every time; only Id and DbBuyGiftProjectId can be left
        // unbound.
        stmt.bindLong(2, entity.getDetailId());
 
        Long DbBuyGiftProjectId = entity.getDbBuyGiftProjectId();
        if (DbBuyGiftProjectId != null) {
            stmt.bindLong(3, DbBuyGiftProjectId);
        }
        stmt.bindLong(4, entity.getProjectId());
        stmt.bindLong(5, entity.getProductStandardId());
        stmt.bindDouble(6, entity.getPriceMarkup());
        stmt.bindDouble(7, entity.getGiftsNum());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbBuyGiftDetail entity) {
        // Makes the same bindings as the DatabaseStatement overload, but for Android's
        // SQLiteStatement, so both overloads must change together.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getDetailId());
 
        Long DbBuyGiftProjectId = entity.getDbBuyGiftProjectId();
        if (DbBuyGiftProjectId != null) {
            stmt.bindLong(3, DbBuyGiftProjectId);
        }
        stmt.bindLong(4, entity.getProjectId());
        stmt.bindLong(5, entity.getProductStandardId());
        stmt.bindDouble(6, entity.getPriceMarkup());
        stmt.bindDouble(7, entity.getGiftsNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DbBuyGiftDetail readEntity(Cursor cursor, int offset) {
        // Reads each column at offset + ordinal. Only Id and DbBuyGiftProjectId get an isNull
        // check; the other columns are NOT NULL and are read directly.
        DbBuyGiftDetail entity = new DbBuyGiftDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.getLong(offset + 1), // DetailId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // DbBuyGiftProjectId
            cursor.getLong(offset + 3), // ProjectId
            cursor.getLong(offset + 4), // ProductStandardId
            cursor.getDouble(offset + 5), // PriceMarkup
            cursor.getDouble(offset + 6) // GiftsNum
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DbBuyGiftDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDetailId(cursor.getLong(offset + 1));
        entity.setDbBuyGiftProjectId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setProjectId(cursor.getLong(offset + 3));
        entity.setProductStandardId(cursor.getLong(offset + 4));
        entity.setPriceMarkup(cursor.getDouble(offset + 5));
        entity.setGiftsNum(cursor.getDouble(offset + 6));
    }
     
    @Override
    protected final Long updateKeyAfterInsert(DbBuyGiftDetail entity, long rowId) {
        // Copies the new row id into the entity so that it can be updated or deleted by key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbBuyGiftDetail entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbBuyGiftDetail entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "details" to-many relationship of DbBuyGiftProject. */
    public List<DbBuyGiftDetail> _queryDbBuyGiftProject_Details(Long DbBuyGiftProjectId) {
        // Locking on this DAO ensures the query is built only once, even when several threads make
        // their first call at the same time.
        synchronized (this) {
            if (dbBuyGiftProject_DetailsQuery == null) {
                QueryBuilder<DbBuyGiftDetail> queryBuilder = queryBuilder();
                // The eq condition creates parameter 0, which each call then sets to the requested
                // project id.
                queryBuilder.where(Properties.DbBuyGiftProjectId.eq(null));
                dbBuyGiftProject_DetailsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting its
        // parameter does not disturb the same query running on another thread.
        Query<DbBuyGiftDetail> query = dbBuyGiftProject_DetailsQuery.forCurrentThread();
        query.setParameter(0, DbBuyGiftProjectId);
        // Returns every matching detail row, or an empty list when none match.
        return query.list();
    }

}
