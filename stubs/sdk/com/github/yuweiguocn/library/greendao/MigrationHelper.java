/*
 * Stand-in for MigrationHelper of com.github.yuweiguocn:GreenDaoUpgradeHelper, which is not served.
 * Only what DbOpenHelper calls: migrate() copies each listed DAO's table aside, lets the listener drop
 * and recreate all tables, then copies the rows back into the columns both layouts share. A column
 * new in this schema gets NULL, or 0 when greenDAO declares it NOT NULL (a primitive property), as
 * does an old NULL in such a column.
 * Built on greenDAO 3.2.2's own API (StandardDatabase, DaoConfig, Property).
 */
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * A null listener throws NullPointerException here, after the temporary copies are made, while the
 * library instead drops and creates the tables through the listed DAO classes themselves.
 */
public final class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private static final String TEMP_SUFFIX = "_TEMP";

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(SQLiteDatabase db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database database = new StandardDatabase(db);
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            configs.add(new DaoConfig(database, daoClass));
        }
        for (DaoConfig config : configs) {
            if (tableExists(database, "sqlite_master", config.tablename)) {
                String temp = config.tablename + TEMP_SUFFIX;
                database.execSQL("DROP TABLE IF EXISTS " + quote(temp));
                database.execSQL("CREATE TEMPORARY TABLE " + quote(temp) + " AS SELECT * FROM " + quote(config.tablename));
            }
        }
        listener.onDropAllTables(database, true);
        listener.onCreateAllTables(database, false);
        for (DaoConfig config : configs) {
            String temp = config.tablename + TEMP_SUFFIX;
            if (!tableExists(database, "sqlite_temp_master", temp)) {
                continue;
            }
            List<String> oldColumns = columns(database, temp);
            StringBuilder into = new StringBuilder();
            StringBuilder select = new StringBuilder();
            for (Property property : config.properties) {
                String column = quote(property.columnName);
                String value;
                if (oldColumns.contains(property.columnName)) {
                    value = property.type.isPrimitive() ? "IFNULL(" + column + ", 0)" : column;
                } else if (property.type.isPrimitive()) {
                    value = "0";
                } else {
                    continue;
                }
                if (into.length() > 0) {
                    into.append(',');
                    select.append(',');
                }
                into.append(column);
                select.append(value);
            }
            if (into.length() > 0) {
                database.execSQL("INSERT INTO " + quote(config.tablename) + " (" + into + ") SELECT " + select
                        + " FROM " + quote(temp));
            }
            database.execSQL("DROP TABLE " + quote(temp));
        }
    }

    private static boolean tableExists(Database db, String master, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = 'table' AND name = ?",
                new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> names = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            int index = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                names.add(cursor.getString(index));
            }
        } finally {
            cursor.close();
        }
        return names;
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }
}
