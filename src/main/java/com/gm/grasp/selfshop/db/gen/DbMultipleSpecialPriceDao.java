/*
 * Maps DbMultipleSpecialPrice objects to the 21-column DB_MULTIPLE_SPECIAL_PRICE table through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema, the two bindValues
 * overloads write every field into a statement, and readKey and the readEntity overloads rebuild
 * entities from cursor rows. Nullable Long and String fields are bound only when non-null and read
 * through isNull checks. The int, double and boolean fields sit in NOT NULL columns and are always
 * written, with the boolean stored as 1 or 0. The ordinals 0 to 20 in Properties, the column list,
 * the bind positions and the cursor offsets must all follow the same order.
 */
package com.gm.grasp.selfshop.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.grasp.selfshop.db.entity.DbMultipleSpecialPrice;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DB_MULTIPLE_SPECIAL_PRICE".
*/
public class DbMultipleSpecialPriceDao extends AbstractDao<DbMultipleSpecialPrice, Long> {

    /**
     * Equal to the quoted name in the CREATE and DROP statements.
     */
    public static final String TABLENAME = "DB_MULTIPLE_SPECIAL_PRICE";

    /**
     * Properties of entity DbMultipleSpecialPrice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 20 and double as column positions: bindValues uses ordinal plus
         * one and readEntity uses offset plus ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property ProjectId = new Property(1, Long.class, "ProjectId", false, "PROJECT_ID");
        public final static Property Sort = new Property(2, Long.class, "Sort", false, "SORT");
        /**
         * Code through Remark are String fields in nullable TEXT columns; this DAO stores and
         * returns their text unchanged, with no parsing of the date or time values.
         */
        public final static Property Code = new Property(3, String.class, "Code", false, "CODE");
        public final static Property Name = new Property(4, String.class, "Name", false, "NAME");
        public final static Property PyCode = new Property(5, String.class, "PyCode", false, "PY_CODE");
        public final static Property BeginDate = new Property(6, String.class, "BeginDate", false, "BEGIN_DATE");
        public final static Property EndDate = new Property(7, String.class, "EndDate", false, "END_DATE");
        public final static Property BeginTime = new Property(8, String.class, "BeginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(9, String.class, "EndTime", false, "END_TIME");
        public final static Property Remark = new Property(10, String.class, "Remark", false, "REMARK");
        /**
         * PeriodType, UseRangeType and Times are primitive ints in NOT NULL columns, so they are
         * always bound and read without null checks.
         */
        public final static Property PeriodType = new Property(11, int.class, "PeriodType", false, "PERIOD_TYPE");
        public final static Property PeriodDays = new Property(12, String.class, "PeriodDays", false, "PERIOD_DAYS");
        public final static Property ExceptDays = new Property(13, String.class, "ExceptDays", false, "EXCEPT_DAYS");
        public final static Property UseRangeType = new Property(14, int.class, "UseRangeType", false, "USE_RANGE_TYPE");
        /**
         * A boolean property kept in an INTEGER column as 1 or 0.
         */
        public final static Property IsLimitMemberConsumeTimes = new Property(15, boolean.class, "IsLimitMemberConsumeTimes", false, "IS_LIMIT_MEMBER_CONSUME_TIMES");
        public final static Property Times = new Property(16, int.class, "Times", false, "TIMES");
        /**
         * ProductStandardId is a nullable Long, unlike the primitive numbers next to it, so it
         * gets the null-checked treatment.
         */
        public final static Property ProductStandardId = new Property(17, Long.class, "ProductStandardId", false, "PRODUCT_STANDARD_ID");
        /**
         * A primitive double in a NOT NULL REAL column.
         */
        public final static Property ProjectPrice = new Property(18, double.class, "ProjectPrice", false, "PROJECT_PRICE");
        /**
         * The last two properties are nullable strings, read and written as plain text.
         */
        public final static Property MemberCardTypeIds = new Property(19, String.class, "MemberCardTypeIds", false, "MEMBER_CARD_TYPE_IDS");
        public final static Property MemberCardTypeLevelIds = new Property(20, String.class, "MemberCardTypeLevelIds", false, "MEMBER_CARD_TYPE_LEVEL_IDS");
    }


    public DbMultipleSpecialPriceDao(DaoConfig config) {
        super(config);
    }
    
    public DbMultipleSpecialPriceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS only when asked, so calling this on an existing schema without the
        // flag raises an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the _id of deleted rows. The 21 columns listed
        // here set the positions every other method uses.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_MULTIPLE_SPECIAL_PRICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"PROJECT_ID\" INTEGER," + // 1: ProjectId
                "\"SORT\" INTEGER," + // 2: Sort
                "\"CODE\" TEXT," + // 3: Code
                "\"NAME\" TEXT," + // 4: Name
                "\"PY_CODE\" TEXT," + // 5: PyCode
                "\"BEGIN_DATE\" TEXT," + // 6: BeginDate
                "\"END_DATE\" TEXT," + // 7: EndDate
                "\"BEGIN_TIME\" TEXT," + // 8: BeginTime
                "\"END_TIME\" TEXT," + // 9: EndTime
                "\"REMARK\" TEXT," + // 10: Remark
                "\"PERIOD_TYPE\" INTEGER NOT NULL ," + // 11: PeriodType
                "\"PERIOD_DAYS\" TEXT," + // 12: PeriodDays
                "\"EXCEPT_DAYS\" TEXT," + // 13: ExceptDays
                "\"USE_RANGE_TYPE\" INTEGER NOT NULL ," + // 14: UseRangeType
                "\"IS_LIMIT_MEMBER_CONSUME_TIMES\" INTEGER NOT NULL ," + // 15: IsLimitMemberConsumeTimes
                "\"TIMES\" INTEGER NOT NULL ," + // 16: Times
                "\"PRODUCT_STANDARD_ID\" INTEGER," + // 17: ProductStandardId
                "\"PROJECT_PRICE\" REAL NOT NULL ," + // 18: ProjectPrice
                "\"MEMBER_CARD_TYPE_IDS\" TEXT," + // 19: MemberCardTypeIds
                "\"MEMBER_CARD_TYPE_LEVEL_IDS\" TEXT);"); // 20: MemberCardTypeLevelIds
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_MULTIPLE_SPECIAL_PRICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbMultipleSpecialPrice entity) {
        // Up to 16 fields can be left unbound when null, so clearing the reused statement first is
        // what makes them NULL instead of values from the previous entity.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            // A null Id lets SQLite assign _id on insert; updateKeyAfterInsert then stores it in
            // the entity.
            stmt.bindLong(1, Id);
        }
 
        Long ProjectId = entity.getProjectId();
        if (ProjectId != null) {
            stmt.bindLong(2, ProjectId);
        }
 
        Long Sort = entity.getSort();
        if (Sort != null) {
            // Sort is nullable, so a missing value leaves position 3 as NULL.
            stmt.bindLong(3, Sort);
        }
 
        String Code = entity.getCode();
        if (Code != null) {
            // Only null skips binding; an empty string is still bound as text.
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
 
        String BeginDate = entity.getBeginDate();
        if (BeginDate != null) {
            stmt.bindString(7, BeginDate);
        }
 
        String EndDate = entity.getEndDate();
        if (EndDate != null) {
            stmt.bindString(8, EndDate);
        }
 
        String BeginTime = entity.getBeginTime();
        if (BeginTime != null) {
            stmt.bindString(9, BeginTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(10, EndTime);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(11, Remark);
        }
        // PeriodType, ordinal 11, goes to position 12, widened from int to long.
        stmt.bindLong(12, entity.getPeriodType());
 
        String PeriodDays = entity.getPeriodDays();
        if (PeriodDays != null) {
            stmt.bindString(13, PeriodDays);
        }
 
        String ExceptDays = entity.getExceptDays();
        if (ExceptDays != null) {
            stmt.bindString(14, ExceptDays);
        }
        stmt.bindLong(15, entity.getUseRangeType());
        // true is stored as 1 and false as 0, which readEntity turns back into a boolean by
        // checking for non-zero.
        stmt.bindLong(16, entity.getIsLimitMemberConsumeTimes() ? 1L: 0L);
        // Times is always bound, so a zero count is stored as 0, not NULL.
        stmt.bindLong(17, entity.getTimes());
 
        Long ProductStandardId = entity.getProductStandardId();
        if (ProductStandardId != null) {
            // ProductStandardId, ordinal 17, is bound at position 18 only when present.
            stmt.bindLong(18, ProductStandardId);
        }
        // ProjectPrice, ordinal 18, is always bound at position 19.
        stmt.bindDouble(19, entity.getProjectPrice());
 
        String MemberCardTypeIds = entity.getMemberCardTypeIds();
        if (MemberCardTypeIds != null) {
            stmt.bindString(20, MemberCardTypeIds);
        }
 
        String MemberCardTypeLevelIds = entity.getMemberCardTypeLevelIds();
        if (MemberCardTypeLevelIds != null) {
            // Position 21 is the last placeholder, matching the 21 columns of the table.
            stmt.bindString(21, MemberCardTypeLevelIds);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbMultipleSpecialPrice entity) {
        // The same mapping for Android's own statement type; a column change must be made in both
        // overloads or the two paths disagree.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        Long ProjectId = entity.getProjectId();
        if (ProjectId != null) {
            stmt.bindLong(2, ProjectId);
        }
 
        Long Sort = entity.getSort();
        if (Sort != null) {
            stmt.bindLong(3, Sort);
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
 
        String BeginDate = entity.getBeginDate();
        if (BeginDate != null) {
            stmt.bindString(7, BeginDate);
        }
 
        String EndDate = entity.getEndDate();
        if (EndDate != null) {
            stmt.bindString(8, EndDate);
        }
 
        String BeginTime = entity.getBeginTime();
        if (BeginTime != null) {
            stmt.bindString(9, BeginTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(10, EndTime);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(11, Remark);
        }
        stmt.bindLong(12, entity.getPeriodType());
 
        String PeriodDays = entity.getPeriodDays();
        if (PeriodDays != null) {
            stmt.bindString(13, PeriodDays);
        }
 
        String ExceptDays = entity.getExceptDays();
        if (ExceptDays != null) {
            stmt.bindString(14, ExceptDays);
        }
        stmt.bindLong(15, entity.getUseRangeType());
        // Same 1-or-0 encoding as the other overload, so rows look alike whichever path wrote
        // them.
        stmt.bindLong(16, entity.getIsLimitMemberConsumeTimes() ? 1L: 0L);
        stmt.bindLong(17, entity.getTimes());
 
        Long ProductStandardId = entity.getProductStandardId();
        if (ProductStandardId != null) {
            stmt.bindLong(18, ProductStandardId);
        }
        stmt.bindDouble(19, entity.getProjectPrice());
 
        String MemberCardTypeIds = entity.getMemberCardTypeIds();
        if (MemberCardTypeIds != null) {
            stmt.bindString(20, MemberCardTypeIds);
        }
 
        String MemberCardTypeLevelIds = entity.getMemberCardTypeLevelIds();
        if (MemberCardTypeLevelIds != null) {
            stmt.bindString(21, MemberCardTypeLevelIds);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id from position offset, the first of this entity's columns; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DbMultipleSpecialPrice readEntity(Cursor cursor, int offset) {
        // Reads offset+0 through offset+20 in CREATE TABLE order; with offset 3, for example,
        // ProjectPrice (ordinal 18) comes from cursor column 21. Nullable columns go through
        // isNull, and primitive ones are read directly because their columns are NOT NULL.
        DbMultipleSpecialPrice entity = new DbMultipleSpecialPrice( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // ProjectId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // Sort
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Code
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // PyCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // BeginDate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // EndDate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // BeginTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // EndTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Remark
            cursor.getInt(offset + 11), // PeriodType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // PeriodDays
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ExceptDays
            cursor.getInt(offset + 14), // UseRangeType
            cursor.getShort(offset + 15) != 0, // IsLimitMemberConsumeTimes
            cursor.getInt(offset + 16), // Times
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // ProductStandardId
            cursor.getDouble(offset + 18), // ProjectPrice
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // MemberCardTypeIds
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // MemberCardTypeLevelIds
        );
        // Returns a fresh instance, unlike the overload below that fills an existing one.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DbMultipleSpecialPrice entity, int offset) {
        // Overwrites all 21 fields of the given instance with the same column mapping as the
        // constructor version.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProjectId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSort(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPyCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBeginDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEndDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBeginTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEndTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRemark(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Int columns are read with getInt to match their int fields.
        entity.setPeriodType(cursor.getInt(offset + 11));
        entity.setPeriodDays(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setExceptDays(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUseRangeType(cursor.getInt(offset + 14));
        // Any non-zero stored value reads as true, so a row written as 1 comes back true and 0
        // comes back false.
        entity.setIsLimitMemberConsumeTimes(cursor.getShort(offset + 15) != 0);
        entity.setTimes(cursor.getInt(offset + 16));
        entity.setProductStandardId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        // ProjectPrice is read at offset+18 without a null check, because its column is NOT NULL.
        entity.setProjectPrice(cursor.getDouble(offset + 18));
        entity.setMemberCardTypeIds(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // offset+20 is the last column this entity reads; a caller combining entities in one
        // cursor starts the next one at offset+21.
        entity.setMemberCardTypeLevelIds(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DbMultipleSpecialPrice entity, long rowId) {
        // The row id SQLite used for _id becomes the entity's Id, which makes hasKey return true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbMultipleSpecialPrice entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbMultipleSpecialPrice entity) {
        // Calls getId directly, so the entity passed in must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that the entity has setters, so existing instances can be refreshed through the
        // in-place readEntity overload.
        return true;
    }
    
}
