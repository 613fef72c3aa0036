/*
 * Builds an older database file by hand with user version 229, then lets the first DbHelper call
 * open it, so the open helper's upgrade runs over existing rows. The asserts check three things:
 * the old rows survive, a field with no old column reads its default, and a table the file lacked
 * can be used.
 */
package com.gm.grasp.selfshop.db

import android.database.sqlite.SQLiteDatabase
import com.gm.grasp.selfshop.PosApp
import com.gm.grasp.selfshop.db.entity.DbShift
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DbOpenHelperTest {

    // Tests run in one process: a connection another test left open points at its own files.
    @Before
    fun dropOtherTestsConnection() = DbConnManager.clear()

    @After
    fun closeDatabase() {
        DbConnManager.instance.daoMaster().database.close()
        DbConnManager.clear()
    }

    @Test
    fun upgradeFromAnOlderSchemaKeepsTheRowsAndAddsTheNewColumns() {
        // An older install: fewer product columns, a settings table, no shift table.
        val file = PosApp.app.getDatabasePath("db_pos_shop.db")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE \"DB_PRODUCT\" (\"_id\" INTEGER PRIMARY KEY, \"CODE\" TEXT, \"NAME\" TEXT, \"IS_ACTIVE\" INTEGER NOT NULL)")
            old.execSQL("CREATE TABLE \"DB_SETTING\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"NAME\" TEXT, \"VALUE\" INTEGER NOT NULL)")
            old.execSQL("INSERT INTO \"DB_PRODUCT\" VALUES (?, ?, ?, ?)", arrayOf<Any>(101, "6901", "Cola", 1))
            old.execSQL("INSERT INTO \"DB_SETTING\" (\"NAME\", \"VALUE\") VALUES (?, ?)", arrayOf<Any>("DialogOvertime", 30))
            old.version = 229
        }

        val product = DbHelper.getProductByCode("6901")!!
        assertEquals(101L, product.id)
        assertEquals("Cola", product.name)
        // isHide had no column in the old table, so the copied row reads false.
        assertFalse(product.isHide)
        assertEquals(30, DbHelper.getSettingByName("DialogOvertime")!!.value)
        // A table the old file never had is created.
        DbHelper.insert(DbShift(null, "K1", 5L, 9L, 3L, "2026-12-16 08:00:00", null, 8001, 0.0))
        assertEquals("K1", DbHelper.getCurrentDbShift(5L, 9L)!!.shiftKey)
    }
}
