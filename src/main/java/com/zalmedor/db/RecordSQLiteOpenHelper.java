package com.zalmedor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The search-history database: one "records" table of keywords grouped by the "username"
 * column (the search type, see RecordsDao). A new row gets the current local time
 * ("yyyy-MM-dd HH:mm:ss") as its time; RecordsDao refreshes it when the keyword is searched again.
 */
public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "search_history.db";
    private static final int DB_VERSION = 1;

    private static final String CREATE_RECORDS_TABLE = "CREATE TABLE IF NOT EXISTS records ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "username VARCHAR(200) DEFAULT NULL, "
            + "keyword VARCHAR(200) DEFAULT NULL, "
            + "time NOT NULL DEFAULT (datetime('now','localtime')))";

    public RecordSQLiteOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_RECORDS_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
