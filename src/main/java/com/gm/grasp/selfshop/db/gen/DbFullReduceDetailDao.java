/*
 * Maps DbFullReduceDetail objects to rows of the DB_FULL_REDUCE_DETAIL table through greenDAO's
 * AbstractDao, keyed by the nullable Long _id column. createTable and dropTable manage the schema.
 * The bindValues overloads write the six fields into statement parameters in column order, and
 * readKey and both readEntity overloads read them back from a cursor at a caller-supplied offset.
 * After an insert, updateKeyAfterInsert copies the new row id into the entity.
 * _queryDbFullReduceProject_Details lists the rows whose DB_FULL_REDUCE_PROJECT_ID equals a given
 * id, reusing one lazily built query.
 */
package com.gm.grasp.selfshop.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.grasp.selfshop.db.entity.DbFullReduceDetail;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class DbFullReduceDetailDao extends AbstractDao<DbFullReduceDetail, Long> {

    public static final String TABLENAME = "DB_FULL_REDUCE_DETAIL";

    /**
     * Properties of entity DbFullReduceDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal: it is the cursor index relative to
         * offset in readEntity, and one less than the parameter index used in bindValues, so Id is
         * ordinal 0 and is bound at 1.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property DetailId = new Property(1, long.class, "DetailId", false, "DETAIL_ID");
        public final static Property ProjectId = new Property(2, long.class, "ProjectId", false, "PROJECT_ID");
        public final static Property ReductionCondition = new Property(3, double.class, "ReductionCondition", false, "REDUCTION_CONDITION");
        public final static Property ReductionAmount = new Property(4, double.class, "ReductionAmount", false, "REDUCTION_AMOUNT");
        /**
         * Boxed Long, so this column may hold NULL; the details query filters on this column.
         */
        public final static Property DbFullReduceProjectId = new Property(5, Long.class, "DbFullReduceProjectId", false, "DB_FULL_REDUCE_PROJECT_ID");
    }

    /**
     * Built on the first call to _queryDbFullReduceProject_Details and reused by every later call.
     */
    private Query<DbFullReduceDetail> dbFullReduceProject_DetailsQuery;

    public DbFullReduceDetailDao(DaoConfig config) {
        super(config);
    }
    
    public DbFullReduceDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DB_FULL_REDUCE_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"DETAIL_ID\" INTEGER NOT NULL ," + // 1: DetailId
                "\"PROJECT_ID\" INTEGER NOT NULL ," + // 2: ProjectId
                "\"REDUCTION_CONDITION\" REAL NOT NULL ," + // 3: ReductionCondition
                "\"REDUCTION_AMOUNT\" REAL NOT NULL ," + // 4: ReductionAmount
                "\"DB_FULL_REDUCE_PROJECT_ID\" INTEGER);"); // 5: DbFullReduceProjectId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_FULL_REDUCE_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbFullReduceDetail entity) {
        // The statement is reused across entities, and a null Id or project id below is simply
        // left unbound, so clearing first keeps a value from the previous entity from carrying
        // over.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        // A null Id leaves parameter 1 as NULL, so the AUTOINCREMENT column assigns the row id on
        // insert.
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        // Parameter index is column ordinal plus one: DetailId (ordinal 1) binds at 2, and so on
        // up to DbFullReduceProjectId at 6.
        stmt.bindLong(2, entity.getDetailId());
        stmt.bindLong(3, entity.getProjectId());
        stmt.bindDouble(4, entity.getReductionCondition());
        stmt.bindDouble(5, entity.getReductionAmount());
 
        Long dbFullReduceProjectId = entity.getDbFullReduceProjectId();
        if (dbFullReduceProjectId != null) {
            stmt.bindLong(6, dbFullReduceProjectId);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for an Android SQLiteStatement; the two
     * overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DbFullReduceDetail entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getDetailId());
        stmt.bindLong(3, entity.getProjectId());
        stmt.bindDouble(4, entity.getReductionCondition());
        stmt.bindDouble(5, entity.getReductionAmount());
 
        Long dbFullReduceProjectId = entity.getDbFullReduceProjectId();
        if (dbFullReduceProjectId != null) {
            stmt.bindLong(6, dbFullReduceProjectId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so a row with other
        // columns ahead of them still reads correctly.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DbFullReduceDetail readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must match the column order;
        // the nullable columns are checked with isNull so that NULL becomes null rather than the 0
        // that getLong would return.
        DbFullReduceDetail entity = new DbFullReduceDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.getLong(offset + 1), // DetailId
            cursor.getLong(offset + 2), // ProjectId
            cursor.getDouble(offset + 3), // ReductionCondition
            cursor.getDouble(offset + 4), // ReductionAmount
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // DbFullReduceProjectId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DbFullReduceDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDetailId(cursor.getLong(offset + 1));
        entity.setProjectId(cursor.getLong(offset + 2));
        entity.setReductionCondition(cursor.getDouble(offset + 3));
        entity.setReductionAmount(cursor.getDouble(offset + 4));
        entity.setDbFullReduceProjectId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DbFullReduceDetail entity, long rowId) {
        // Writes the database-assigned row id into the entity, so after an insert hasKey returns
        // true and getKey returns this id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DbFullReduceDetail entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbFullReduceDetail entity) {
        // Expects a non-null entity; unlike getKey it does no null check.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "details" to-many relationship of DbFullReduceProject. */
    public List<DbFullReduceDetail> _queryDbFullReduceProject_Details(Long dbFullReduceProjectId) {
        // Locking on this DAO means two threads making the first call at the same time still build
        // only one query.
        synchronized (this) {
            if (dbFullReduceProject_DetailsQuery == null) {
                QueryBuilder<DbFullReduceDetail> queryBuilder = queryBuilder();
                // eq(null) only creates the placeholder condition; the real id is supplied as
                // parameter 0 on each call.
                queryBuilder.where(Properties.DbFullReduceProjectId.eq(null));
                dbFullReduceProject_DetailsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance, so the parameter set
        // here does not change a query that another thread is running.
        Query<DbFullReduceDetail> query = dbFullReduceProject_DetailsQuery.forCurrentThread();
        query.setParameter(0, dbFullReduceProjectId);
        return query.list();
    }

}
