/*
 * Opens the greenDAO database once per process and hands out its DaoMaster and a shared DaoSession
 * through a double-checked singleton. Creating the instance opens a writable database through
 * DbOpenHelper, which may run schema upgrades on that first open. clear closes that database and
 * drops the instance, so the next getInstance reopens it. deleteDatabase removes the file and then
 * calls clear.
 */
package com.gm.grasp.selfshop.db

import android.content.Context
import com.gm.grasp.selfshop.PosApp
import com.gm.grasp.selfshop.db.gen.DaoMaster
import com.gm.grasp.selfshop.db.gen.DaoSession

/**
 * 数据库连接管理类
 */

class DbConnManager private constructor() {
    companion object {
        //数据库名称
        private var DB_NAME = "db_pos_shop.db"
        /**
         * Volatile so that the unsynchronized first null check sees an instance that another
         * thread has fully built.
         */
        @Volatile
        private var sInstance: DbConnManager? = null
        val instance: DbConnManager
            @JvmName("instance") get() = getInstance()
        fun getInstance(): DbConnManager {
            if (sInstance == null) {
                synchronized(DbConnManager::class.java) {
                    if (sInstance == null) {
                        sInstance = DbConnManager()
                    }
                }
            }
            return sInstance!!
        }


        /**
         * 删除旧数据库文件
         */
        fun deleteDatabase(context: Context) {
            val file = context.getDatabasePath(DB_NAME)
            if (file != null && file.exists()) {
                try {
                    file.delete()
                    clear()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * 校验数据库文件是否存在
         */
        fun checkDatabaseFileExists(context: Context): Boolean {
            val file = context.getDatabasePath(DB_NAME)
            return file != null && file.exists()
        }

        fun clear() {
            if (sInstance != null) {
                sInstance!!.clearDaoSession()
                sInstance!!.daoMaster().database.close()
                sInstance = null
            }
        }
    }

    private var mDaoMaster: DaoMaster? = null
    private var mDaoSession: DaoSession? = null

    init {
        init()
    }
    
    private fun init() {
        val dbOpenHelper = DbOpenHelper(PosApp.getApp(), DB_NAME)
        mDaoMaster = DaoMaster(dbOpenHelper.writableDatabase)
        mDaoSession = mDaoMaster!!.newSession()
    }


    /**
     * Unlike clear, this leaves the database open and only drops references; afterwards
     * daoMaster() on this object throws.
     */
    fun release() {
        mDaoMaster = null
        if (mDaoSession != null) {
            mDaoSession!!.clear()
        }
        sInstance = null
    }

    fun daoMaster(): DaoMaster {
        return mDaoMaster!!
    }

    /**
     * Returns the one session shared by all callers; clearDaoSession empties its identity cache.
     */
    fun daoSession(): DaoSession {
        return mDaoSession!!
    }

    /**
     * Gives a separate session with its own cache, independent of the shared one.
     */
    fun newDaoSession(): DaoSession {
        return mDaoMaster!!.newSession()
    }

    fun clearDaoSession() {
        mDaoSession!!.clear()
    }
}
