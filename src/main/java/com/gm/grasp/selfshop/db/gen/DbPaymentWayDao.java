/*
 * Maps DbPaymentWay objects to rows of the DB_PAYMENT_WAY SQLite table for greenDAO's AbstractDao,
 * which calls these methods to write a row, read one back, refresh an entity and record the key
 * after an insert. Eleven columns keep one order everywhere: Properties ordinals, createTable, the
 * 1-based bind indexes in bindValues and the 0-based cursor offsets in readEntity. A change to one
 * of these must be made in all of them. The primary key is a primitive long, so every row carries
 * an id taken from the entity, and the three flags are stored as INTEGER 1 or 0.
 */
package com.gm.grasp.selfshop.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.grasp.selfshop.db.entity.DbPaymentWay;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DB_PAYMENT_WAY".
*/
public class DbPaymentWayDao extends AbstractDao<DbPaymentWay, Long> {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "DB_PAYMENT_WAY";

    /**
     * Properties of entity DbPaymentWay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position: readEntity reads it at offset plus that
         * number and bindValues binds it at that number plus one. For example, Name has ordinal 3,
         * so it is read at offset + 3 and bound at index 4. The true flag marks Id as the primary
         * key, stored in the _id column.
         */
        public final static Property Id = new Property(0, long.class, "Id", true, "_id");
        public final static Property Sort = new Property(1, long.class, "Sort", false, "SORT");
        public final static Property Code = new Property(2, String.class, "Code", false, "CODE");
        public final static Property Name = new Property(3, String.class, "Name", false, "NAME");
        public final static Property PyCode = new Property(4, String.class, "PyCode", false, "PY_CODE");
        public final static Property Remark = new Property(5, String.class, "Remark", false, "REMARK");
        /**
         * IsOpenMoneyBox, IsPreset and IsSmartCardPay are booleans held as INTEGER 1 or 0,
         * converted in bindValues and readEntity.
         */
        public final static Property IsOpenMoneyBox = new Property(6, boolean.class, "IsOpenMoneyBox", false, "IS_OPEN_MONEY_BOX");
        public final static Property PaymentWayType = new Property(7, int.class, "PaymentWayType", false, "PAYMENT_WAY_TYPE");
        public final static Property IsPreset = new Property(8, boolean.class, "IsPreset", false, "IS_PRESET");
        public final static Property ShortcutKey = new Property(9, String.class, "ShortcutKey", false, "SHORTCUT_KEY");
        public final static Property IsSmartCardPay = new Property(10, boolean.class, "IsSmartCardPay", false, "IS_SMART_CARD_PAY");
    }


    public DbPaymentWayDao(DaoConfig config) {
        super(config);
    }
    
    public DbPaymentWayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it does
        // nothing when the table is already there instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite treats _id, declared INTEGER PRIMARY KEY, as the rowid. The text columns accept
        // NULL, while the numeric and flag columns are NOT NULL, matching the primitive fields of
        // the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_PAYMENT_WAY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: Id
                "\"SORT\" INTEGER NOT NULL ," + // 1: Sort
                "\"CODE\" TEXT," + // 2: Code
                "\"NAME\" TEXT," + // 3: Name
                "\"PY_CODE\" TEXT," + // 4: PyCode
                "\"REMARK\" TEXT," + // 5: Remark
                "\"IS_OPEN_MONEY_BOX\" INTEGER NOT NULL ," + // 6: IsOpenMoneyBox
                "\"PAYMENT_WAY_TYPE\" INTEGER NOT NULL ," + // 7: PaymentWayType
                "\"IS_PRESET\" INTEGER NOT NULL ," + // 8: IsPreset
                "\"SHORTCUT_KEY\" TEXT," + // 9: ShortcutKey
                "\"IS_SMART_CARD_PAY\" INTEGER NOT NULL );"); // 10: IsSmartCardPay
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_PAYMENT_WAY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbPaymentWay entity) {
        // Clearing first means any text column skipped below because its value is null reaches
        // SQLite as NULL, not as a value bound earlier on this statement.
        stmt.clearBindings();
        // Id and Sort are primitives and are always bound, so the inserted row takes the id the
        // entity already holds.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getSort());
 
        String Code = entity.getCode();
        if (Code != null) {
            stmt.bindString(3, Code);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(4, Name);
        }
 
        String PyCode = entity.getPyCode();
        if (PyCode != null) {
            stmt.bindString(5, PyCode);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(6, Remark);
        }
        // true binds 1 and false binds 0. readEntity turns any non-zero value back into true.
        stmt.bindLong(7, entity.getIsOpenMoneyBox() ? 1L: 0L);
        stmt.bindLong(8, entity.getPaymentWayType());
        stmt.bindLong(9, entity.getIsPreset() ? 1L: 0L);
 
        String ShortcutKey = entity.getShortcutKey();
        if (ShortcutKey != null) {
            stmt.bindString(10, ShortcutKey);
        }
        stmt.bindLong(11, entity.getIsSmartCardPay() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbPaymentWay entity) {
        // Same bindings as the DatabaseStatement overload, here for Android's SQLiteStatement;
        // both bodies must keep the same index order.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getSort());
 
        String Code = entity.getCode();
        if (Code != null) {
            stmt.bindString(3, Code);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(4, Name);
        }
 
        String PyCode = entity.getPyCode();
        if (PyCode != null) {
            stmt.bindString(5, PyCode);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(6, Remark);
        }
        stmt.bindLong(7, entity.getIsOpenMoneyBox() ? 1L: 0L);
        stmt.bindLong(8, entity.getPaymentWayType());
        stmt.bindLong(9, entity.getIsPreset() ? 1L: 0L);
 
        String ShortcutKey = entity.getShortcutKey();
        if (ShortcutKey != null) {
            stmt.bindString(10, ShortcutKey);
        }
        stmt.bindLong(11, entity.getIsSmartCardPay() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset. The offset lets the entity's
        // columns start after other columns in the cursor.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public DbPaymentWay readEntity(Cursor cursor, int offset) {
        // Builds a new entity from eleven consecutive columns starting at offset; with offset 2,
        // for example, Name comes from column 5. Text columns check isNull first and pass a Java
        // null for SQL NULL.
        DbPaymentWay entity = new DbPaymentWay( //
            cursor.getLong(offset + 0), // Id
            cursor.getLong(offset + 1), // Sort
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PyCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Remark
            cursor.getShort(offset + 6) != 0, // IsOpenMoneyBox
            cursor.getInt(offset + 7), // PaymentWayType
            cursor.getShort(offset + 8) != 0, // IsPreset
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ShortcutKey
            cursor.getShort(offset + 10) != 0 // IsSmartCardPay
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DbPaymentWay entity, int offset) {
        // Overwrites every field of an existing entity from the current row, using the same column
        // order as the constructor call above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setSort(cursor.getLong(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPyCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsOpenMoneyBox(cursor.getShort(offset + 6) != 0);
        entity.setPaymentWayType(cursor.getInt(offset + 7));
        entity.setIsPreset(cursor.getShort(offset + 8) != 0);
        entity.setShortcutKey(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsSmartCardPay(cursor.getShort(offset + 10) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DbPaymentWay entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the rowid returned by the insert is the _id. It is
        // written onto the entity and returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbPaymentWay entity) {
        // A null entity gives a null key; otherwise the primitive id is boxed.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbPaymentWay entity) {
        // The id is a primitive long and can never be null, so the entity cannot show whether it
        // has a key. Every call throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Constant true; it tells AbstractDao that entities of this type can be changed in place,
        // as updateKeyAfterInsert and the three-argument readEntity do.
        return true;
    }
    
}
