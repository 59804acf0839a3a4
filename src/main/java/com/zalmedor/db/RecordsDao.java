/*
 * Keeps search-history keywords in a single SQLite table, "records", split into groups by the
 * "username" column. The constructor maps a search type to one group key, and every query, insert
 * and delete except deleteAllRecords is filtered by that key. addRecords inserts a new keyword or
 * refreshes the time of an existing one, getRecordsByNumber reads the newest entries by time, and
 * the delete methods remove one keyword, one group or the whole table. After each change the
 * single registered NotifyDataChanged listener, if any, is called on the caller's thread.
 */
package com.zalmedor.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecordsDao {

    public static final String SERVICE_DATA_BASE = "service_data_base";
    public static final String INNOVATION_PROGRAM_CLASSIFY_DATA_BASE = "innovation_program_classify_data_base";
    public static final String INNOVATION_PROGRAM_NEWS_DATA_BASE = "innovation_program_news_data_base";
    public static final String SELL_GOODS_DATA_BASE = "sell_goods_data_base";
    public static final String INTER_PERSONAL_NETWORK_BASE = "inter_personal_network";
    public static final String MY_FRIEND_BASE = "my_friend_base";
    public static final String FRIEND_REQUEST_BASE = "friend_request_base";
    public static final String SEARCH_ACCOUNT_ADD_BASE = "search_account_add_base";
    public static final String SEARCH_POSITION_BASE = "search_position_base";
    public static final String SEARCH_PEOPLE_BASE = "search_people_base";
    public static final String SEARCH_DEMAND_BASE = "search_demand_base";
    public static final String SEARCH_VIRTUAL_ITEMS_BASE = "search_virtual_items_base";
    public static final String SEARCH_CORPORATE_SERVICE_BASE = "search_corporate_service_base";
    public static final String SEARCH_PHYSICAL_STORE_BASE = "search_physical_store_base";

    public static final int SERVICE_TYPE = 0x01;
    public static final int INNOVATION_PROGRAM_CLASSIFY_TYPE = 0x02;
    public static final int INNOVATION_PROGRAM_NEWS_TYPE = 0x03;
    public static final int SELL_GOODS_TYPE = 0x04;
    public static final int INTER_PERSONAL_NETWORK = 0x05;
    public static final int MY_FRIEND = 0x06;
    public static final int FRIEND_REQUEST = 0x07;
    public static final int SEARCH_ACCOUNT_ADD = 0x08;
    public static final int SEARCH_POSITION = 0x09;
    public static final int SEARCH_PEOPLE = 0x0a;
    public static final int SEARCH_DEMAND = 0x0b;
    public static final int SEARCH_VIRTUAL_ITEMS = 0x0c;
    public static final int SEARCH_CORPORATE_SERVICE = 0x0d;
    public static final int SEARCH_PHYSICAL_STORE = 0x0e;

    private RecordSQLiteOpenHelper recordSQLiteOpenHelper;
    private final String TABLE_NAME = "records";
    /**
     * Holds only the handle obtained by the most recent method call; each public method reassigns
     * it before use.
     */
    private SQLiteDatabase recordDb;
    // Group key stored in the "username" column, selected by the search type
    private String mUsername;

    /**
     * Types outside the listed constants fall to the default branch, so a type of 0x0f shares the
     * service history group.
     */
    public RecordsDao(Context context, int searchType) {
        recordSQLiteOpenHelper = new RecordSQLiteOpenHelper(context);
        switch (searchType) {
            case SERVICE_TYPE :
                mUsername = SERVICE_DATA_BASE;
                break;
            case INNOVATION_PROGRAM_CLASSIFY_TYPE:
                mUsername = INNOVATION_PROGRAM_CLASSIFY_DATA_BASE;
                break;
            case INNOVATION_PROGRAM_NEWS_TYPE:
                mUsername = INNOVATION_PROGRAM_NEWS_DATA_BASE;
                break;
            case SELL_GOODS_TYPE:
                mUsername = SELL_GOODS_DATA_BASE;
                break;
            case INTER_PERSONAL_NETWORK:
                mUsername = INTER_PERSONAL_NETWORK_BASE;
                break;
            case MY_FRIEND:
                mUsername = MY_FRIEND_BASE;
                break;
            case FRIEND_REQUEST:
                mUsername = FRIEND_REQUEST_BASE;
                break;
            case SEARCH_ACCOUNT_ADD:
                mUsername = SEARCH_ACCOUNT_ADD_BASE;
                break;
            case SEARCH_POSITION:
                mUsername = SEARCH_POSITION_BASE;
                break;
            case SEARCH_PEOPLE:
                mUsername = SEARCH_PEOPLE_BASE;
                break;
            case SEARCH_DEMAND:
                mUsername = SEARCH_DEMAND_BASE;
                break;
            case SEARCH_VIRTUAL_ITEMS:
                mUsername = SEARCH_VIRTUAL_ITEMS_BASE;
                break;
            case SEARCH_CORPORATE_SERVICE:
                mUsername = SEARCH_CORPORATE_SERVICE_BASE;
                break;
            case SEARCH_PHYSICAL_STORE:
                mUsername = SEARCH_PHYSICAL_STORE_BASE;
                break;
            default:
                mUsername = SERVICE_DATA_BASE;
                break;
        }
    }

    /**
     * synchronized locks on this DAO instance only, so it does not order access across separate
     * RecordsDao objects.
     */
    private synchronized SQLiteDatabase getReadableDatabase() {
        return recordSQLiteOpenHelper.getReadableDatabase();
    }
    private synchronized SQLiteDatabase getWritableDatabase() {
        return recordSQLiteOpenHelper.getWritableDatabase();
    }

    /**
     * Looks up the keyword first, so re-adding an existing keyword updates its row in place and
     * never creates a duplicate in this group.
     */
    public void addRecords(String record) {
        int recordId = getRecordId(record);
        recordDb = getReadableDatabase();
        ContentValues values;
        if(-1 == recordId) {
            values = new ContentValues();
            values.put("username", mUsername);
            values.put("keyword", record);
            recordDb.insert(TABLE_NAME, null, values);
        }else {
            Date d = new Date();
            // The fixed-width pattern makes string order match time order, which the "time desc"
            // sort in getRecordsByNumber depends on.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            values = new ContentValues();
            values.put("time", sdf.format(d));
            recordDb.update(TABLE_NAME, values, "_id = ?", new String[]{Integer.toString(recordId)});
        }
        if(null != mNotifyDataChanged) mNotifyDataChanged.notifyDataChanged();
    }

    /**
     * Scans every row of the group and compares keywords in Java, case-sensitively; a null record
     * throws NullPointerException on the first row. If several rows match, the last one read sets
     * the id, and -1 means no match.
     */
    public int getRecordId(String record) {
        Cursor cursor = null;
        int id = -1;
        recordDb = getReadableDatabase();
        cursor = recordDb.query(TABLE_NAME, null, "username = ?", new String[]{mUsername}, null, null, null);
        while(cursor.moveToNext()) {
            String recordName = cursor.getString(cursor.getColumnIndexOrThrow("keyword"));
            if(record.equals(recordName)) {
                id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            }
        }
        if(null != cursor) cursor.close();
        return id;
    }

    /**
     * Returns at most number keywords of this group, newest first. A negative number throws before
     * the try block, so it reaches the caller; zero returns an empty list without opening the
     * database.
     */
    public List<String> getRecordsByNumber(int number) {
        List<String> recorods = new ArrayList<>();
        if(number < 0) throw new IllegalArgumentException();
        if(number == 0) return recorods;
        Cursor cursor = null;
        try {
            String limitPartSQL;
            recordDb = getReadableDatabase();
            // The limit travels inside the orderBy argument, so number 5 yields ORDER BY time desc
            // limit 5 in the built query.
            limitPartSQL = "time desc limit " + number;
            cursor = recordDb.query(TABLE_NAME, null,
                    "username = ?",
                    new String[]{mUsername}, null, null,
                    limitPartSQL);
            while (cursor.moveToNext()) {
                String record = cursor.getString(cursor.getColumnIndexOrThrow("keyword"));
                recorods.add(record);
            }
        } catch(IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            if(null != cursor) cursor.close();
        }
        return recorods;
    }

    /**
     * Matches on both group and keyword, so the same word saved in another group is kept; the
     * return value is the number of rows removed.
     */
    public int deleteRecord(String record) {
        recordDb = getReadableDatabase();
        int count = recordDb.delete(TABLE_NAME,
                "username = ? and keyword = ?",
                new String[]{mUsername, record});
        // The listener fires even when no row matched and count is 0.
        if(null != mNotifyDataChanged) mNotifyDataChanged.notifyDataChanged();
        return count;
    }

    /**
     * Removes only this group's rows; on SQLException the failure is logged and the listener is
     * not called.
     */
    public void deleteUsernameAllRecords() {
        try {
            recordDb = getWritableDatabase();
            recordDb.delete(TABLE_NAME,
                    "username = ?",
                    new String[]{mUsername});
            if (null != mNotifyDataChanged) mNotifyDataChanged.notifyDataChanged();
        } catch (SQLException e) {
            e.printStackTrace();
            Log.e("records","清除所有历史记录失败");
        }
    }

    /**
     * Clears rows of every group, not just this one, yet only this instance's listener is
     * notified, so other RecordsDao objects are not told their data is gone.
     */
    public void deleteAllRecords() {
        try {
            recordDb = getWritableDatabase();
            recordDb.execSQL("delete from " + TABLE_NAME);
            if(null != mNotifyDataChanged) mNotifyDataChanged.notifyDataChanged();
        } catch (SQLException e) {
            e.printStackTrace();
            Log.e("records","清除所有历史记录失败");
        }
    }

    /**
     * Called synchronously right after each insert, update or delete made through this DAO.
     */
    public interface NotifyDataChanged {
        void notifyDataChanged();
    }

    private NotifyDataChanged mNotifyDataChanged;
    /**
     * Replaces any earlier listener, since only one is kept; passing null turns notifications off.
     */
    public void setNotifyDataChanged(NotifyDataChanged notifyDataChanged) {
        mNotifyDataChanged = notifyDataChanged;
    }
}
