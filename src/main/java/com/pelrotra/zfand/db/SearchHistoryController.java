/*
 * Stores search history strings in the tab_history table through one writable database opened in
 * the constructor. add, both delete methods and query all share that handle. closeDB must come
 * last, because any later call would use a closed database.
 */
package com.pelrotra.zfand.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelrotra.zfand.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryController {


    private SQLiteDatabase db;

    public SearchHistoryController(Context context) {
        DBController tasksDBController = new DBController(context);
        db = tasksDBController.getWritableDatabase();
    }

    /**
     * 添加一条搜索记录
     *
     * @param historyStr
     */
    public void add(String historyStr) {
        // Binds null to the first column and the text to the second, so the table must have
        // exactly two columns.
        db.execSQL("INSERT INTO tab_history VALUES( ?,?)", new Object[]{null, historyStr});
    }

    /**
     * 删除所有搜索记录
     */
    public void delete() {
        try {
            // An empty where clause deletes every row; any error is logged and swallowed.
            db.delete("tab_history", "", new String[]{});
        } catch (Exception e) {
            LogUtils.logi("删除异常","");
        }

    }

    /**
     * 删除当前搜索记录
     *
     * @param name
     */
    public void delete(String name) {
        // Removes every row whose text matches exactly, duplicates included.
        db.delete("tab_history", "tab_history=?", new String[]{name});
    }

    public List<String> query() {
        List<String> list = new ArrayList<>();
        Cursor cursor = queryTheCursor();
        while (cursor.moveToNext()) {
            list.add(cursor.getString(cursor.getColumnIndex("tab_history")));
        }
        cursor.close();
        return list;
    }

    private Cursor queryTheCursor() {
        return db.rawQuery("SELECT * FROM tab_history", null);
    }

    public void closeDB() {
        db.close();
    }

}
