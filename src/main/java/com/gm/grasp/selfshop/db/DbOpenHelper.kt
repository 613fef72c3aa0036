/*
 * Opens the app database by name and, when the stored schema version is older, migrates it while
 * keeping existing rows. onUpgrade hands the listed DAO classes to MigrationHelper, which copies
 * their tables aside and recreates the schema through the listener. It then copies the saved rows
 * back into the columns the new tables still share.
 */
package com.gm.grasp.selfshop.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.github.yuweiguocn.library.greendao.MigrationHelper
import com.gm.grasp.selfshop.db.gen.DaoMaster
import com.gm.grasp.selfshop.db.gen.DbBuyFullDetailDao
import com.gm.grasp.selfshop.db.gen.DbBuyFullGiftCouponDetailDao
import com.gm.grasp.selfshop.db.gen.DbBuyFullGiftCouponProjectDao
import com.gm.grasp.selfshop.db.gen.DbBuyFullProjectDao
import com.gm.grasp.selfshop.db.gen.DbBuyGiftDetailDao
import com.gm.grasp.selfshop.db.gen.DbBuyGiftProjectDao
import com.gm.grasp.selfshop.db.gen.DbCombinationDetailDao
import com.gm.grasp.selfshop.db.gen.DbCombinationProjectDao
import com.gm.grasp.selfshop.db.gen.DbFullReduceDetailDao
import com.gm.grasp.selfshop.db.gen.DbFullReduceProjectDao
import com.gm.grasp.selfshop.db.gen.DbLadderSpecialPriceDao
import com.gm.grasp.selfshop.db.gen.DbMultipleSpecialPriceDao
import com.gm.grasp.selfshop.db.gen.DbPaymentWayDao
import com.gm.grasp.selfshop.db.gen.DbProductBrandDao
import com.gm.grasp.selfshop.db.gen.DbProductCategoryDao
import com.gm.grasp.selfshop.db.gen.DbProductDao
import com.gm.grasp.selfshop.db.gen.DbProductStandardDao
import com.gm.grasp.selfshop.db.gen.DbPromotionDiscountDao
import com.gm.grasp.selfshop.db.gen.DbPromotionSpecialPriceDao
import com.gm.grasp.selfshop.db.gen.DbScBillDao
import com.gm.grasp.selfshop.db.gen.DbScBillPayDetailDao
import com.gm.grasp.selfshop.db.gen.DbScProductDao
import com.gm.grasp.selfshop.db.gen.DbSettingDao
import com.gm.grasp.selfshop.db.gen.DbStandardBarCodeDao
import com.gm.grasp.selfshop.db.gen.DbUserDao
import com.gm.grasp.selfshop.db.gen.DbWeightProductTransmitDao
import org.greenrobot.greendao.database.Database

/**
 * Extends the generated OpenHelper, which creates all tables on a first open; only the upgrade
 * path is replaced here.
 */
class DbOpenHelper(context: Context, dbName: String) :
    DaoMaster.OpenHelper(context, dbName) {

    /**
     * 升级时创建数据库表，用于在更新时，创建新增的表，升级时保留原有表的数据
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // Logs both version numbers so that an upgrade can be traced in logcat.
        Log.i("DbOpenHelper", "onUpgrade    oldVersion：" + oldVersion + "     newVersion:" + newVersion)
        // Only tables whose DAO is in this list keep their data. A new entity's DAO has to be
        // added here, otherwise its table comes back empty after an upgrade.
        MigrationHelper.migrate(db,
            object : MigrationHelper.ReCreateAllTableListener {
                override fun onCreateAllTables(db: Database, ifNotExists: Boolean) {
                    // Always passes true, whatever flag is given, so tables are created with IF
                    // NOT EXISTS and any table that survived is left alone.
                    DaoMaster.createAllTables(db, true)
                }

                override fun onDropAllTables(db: Database, ifExists: Boolean) {
                    // Drops every generated table with IF EXISTS, including tables not in the list
                    // below, after the listed tables' rows have been copied aside.
                    DaoMaster.dropAllTables(db, true)
                }

            },
            DbBuyFullDetailDao::class.java, DbBuyFullGiftCouponDetailDao::class.java,
            DbBuyFullGiftCouponProjectDao::class.java, DbBuyFullProjectDao::class.java,
            DbBuyGiftDetailDao::class.java, DbBuyGiftProjectDao::class.java,
            DbCombinationDetailDao::class.java, DbCombinationProjectDao::class.java,
            DbFullReduceDetailDao::class.java, DbFullReduceProjectDao::class.java,
            DbMultipleSpecialPriceDao::class.java, DbPaymentWayDao::class.java,
            DbProductDao::class.java, DbProductBrandDao::class.java,
            DbProductCategoryDao::class.java, DbProductStandardDao::class.java,
            DbPromotionDiscountDao::class.java, DbPromotionSpecialPriceDao::class.java,
            DbScBillDao::class.java, DbScBillPayDetailDao::class.java,
            DbScProductDao::class.java, DbSettingDao::class.java,
            DbStandardBarCodeDao::class.java, DbUserDao::class.java,
            DbWeightProductTransmitDao::class.java, DbLadderSpecialPriceDao::class.java
        )
    }
}
