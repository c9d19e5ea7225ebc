/*
 * Keeps a local SQLite store in two tables of the same shape, tbl_data and tbl_language, each with
 * an auto-increment id and one TEXT column. tbl_data strings are written and handed back raw
 * through a cursor. getLanguageData parses the stored language string as JSON into LanguageInfo.
 * Callers choose between insert and update themselves, and getLanguageCount reports how many
 * language rows exist. Every method goes through getWritableDatabase, which creates or upgrades
 * the database on first use.
 */
package com.valrelor.toothsos.databasemanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.valrelor.toothsos.model.LanguageInfo;

public class MediaDBHelper extends SQLiteOpenHelper {
    private String TAG = MediaDBHelper.class.getName();

    private static final String DATABASE_NAME = "MediaDatabase";
    private static final String TABLE_DATA = "tbl_data";
    private static final String TABLE_LANGUAGE = "tbl_language";

    private static final String KEY_ID = "id";
    private static final String KEY_DATA = "data";

    Context context;
    private static final int DATABASE_VERSION = 2;

    /**
     * IF NOT EXISTS lets onCreate and onUpgrade run the same statements without failing on a table
     * that already exists.
     */
    private static final String CREATE_TABLE_LANGUAGE = "CREATE TABLE IF NOT EXISTS " + TABLE_LANGUAGE + "("
            + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + "," + KEY_DATA + " TEXT"
            + ")";

    private static final String CREATE_TABLE_DATA = "CREATE TABLE IF NOT EXISTS " + TABLE_DATA + "("
            + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + "," + KEY_DATA + " TEXT"
            + ")";


    public MediaDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(CREATE_TABLE_DATA);
        db.execSQL(CREATE_TABLE_LANGUAGE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // An upgrade only creates whichever table is missing and drops nothing, so stored rows
        // survive. For example, a database holding tbl_data but not tbl_language gains
        // tbl_language while tbl_data is left as it was.
        if (newVersion > oldVersion) {

            db.execSQL(CREATE_TABLE_DATA);
            db.execSQL(CREATE_TABLE_LANGUAGE);

        }
    }

    // Insert Data into Local Data
    public boolean insertData(String data) {
        SQLiteDatabase db = this.getWritableDatabase();
        long result = 0;
        ContentValues values = new ContentValues();
        values.put(KEY_DATA, data);
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, which becomes
        // false here.
        result = db.insert(TABLE_DATA, null, values);
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    // update Data into Local Data
    public boolean updateData(String data, int id) {

        SQLiteDatabase db = this.getWritableDatabase();
        long result = 0;
        ContentValues values = new ContentValues();
        values.put(KEY_DATA, data);
        // The id is an int, so concatenating it gives a plain numeric where clause such as "id=3".
        result = db.update(TABLE_DATA, values, KEY_ID + "=" + id, null);
        // update returns the number of rows changed, so 0 means no row has this id.
        if (result < 1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the open cursor over all tbl_data rows. The caller owns it and must close it, unlike
     * the language readers, which close their own cursors.
     */
    public Cursor getData() {

        Cursor cursor = null;
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "select * from " + TABLE_DATA;
        cursor = db.rawQuery(query, null);

        return cursor;
    }

    // Insert Language into Local Data
    public boolean insertLanguageData(String data) {
        SQLiteDatabase db = this.getWritableDatabase();
        long result = 0;
        ContentValues values = new ContentValues();
        values.put(KEY_DATA, data);
        result = db.insert(TABLE_LANGUAGE, null, values);
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    // update Language into Local Data
    public boolean updateLanguageData(String data, int id) {

        SQLiteDatabase db = this.getWritableDatabase();
        long result = 0;
        ContentValues values = new ContentValues();
        values.put(KEY_DATA, data);
        result = db.update(TABLE_LANGUAGE, values, KEY_ID + "=" + id, null);
        if (result < 1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Parses every language row in turn, so the last row the cursor returns wins; with no rows the
     * method returns null.
     */
    public LanguageInfo getLanguageData() {
        LanguageInfo languageInfo = null;
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "select * from " + TABLE_LANGUAGE;
        Cursor cursor = db.rawQuery(query,null);
        if(cursor != null && cursor.getCount() > 0){
            cursor.moveToFirst();
            do {
                // The column is looked up by name because select * fixes no column position in
                // code.
                String languageData = cursor.getString(cursor.getColumnIndex(KEY_DATA));
                Gson gson = new Gson();
                languageInfo = gson.fromJson(languageData, LanguageInfo.class);
            }while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return languageInfo;
    }

    /**
     * Counts by fetching every row and reading getCount; an empty table gives 0.
     */
    public int getLanguageCount() {
        int count = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "select * from " + TABLE_LANGUAGE;
        Cursor cursor = db.rawQuery(query,null);
        if(cursor!=null && cursor.getCount()>0){
            count =  cursor.getCount();
        }
        if (cursor != null) {
            cursor.close();
        }
        return count;
    }
}
