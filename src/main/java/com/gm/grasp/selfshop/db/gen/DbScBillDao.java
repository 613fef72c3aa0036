/*
 * Maps DbScBill objects to rows of the DB_SC_BILL SQLite table through greenDAO, keyed by the bill
 * number string that the caller supplies. The column order is fixed by the ordinals in Properties.
 * createTable, both bindValues methods and both readEntity methods all follow that same order:
 * bind parameter = ordinal + 1, and cursor column = offset + ordinal. Adding, removing or
 * reordering a column therefore means changing all five places together, or values land in the
 * wrong fields. The key comes from the entity itself, not from the SQLite row id.
 */
package com.gm.grasp.selfshop.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.grasp.selfshop.db.entity.DbScBill;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * <b>类描述：</b>DbScBill 数据库操作类
 */
public class DbScBillDao extends AbstractDao<DbScBill, String> {

    /**
     * Must equal the quoted table name used in createTable and dropTable, which repeat it as a
     * literal rather than referencing this constant.
     */
    public static final String TABLENAME = "DB_SC_BILL";

    /**
     * Properties of entity DbScBill.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, which drives both read and write
         * positions; for example Remark, ordinal 11, is read from cursor column offset+11 and
         * bound to parameter 12. The fourth argument marks the primary key, which is true only for
         * BillNumber, and the last is the SQL column name.
         */
        public final static Property BillNumber      = new Property(0, String.class, "BillNumber", true, "BILL_NUMBER");
        public final static Property BillType       = new Property(1, int.class, "BillType", false, "BILL_TYPE");
        public final static Property ReturnMode     = new Property(2, int.class, "ReturnMode", false, "RETURN_MODE");
        /**
         * Boxed Long and String properties map to nullable columns, while int and double
         * properties map to NOT NULL columns; the bind and read code relies on this split to
         * decide where null checks are needed.
         */
        public final static Property ClientPosBindId= new Property(3, Long.class, "ClientPosBindId", false, "CLIENT_POS_BIND_ID");
        public final static Property MemberCardId   = new Property(4, Long.class, "MemberCardId", false, "MEMBER_CARD_ID");
        public final static Property ClientShiftKey = new Property(5, String.class, "ClientShiftKey", false, "CLIENT_SHIFT_KEY");
        public final static Property CreationTime   = new Property(6, String.class, "CreationTime", false, "CREATION_TIME");
        public final static Property CreateUserId   = new Property(7, Long.class, "CreateUserId", false, "CREATE_USER_ID");
        public final static Property OriginalTotal  = new Property(8, double.class, "OriginalTotal", false, "ORIGINAL_TOTAL");
        public final static Property DiscountTotal  = new Property(9, double.class, "DiscountTotal", false, "DISCOUNT_TOTAL");
        public final static Property FinalTotal     = new Property(10, double.class, "FinalTotal", false, "FINAL_TOTAL");
        public final static Property Remark        = new Property(11, String.class, "Remark", false, "REMARK");
        public static final Property OriginalBillNumber = new Property(12, String.class, "OriginalBillNumber", false, "ORIGINAL_BILL_NUMBER");
        public static final Property MemberPersonName = new Property(13, String.class, "MemberPersonName", false, "MEMBER_PERSON_NAME");
        public static final Property MemberUserCardNumber = new Property(14, String.class, "MemberUserCardNumber", false, "MEMBER_USER_CARD_NUMBER");
        public static final Property CreatorUserName = new Property(15, String.class, "CreatorUserName", false, "CREATOR_USER_NAME");
        public static final Property PendingBillSort = new Property(16, int.class, "PendingBillSort", false, "PENDING_BILL_SORT");
        public static final Property State          = new Property(17, int.class, "State", false, "STATE");
        public static final Property ProductTotalQty= new Property(18, double.class, "ProductTotalQty", false, "PRODUCT_TOTAL_QTY");
    }


    /**
     * Set only by the two-argument constructor and handed to every entity in attachEntity; with
     * the one-argument constructor it stays null, so entities receive a null session.
     */
    private DaoSession daoSession;


    public DbScBillDao(DaoConfig config) {
        super(config);
    }
    
    public DbScBillDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // against an existing table is a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here matches the Property ordinals. The NOT NULL columns are exactly the
        // primitive int and double fields, which can never be null when bound.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_SC_BILL\" (" + //
                "\"BILL_NUMBER\" TEXT PRIMARY KEY NOT NULL ," + // 0: billNumber
                "\"BILL_TYPE\" INTEGER NOT NULL ," + // 1: billType
                "\"RETURN_MODE\" INTEGER NOT NULL ," + // 2: returnMode
                "\"CLIENT_POS_BIND_ID\" INTEGER," + // 3: clientPosBindId
                "\"MEMBER_CARD_ID\" INTEGER," + // 4: memberCardId
                "\"CLIENT_SHIFT_KEY\" TEXT," + // 5: clientShiftKey
                "\"CREATION_TIME\" TEXT," + // 6: creationTime
                "\"CREATE_USER_ID\" INTEGER," + // 7: createUserId
                "\"ORIGINAL_TOTAL\" REAL NOT NULL ," + // 8: originalTotal
                "\"DISCOUNT_TOTAL\" REAL NOT NULL ," + // 9: discountTotal
                "\"FINAL_TOTAL\" REAL NOT NULL ," + // 10: finalTotal
                "\"REMARK\" TEXT," + // 11: remark
                "\"ORIGINAL_BILL_NUMBER\" TEXT," + // 12: originalBillNumber
                "\"MEMBER_PERSON_NAME\" TEXT," + // 13: memberPersonName
                "\"MEMBER_USER_CARD_NUMBER\" TEXT," + // 14: memberUserCardNumber
                "\"CREATOR_USER_NAME\" TEXT," + // 15: creatorUserName
                "\"PENDING_BILL_SORT\" INTEGER NOT NULL ," + // 16: pendingBillSort
                "\"STATE\" INTEGER NOT NULL ," + // 17: state
                "\"PRODUCT_TOTAL_QTY\" REAL NOT NULL );"); // 18: productTotalQty
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_SC_BILL\"";
        db.execSQL(sql);
    }

    /**
     * Writes one entity into a prepared insert or update statement for the greenDAO Database
     * abstraction; the SQLiteStatement overload below must bind identically.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DbScBill entity) {
        // Statements are reused across entities, so clearing first makes every null field that is
        // skipped below bind as SQL NULL rather than keep the previous entity's value.
        stmt.clearBindings();
 
        String billNumber = entity.getBillNumber();
        // A null bill number leaves parameter 1 NULL, and the database rejects that row because
        // the column is declared PRIMARY KEY NOT NULL.
        if (billNumber != null) {
            stmt.bindString(1, billNumber);
        }
        // Primitive getters cannot return null, so these bind unconditionally; bill type is
        // ordinal 1, hence parameter 2.
        stmt.bindLong(2, entity.getBillType());
        stmt.bindLong(3, entity.getReturnMode());
 
        // Nullable Long: clientPosBindId is ordinal 3, so it binds to parameter 4 only when
        // present and otherwise stays NULL from clearBindings.
        Long clientPosBindId = entity.getClientPosBindId();
        if (clientPosBindId != null) {
            stmt.bindLong(4, clientPosBindId);
        }
 
        Long memberCardId = entity.getMemberCardId();
        if (memberCardId != null) {
            stmt.bindLong(5, memberCardId);
        }
 
        String clientShiftKey = entity.getClientShiftKey();
        if (clientShiftKey != null) {
            stmt.bindString(6, clientShiftKey);
        }
 
        String creationTime = entity.getCreationTime();
        if (creationTime != null) {
            stmt.bindString(7, creationTime);
        }
 
        Long createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindLong(8, createUserId);
        }
        // The three totals are primitive doubles stored in REAL NOT NULL columns, so they are
        // always bound.
        stmt.bindDouble(9, entity.getOriginalTotal());
        stmt.bindDouble(10, entity.getDiscountTotal());
        stmt.bindDouble(11, entity.getFinalTotal());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
 
        String originalBillNumber = entity.getOriginalBillNumber();
        if (originalBillNumber != null) {
            stmt.bindString(13, originalBillNumber);
        }
 
        String memberPersonName = entity.getMemberPersonName();
        if (memberPersonName != null) {
            stmt.bindString(14, memberPersonName);
        }
 
        String memberUserCardNumber = entity.getMemberUserCardNumber();
        if (memberUserCardNumber != null) {
            stmt.bindString(15, memberUserCardNumber);
        }
 
        String creatorUserName = entity.getCreatorUserName();
        if (creatorUserName != null) {
            stmt.bindString(16, creatorUserName);
        }
        // The last three parameters, 17 to 19, are primitives matching the final three NOT NULL
        // columns.
        stmt.bindLong(17, entity.getPendingBillSort());
        stmt.bindLong(18, entity.getState());
        stmt.bindDouble(19, entity.getProductTotalQty());
    }

    /**
     * Same mapping as the DatabaseStatement variant, for Android's native SQLiteStatement; every
     * index and null check must be kept identical between the two.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DbScBill entity) {
        stmt.clearBindings();
 
        String billNumber = entity.getBillNumber();
        if (billNumber != null) {
            stmt.bindString(1, billNumber);
        }
        stmt.bindLong(2, entity.getBillType());
        stmt.bindLong(3, entity.getReturnMode());

        Long clientPosBindId = entity.getClientPosBindId();
        if (clientPosBindId != null) {
            stmt.bindLong(4, clientPosBindId);
        }
 
        Long memberCardId = entity.getMemberCardId();
        if (memberCardId != null) {
            stmt.bindLong(5, memberCardId);
        }

        String clientShiftKey = entity.getClientShiftKey();
        if (clientShiftKey != null) {
            stmt.bindString(6, clientShiftKey);
        }
 
        String creationTime = entity.getCreationTime();
        if (creationTime != null) {
            stmt.bindString(7, creationTime);
        }
 
        Long createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindLong(8, createUserId);
        }
        stmt.bindDouble(9, entity.getOriginalTotal());
        stmt.bindDouble(10, entity.getDiscountTotal());
        stmt.bindDouble(11, entity.getFinalTotal());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
 
        String originalBillNumber = entity.getOriginalBillNumber();
        if (originalBillNumber != null) {
            stmt.bindString(13, originalBillNumber);
        }
 
        String memberPersonName = entity.getMemberPersonName();
        if (memberPersonName != null) {
            stmt.bindString(14, memberPersonName);
        }
 
        String memberUserCardNumber = entity.getMemberUserCardNumber();
        if (memberUserCardNumber != null) {
            stmt.bindString(15, memberUserCardNumber);
        }
 
        String creatorUserName = entity.getCreatorUserName();
        if (creatorUserName != null) {
            stmt.bindString(16, creatorUserName);
        }
        stmt.bindLong(17, entity.getPendingBillSort());
        stmt.bindLong(18, entity.getState());
        stmt.bindDouble(19, entity.getProductTotalQty());
    }

    @Override
    protected final void attachEntity(DbScBill entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * The key is ordinal 0, so it sits at offset+0. The offset lets the same method read a row
     * whose columns start later in a wider cursor, and a NULL column yields a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    
 
    @Override
    public DbScBill readEntity(Cursor cursor, int offset) {
        DbScBill entity = new DbScBill( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // billNumber
            cursor.getInt(offset + 1), // billType
            cursor.getInt(offset + 2), // returnMode
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // clientPosBindId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // memberCardId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // clientShiftKey
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // creationTime
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // createUserId
            cursor.getDouble(offset + 8), // originalTotal
            cursor.getDouble(offset + 9), // discountTotal
            cursor.getDouble(offset + 10), // finalTotal
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // remark
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // originalBillNumber
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // memberPersonName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // memberUserCardNumber
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // creatorUserName
            cursor.getInt(offset + 16), // pendingBillSort
            cursor.getInt(offset + 17), // state
            cursor.getDouble(offset + 18) // productTotalQty
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DbScBill entity, int offset) {
        entity.setBillNumber(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBillType(cursor.getInt(offset + 1));
        entity.setReturnMode(cursor.getInt(offset + 2));
        entity.setClientPosBindId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setMemberCardId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setClientShiftKey(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreationTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateUserId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setOriginalTotal(cursor.getDouble(offset + 8));
        entity.setDiscountTotal(cursor.getDouble(offset + 9));
        entity.setFinalTotal(cursor.getDouble(offset + 10));
        entity.setRemark(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOriginalBillNumber(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMemberPersonName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMemberUserCardNumber(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCreatorUserName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPendingBillSort(cursor.getInt(offset + 16));
        entity.setState(cursor.getInt(offset + 17));
        entity.setProductTotalQty(cursor.getDouble(offset + 18));
     }
    
    @Override
    protected final String updateKeyAfterInsert(DbScBill entity, long rowId) {
        return entity.getBillNumber();
    }
    
    @Override
    public String getKey(DbScBill entity) {
        if(entity != null) {
            return entity.getBillNumber();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbScBill entity) {
        return entity.getBillNumber() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
