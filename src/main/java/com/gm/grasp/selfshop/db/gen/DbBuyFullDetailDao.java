/*
 * Maps DbBuyFullDetail objects to the DB_BUY_FULL_DETAIL table for greenDAO's AbstractDao, using
 * the same positional layout in Properties, createTable, bindValues and readEntity. Most columns
 * are NOT NULL primitives that are always bound and read directly; only the Long id and
 * DB_BUY_FULL_PROJECT_ID may be null. On top of the row mapping, it offers a cached, parameterised
 * query that lists the rows whose DB_BUY_FULL_PROJECT_ID equals a given value.
 */
package com.gm.grasp.selfshop.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.grasp.selfshop.db.entity.DbBuyFullDetail;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class DbBuyFullDetailDao extends AbstractDao<DbBuyFullDetail, Long> {

    public static final String TABLENAME = "DB_BUY_FULL_DETAIL";

    /**
     * Properties of entity DbBuyFullDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property DetailId = new Property(1, long.class, "DetailId", false, "DETAIL_ID");
        public final static Property ProjectId = new Property(2, long.class, "ProjectId", false, "PROJECT_ID");
        public final static Property BuyNum = new Property(3, double.class, "BuyNum", false, "BUY_NUM");
        public final static Property Preferential = new Property(4, double.class, "Preferential", false, "PREFERENTIAL");
        /**
         * This is the only nullable column besides the id, and it is the column
         * _queryDbBuyFullProject_Details filters on.
         */
        public final static Property DbBuyFullProjectId = new Property(5, Long.class, "DbBuyFullProjectId", false, "DB_BUY_FULL_PROJECT_ID");
    }

    /**
     * Built lazily on the first call of _queryDbBuyFullProject_Details and reused afterwards. Its
     * creation is guarded by synchronizing on this DAO.
     */
    private Query<DbBuyFullDetail> dbBuyFullProject_DetailsQuery;

    public DbBuyFullDetailDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is passed only to the base class; this DAO does not override attachEntity, so no
     * session is handed to entities.
     */
    public DbBuyFullDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DB_BUY_FULL_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"DETAIL_ID\" INTEGER NOT NULL ," + // 1: DetailId
                "\"PROJECT_ID\" INTEGER NOT NULL ," + // 2: ProjectId
                "\"BUY_NUM\" REAL NOT NULL ," + // 3: BuyNum
                "\"PREFERENTIAL\" REAL NOT NULL ," + // 4: Preferential
                "\"DB_BUY_FULL_PROJECT_ID\" INTEGER);"); // 5: DbBuyFullProjectId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_BUY_FULL_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbBuyFullDetail entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getDetailId());
        stmt.bindLong(3, entity.getProjectId());
        stmt.bindDouble(4, entity.getBuyNum());
        stmt.bindDouble(5, entity.getPreferential());
 
        Long DbBuyFullProjectId = entity.getDbBuyFullProjectId();
        if (DbBuyFullProjectId != null) {
            stmt.bindLong(6, DbBuyFullProjectId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbBuyFullDetail entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getDetailId());
        stmt.bindLong(3, entity.getProjectId());
        stmt.bindDouble(4, entity.getBuyNum());
        stmt.bindDouble(5, entity.getPreferential());
 
        Long DbBuyFullProjectId = entity.getDbBuyFullProjectId();
        if (DbBuyFullProjectId != null) {
            stmt.bindLong(6, DbBuyFullProjectId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DbBuyFullDetail readEntity(Cursor cursor, int offset) {
        DbBuyFullDetail entity = new DbBuyFullDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.getLong(offset + 1), // DetailId
            cursor.getLong(offset + 2), // ProjectId
            cursor.getDouble(offset + 3), // BuyNum
            cursor.getDouble(offset + 4), // Preferential
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // DbBuyFullProjectId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DbBuyFullDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDetailId(cursor.getLong(offset + 1));
        entity.setProjectId(cursor.getLong(offset + 2));
        entity.setBuyNum(cursor.getDouble(offset + 3));
        entity.setPreferential(cursor.getDouble(offset + 4));
        entity.setDbBuyFullProjectId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DbBuyFullDetail entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbBuyFullDetail entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbBuyFullDetail entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query for the details belonging to the given DbBuyFullProject id. */
    public List<DbBuyFullDetail> _queryDbBuyFullProject_Details(Long dbBuyFullProjectId) {
        // The lock ensures that two threads making the first call at the same time build and store
        // the query only once.
        synchronized (this) {
            if (dbBuyFullProject_DetailsQuery == null) {
                QueryBuilder<DbBuyFullDetail> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DbBuyFullProjectId.eq(null));
                dbBuyFullProject_DetailsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own instance of the cached query, so setting
        // parameter 0 here cannot change the parameter another thread is about to run with.
        Query<DbBuyFullDetail> query = dbBuyFullProject_DetailsQuery.forCurrentThread();
        query.setParameter(0, dbBuyFullProjectId);
        return query.list();
    }

}
