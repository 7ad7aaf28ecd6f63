/*
 * Creates and opens the SQLite file that stores search history, with a single table whose rows get
 * an auto-incremented key.
 */
package com.pelrotra.zfand.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库. Holds the search history table tab_history: a row key and the search text, in
 * that order, as SearchHistoryController inserts by position.
 */
public class DBController extends SQLiteOpenHelper {

    private static final String DB_NAME = "search_history.db";
    /**
     * Raising this number makes onUpgrade run on existing installs, which wipes the saved history.
     */
    private static final int DB_VERSION = 1;

    public DBController(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets this statement run again safely, as onUpgrade does right after
        // dropping the table.
        db.execSQL("CREATE TABLE IF NOT EXISTS tab_history (_id INTEGER PRIMARY KEY AUTOINCREMENT, tab_history TEXT)");
    }

    /**
     * The history is only a convenience, so a new version starts it afresh.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS tab_history");
        onCreate(db);
    }
}
