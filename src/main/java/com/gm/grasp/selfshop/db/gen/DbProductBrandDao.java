/*
 * Maps DbProductBrand objects to rows of DB_PRODUCT_BRAND for greenDAO's AbstractDao: bindValues
 * writes a row, and readEntity and readKey read one. Seven columns share one order across
 * Properties, createTable, bindValues (indexes 1 to 7) and readEntity (offset plus 0 to 6). The id
 * is a primitive long, always bound from the entity. IS_DELETED and IS_ACTIVE are stored as 1 or
 * 0, and only the three text columns may be NULL.
 */
package com.gm.grasp.selfshop.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.grasp.selfshop.db.entity.DbProductBrand;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DB_PRODUCT_BRAND".
*/
public class DbProductBrandDao extends AbstractDao<DbProductBrand, Long> {

    public static final String TABLENAME = "DB_PRODUCT_BRAND";

    /**
     * Properties of entity DbProductBrand.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position after offset when reading; plus one, it is the bind
         * index. BrandName has ordinal 5, so it is read at offset + 5 and bound at index 6.
         */
        public final static Property Id = new Property(0, long.class, "Id", true, "_id");
        public final static Property Sort = new Property(1, long.class, "Sort", false, "SORT");
        public final static Property IsDeleted = new Property(2, boolean.class, "IsDeleted", false, "IS_DELETED");
        public final static Property IsActive = new Property(3, boolean.class, "IsActive", false, "IS_ACTIVE");
        public final static Property BrandCode = new Property(4, String.class, "BrandCode", false, "BRAND_CODE");
        public final static Property BrandName = new Property(5, String.class, "BrandName", false, "BRAND_NAME");
        public final static Property PyCode = new Property(6, String.class, "PyCode", false, "PY_CODE");
    }


    public DbProductBrandDao(DaoConfig config) {
        super(config);
    }
    
    public DbProductBrandDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when asked for, so a repeated call does not fail on an
        // existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SORT, IS_DELETED and IS_ACTIVE are NOT NULL, so bindValues binds them on every call and
        // never skips them.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_PRODUCT_BRAND\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: Id
                "\"SORT\" INTEGER NOT NULL ," + // 1: Sort
                "\"IS_DELETED\" INTEGER NOT NULL ," + // 2: IsDeleted
                "\"IS_ACTIVE\" INTEGER NOT NULL ," + // 3: IsActive
                "\"BRAND_CODE\" TEXT," + // 4: BrandCode
                "\"BRAND_NAME\" TEXT," + // 5: BrandName
                "\"PY_CODE\" TEXT);"); // 6: PyCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table throws from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_PRODUCT_BRAND\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbProductBrand entity) {
        // Without clearBindings, a null BrandCode, BrandName or PyCode would leave a value from an
        // earlier bind on this statement in place of NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getSort());
        // Flags become 1 or 0: an entity with IsDeleted true and IsActive false binds 1 at index 3
        // and 0 at index 4.
        stmt.bindLong(3, entity.getIsDeleted() ? 1L: 0L);
        stmt.bindLong(4, entity.getIsActive() ? 1L: 0L);
 
        String BrandCode = entity.getBrandCode();
        if (BrandCode != null) {
            stmt.bindString(5, BrandCode);
        }
 
        String BrandName = entity.getBrandName();
        if (BrandName != null) {
            stmt.bindString(6, BrandName);
        }
 
        String PyCode = entity.getPyCode();
        if (PyCode != null) {
            stmt.bindString(7, PyCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbProductBrand entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must keep the
        // same index order.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getSort());
        stmt.bindLong(3, entity.getIsDeleted() ? 1L: 0L);
        stmt.bindLong(4, entity.getIsActive() ? 1L: 0L);
 
        String BrandCode = entity.getBrandCode();
        if (BrandCode != null) {
            stmt.bindString(5, BrandCode);
        }
 
        String BrandName = entity.getBrandName();
        if (BrandName != null) {
            stmt.bindString(6, BrandName);
        }
 
        String PyCode = entity.getPyCode();
        if (PyCode != null) {
            stmt.bindString(7, PyCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id from the first of this entity's columns. The column is NOT NULL, so there is
        // no isNull check.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public DbProductBrand readEntity(Cursor cursor, int offset) {
        // Any non-zero short in IS_DELETED or IS_ACTIVE reads as true, so a stored 2 also becomes
        // true. Only the text columns are checked for NULL.
        DbProductBrand entity = new DbProductBrand( //
            cursor.getLong(offset + 0), // Id
            cursor.getLong(offset + 1), // Sort
            cursor.getShort(offset + 2) != 0, // IsDeleted
            cursor.getShort(offset + 3) != 0, // IsActive
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // BrandCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // BrandName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // PyCode
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DbProductBrand entity, int offset) {
        // Refreshes an existing entity in place from the same seven columns, in the same order as
        // the constructor above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setSort(cursor.getLong(offset + 1));
        entity.setIsDeleted(cursor.getShort(offset + 2) != 0);
        entity.setIsActive(cursor.getShort(offset + 3) != 0);
        entity.setBrandCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBrandName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPyCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DbProductBrand entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so the rowid from the insert equals it. It is stored on the
        // entity and returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbProductBrand entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbProductBrand entity) {
        // Because the id is a primitive long, the entity cannot report a missing key, so every
        // call throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
