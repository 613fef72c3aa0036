/*
 * Maps DbBuyFreeDetail objects to the DB_BUY_FREE_DETAIL SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, the two bindValues overloads copy an
 * entity's fields into insert or update statements, and readKey and the readEntity overloads
 * rebuild entities from cursor rows. Column order is the shared contract: the Properties ordinals,
 * the CREATE TABLE column list, the statement bind positions (ordinal plus one) and the cursor
 * reads (offset plus ordinal) must all agree. Rows belonging to one project are fetched through a
 * query that is built once and then run with a per-thread copy.
 */
package com.gm.grasp.selfshop.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.grasp.selfshop.db.entity.DbBuyFreeDetail;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "DB_BUY_FREE_DETAIL".
*/
public class DbBuyFreeDetailDao extends AbstractDao<DbBuyFreeDetail, Long> {

    /**
     * Matches the quoted table name in createTable and dropTable; renaming one without the others
     * would point them at different tables.
     */
    public static final String TABLENAME = "DB_BUY_FREE_DETAIL";

    /**
     * Properties of entity DbBuyFreeDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal, which is also the column position in CREATE
         * TABLE and in readEntity; the fourth argument marks Id as the primary key, stored in the
         * _id column.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property DetailId = new Property(1, Long.class, "DetailId", false, "DETAIL_ID");
        public final static Property ProjectId = new Property(2, Long.class, "ProjectId", false, "PROJECT_ID");
        /**
         * BuyTotal and FreeTotal are primitive doubles backed by NOT NULL columns, so neither
         * binding nor reading has a null case for them.
         */
        public final static Property BuyTotal = new Property(3, double.class, "BuyTotal", false, "BUY_TOTAL");
        public final static Property FreeTotal = new Property(4, double.class, "FreeTotal", false, "FREE_TOTAL");
        public final static Property DbBuyFreeProjectId = new Property(5, Long.class, "DbBuyFreeProjectId", false, "DB_BUY_FREE_PROJECT_ID");
    }

    /**
     * Created on the first call to _queryDbBuyFreeProject_Details and reused for every later call.
     */
    private Query<DbBuyFreeDetail> dbBuyFreeProject_DetailsQuery;

    public DbBuyFreeDetailDao(DaoConfig config) {
        super(config);
    }
    
    public DbBuyFreeDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite issue _id values that are never reused after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_BUY_FREE_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"DETAIL_ID\" INTEGER," + // 1: DetailId
                "\"PROJECT_ID\" INTEGER," + // 2: ProjectId
                "\"BUY_TOTAL\" REAL NOT NULL ," + // 3: BuyTotal
                "\"FREE_TOTAL\" REAL NOT NULL ," + // 4: FreeTotal
                "\"DB_BUY_FREE_PROJECT_ID\" INTEGER);"); // 5: DbBuyFreeProjectId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_BUY_FREE_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbBuyFreeDetail entity) {
        // Statements are reused, and null fields below are simply left unbound, so clearing first
        // is what makes them go in as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        // A null Id leaves position 1 as NULL, so on insert SQLite picks a new _id, which
        // updateKeyAfterInsert then writes back into the entity.
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        Long DetailId = entity.getDetailId();
        if (DetailId != null) {
            stmt.bindLong(2, DetailId);
        }
 
        Long ProjectId = entity.getProjectId();
        if (ProjectId != null) {
            stmt.bindLong(3, ProjectId);
        }
        // The totals are always bound, at ordinal plus one: FreeTotal, ordinal 4, goes to position
        // 5.
        stmt.bindDouble(4, entity.getBuyTotal());
        stmt.bindDouble(5, entity.getFreeTotal());
 
        Long DbBuyFreeProjectId = entity.getDbBuyFreeProjectId();
        if (DbBuyFreeProjectId != null) {
            stmt.bindLong(6, DbBuyFreeProjectId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbBuyFreeDetail entity) {
        // Same mapping as the DatabaseStatement overload, written against Android's statement
        // type; both must change together or the two paths would write different columns.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        Long DetailId = entity.getDetailId();
        if (DetailId != null) {
            stmt.bindLong(2, DetailId);
        }
 
        Long ProjectId = entity.getProjectId();
        if (ProjectId != null) {
            stmt.bindLong(3, ProjectId);
        }
        stmt.bindDouble(4, entity.getBuyTotal());
        stmt.bindDouble(5, entity.getFreeTotal());
 
        Long DbBuyFreeProjectId = entity.getDbBuyFreeProjectId();
        if (DbBuyFreeProjectId != null) {
            stmt.bindLong(6, DbBuyFreeProjectId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the key is read at offset
        // itself, and a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DbBuyFreeDetail readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+5 in CREATE TABLE order; with offset 2, for example,
        // BuyTotal comes from cursor column 5. The nullable Long columns go through isNull so SQL
        // NULL comes back as a null Long.
        DbBuyFreeDetail entity = new DbBuyFreeDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // DetailId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // ProjectId
            cursor.getDouble(offset + 3), // BuyTotal
            cursor.getDouble(offset + 4), // FreeTotal
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // DbBuyFreeProjectId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DbBuyFreeDetail entity, int offset) {
        // Overwrites every field of an existing entity, using the same column mapping as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDetailId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setProjectId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setBuyTotal(cursor.getDouble(offset + 3));
        entity.setFreeTotal(cursor.getDouble(offset + 4));
        entity.setDbBuyFreeProjectId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DbBuyFreeDetail entity, long rowId) {
        // Storing the row id generated for _id makes hasKey true, so later updates and deletes can
        // find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbBuyFreeDetail entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbBuyFreeDetail entity) {
        // Unlike getKey, this dereferences entity directly, so it needs a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that the entity has setters, which lets rows be read into existing instances
        // through the in-place readEntity overload.
        return true;
    }
    
    /** Internal query to resolve the "details" to-many relationship of DbBuyFreeProject. */
    public List<DbBuyFreeDetail> _queryDbBuyFreeProject_Details(Long DbBuyFreeProjectId) {
        // Only the creation of the shared Query is locked, so concurrent first callers still build
        // it once.
        synchronized (this) {
            if (dbBuyFreeProject_DetailsQuery == null) {
                QueryBuilder<DbBuyFreeDetail> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter index 0; the actual project id is set on each
                // call.
                queryBuilder.where(Properties.DbBuyFreeProjectId.eq(null));
                dbBuyFreeProject_DetailsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy tied to the calling thread, so setting its parameter
        // does not disturb other threads using the same query.
        Query<DbBuyFreeDetail> query = dbBuyFreeProject_DetailsQuery.forCurrentThread();
        // Example: passing 7 lists every row whose DB_BUY_FREE_PROJECT_ID is 7, each built through
        // readEntity.
        query.setParameter(0, DbBuyFreeProjectId);
        return query.list();
    }

}
