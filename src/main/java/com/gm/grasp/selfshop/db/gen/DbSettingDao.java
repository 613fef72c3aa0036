/*
 * Maps DbSetting objects to the four-column DB_SETTING table for greenDAO's AbstractDao. The key
 * is a nullable Long in an AUTOINCREMENT column. A new entity with a null id is inserted without
 * one, SQLite assigns it, and updateKeyAfterInsert copies it back. Columns keep one order across
 * Properties, createTable, bindValues and readEntity.
 */
package com.gm.grasp.selfshop.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.grasp.selfshop.db.entity.DbSetting;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DB_SETTING".
*/
public class DbSettingDao extends AbstractDao<DbSetting, Long> {

    public static final String TABLENAME = "DB_SETTING";

    /**
     * Properties of entity DbSetting.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The property name is lower-case id, unlike the capitalised names beside it, while the
         * column is still _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "Name", false, "NAME");
        /**
         * Value is a primitive int in a NOT NULL column, so it is always bound and read without a
         * null check.
         */
        public final static Property Value = new Property(2, int.class, "Value", false, "VALUE");
        public final static Property Description = new Property(3, String.class, "Description", false, "DESCRIPTION");
    }


    public DbSettingDao(DaoConfig config) {
        super(config);
    }
    
    public DbSettingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite give each new row an id larger than any used before in this
        // table, so ids of deleted rows are not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_SETTING\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: Name
                "\"VALUE\" INTEGER NOT NULL ," + // 2: Value
                "\"DESCRIPTION\" TEXT);"); // 3: Description
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_SETTING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbSetting entity) {
        // Clearing first means a null id, Name or Description reaches SQLite as NULL rather than
        // as a value left from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves index 1 unbound, so SQLite generates the key during the insert.
            stmt.bindLong(1, id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
        // The int Value is widened to long for bindLong; 5 is bound as 5L.
        stmt.bindLong(3, entity.getValue());
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(4, Description);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbSetting entity) {
        // Same bindings for Android's SQLiteStatement; the index order must match the overload
        // above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
        stmt.bindLong(3, entity.getValue());
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(4, Description);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id, otherwise the boxed long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DbSetting readEntity(Cursor cursor, int offset) {
        // Reads four columns from offset. With offset 0, Value comes from column 2, and Name and
        // Description become null where the column is NULL.
        DbSetting entity = new DbSetting( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Name
            cursor.getInt(offset + 2), // Value
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // Description
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DbSetting entity, int offset) {
        // Refreshes an existing entity in place from the same four columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.getInt(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DbSetting entity, long rowId) {
        // The rowid SQLite returns is the _id just generated; it is stored on the entity and
        // returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbSetting entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbSetting entity) {
        // A non-null id marks the entity as already stored. A null entity throws
        // NullPointerException here, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
