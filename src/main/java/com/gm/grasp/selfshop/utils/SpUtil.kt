/*
 * Wraps Android SharedPreferences in one object. init must run before any other call, since every
 * accessor dereferences the stored preferences or context with !! and throws NullPointerException
 * otherwise. Accessors without a fileName use the default file opened in init. The overloads that
 * take a fileName open that named private file through the saved context on every call. Writes go
 * through apply, so the in-memory copy changes at once and the disk write happens in the
 * background.
 */
package com.gm.grasp.selfshop.utils

import android.content.Context
import android.content.SharedPreferences

object SpUtil {
    private var sharedPreferences: SharedPreferences? = null
    private var FILE_NAME = "pos_sp"
    private var mContext: Context? = null

    /**
     * Only the first call opens the default file. Later calls keep that file but replace the saved
     * context, which the fileName overloads then use.
     */
    fun init(context: Context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        }
        mContext = context
    }

    fun putString(key: String, value: String) {
        sharedPreferences!!.edit().putString(key, value).apply()
    }

    fun getString(key: String): String? {
        // A missing key yields an empty string, not null, so callers cannot tell an absent key
        // from a stored empty value.
        return sharedPreferences!!.getString(key, "")
    }

    fun putBoolean(key: String, value: Boolean) {
        sharedPreferences!!.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, def: Boolean): Boolean {
        return sharedPreferences!!.getBoolean(key, def)
    }

    fun putInt(key: String, value: Int) {
        sharedPreferences!!.edit().putInt(key, value).apply()
    }

    fun getInt(key: String, def: Int): Int {
        return sharedPreferences!!.getInt(key, def)
    }

    /**
     * Named-file calls look the file up again each time and never touch the FILE_NAME file unless
     * fileName equals it.
     */
    fun putString(fileName: String, key: String, value: String) {
        mContext!!.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    fun getString(fileName: String, key: String): String? {
        return mContext!!.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, "")
    }

    fun putBoolean(fileName: String, key: String, value: Boolean) {
        mContext!!.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }

    fun getBoolean(fileName: String, key: String, defValue: Boolean): Boolean {
        return mContext!!.getSharedPreferences(fileName, Context.MODE_PRIVATE).getBoolean(key, defValue)
    }

    fun putInt(fileName: String, key: String, value: Int) {
        mContext!!.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putInt(key, value).apply()
    }

    fun getInt(fileName: String, key: String, def: Int): Int {
        return mContext!!.getSharedPreferences(fileName, Context.MODE_PRIVATE).getInt(key, def)
    }

    fun putLong(fileName: String, key: String, value: Long) {
        mContext!!.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putLong(key, value).apply()
    }

    fun getLong(fileName: String, key: String, def: Long): Long {
        return mContext!!.getSharedPreferences(fileName, Context.MODE_PRIVATE).getLong(key, def)
    }
}
