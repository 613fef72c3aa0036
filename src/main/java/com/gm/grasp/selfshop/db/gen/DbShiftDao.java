/*
 * Maps DbShift objects to rows of DB_SHIFT for greenDAO's AbstractDao. bindValues writes a row,
 * readEntity and readKey read one, and updateKeyAfterInsert runs after an insert. The key is a
 * nullable Long in an AUTOINCREMENT column, so a shift inserted with a null Id gets a new id from
 * SQLite, which is copied back to the entity. Nine columns keep one order across Properties,
 * createTable, the bind indexes 1 to 9 and the cursor offsets 0 to 8.
 */
package com.gm.grasp.selfshop.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.grasp.selfshop.db.entity.DbShift;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DB_SHIFT".
*/
public class DbShiftDao extends AbstractDao<DbShift, Long> {

    public static final String TABLENAME = "DB_SHIFT";

    /**
     * Properties of entity DbShift.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the read position after offset and, plus one, the bind index. BeginTime
         * has ordinal 5, so it is read at offset + 5 and bound at index 6.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property ShiftKey = new Property(1, String.class, "ShiftKey", false, "SHIFT_KEY");
        public final static Property UserId = new Property(2, Long.class, "UserId", false, "USER_ID");
        public final static Property StoreId = new Property(3, Long.class, "StoreId", false, "STORE_ID");
        public final static Property ClientPosBindId = new Property(4, Long.class, "ClientPosBindId", false, "CLIENT_POS_BIND_ID");
        /**
         * BeginTime and EndTime are kept as TEXT strings; nothing here parses or checks them as
         * times.
         */
        public final static Property BeginTime = new Property(5, String.class, "BeginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(6, String.class, "EndTime", false, "END_TIME");
        /**
         * State is an int and PettyCash a double. Both columns are NOT NULL, so both are always
         * bound and read without a null check.
         */
        public final static Property State = new Property(7, int.class, "State", false, "STATE");
        public final static Property PettyCash = new Property(8, double.class, "PettyCash", false, "PETTY_CASH");
    }


    public DbShiftDao(DaoConfig config) {
        super(config);
    }
    
    public DbShiftDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only on request, so a repeated call can skip an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps new ids above every id used before, so ids of deleted shifts are not
        // reused. PETTY_CASH is REAL to hold the double.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_SHIFT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"SHIFT_KEY\" TEXT," + // 1: ShiftKey
                "\"USER_ID\" INTEGER," + // 2: UserId
                "\"STORE_ID\" INTEGER," + // 3: StoreId
                "\"CLIENT_POS_BIND_ID\" INTEGER," + // 4: ClientPosBindId
                "\"BEGIN_TIME\" TEXT," + // 5: BeginTime
                "\"END_TIME\" TEXT," + // 6: EndTime
                "\"STATE\" INTEGER NOT NULL ," + // 7: State
                "\"PETTY_CASH\" REAL NOT NULL );"); // 8: PettyCash
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_SHIFT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbShift entity) {
        // Clearing first makes every field skipped below for being null go to SQLite as NULL,
        // instead of a value bound earlier on this statement.
        stmt.clearBindings();
 
        // A null Id leaves index 1 unbound, so SQLite generates the key during the insert.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String ShiftKey = entity.getShiftKey();
        if (ShiftKey != null) {
            stmt.bindString(2, ShiftKey);
        }
 
        // A null UserId, StoreId or ClientPosBindId is stored as SQL NULL and comes back as null
        // from readEntity.
        Long UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindLong(3, UserId);
        }
 
        Long StoreId = entity.getStoreId();
        if (StoreId != null) {
            stmt.bindLong(4, StoreId);
        }
 
        Long ClientPosBindId = entity.getClientPosBindId();
        if (ClientPosBindId != null) {
            stmt.bindLong(5, ClientPosBindId);
        }
 
        String BeginTime = entity.getBeginTime();
        if (BeginTime != null) {
            stmt.bindString(6, BeginTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(7, EndTime);
        }
        // State is widened to long for bindLong. PettyCash goes through bindDouble into the REAL
        // column, so a value such as 100.5 is stored and read back as a double.
        stmt.bindLong(8, entity.getState());
        stmt.bindDouble(9, entity.getPettyCash());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbShift entity) {
        // Same bindings for Android's SQLiteStatement; the index order must stay identical to the
        // overload above.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String ShiftKey = entity.getShiftKey();
        if (ShiftKey != null) {
            stmt.bindString(2, ShiftKey);
        }
 
        Long UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindLong(3, UserId);
        }
 
        Long StoreId = entity.getStoreId();
        if (StoreId != null) {
            stmt.bindLong(4, StoreId);
        }
 
        Long ClientPosBindId = entity.getClientPosBindId();
        if (ClientPosBindId != null) {
            stmt.bindLong(5, ClientPosBindId);
        }
 
        String BeginTime = entity.getBeginTime();
        if (BeginTime != null) {
            stmt.bindString(6, BeginTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(7, EndTime);
        }
        stmt.bindLong(8, entity.getState());
        stmt.bindDouble(9, entity.getPettyCash());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL, otherwise the boxed long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DbShift readEntity(Cursor cursor, int offset) {
        // Builds a shift from nine columns starting at offset; with offset 1, for example, State
        // comes from column 8. Every column but STATE and PETTY_CASH checks isNull and passes null
        // for SQL NULL.
        DbShift entity = new DbShift( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ShiftKey
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // UserId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // StoreId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // ClientPosBindId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // BeginTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // EndTime
            cursor.getInt(offset + 7), // State
            cursor.getDouble(offset + 8) // PettyCash
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DbShift entity, int offset) {
        // Overwrites all nine fields of an existing entity from the row, in the constructor's
        // column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShiftKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setStoreId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setClientPosBindId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setBeginTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEndTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setState(cursor.getInt(offset + 7));
        entity.setPettyCash(cursor.getDouble(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DbShift entity, long rowId) {
        // SQLite's rowid for the insert is the generated _id. It is stored on the entity and
        // returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbShift entity) {
        if(entity != null) {
            // A null entity gives a null key; otherwise the entity's Id, which may itself be null
            // before an insert.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbShift entity) {
        // A non-null Id means the shift is already stored. A null entity throws
        // NullPointerException here, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Constant true; it tells AbstractDao that DbShift entities can be changed in place, as
        // updateKeyAfterInsert and the three-argument readEntity do.
        return true;
    }
    
}
