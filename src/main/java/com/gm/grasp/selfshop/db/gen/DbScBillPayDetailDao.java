/*
 * Maps DbScBillPayDetail objects to rows of the DB_SC_BILL_PAY_DETAIL SQLite table through
 * greenDAO. createTable and dropTable manage the schema, bindValues writes an entity's nineteen
 * fields into a prepared statement, and readKey and readEntity rebuild keys and objects from a
 * cursor. Properties, the CREATE TABLE column list, the bind positions and the cursor offsets all
 * share one column order, Id at 0 through ProcessMode at 18, so a column added or moved must
 * change in all of them. The nullable Long Id is the primary key and is filled in from the SQLite
 * row id after an insert. A cached parameterized query lists the rows whose BILL_NUMBER equals a
 * given value, for DbScBill's ClientBillPayDetailList relation.
 */
package com.gm.grasp.selfshop.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.grasp.selfshop.db.entity.DbScBillPayDetail;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "DB_SC_BILL_PAY_DETAIL".
*/
public class DbScBillPayDetailDao extends AbstractDao<DbScBillPayDetail, Long> {

    /**
     * createTable and dropTable write this name as a literal, so a rename has to be made there as
     * well.
     */
    public static final String TABLENAME = "DB_SC_BILL_PAY_DETAIL";

    /**
     * Properties of entity DbScBillPayDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal, which is the column's index from the cursor offset
         * and one less than its statement bind index; the fourth marks the primary key and the
         * last is the SQL column name, here "_id".
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property BillNumber = new Property(1, String.class, "BillNumber", false, "BILL_NUMBER");
        public final static Property PaymentWayId = new Property(2, Long.class, "PaymentWayId", false, "PAYMENT_WAY_ID");
        public final static Property PaymentWayName = new Property(3, String.class, "PaymentWayName", false, "PAYMENT_WAY_NAME");
        public final static Property PaymentWayCode = new Property(4, String.class, "PaymentWayCode", false, "PAYMENT_WAY_CODE");
        /**
         * Amount is a primitive double and so can never be null, which matches its REAL NOT NULL
         * column.
         */
        public final static Property Amount = new Property(5, double.class, "Amount", false, "AMOUNT");
        public final static Property ProjectMasterId = new Property(6, Long.class, "ProjectMasterId", false, "PROJECT_MASTER_ID");
        public final static Property ProjectMasterName = new Property(7, String.class, "ProjectMasterName", false, "PROJECT_MASTER_NAME");
        public final static Property MemberPayId = new Property(8, Long.class, "MemberPayId", false, "MEMBER_PAY_ID");
        public final static Property OutTradeNo = new Property(9, String.class, "OutTradeNo", false, "OUT_TRADE_NO");
        public final static Property TradeNo = new Property(10, String.class, "TradeNo", false, "TRADE_NO");
        public final static Property PayModel = new Property(11, String.class, "PayModel", false, "PAY_MODEL");
        public final static Property Remark = new Property(12, String.class, "Remark", false, "REMARK");
        public final static Property MemberUserId = new Property(13, Long.class, "MemberUserId", false, "MEMBER_USER_ID");
        public final static Property CouponNo = new Property(14, String.class, "CouponNo", false, "COUPON_NO");
        public final static Property CouponId = new Property(15, Long.class, "CouponId", false, "COUPON_ID");
        public final static Property CouponName = new Property(16, String.class, "CouponName", false, "COUPON_NAME");
        /**
         * CouponUsableQty and ProcessMode are primitive ints, always bound and read without a null
         * check, matching their INTEGER NOT NULL columns.
         */
        public final static Property CouponUsableQty = new Property(17, int.class, "CouponUsableQty", false, "COUPON_USABLE_QTY");
        public final static Property ProcessMode = new Property(18, int.class, "ProcessMode", false, "PROCESS_MODE");
    }

    /**
     * Built lazily on the first call to _queryDbScBill_ClientBillPayDetailList and then kept for
     * every later call, from any thread.
     */
    private Query<DbScBillPayDetail> dbScBill_ClientBillPayDetailListQuery;

    public DbScBillPayDetailDao(DaoConfig config) {
        super(config);
    }
    
    public DbScBillPayDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DB_SC_BILL_PAY_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"BILL_NUMBER\" TEXT," + // 1: BillNumber
                "\"PAYMENT_WAY_ID\" INTEGER," + // 2: PaymentWayId
                "\"PAYMENT_WAY_NAME\" TEXT," + // 3: PaymentWayName
                "\"PAYMENT_WAY_CODE\" TEXT," + // 4: PaymentWayCode
                "\"AMOUNT\" REAL NOT NULL ," + // 5: Amount
                "\"PROJECT_MASTER_ID\" INTEGER," + // 6: ProjectMasterId
                "\"PROJECT_MASTER_NAME\" TEXT," + // 7: ProjectMasterName
                "\"MEMBER_PAY_ID\" INTEGER," + // 8: MemberPayId
                "\"OUT_TRADE_NO\" TEXT," + // 9: OutTradeNo
                "\"TRADE_NO\" TEXT," + // 10: TradeNo
                "\"PAY_MODEL\" TEXT," + // 11: PayModel
                "\"REMARK\" TEXT," + // 12: Remark
                "\"MEMBER_USER_ID\" INTEGER," + // 13: MemberUserId
                "\"COUPON_NO\" TEXT," + // 14: CouponNo
                "\"COUPON_ID\" INTEGER," + // 15: CouponId
                "\"COUPON_NAME\" TEXT," + // 16: CouponName
                "\"COUPON_USABLE_QTY\" INTEGER NOT NULL ," + // 17: CouponUsableQty
                "\"PROCESS_MODE\" INTEGER NOT NULL );"); // 18: ProcessMode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; with true it
        // does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_SC_BILL_PAY_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbScBillPayDetail entity) {
        // Clearing first resets every parameter to NULL, so a nullable field skipped below is
        // stored as NULL rather than keeping a value bound for a previous entity on the same
        // statement.
        stmt.clearBindings();
 
        // SQLite parameters are 1-based, so each bind index is the ordinal plus one: Id (ordinal
        // 0) goes to ?1 and ProcessMode (ordinal 18) to ?19. A null Id stays NULL, which lets
        // SQLite assign a new row id to the INTEGER PRIMARY KEY on insert.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String BillNumber = entity.getBillNumber();
        if (BillNumber != null) {
            stmt.bindString(2, BillNumber);
        }
 
        Long PaymentWayId = entity.getPaymentWayId();
        if (PaymentWayId != null) {
            stmt.bindLong(3, PaymentWayId);
        }
 
        String PaymentWayName = entity.getPaymentWayName();
        if (PaymentWayName != null) {
            stmt.bindString(4, PaymentWayName);
        }
 
        String PaymentWayCode = entity.getPaymentWayCode();
        if (PaymentWayCode != null) {
            stmt.bindString(5, PaymentWayCode);
        }
        // Bound without a check because the field is primitive; an amount of 0.0 is stored as 0.0,
        // never as NULL.
        stmt.bindDouble(6, entity.getAmount());
 
        Long ProjectMasterId = entity.getProjectMasterId();
        if (ProjectMasterId != null) {
            stmt.bindLong(7, ProjectMasterId);
        }
 
        String ProjectMasterName = entity.getProjectMasterName();
        if (ProjectMasterName != null) {
            stmt.bindString(8, ProjectMasterName);
        }
 
        Long MemberPayId = entity.getMemberPayId();
        if (MemberPayId != null) {
            stmt.bindLong(9, MemberPayId);
        }
 
        String OutTradeNo = entity.getOutTradeNo();
        if (OutTradeNo != null) {
            stmt.bindString(10, OutTradeNo);
        }
 
        String TradeNo = entity.getTradeNo();
        if (TradeNo != null) {
            stmt.bindString(11, TradeNo);
        }
 
        String PayModel = entity.getPayModel();
        if (PayModel != null) {
            stmt.bindString(12, PayModel);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(13, Remark);
        }
 
        Long MemberUserId = entity.getMemberUserId();
        if (MemberUserId != null) {
            stmt.bindLong(14, MemberUserId);
        }
 
        String CouponNo = entity.getCouponNo();
        if (CouponNo != null) {
            stmt.bindString(15, CouponNo);
        }
 
        Long CouponId = entity.getCouponId();
        if (CouponId != null) {
            stmt.bindLong(16, CouponId);
        }
 
        String CouponName = entity.getCouponName();
        if (CouponName != null) {
            stmt.bindString(17, CouponName);
        }
        // The int values are widened to long by bindLong; because these two are always bound, the
        // NOT NULL constraints on COUPON_USABLE_QTY and PROCESS_MODE are always met.
        stmt.bindLong(18, entity.getCouponUsableQty());
        stmt.bindLong(19, entity.getProcessMode());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbScBillPayDetail entity) {
        // Same binding as the overload above, for Android's SQLiteStatement; both must bind the
        // same fields at the same indices, or writes through the two paths would fill different
        // columns.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String BillNumber = entity.getBillNumber();
        if (BillNumber != null) {
            stmt.bindString(2, BillNumber);
        }
 
        Long PaymentWayId = entity.getPaymentWayId();
        if (PaymentWayId != null) {
            stmt.bindLong(3, PaymentWayId);
        }
 
        String PaymentWayName = entity.getPaymentWayName();
        if (PaymentWayName != null) {
            stmt.bindString(4, PaymentWayName);
        }
 
        String PaymentWayCode = entity.getPaymentWayCode();
        if (PaymentWayCode != null) {
            stmt.bindString(5, PaymentWayCode);
        }
        stmt.bindDouble(6, entity.getAmount());
 
        Long ProjectMasterId = entity.getProjectMasterId();
        if (ProjectMasterId != null) {
            stmt.bindLong(7, ProjectMasterId);
        }
 
        String ProjectMasterName = entity.getProjectMasterName();
        if (ProjectMasterName != null) {
            stmt.bindString(8, ProjectMasterName);
        }
 
        Long MemberPayId = entity.getMemberPayId();
        if (MemberPayId != null) {
            stmt.bindLong(9, MemberPayId);
        }
 
        String OutTradeNo = entity.getOutTradeNo();
        if (OutTradeNo != null) {
            stmt.bindString(10, OutTradeNo);
        }
 
        String TradeNo = entity.getTradeNo();
        if (TradeNo != null) {
            stmt.bindString(11, TradeNo);
        }
 
        String PayModel = entity.getPayModel();
        if (PayModel != null) {
            stmt.bindString(12, PayModel);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(13, Remark);
        }
 
        Long MemberUserId = entity.getMemberUserId();
        if (MemberUserId != null) {
            stmt.bindLong(14, MemberUserId);
        }
 
        String CouponNo = entity.getCouponNo();
        if (CouponNo != null) {
            stmt.bindString(15, CouponNo);
        }
 
        Long CouponId = entity.getCouponId();
        if (CouponId != null) {
            stmt.bindLong(16, CouponId);
        }
 
        String CouponName = entity.getCouponName();
        if (CouponName != null) {
            stmt.bindString(17, CouponName);
        }
        stmt.bindLong(18, entity.getCouponUsableQty());
        stmt.bindLong(19, entity.getProcessMode());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 counted from offset; checking isNull first turns a NULL _id into a
        // null Long rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DbScBillPayDetail readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, and each field is read at
        // offset plus its ordinal: with offset 0 Amount is column 5, with offset 19 it is column
        // 24. The arguments follow the entity constructor's parameter order, and the three
        // primitive fields skip the isNull check because their columns are NOT NULL.
        DbScBillPayDetail entity = new DbScBillPayDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // BillNumber
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // PaymentWayId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PaymentWayName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PaymentWayCode
            cursor.getDouble(offset + 5), // Amount
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // ProjectMasterId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ProjectMasterName
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // MemberPayId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // OutTradeNo
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // TradeNo
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // PayModel
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Remark
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // MemberUserId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // CouponNo
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // CouponId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // CouponName
            cursor.getInt(offset + 17), // CouponUsableQty
            cursor.getInt(offset + 18) // ProcessMode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DbScBillPayDetail entity, int offset) {
        // Refills an existing object in place, using the same offsets as the constructing
        // readEntity; every field is overwritten, so a nullable field becomes null whenever its
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBillNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPaymentWayId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPaymentWayName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPaymentWayCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAmount(cursor.getDouble(offset + 5));
        entity.setProjectMasterId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setProjectMasterName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMemberPayId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setOutTradeNo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTradeNo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPayModel(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRemark(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMemberUserId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setCouponNo(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCouponId(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setCouponName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCouponUsableQty(cursor.getInt(offset + 17));
        entity.setProcessMode(cursor.getInt(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DbScBillPayDetail entity, long rowId) {
        // The row id SQLite returned for the insert becomes the entity's Id, so the object now
        // carries the key of the row it was written to and hasKey returns true for it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DbScBillPayDetail entity) {
        // A null entity yields a null key here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DbScBillPayDetail entity) {
        // Unlike getKey there is no null check, so a null entity throws NullPointerException; an
        // entity counts as keyed only once Id is set, for example after insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated in place.
        return true;
    }
    
    /** Internal query to resolve the "ClientBillPayDetailList" to-many relationship of DbScBill. */
    public List<DbScBillPayDetail> _queryDbScBill_ClientBillPayDetailList(String BillPayDetailList) {
        // The lock covers only the lazy build, so two threads arriving together cannot both create
        // the query; the built Query is then shared.
        synchronized (this) {
            if (dbScBill_ClientBillPayDetailListQuery == null) {
                QueryBuilder<DbScBillPayDetail> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real bill number is supplied on each
                // call by setParameter, so one built query serves every bill.
                queryBuilder.where(Properties.BillNumber.eq(null));
                dbScBill_ClientBillPayDetailListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own instance of the shared query, so
        // setting its parameter cannot interfere with another thread running the same query.
        Query<DbScBillPayDetail> query = dbScBill_ClientBillPayDetailListQuery.forCurrentThread();
        // Parameter 0 is the BILL_NUMBER condition, so the list holds every row whose BILL_NUMBER
        // equals the argument, and is empty when none match.
        query.setParameter(0, BillPayDetailList);
        return query.list();
    }

}
