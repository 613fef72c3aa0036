/*
 * Maps DbScProduct objects to and from rows of the DB_SC_PRODUCT SQLite table through greenDAO's
 * AbstractDao base class. Properties gives each column an ordinal and a column name. createTable
 * and dropTable manage the schema. The two bindValues methods copy entity fields into statement
 * slots numbered one above each ordinal, while readKey and readEntity read a cursor row from a
 * given column offset. The column order in createTable, the Properties ordinals, the bind indices
 * and the cursor offsets must all stay in step. A lazily built, cached query returns the products
 * whose BILL_NUMBER equals a given value.
 */
package com.gm.grasp.selfshop.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.grasp.selfshop.db.entity.DbScProduct;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "DB_SC_PRODUCT".
*/
public class DbScProductDao extends AbstractDao<DbScProduct, Long> {

    /**
     * The SQL strings in createTable and dropTable spell the table name out again instead of using
     * this constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "DB_SC_PRODUCT";

    /**
     * Properties of entity DbScProduct.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name.
         * Id is the only property flagged as primary key, and its ordinal 0 is both cursor offset
         * 0 and bind index 1.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        /**
         * Properties with boxed types (Long, String) match columns that createTable leaves
         * nullable, and the bind and read code null-checks them.
         */
        public final static Property ProductGuid = new Property(1, String.class, "ProductGuid", false, "PRODUCT_GUID");
        public final static Property OriginalProductGuid = new Property(2, String.class, "OriginalProductGuid", false, "ORIGINAL_PRODUCT_GUID");
        public final static Property ProductId = new Property(3, Long.class, "ProductId", false, "PRODUCT_ID");
        public final static Property StandardId = new Property(4, Long.class, "StandardId", false, "STANDARD_ID");
        public final static Property ProductName = new Property(5, String.class, "ProductName", false, "PRODUCT_NAME");
        public final static Property ProductCode = new Property(6, String.class, "ProductCode", false, "PRODUCT_CODE");
        public final static Property StandardName = new Property(7, String.class, "StandardName", false, "STANDARD_NAME");
        public final static Property CategoryId = new Property(8, Long.class, "CategoryId", false, "CATEGORY_ID");
        public final static Property CategoryName = new Property(9, String.class, "CategoryName", false, "CATEGORY_NAME");
        public final static Property BillNumber = new Property(10, String.class, "BillNumber", false, "BILL_NUMBER");
        public final static Property BusinessManId = new Property(11, Long.class, "BusinessManId", false, "BUSINESS_MAN_ID");
        public final static Property BusinessManName = new Property(12, String.class, "BusinessManName", false, "BUSINESS_MAN_NAME");
        /**
         * From here the primitive types (double, boolean, int, long) match NOT NULL columns, so
         * bindValues binds them with no null check and readEntity reads them with no isNull test.
         */
        public final static Property Qty = new Property(13, double.class, "Qty", false, "QTY");
        public final static Property BackQty = new Property(14, double.class, "BackQty", false, "BACK_QTY");
        public final static Property MaxQty = new Property(15, double.class, "MaxQty", false, "MAX_QTY");
        /**
         * Booleans are kept in INTEGER columns as 1 for true and 0 for false.
         */
        public final static Property IsGift = new Property(16, boolean.class, "IsGift", false, "IS_GIFT");
        public final static Property PreferType = new Property(17, int.class, "PreferType", false, "PREFER_TYPE");
        public final static Property VipPrice = new Property(18, double.class, "VipPrice", false, "VIP_PRICE");
        public final static Property VipPrice2 = new Property(19, double.class, "VipPrice2", false, "VIP_PRICE2");
        public final static Property VipPrice3 = new Property(20, double.class, "VipPrice3", false, "VIP_PRICE3");
        public final static Property VipPrice4 = new Property(21, double.class, "VipPrice4", false, "VIP_PRICE4");
        public final static Property VipPrice5 = new Property(22, double.class, "VipPrice5", false, "VIP_PRICE5");
        public final static Property ServerPrice = new Property(23, double.class, "ServerPrice", false, "SERVER_PRICE");
        public final static Property OriginalPrice = new Property(24, double.class, "OriginalPrice", false, "ORIGINAL_PRICE");
        public final static Property FinalPrice = new Property(25, double.class, "FinalPrice", false, "FINAL_PRICE");
        public final static Property OriginalTotal = new Property(26, double.class, "OriginalTotal", false, "ORIGINAL_TOTAL");
        public final static Property DiscountTotal = new Property(27, double.class, "DiscountTotal", false, "DISCOUNT_TOTAL");
        public final static Property FinalTotal = new Property(28, double.class, "FinalTotal", false, "FINAL_TOTAL");
        /**
         * This property name starts with a lowercase letter, unlike the others here, so any lookup
         * by property name must use that exact spelling.
         */
        public final static Property CouponPromotionTotal = new Property(29, double.class, "couponPromotionTotal", false, "COUPON_PROMOTION_TOTAL");
        /**
         * ProjectId is a primitive long, unlike the boxed ProductId and StandardId, so its column
         * is NOT NULL and the entity value is never null.
         */
        public final static Property ProjectId = new Property(30, long.class, "ProjectId", false, "PROJECT_ID");
        public final static Property IsChangedOriginalPrice = new Property(31, boolean.class, "IsChangedOriginalPrice", false, "IS_CHANGED_ORIGINAL_PRICE");
        public final static Property ProductType = new Property(32, int.class, "ProductType", false, "PRODUCT_TYPE");
        public final static Property ProductAttribute = new Property(33, int.class, "ProductAttribute", false, "PRODUCT_ATTRIBUTE");
        public final static Property IsJoinMemberDiscount = new Property(34, boolean.class, "IsJoinMemberDiscount", false, "IS_JOIN_MEMBER_DISCOUNT");
        public final static Property IsJoinProject = new Property(35, boolean.class, "IsJoinProject", false, "IS_JOIN_PROJECT");
        public final static Property IsAllowDiscount = new Property(36, boolean.class, "IsAllowDiscount", false, "IS_ALLOW_DISCOUNT");
        public final static Property IsAllowGive = new Property(37, boolean.class, "IsAllowGive", false, "IS_ALLOW_GIVE");
        public final static Property IsAllowBargain = new Property(38, boolean.class, "IsAllowBargain", false, "IS_ALLOW_BARGAIN");
        /**
         * BrandId is boxed and nullable even though it sits among NOT NULL columns, so it keeps
         * its own null check at bind index 40 and cursor offset 39.
         */
        public final static Property BrandId = new Property(39, Long.class, "BrandId", false, "BRAND_ID");
        public final static Property IsPoint = new Property(40, boolean.class, "IsPoint", false, "IS_POINT");
        public final static Property IsDoublePoint = new Property(41, boolean.class, "IsDoublePoint", false, "IS_DOUBLE_POINT");
        /**
         * The last ordinal is 42, so the table has 43 columns and the bind indices run from 1 to
         * 43.
         */
        public final static Property Is18WeightProduct = new Property(42, boolean.class, "Is18WeightProduct", false, "IS18_WEIGHT_PRODUCT");
    }

    /**
     * Built on the first call to the bill-number query method and then reused by later calls; the
     * synchronized block there guards its creation.
     */
    private Query<DbScProduct> dbScBill_ClientBillOrderDetailListQuery;

    /**
     * Passes the configuration, which carries the table and column metadata, to AbstractDao,
     * without a session.
     */
    public DbScProductDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the owning DaoSession to AbstractDao.
     */
    public DbScProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals. _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so inserting a NULL id makes SQLite assign a new, increasing row id that
        // it does not reuse after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_SC_PRODUCT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"PRODUCT_GUID\" TEXT," + // 1: ProductGuid
                "\"ORIGINAL_PRODUCT_GUID\" TEXT," + // 2: OriginalProductGuid
                "\"PRODUCT_ID\" INTEGER," + // 3: ProductId
                "\"STANDARD_ID\" INTEGER," + // 4: StandardId
                "\"PRODUCT_NAME\" TEXT," + // 5: ProductName
                "\"PRODUCT_CODE\" TEXT," + // 6: ProductCode
                "\"STANDARD_NAME\" TEXT," + // 7: StandardName
                "\"CATEGORY_ID\" INTEGER," + // 8: CategoryId
                "\"CATEGORY_NAME\" TEXT," + // 9: CategoryName
                "\"BILL_NUMBER\" TEXT," + // 10: BillNumber
                "\"BUSINESS_MAN_ID\" INTEGER," + // 11: BusinessManId
                "\"BUSINESS_MAN_NAME\" TEXT," + // 12: BusinessManName
                "\"QTY\" REAL NOT NULL ," + // 13: Qty
                "\"BACK_QTY\" REAL NOT NULL ," + // 14: BackQty
                "\"MAX_QTY\" REAL NOT NULL ," + // 15: MaxQty
                "\"IS_GIFT\" INTEGER NOT NULL ," + // 16: IsGift
                "\"PREFER_TYPE\" INTEGER NOT NULL ," + // 17: PreferType
                "\"VIP_PRICE\" REAL NOT NULL ," + // 18: VipPrice
                "\"VIP_PRICE2\" REAL NOT NULL ," + // 19: VipPrice2
                "\"VIP_PRICE3\" REAL NOT NULL ," + // 20: VipPrice3
                "\"VIP_PRICE4\" REAL NOT NULL ," + // 21: VipPrice4
                "\"VIP_PRICE5\" REAL NOT NULL ," + // 22: VipPrice5
                "\"SERVER_PRICE\" REAL NOT NULL ," + // 23: ServerPrice
                "\"ORIGINAL_PRICE\" REAL NOT NULL ," + // 24: OriginalPrice
                "\"FINAL_PRICE\" REAL NOT NULL ," + // 25: FinalPrice
                "\"ORIGINAL_TOTAL\" REAL NOT NULL ," + // 26: OriginalTotal
                "\"DISCOUNT_TOTAL\" REAL NOT NULL ," + // 27: DiscountTotal
                "\"FINAL_TOTAL\" REAL NOT NULL ," + // 28: FinalTotal
                "\"COUPON_PROMOTION_TOTAL\" REAL NOT NULL ," + // 29: couponPromotionTotal
                "\"PROJECT_ID\" INTEGER NOT NULL ," + // 30: ProjectId
                "\"IS_CHANGED_ORIGINAL_PRICE\" INTEGER NOT NULL ," + // 31: IsChangedOriginalPrice
                "\"PRODUCT_TYPE\" INTEGER NOT NULL ," + // 32: ProductType
                "\"PRODUCT_ATTRIBUTE\" INTEGER NOT NULL ," + // 33: ProductAttribute
                "\"IS_JOIN_MEMBER_DISCOUNT\" INTEGER NOT NULL ," + // 34: IsJoinMemberDiscount
                "\"IS_JOIN_PROJECT\" INTEGER NOT NULL ," + // 35: IsJoinProject
                "\"IS_ALLOW_DISCOUNT\" INTEGER NOT NULL ," + // 36: IsAllowDiscount
                "\"IS_ALLOW_GIVE\" INTEGER NOT NULL ," + // 37: IsAllowGive
                "\"IS_ALLOW_BARGAIN\" INTEGER NOT NULL ," + // 38: IsAllowBargain
                "\"BRAND_ID\" INTEGER," + // 39: BrandId
                "\"IS_POINT\" INTEGER NOT NULL ," + // 40: IsPoint
                "\"IS_DOUBLE_POINT\" INTEGER NOT NULL ," + // 41: IsDoublePoint
                "\"IS18_WEIGHT_PRODUCT\" INTEGER NOT NULL );"); // 42: Is18WeightProduct
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, dropTable(db, true) runs DROP TABLE IF EXISTS "DB_SC_PRODUCT", which is
        // quiet when the table is missing, whereas false makes a missing table an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_SC_PRODUCT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbScProduct entity) {
        // Statements are reused across entities, and a null field below skips its bind, so
        // clearing first makes skipped slots NULL instead of leaving the previous entity's value
        // there.
        stmt.clearBindings();
 
        // A null Id leaves slot 1 NULL, which lets SQLite generate the key on insert;
        // updateKeyAfterInsert then stores it.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        // Each nullable column binds at its ordinal plus one, e.g. ProductGuid has ordinal 1 and
        // binds to slot 2.
        String ProductGuid = entity.getProductGuid();
        if (ProductGuid != null) {
            stmt.bindString(2, ProductGuid);
        }
 
        String OriginalProductGuid = entity.getOriginalProductGuid();
        if (OriginalProductGuid != null) {
            stmt.bindString(3, OriginalProductGuid);
        }
 
        Long ProductId = entity.getProductId();
        if (ProductId != null) {
            stmt.bindLong(4, ProductId);
        }
 
        Long StandardId = entity.getStandardId();
        if (StandardId != null) {
            stmt.bindLong(5, StandardId);
        }
 
        String ProductName = entity.getProductName();
        if (ProductName != null) {
            stmt.bindString(6, ProductName);
        }
 
        String ProductCode = entity.getProductCode();
        if (ProductCode != null) {
            stmt.bindString(7, ProductCode);
        }
 
        String StandardName = entity.getStandardName();
        if (StandardName != null) {
            stmt.bindString(8, StandardName);
        }
 
        Long CategoryId = entity.getCategoryId();
        if (CategoryId != null) {
            stmt.bindLong(9, CategoryId);
        }
 
        String CategoryName = entity.getCategoryName();
        if (CategoryName != null) {
            stmt.bindString(10, CategoryName);
        }
 
        String BillNumber = entity.getBillNumber();
        if (BillNumber != null) {
            stmt.bindString(11, BillNumber);
        }
 
        Long BusinessManId = entity.getBusinessManId();
        if (BusinessManId != null) {
            stmt.bindLong(12, BusinessManId);
        }
 
        String BusinessManName = entity.getBusinessManName();
        if (BusinessManName != null) {
            stmt.bindString(13, BusinessManName);
        }
        // Primitive fields are always bound, because their columns reject NULL.
        stmt.bindDouble(14, entity.getQty());
        stmt.bindDouble(15, entity.getBackQty());
        stmt.bindDouble(16, entity.getMaxQty());
        // true binds as 1L and false as 0L, and readEntity turns them back with a != 0 test.
        stmt.bindLong(17, entity.getIsGift() ? 1L: 0L);
        // The int value is widened to long, since SQLite binds integers as 64-bit.
        stmt.bindLong(18, entity.getPreferType());
        stmt.bindDouble(19, entity.getVipPrice());
        stmt.bindDouble(20, entity.getVipPrice2());
        stmt.bindDouble(21, entity.getVipPrice3());
        stmt.bindDouble(22, entity.getVipPrice4());
        stmt.bindDouble(23, entity.getVipPrice5());
        stmt.bindDouble(24, entity.getServerPrice());
        stmt.bindDouble(25, entity.getOriginalPrice());
        stmt.bindDouble(26, entity.getFinalPrice());
        stmt.bindDouble(27, entity.getOriginalTotal());
        stmt.bindDouble(28, entity.getDiscountTotal());
        stmt.bindDouble(29, entity.getFinalTotal());
        stmt.bindDouble(30, entity.getCouponPromotionTotal());
        // ProjectId is a primitive long and is bound without a null check, matching its NOT NULL
        // column.
        stmt.bindLong(31, entity.getProjectId());
        stmt.bindLong(32, entity.getIsChangedOriginalPrice() ? 1L: 0L);
        stmt.bindLong(33, entity.getProductType());
        stmt.bindLong(34, entity.getProductAttribute());
        stmt.bindLong(35, entity.getIsJoinMemberDiscount() ? 1L: 0L);
        stmt.bindLong(36, entity.getIsJoinProject() ? 1L: 0L);
        stmt.bindLong(37, entity.getIsAllowDiscount() ? 1L: 0L);
        stmt.bindLong(38, entity.getIsAllowGive() ? 1L: 0L);
        stmt.bindLong(39, entity.getIsAllowBargain() ? 1L: 0L);
 
        // BrandId is ordinal 39, so it binds to slot 40; when it is null the slot stays NULL from
        // clearBindings.
        Long BrandId = entity.getBrandId();
        if (BrandId != null) {
            stmt.bindLong(40, BrandId);
        }
        stmt.bindLong(41, entity.getIsPoint() ? 1L: 0L);
        stmt.bindLong(42, entity.getIsDoublePoint() ? 1L: 0L);
        // Slot 43 is the last one and matches ordinal 42, the final column in createTable.
        stmt.bindLong(43, entity.getIs18WeightProduct() ? 1L: 0L);
    }

    /**
     * Mirrors the DatabaseStatement overload slot for slot, but binds into Android's
     * SQLiteStatement; any change to the mapping must be made in both methods or the two paths
     * will write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DbScProduct entity) {
        // Cleared for the same reason as in the other overload: skipped nullable slots must end up
        // NULL, not stale.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String ProductGuid = entity.getProductGuid();
        if (ProductGuid != null) {
            stmt.bindString(2, ProductGuid);
        }
 
        String OriginalProductGuid = entity.getOriginalProductGuid();
        if (OriginalProductGuid != null) {
            stmt.bindString(3, OriginalProductGuid);
        }
 
        Long ProductId = entity.getProductId();
        if (ProductId != null) {
            stmt.bindLong(4, ProductId);
        }
 
        Long StandardId = entity.getStandardId();
        if (StandardId != null) {
            stmt.bindLong(5, StandardId);
        }
 
        String ProductName = entity.getProductName();
        if (ProductName != null) {
            stmt.bindString(6, ProductName);
        }
 
        String ProductCode = entity.getProductCode();
        if (ProductCode != null) {
            stmt.bindString(7, ProductCode);
        }
 
        String StandardName = entity.getStandardName();
        if (StandardName != null) {
            stmt.bindString(8, StandardName);
        }
 
        Long CategoryId = entity.getCategoryId();
        if (CategoryId != null) {
            stmt.bindLong(9, CategoryId);
        }
 
        String CategoryName = entity.getCategoryName();
        if (CategoryName != null) {
            stmt.bindString(10, CategoryName);
        }
 
        String BillNumber = entity.getBillNumber();
        if (BillNumber != null) {
            stmt.bindString(11, BillNumber);
        }
 
        Long BusinessManId = entity.getBusinessManId();
        if (BusinessManId != null) {
            stmt.bindLong(12, BusinessManId);
        }
 
        String BusinessManName = entity.getBusinessManName();
        if (BusinessManName != null) {
            stmt.bindString(13, BusinessManName);
        }
        stmt.bindDouble(14, entity.getQty());
        stmt.bindDouble(15, entity.getBackQty());
        stmt.bindDouble(16, entity.getMaxQty());
        stmt.bindLong(17, entity.getIsGift() ? 1L: 0L);
        stmt.bindLong(18, entity.getPreferType());
        stmt.bindDouble(19, entity.getVipPrice());
        stmt.bindDouble(20, entity.getVipPrice2());
        stmt.bindDouble(21, entity.getVipPrice3());
        stmt.bindDouble(22, entity.getVipPrice4());
        stmt.bindDouble(23, entity.getVipPrice5());
        stmt.bindDouble(24, entity.getServerPrice());
        stmt.bindDouble(25, entity.getOriginalPrice());
        stmt.bindDouble(26, entity.getFinalPrice());
        stmt.bindDouble(27, entity.getOriginalTotal());
        stmt.bindDouble(28, entity.getDiscountTotal());
        stmt.bindDouble(29, entity.getFinalTotal());
        stmt.bindDouble(30, entity.getCouponPromotionTotal());
        stmt.bindLong(31, entity.getProjectId());
        stmt.bindLong(32, entity.getIsChangedOriginalPrice() ? 1L: 0L);
        stmt.bindLong(33, entity.getProductType());
        stmt.bindLong(34, entity.getProductAttribute());
        stmt.bindLong(35, entity.getIsJoinMemberDiscount() ? 1L: 0L);
        stmt.bindLong(36, entity.getIsJoinProject() ? 1L: 0L);
        stmt.bindLong(37, entity.getIsAllowDiscount() ? 1L: 0L);
        stmt.bindLong(38, entity.getIsAllowGive() ? 1L: 0L);
        stmt.bindLong(39, entity.getIsAllowBargain() ? 1L: 0L);
 
        Long BrandId = entity.getBrandId();
        if (BrandId != null) {
            stmt.bindLong(40, BrandId);
        }
        stmt.bindLong(41, entity.getIsPoint() ? 1L: 0L);
        stmt.bindLong(42, entity.getIsDoublePoint() ? 1L: 0L);
        stmt.bindLong(43, entity.getIs18WeightProduct() ? 1L: 0L);
    }

    /**
     * Reads the key from column offset + 0, the Id ordinal, and returns null for SQL NULL; offset
     * lets a caller read this entity from a row whose product columns start later, e.g. offset 5
     * reads the key from column 5.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DbScProduct readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the columns at offset + 0 to offset + 42, in exactly the order
        // of the DbScProduct constructor parameters. Nullable columns go through isNull first,
        // while NOT NULL columns are read directly, and booleans become true when the stored short
        // is non-zero, e.g. 1 gives true and 0 gives false.
        DbScProduct entity = new DbScProduct( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ProductGuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // OriginalProductGuid
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // ProductId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // StandardId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ProductName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ProductCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // StandardName
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // CategoryId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // CategoryName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // BillNumber
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // BusinessManId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // BusinessManName
            cursor.getDouble(offset + 13), // Qty
            cursor.getDouble(offset + 14), // BackQty
            cursor.getDouble(offset + 15), // MaxQty
            cursor.getShort(offset + 16) != 0, // IsGift
            cursor.getInt(offset + 17), // PreferType
            cursor.getDouble(offset + 18), // VipPrice
            cursor.getDouble(offset + 19), // VipPrice2
            cursor.getDouble(offset + 20), // VipPrice3
            cursor.getDouble(offset + 21), // VipPrice4
            cursor.getDouble(offset + 22), // VipPrice5
            cursor.getDouble(offset + 23), // ServerPrice
            cursor.getDouble(offset + 24), // OriginalPrice
            cursor.getDouble(offset + 25), // FinalPrice
            cursor.getDouble(offset + 26), // OriginalTotal
            cursor.getDouble(offset + 27), // DiscountTotal
            cursor.getDouble(offset + 28), // FinalTotal
            cursor.getDouble(offset + 29), // couponPromotionTotal
            cursor.getLong(offset + 30), // ProjectId
            cursor.getShort(offset + 31) != 0, // IsChangedOriginalPrice
            cursor.getInt(offset + 32), // ProductType
            cursor.getInt(offset + 33), // ProductAttribute
            cursor.getShort(offset + 34) != 0, // IsJoinMemberDiscount
            cursor.getShort(offset + 35) != 0, // IsJoinProject
            cursor.getShort(offset + 36) != 0, // IsAllowDiscount
            cursor.getShort(offset + 37) != 0, // IsAllowGive
            cursor.getShort(offset + 38) != 0, // IsAllowBargain
            cursor.isNull(offset + 39) ? null : cursor.getLong(offset + 39), // BrandId
            cursor.getShort(offset + 40) != 0, // IsPoint
            cursor.getShort(offset + 41) != 0, // IsDoublePoint
            cursor.getShort(offset + 42) != 0 // Is18WeightProduct
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DbScProduct entity, int offset) {
        // Overwrites every field of an existing entity from the cursor row, so a column that is
        // now NULL also resets the matching nullable field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductGuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOriginalProductGuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProductId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setStandardId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setProductName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProductCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStandardName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCategoryId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setCategoryName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBillNumber(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBusinessManId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setBusinessManName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // NOT NULL numeric columns are read straight into the primitive setters with no null test.
        entity.setQty(cursor.getDouble(offset + 13));
        entity.setBackQty(cursor.getDouble(offset + 14));
        entity.setMaxQty(cursor.getDouble(offset + 15));
        // A stored 1 becomes true and a stored 0 becomes false, undoing the 1L/0L encoding used in
        // bindValues.
        entity.setIsGift(cursor.getShort(offset + 16) != 0);
        entity.setPreferType(cursor.getInt(offset + 17));
        entity.setVipPrice(cursor.getDouble(offset + 18));
        entity.setVipPrice2(cursor.getDouble(offset + 19));
        entity.setVipPrice3(cursor.getDouble(offset + 20));
        entity.setVipPrice4(cursor.getDouble(offset + 21));
        entity.setVipPrice5(cursor.getDouble(offset + 22));
        entity.setServerPrice(cursor.getDouble(offset + 23));
        entity.setOriginalPrice(cursor.getDouble(offset + 24));
        entity.setFinalPrice(cursor.getDouble(offset + 25));
        entity.setOriginalTotal(cursor.getDouble(offset + 26));
        entity.setDiscountTotal(cursor.getDouble(offset + 27));
        entity.setFinalTotal(cursor.getDouble(offset + 28));
        entity.setCouponPromotionTotal(cursor.getDouble(offset + 29));
        entity.setProjectId(cursor.getLong(offset + 30));
        entity.setIsChangedOriginalPrice(cursor.getShort(offset + 31) != 0);
        entity.setProductType(cursor.getInt(offset + 32));
        entity.setProductAttribute(cursor.getInt(offset + 33));
        entity.setIsJoinMemberDiscount(cursor.getShort(offset + 34) != 0);
        entity.setIsJoinProject(cursor.getShort(offset + 35) != 0);
        entity.setIsAllowDiscount(cursor.getShort(offset + 36) != 0);
        entity.setIsAllowGive(cursor.getShort(offset + 37) != 0);
        entity.setIsAllowBargain(cursor.getShort(offset + 38) != 0);
        // BrandId at offset 39 is the only nullable column after offset 12, so it is the only one
        // past that point with an isNull check.
        entity.setBrandId(cursor.isNull(offset + 39) ? null : cursor.getLong(offset + 39));
        entity.setIsPoint(cursor.getShort(offset + 40) != 0);
        entity.setIsDoublePoint(cursor.getShort(offset + 41) != 0);
        entity.setIs18WeightProduct(cursor.getShort(offset + 42) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DbScProduct entity, long rowId) {
        // Writes the row id that SQLite assigned on insert back into the entity, e.g. an entity
        // inserted with a null Id that gets row 7 then returns 7 from getId.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DbScProduct entity) {
        // A null entity returns null here instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DbScProduct entity) {
        // Expects a non-null entity and reports whether it already has a primary key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that this entity type allows update operations.
        return true;
    }
    
    /** Internal query for the products of a DbScBill_ClientBillOrderDetail, matched by bill number. */
    public List<DbScProduct> _queryDbScBill_ClientBillOrderDetailList(String BillNumber) {
        // Locks on the DAO so that two threads calling for the first time at once build the shared
        // query only once.
        synchronized (this) {
            if (dbScBill_ClientBillOrderDetailListQuery == null) {
                QueryBuilder<DbScProduct> queryBuilder = queryBuilder();
                // The eq condition with a null value sets up parameter 0 on BILL_NUMBER, which
                // each call replaces with setParameter.
                queryBuilder.where(Properties.BillNumber.eq(null));
                dbScBill_ClientBillOrderDetailListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a query instance for the calling thread, so setting its parameter
        // does not change the instance other threads are running.
        Query<DbScProduct> query = dbScBill_ClientBillOrderDetailListQuery.forCurrentThread();
        // Puts the caller's bill number into parameter 0, e.g. passing "B001" selects the rows
        // whose BILL_NUMBER is "B001".
        query.setParameter(0, BillNumber);
        // Runs the query and loads every matching row into the returned list; an empty list means
        // no row had that bill number.
        return query.list();
    }

}
