/*
 * Maps DbProductCategory objects to rows of DB_PRODUCT_CATEGORY for greenDAO's AbstractDao. Id,
 * Sort and PId are boxed Longs that may be null. A null Id is left unbound on insert, SQLite
 * assigns the rowid, and updateKeyAfterInsert writes it back, so hasKey can tell new entities from
 * stored ones. Eight columns keep one order across Properties, createTable, the 1-based bind
 * indexes and the 0-based cursor offsets. IS_DELETED and IS_ACTIVE are stored as 1 or 0.
 */
package com.gm.grasp.selfshop.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.grasp.selfshop.db.entity.DbProductCategory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DB_PRODUCT_CATEGORY".
*/
public class DbProductCategoryDao extends AbstractDao<DbProductCategory, Long> {

    public static final String TABLENAME = "DB_PRODUCT_CATEGORY";

    /**
     * Properties of entity DbProductCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id, Sort and PId use Long.class, matching the INTEGER columns in createTable that accept
         * NULL.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property Sort = new Property(1, Long.class, "Sort", false, "SORT");
        /**
         * PID is a plain INTEGER; createTable declares no foreign-key constraint on it.
         */
        public final static Property PId = new Property(2, Long.class, "PId", false, "PID");
        public final static Property Code = new Property(3, String.class, "Code", false, "CODE");
        public final static Property Name = new Property(4, String.class, "Name", false, "NAME");
        public final static Property PyCode = new Property(5, String.class, "PyCode", false, "PY_CODE");
        public final static Property IsDeleted = new Property(6, boolean.class, "IsDeleted", false, "IS_DELETED");
        public final static Property IsActive = new Property(7, boolean.class, "IsActive", false, "IS_ACTIVE");
    }


    public DbProductCategoryDao(DaoConfig config) {
        super(config);
    }
    
    public DbProductCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only on request, letting repeated calls pass over an existing
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id lacks NOT NULL. Inserting NULL into an INTEGER PRIMARY KEY makes SQLite choose a new
        // rowid itself, which is how entities with a null Id get their key.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_PRODUCT_CATEGORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: Id
                "\"SORT\" INTEGER," + // 1: Sort
                "\"PID\" INTEGER," + // 2: PId
                "\"CODE\" TEXT," + // 3: Code
                "\"NAME\" TEXT," + // 4: Name
                "\"PY_CODE\" TEXT," + // 5: PyCode
                "\"IS_DELETED\" INTEGER NOT NULL ," + // 6: IsDeleted
                "\"IS_ACTIVE\" INTEGER NOT NULL );"); // 7: IsActive
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_PRODUCT_CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbProductCategory entity) {
        // Clearing first turns every field skipped below for being null into SQL NULL, rather than
        // a value left from an earlier bind.
        stmt.clearBindings();
 
        // Skipping a null Id leaves index 1 as NULL, so SQLite assigns the key on insert.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        // A null Sort or PId is stored as SQL NULL, and readEntity turns it back into null.
        Long Sort = entity.getSort();
        if (Sort != null) {
            stmt.bindLong(2, Sort);
        }
 
        Long PId = entity.getPId();
        if (PId != null) {
            stmt.bindLong(3, PId);
        }
 
        String Code = entity.getCode();
        if (Code != null) {
            stmt.bindString(4, Code);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(5, Name);
        }
 
        String PyCode = entity.getPyCode();
        if (PyCode != null) {
            stmt.bindString(6, PyCode);
        }
        // Flags bind as 1 or 0: IsDeleted false and IsActive true give 0 at index 7 and 1 at index
        // 8.
        stmt.bindLong(7, entity.getIsDeleted() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsActive() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbProductCategory entity) {
        // Same bindings for Android's SQLiteStatement; keep the index order identical to the
        // overload above.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        Long Sort = entity.getSort();
        if (Sort != null) {
            stmt.bindLong(2, Sort);
        }
 
        Long PId = entity.getPId();
        if (PId != null) {
            stmt.bindLong(3, PId);
        }
 
        String Code = entity.getCode();
        if (Code != null) {
            stmt.bindString(4, Code);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(5, Name);
        }
 
        String PyCode = entity.getPyCode();
        if (PyCode != null) {
            stmt.bindString(6, PyCode);
        }
        stmt.bindLong(7, entity.getIsDeleted() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsActive() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL, otherwise the boxed long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DbProductCategory readEntity(Cursor cursor, int offset) {
        // Number and text columns check isNull, so a NULL column becomes a Java null; a row with
        // PID NULL gives an entity whose getPId() returns null. The two flag columns are NOT NULL
        // and skip the check.
        DbProductCategory entity = new DbProductCategory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // Sort
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // PId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Code
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // PyCode
            cursor.getShort(offset + 6) != 0, // IsDeleted
            cursor.getShort(offset + 7) != 0 // IsActive
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DbProductCategory entity, int offset) {
        // Overwrites all eight fields of an existing entity from the row, in the constructor's
        // column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSort(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPyCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsDeleted(cursor.getShort(offset + 6) != 0);
        entity.setIsActive(cursor.getShort(offset + 7) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DbProductCategory entity, long rowId) {
        // rowId is the value SQLite gave _id, since INTEGER PRIMARY KEY aliases the rowid. Writing
        // it back gives the entity the key of its new row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbProductCategory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbProductCategory entity) {
        // An entity counts as stored once its Id is non-null, which holds after an insert or a
        // load. Unlike getKey, a null entity here throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
