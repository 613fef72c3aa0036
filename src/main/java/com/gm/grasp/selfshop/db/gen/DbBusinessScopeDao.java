/*
 * greenDAO data access object that maps DbBusinessScope to the DB_BUSINESS_SCOPE table. Properties
 * fixes each field's column index and name, and createTable and dropTable run the DDL. bindValues
 * writes an entity into a statement, readEntity and readKey read from a cursor, and
 * updateKeyAfterInsert stores the new row id in the entity. Column order 0 Id, 1
 * ProductStandardId, 2 IsActive must match across Properties, the CREATE TABLE text, bindValues
 * and both readEntity methods.
 */
package com.gm.grasp.selfshop.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.grasp.selfshop.db.entity.DbBusinessScope;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DB_BUSINESS_SCOPE".
*/
public class DbBusinessScopeDao extends AbstractDao<DbBusinessScope, Long> {

    public static final String TABLENAME = "DB_BUSINESS_SCOPE";

    /**
     * Properties of entity DbBusinessScope.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true argument marks Id as the primary key, and it maps to the SQLite column _id.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property ProductStandardId = new Property(1, Long.class, "ProductStandardId", false, "PRODUCT_STANDARD_ID");
        /**
         * A primitive boolean, stored as the integer 0 or 1 and never null.
         */
        public final static Property IsActive = new Property(2, boolean.class, "IsActive", false, "IS_ACTIVE");
    }


    public DbBusinessScopeDao(DaoConfig config) {
        super(config);
    }
    
    public DbBusinessScopeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it does no
        // harm when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out increasing _id values that are not reused after
        // deletes; IS_ACTIVE is NOT NULL to match the primitive field.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_BUSINESS_SCOPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"PRODUCT_STANDARD_ID\" INTEGER," + // 1: ProductStandardId
                "\"IS_ACTIVE\" INTEGER NOT NULL );"); // 2: IsActive
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_BUSINESS_SCOPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbBusinessScope entity) {
        // Clearing first leaves a null Id or ProductStandardId bound as NULL instead of a value
        // left from the previous entity; a NULL _id lets SQLite choose the key.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            // Statement parameters are 1-based, so column index 0 binds at 1 and index 2 at 3.
            stmt.bindLong(1, Id);
        }
 
        Long ProductStandardId = entity.getProductStandardId();
        if (ProductStandardId != null) {
            stmt.bindLong(2, ProductStandardId);
        }
        // true binds 1 and false binds 0.
        stmt.bindLong(3, entity.getIsActive() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbBusinessScope entity) {
        // Same binding as above, for the platform SQLiteStatement type.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        Long ProductStandardId = entity.getProductStandardId();
        if (ProductStandardId != null) {
            stmt.bindLong(2, ProductStandardId);
        }
        stmt.bindLong(3, entity.getIsActive() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the column at offset and returns null for SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DbBusinessScope readEntity(Cursor cursor, int offset) {
        // offset shifts all three columns; for example, offset 3 reads Id from column 3 and
        // IsActive from column 5. Any nonzero IsActive value reads as true.
        DbBusinessScope entity = new DbBusinessScope( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // ProductStandardId
            cursor.getShort(offset + 2) != 0 // IsActive
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DbBusinessScope entity, int offset) {
        // Overwrites all three fields of an existing entity in place, using the same column
        // mapping.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductStandardId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setIsActive(cursor.getShort(offset + 2) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DbBusinessScope entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, SQLite's row id is the _id value, so it becomes the
        // entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbBusinessScope entity) {
        // A null entity has no key, so null is returned instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbBusinessScope entity) {
        // This dereferences entity directly, so the caller must pass a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
