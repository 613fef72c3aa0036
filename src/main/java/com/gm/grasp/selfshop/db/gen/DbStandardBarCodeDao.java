/*
 * Maps DbStandardBarCode objects to rows of the DB_STANDARD_BAR_CODE table for greenDAO's
 * AbstractDao, which calls these overrides. bindValues fills insert and update statements. readKey
 * and the two readEntity methods turn cursor rows back into objects, and updateKeyAfterInsert
 * writes the new row id back into the object. The Properties ordinals 0 to 3 fix the column order,
 * and the CREATE TABLE statement, the 1-based bind indexes and the cursor offsets all follow that
 * order. The key is the nullable Long Id, stored in _id.
 */
package com.gm.grasp.selfshop.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.grasp.selfshop.db.entity.DbStandardBarCode;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DB_STANDARD_BAR_CODE".
*/
public class DbStandardBarCodeDao extends AbstractDao<DbStandardBarCode, Long> {

    public static final String TABLENAME = "DB_STANDARD_BAR_CODE";

    /**
     * Properties of entity DbStandardBarCode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals match positions after the cursor offset: Id is read at offset + 0 and BarCode
         * at offset + 3.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property BarCodeId = new Property(1, long.class, "barCodeId", false, "BAR_CODE_ID");
        public final static Property BaseProductStandardId = new Property(2, long.class, "BaseProductStandardId", false, "BASE_PRODUCT_STANDARD_ID");
        public final static Property BarCode = new Property(3, String.class, "BarCode", false, "BAR_CODE");
    }


    public DbStandardBarCodeDao(DaoConfig config) {
        super(config);
    }
    
    public DbStandardBarCodeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite give out ids larger than any it has used before, so a deleted
        // row's id is not reused. The two id columns are NOT NULL because their Java fields are
        // primitive long.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_STANDARD_BAR_CODE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"BAR_CODE_ID\" INTEGER NOT NULL ," + // 1: barCodeId
                "\"BASE_PRODUCT_STANDARD_ID\" INTEGER NOT NULL ," + // 2: BaseProductStandardId
                "\"BAR_CODE\" TEXT);"); // 3: BarCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_STANDARD_BAR_CODE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbStandardBarCode entity) {
        // The statement is reused across entities, so its bindings are cleared first. A parameter
        // left unbound then goes in as NULL, which is how a null BarCode reaches the table and how
        // a null Id lets SQLite pick the next _id.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        // The bind index is the ordinal plus one: barCodeId, at ordinal 1, binds to parameter 2.
        stmt.bindLong(2, entity.getBarCodeId());
        stmt.bindLong(3, entity.getBaseProductStandardId());
 
        String BarCode = entity.getBarCode();
        if (BarCode != null) {
            stmt.bindString(4, BarCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbStandardBarCode entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement path.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getBarCodeId());
        stmt.bindLong(3, entity.getBaseProductStandardId());
 
        String BarCode = entity.getBarCode();
        if (BarCode != null) {
            stmt.bindString(4, BarCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL, so callers can tell a missing key from id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DbStandardBarCode readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, 0 for a plain query; with
        // offset 5, BarCode would be read from column 8.
        DbStandardBarCode entity = new DbStandardBarCode( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.getLong(offset + 1), // barCodeId
            cursor.getLong(offset + 2), // BaseProductStandardId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // BarCode
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DbStandardBarCode entity, int offset) {
        // Refills an existing object in place, reading the same columns as the constructing form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBarCodeId(cursor.getLong(offset + 1));
        entity.setBaseProductStandardId(cursor.getLong(offset + 2));
        entity.setBarCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DbStandardBarCode entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it makes a later update or delete of
        // this object hit that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbStandardBarCode entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbStandardBarCode entity) {
        // Unlike getKey, this dereferences entity, so entity must not be null; a null Id means the
        // object has not been stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update existing rows of this table.
        return true;
    }
    
}
