/*
 * Maps DbCombinationDetail entities to rows of the DB_COMBINATION_DETAIL SQLite table through
 * greenDAO's AbstractDao, keyed by a Long primary key. The static createTable and dropTable
 * methods manage the schema. The bindValues methods write entity fields into statements by column
 * position, and readKey and the readEntity methods read them back from a cursor in the same column
 * order that Properties defines. After an insert, the generated row id is copied into the entity,
 * and a lazily built shared query lists the details that belong to one combination project id.
 */
package com.gm.grasp.selfshop.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.grasp.selfshop.db.entity.DbCombinationDetail;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "DB_COMBINATION_DETAIL".
*/
public class DbCombinationDetailDao extends AbstractDao<DbCombinationDetail, Long> {

    public static final String TABLENAME = "DB_COMBINATION_DETAIL";

    /**
     * Properties of entity DbCombinationDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal must match the column's position in createTable and in the cursor reads,
         * and the statement bind index is the ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property DbCombinationProjectId = new Property(1, Long.class, "DbCombinationProjectId", false, "DB_COMBINATION_PROJECT_ID");
        public final static Property DetailId = new Property(2, Long.class, "DetailId", false, "DETAIL_ID");
        public final static Property ProjectId = new Property(3, Long.class, "ProjectId", false, "PROJECT_ID");
        public final static Property ProductStandardId = new Property(4, Long.class, "ProductStandardId", false, "PRODUCT_STANDARD_ID");
        /**
         * Qty and RetailPrice use primitive double, so their columns are NOT NULL and bindValues
         * always binds them.
         */
        public final static Property Qty = new Property(5, double.class, "Qty", false, "QTY");
        public final static Property RetailPrice = new Property(6, double.class, "RetailPrice", false, "RETAIL_PRICE");
    }

    /**
     * Stays null until the first call to _queryDbCombinationProject_Details builds it, and is then
     * reused by every later call on any thread.
     */
    private Query<DbCombinationDetail> dbCombinationProject_DetailsQuery;

    public DbCombinationDetailDao(DaoConfig config) {
        super(config);
    }
    
    public DbCombinationDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true lets the call run against a database where the table already exists without
        // an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DB_COMBINATION_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"DB_COMBINATION_PROJECT_ID\" INTEGER," + // 1: DbCombinationProjectId
                "\"DETAIL_ID\" INTEGER," + // 2: DetailId
                "\"PROJECT_ID\" INTEGER," + // 3: ProjectId
                "\"PRODUCT_STANDARD_ID\" INTEGER," + // 4: ProductStandardId
                "\"QTY\" REAL NOT NULL ," + // 5: Qty
                "\"RETAIL_PRICE\" REAL NOT NULL );"); // 6: RetailPrice
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_COMBINATION_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbCombinationDetail entity) {
        // Null Long fields are skipped below, so clearing first stops a reused statement from
        // keeping the previous entity's value; unbound parameters are taken as NULL.
        stmt.clearBindings();
 
        // A null Id stays unbound and so becomes NULL, which makes SQLite assign a new
        // autoincrement row id on insert.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        Long DbCombinationProjectId = entity.getDbCombinationProjectId();
        if (DbCombinationProjectId != null) {
            stmt.bindLong(2, DbCombinationProjectId);
        }
 
        Long DetailId = entity.getDetailId();
        if (DetailId != null) {
            stmt.bindLong(3, DetailId);
        }
 
        Long ProjectId = entity.getProjectId();
        if (ProjectId != null) {
            stmt.bindLong(4, ProjectId);
        }
 
        Long ProductStandardId = entity.getProductStandardId();
        if (ProductStandardId != null) {
            stmt.bindLong(5, ProductStandardId);
        }
        // Positions follow ordinal plus one, for example Qty with ordinal 5 binds at index 6.
        stmt.bindDouble(6, entity.getQty());
        stmt.bindDouble(7, entity.getRetailPrice());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbCombinationDetail entity) {
        // Binds exactly as the DatabaseStatement overload does, but against a raw Android
        // statement.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        Long DbCombinationProjectId = entity.getDbCombinationProjectId();
        if (DbCombinationProjectId != null) {
            stmt.bindLong(2, DbCombinationProjectId);
        }
 
        Long DetailId = entity.getDetailId();
        if (DetailId != null) {
            stmt.bindLong(3, DetailId);
        }
 
        Long ProjectId = entity.getProjectId();
        if (ProjectId != null) {
            stmt.bindLong(4, ProjectId);
        }
 
        Long ProductStandardId = entity.getProductStandardId();
        if (ProductStandardId != null) {
            stmt.bindLong(5, ProductStandardId);
        }
        stmt.bindDouble(6, entity.getQty());
        stmt.bindDouble(7, entity.getRetailPrice());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start later in a wider cursor row; with offset 3,
        // the key is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DbCombinationDetail readEntity(Cursor cursor, int offset) {
        // Columns are read in Properties order, and SQL NULL in an id column becomes a null Long
        // rather than 0.
        DbCombinationDetail entity = new DbCombinationDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // DbCombinationProjectId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // DetailId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // ProjectId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // ProductStandardId
            cursor.getDouble(offset + 5), // Qty
            cursor.getDouble(offset + 6) // RetailPrice
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DbCombinationDetail entity, int offset) {
        // Overwrites every field of an existing instance in place, so it can be refreshed without
        // creating a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDbCombinationProjectId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDetailId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setProjectId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setProductStandardId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setQty(cursor.getDouble(offset + 5));
        entity.setRetailPrice(cursor.getDouble(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DbCombinationDetail entity, long rowId) {
        // Stores the row id returned by the insert as the entity's Id, so later updates and
        // deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DbCombinationDetail entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DbCombinationDetail entity) {
        // Reports whether the entity already carries a primary key value.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows entities of this table to be changed through update calls.
        return true;
    }
    
    /** Internal query to resolve the "details" to-many relationship of DbCombinationProject. */
    public List<DbCombinationDetail> _queryDbCombinationProject_Details(Long dbCombinationProjectId) {
        // The lock makes sure only one thread builds the shared query when several reach the null
        // check at the same time.
        synchronized (this) {
            if (dbCombinationProject_DetailsQuery == null) {
                QueryBuilder<DbCombinationDetail> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0 so that the built query can be reused; the
                // real project id is set per call below.
                queryBuilder.where(Properties.DbCombinationProjectId.eq(null));
                dbCombinationProject_DetailsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting the
        // parameter does not disturb other threads using the shared query.
        Query<DbCombinationDetail> query = dbCombinationProject_DetailsQuery.forCurrentThread();
        query.setParameter(0, dbCombinationProjectId);
        // Runs the query and returns every matching row; a project id with no details gives an
        // empty list.
        return query.list();
    }

}
