/*
 * Maps DbWeightProductTransmit entities to and from the DB_WEIGHT_PRODUCT_TRANSMIT SQLite table
 * for greenDAO. The static createTable and dropTable methods manage the schema. bindValues writes
 * an entity's three fields into a prepared statement by 1-based parameter index. readKey and
 * readEntity read them back from a cursor, starting at a column offset the caller supplies. The
 * column order 0 Id, 1 StandardId, 2 TransmitProductCode is shared by the Properties ordinals, the
 * CREATE TABLE text, the bind indexes (each one higher) and the cursor offsets, so all four must
 * change together.
 */
package com.gm.grasp.selfshop.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.grasp.selfshop.db.entity.DbWeightProductTransmit;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DbWeightProductTransmitDao extends AbstractDao<DbWeightProductTransmit, Long> {

    public static final String TABLENAME = "DB_WEIGHT_PRODUCT_TRANSMIT";

    /**
     * Properties of entity DbWeightProductTransmit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key maps to the "_id" column. Ordinal 0 matches cursor offset 0 and bind
         * parameter 1.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property StandardId = new Property(1, Long.class, "StandardId", false, "STANDARD_ID");
        public final static Property TransmitProductCode = new Property(2, String.class, "TransmitProductCode", false, "TRANSMIT_PRODUCT_CODE");
    }


    public DbWeightProductTransmitDao(DaoConfig config) {
        super(config);
    }

    public DbWeightProductTransmitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds "IF NOT EXISTS ", so calling this when the table already exists does
        // not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id lets SQLite assign a key when an entity is inserted with a null Id.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_WEIGHT_PRODUCT_TRANSMIT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"STANDARD_ID\" INTEGER," + // 1: StandardId
                "\"TRANSMIT_PRODUCT_CODE\" TEXT);"); // 2: TransmitProductCode
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_WEIGHT_PRODUCT_TRANSMIT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbWeightProductTransmit entity) {
        // The statement may be reused, so old bindings are cleared first. A null field is then
        // left unbound and is stored as NULL, rather than keeping the previous entity's value.
        stmt.clearBindings();

        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }

        Long StandardId = entity.getStandardId();
        if (StandardId != null) {
            stmt.bindLong(2, StandardId);
        }

        String TransmitProductCode = entity.getTransmitProductCode();
        if (TransmitProductCode != null) {
            stmt.bindString(3, TransmitProductCode);
        }
    }

    /**
     * Same binding as the DatabaseStatement variant above but for Android's SQLiteStatement; the
     * two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DbWeightProductTransmit entity) {
        stmt.clearBindings();

        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }

        Long StandardId = entity.getStandardId();
        if (StandardId != null) {
            stmt.bindLong(2, StandardId);
        }

        String TransmitProductCode = entity.getTransmitProductCode();
        if (TransmitProductCode != null) {
            stmt.bindString(3, TransmitProductCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id column is NULL. The offset lets the key be read from a row
        // whose entity columns do not start at index 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public DbWeightProductTransmit readEntity(Cursor cursor, int offset) {
        DbWeightProductTransmit entity = new DbWeightProductTransmit(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // StandardId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // TransmitProductCode
        );
        return entity;
    }

    /**
     * Fills an existing entity in place instead of constructing a new one, using the same column
     * offsets as the constructor-based readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, DbWeightProductTransmit entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStandardId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTransmitProductCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(DbWeightProductTransmit entity, long rowId) {
        // The row id produced by the insert is written back into the entity, so a following getKey
        // or hasKey sees the stored key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DbWeightProductTransmit entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbWeightProductTransmit entity) {
        // True once the entity carries an Id, whether the caller set it or updateKeyAfterInsert
        // wrote it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Rows of this table may be updated in place.
        return true;
    }

}
