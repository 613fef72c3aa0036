/*
 * Maps DbLadderSpecialPrice objects to the DB_LADDER_SPECIAL_PRICE table through greenDAO's
 * AbstractDao: schema creation and removal, statement binding, and cursor-to-entity conversion.
 * The three Long fields are nullable and pass through null checks, while SatisfyLadderQty,
 * ProjectPrice and BuyProductQty are primitive doubles with NOT NULL columns. The ordinals in
 * Properties set the column order that binding (ordinal plus one) and reading (offset plus
 * ordinal) both follow. Unlike the detail tables, this DAO has no relationship query and its key
 * column has no AUTOINCREMENT.
 */
package com.gm.grasp.selfshop.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.grasp.selfshop.db.entity.DbLadderSpecialPrice;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DB_LADDER_SPECIAL_PRICE".
*/
public class DbLadderSpecialPriceDao extends AbstractDao<DbLadderSpecialPrice, Long> {

    /**
     * Must stay equal to the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "DB_LADDER_SPECIAL_PRICE";

    /**
     * Properties of entity DbLadderSpecialPrice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored as _id; the ordinals fix each property's column
         * position.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property ProjectId = new Property(1, Long.class, "ProjectId", false, "PROJECT_ID");
        public final static Property StandardSpecialPriceId = new Property(2, Long.class, "StandardSpecialPriceId", false, "STANDARD_SPECIAL_PRICE_ID");
        /**
         * The three quantity and price properties are primitive doubles, so they never take a null
         * value.
         */
        public final static Property SatisfyLadderQty = new Property(3, double.class, "SatisfyLadderQty", false, "SATISFY_LADDER_QTY");
        public final static Property ProjectPrice = new Property(4, double.class, "ProjectPrice", false, "PROJECT_PRICE");
        public final static Property BuyProductQty = new Property(5, double.class, "BuyProductQty", false, "BUY_PRODUCT_QTY");
    }


    public DbLadderSpecialPriceDao(DaoConfig config) {
        super(config);
    }
    
    public DbLadderSpecialPriceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise creating an existing
        // table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DB_LADDER_SPECIAL_PRICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: Id
                "\"PROJECT_ID\" INTEGER," + // 1: ProjectId
                "\"STANDARD_SPECIAL_PRICE_ID\" INTEGER," + // 2: StandardSpecialPriceId
                "\"SATISFY_LADDER_QTY\" REAL NOT NULL ," + // 3: SatisfyLadderQty
                "\"PROJECT_PRICE\" REAL NOT NULL ," + // 4: ProjectPrice
                "\"BUY_PRODUCT_QTY\" REAL NOT NULL );"); // 5: BuyProductQty
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Leaving out IF EXISTS makes a drop of a missing table an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_LADDER_SPECIAL_PRICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbLadderSpecialPrice entity) {
        // Unbound nullable fields only become NULL because the previous bindings are cleared
        // first.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            // A supplied Id is inserted as given; a null Id lets SQLite choose _id, which
            // updateKeyAfterInsert stores back.
            stmt.bindLong(1, Id);
        }
 
        Long ProjectId = entity.getProjectId();
        if (ProjectId != null) {
            stmt.bindLong(2, ProjectId);
        }
 
        Long StandardSpecialPriceId = entity.getStandardSpecialPriceId();
        if (StandardSpecialPriceId != null) {
            stmt.bindLong(3, StandardSpecialPriceId);
        }
        // The doubles are always bound, at ordinal plus one: BuyProductQty, ordinal 5, goes to
        // position 6.
        stmt.bindDouble(4, entity.getSatisfyLadderQty());
        stmt.bindDouble(5, entity.getProjectPrice());
        stmt.bindDouble(6, entity.getBuyProductQty());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbLadderSpecialPrice entity) {
        // Same mapping for Android's statement type; both overloads must change together.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        Long ProjectId = entity.getProjectId();
        if (ProjectId != null) {
            stmt.bindLong(2, ProjectId);
        }
 
        Long StandardSpecialPriceId = entity.getStandardSpecialPriceId();
        if (StandardSpecialPriceId != null) {
            stmt.bindLong(3, StandardSpecialPriceId);
        }
        stmt.bindDouble(4, entity.getSatisfyLadderQty());
        stmt.bindDouble(5, entity.getProjectPrice());
        stmt.bindDouble(6, entity.getBuyProductQty());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, at offset; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DbLadderSpecialPrice readEntity(Cursor cursor, int offset) {
        // Reads offset+0 to offset+5; with offset 6, ProjectPrice comes from column 10. Only the
        // three Long columns are null-checked.
        DbLadderSpecialPrice entity = new DbLadderSpecialPrice( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // ProjectId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // StandardSpecialPriceId
            cursor.getDouble(offset + 3), // SatisfyLadderQty
            cursor.getDouble(offset + 4), // ProjectPrice
            cursor.getDouble(offset + 5) // BuyProductQty
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DbLadderSpecialPrice entity, int offset) {
        // Overwrites every field of the given instance with the same mapping as the constructor
        // version.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProjectId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setStandardSpecialPriceId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSatisfyLadderQty(cursor.getDouble(offset + 3));
        entity.setProjectPrice(cursor.getDouble(offset + 4));
        entity.setBuyProductQty(cursor.getDouble(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DbLadderSpecialPrice entity, long rowId) {
        // Copies the row id SQLite used for _id into the entity, so hasKey becomes true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbLadderSpecialPrice entity) {
        if(entity != null) {
            // A null entity yields a null key.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbLadderSpecialPrice entity) {
        // Needs a non-null entity because it calls getId directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets existing instances be refreshed through the setter-based readEntity.
        return true;
    }
    
}
