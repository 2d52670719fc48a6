/*
 * SQLiteOpenHelper for a version-1 database holding page_record rows of id, url and title.
 * queryAll returns every row ordered by id.
 */
package com.obdara.app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obdara.app.db.entity.PageRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved pages, in the page_record table.
 */
public class PageRecordDao extends SQLiteOpenHelper {

    public static final String TABLE = "page_record";

    public PageRecordDao(Context context) {
        // Nothing touches disk here. The file and the table are created on the first
        // getReadableDatabase or getWritableDatabase call.
        super(context, "pages.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, title TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<PageRecord> queryAll() {
        List<PageRecord> records = new ArrayList<>();
        // The column array fixes the indexes 0, 1 and 2 read below. Try-with-resources closes the
        // cursor, while the database stays open.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"id", "url", "title"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                records.add(new PageRecord(cursor.getLong(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return records;
    }
}
