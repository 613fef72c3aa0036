/*
 * Stores DbUser records in the DB_USER table through greenDAO's AbstractDao. bindValues writes the
 * nine fields into insert and update statements, readEntity and readKey rebuild objects from
 * cursor rows, and updateKeyAfterInsert copies the row id SQLite assigns back into the object. The
 * Properties ordinals 0 to 8 fix the column order that the table definition, the 1-based bind
 * indexes and the cursor offsets all share. Text fields may be null, while the discount limits and
 * the IsAllPosRight flag are primitives and are kept NOT NULL.
 */
package com.gm.grasp.selfshop.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.grasp.selfshop.db.entity.DbUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DB_USER".
*/
public class DbUserDao extends AbstractDao<DbUser, Long> {

    public static final String TABLENAME = "DB_USER";

    /**
     * Properties of entity DbUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only key column; ordinal 0 means it is read at offset + 0 and bound to
         * parameter 1.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property Name = new Property(1, String.class, "Name", false, "NAME");
        public final static Property UserName = new Property(2, String.class, "UserName", false, "USER_NAME");
        public final static Property PosClientSalt = new Property(3, String.class, "PosClientSalt", false, "POS_CLIENT_SALT");
        public final static Property PosClientPassword = new Property(4, String.class, "PosClientPassword", false, "POS_CLIENT_PASSWORD");
        /**
         * ProductMinDiscountPercent is an int stored as INTEGER; the next property,
         * BillMaxDiscountTotal, is a double stored as REAL.
         */
        public final static Property ProductMinDiscountPercent = new Property(5, int.class, "ProductMinDiscountPercent", false, "PRODUCT_MIN_DISCOUNT_PERCENT");
        public final static Property BillMaxDiscountTotal = new Property(6, double.class, "BillMaxDiscountTotal", false, "BILL_MAX_DISCOUNT_TOTAL");
        public final static Property Permission = new Property(7, String.class, "Permission", false, "PERMISSION");
        /**
         * A boolean property is kept as an INTEGER column holding 1 or 0.
         */
        public final static Property IsAllPosRight = new Property(8, boolean.class, "IsAllPosRight", false, "IS_ALL_POS_RIGHT");
    }


    public DbUserDao(DaoConfig config) {
        super(config);
    }
    
    public DbUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT. When a row is inserted with a NULL id,
        // SQLite picks one above the current largest, so an id freed by deleting the top row may
        // be given out again.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: Id
                "\"NAME\" TEXT," + // 1: Name
                "\"USER_NAME\" TEXT," + // 2: UserName
                "\"POS_CLIENT_SALT\" TEXT," + // 3: PosClientSalt
                "\"POS_CLIENT_PASSWORD\" TEXT," + // 4: PosClientPassword
                "\"PRODUCT_MIN_DISCOUNT_PERCENT\" INTEGER NOT NULL ," + // 5: ProductMinDiscountPercent
                "\"BILL_MAX_DISCOUNT_TOTAL\" REAL NOT NULL ," + // 6: BillMaxDiscountTotal
                "\"PERMISSION\" TEXT," + // 7: Permission
                "\"IS_ALL_POS_RIGHT\" INTEGER NOT NULL );"); // 8: IsAllPosRight
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbUser entity) {
        // Clearing first keeps the previous entity's values from staying on a reused statement.
        // Each null string skipped below therefore goes in as NULL.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(3, UserName);
        }
 
        String PosClientSalt = entity.getPosClientSalt();
        if (PosClientSalt != null) {
            stmt.bindString(4, PosClientSalt);
        }
 
        String PosClientPassword = entity.getPosClientPassword();
        if (PosClientPassword != null) {
            stmt.bindString(5, PosClientPassword);
        }
        // Primitive fields are always bound, so this method never sends NULL to these NOT NULL
        // columns.
        stmt.bindLong(6, entity.getProductMinDiscountPercent());
        stmt.bindDouble(7, entity.getBillMaxDiscountTotal());
 
        String Permission = entity.getPermission();
        if (Permission != null) {
            stmt.bindString(8, Permission);
        }
        // true binds 1 and false binds 0; readEntity maps any non-zero value back to true.
        stmt.bindLong(9, entity.getIsAllPosRight() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbUser entity) {
        // Same steps as the DatabaseStatement overload, used when the statement is the platform
        // SQLiteStatement.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(3, UserName);
        }
 
        String PosClientSalt = entity.getPosClientSalt();
        if (PosClientSalt != null) {
            stmt.bindString(4, PosClientSalt);
        }
 
        String PosClientPassword = entity.getPosClientPassword();
        if (PosClientPassword != null) {
            stmt.bindString(5, PosClientPassword);
        }
        stmt.bindLong(6, entity.getProductMinDiscountPercent());
        stmt.bindDouble(7, entity.getBillMaxDiscountTotal());
 
        String Permission = entity.getPermission();
        if (Permission != null) {
            stmt.bindString(8, Permission);
        }
        stmt.bindLong(9, entity.getIsAllPosRight() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DbUser readEntity(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor row; with offset 0, Permission
        // is column 7 and IsAllPosRight is column 8.
        DbUser entity = new DbUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // UserName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PosClientSalt
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PosClientPassword
            cursor.getInt(offset + 5), // ProductMinDiscountPercent
            cursor.getDouble(offset + 6), // BillMaxDiscountTotal
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Permission
            cursor.getShort(offset + 8) != 0 // IsAllPosRight
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DbUser entity, int offset) {
        // Overwrites every field of an existing DbUser from the row, matching the constructing
        // form column for column.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPosClientSalt(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPosClientPassword(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProductMinDiscountPercent(cursor.getInt(offset + 5));
        entity.setBillMaxDiscountTotal(cursor.getDouble(offset + 6));
        entity.setPermission(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // A stored 1 reads back as true and 0 as false.
        entity.setIsAllPosRight(cursor.getShort(offset + 8) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DbUser entity, long rowId) {
        // rowId is the id SQLite assigned on insert. Without AUTOINCREMENT it can be an id freed
        // by deleting the row that had the largest id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbUser entity) {
        // Tolerates null: a null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbUser entity) {
        // Requires a non-null entity; a null Id means the user has not been saved yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update existing DB_USER rows.
        return true;
    }
    
}
