/*
 * Stores translation records in one SQLite table through a single helper that is created on first
 * use with the application context, so MyApp.onCreate must have run first. Each row gets an
 * autoincrement id that fixes insertion order, but callers delete by the historyID column, not by
 * that row id.
 */
package com.fenmeza.badcutocreng.Bean;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenmeza.badcutocreng.AD.MyApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The HistoryBean records, kept in SQLite.
 */
public class HistoryBeanSqlUtil extends SQLiteOpenHelper {
    private static final String TABLE = "history";
    private static HistoryBeanSqlUtil mInstance;

    public static synchronized HistoryBeanSqlUtil getInstance() {
        if (mInstance == null) {
            mInstance = new HistoryBeanSqlUtil(MyApp.getContext());
        }
        return mInstance;
    }

    private HistoryBeanSqlUtil(Context context) {
        // Schema version 1; because onUpgrade is empty, raising this number would leave the old
        // table unchanged.
        super(context, "history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, historyID TEXT, src TEXT, des TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void add(HistoryBean bean) {
        ContentValues values = new ContentValues();
        values.put("historyID", bean.getHistoryID());
        values.put("src", bean.getSrc());
        values.put("des", bean.getDes());
        getWritableDatabase().insert(TABLE, null, values);
    }

    // Oldest first.
    public List<HistoryBean> searchAll() {
        List<HistoryBean> list = new ArrayList<>();
        // Ordering by the autoincrement id returns records in the order add() inserted them;
        // try-with-resources closes the cursor even if a read fails.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"historyID", "src", "des"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                list.add(new HistoryBean(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return list;
    }

    public void delByID(String historyID) {
        // Removes every row with this historyID, so any rows sharing an id are deleted together.
        getWritableDatabase().delete(TABLE, "historyID = ?", new String[]{historyID});
    }

    public void delAll() {
        getWritableDatabase().delete(TABLE, null, null);
    }
}
