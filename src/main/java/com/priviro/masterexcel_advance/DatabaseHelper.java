package com.priviro.masterexcel_advance;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Wraps a single table, master. Each row holds a category (cat), a topic, a subtopic and fourteen
 * image text columns.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    // Database Info
    public static final String DATABASE_NAME = "MExcelAdvance.db";

    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Table Name
    private static final String TABLE_MASTER = "master";

    // Table Fields
    private static final String KEY_ID = "id";
    /**
     * The query methods use these same names as literal map keys. Callers read keys such as
     * "topic", so a rename must change both places.
     */
    private static final String CAT= "cat";
    private static final String TOPIC = "topic";
    private static final String SUBTOPIC = "subtopic";
    private static final String IMAGE1 = "image1";
    private static final String IMAGE2 = "image2";
    private static final String IMAGE3 = "image3";
    private static final String IMAGE4 = "image4";
    private static final String IMAGE5 = "image5";
    private static final String IMAGE6 = "image6";
    private static final String IMAGE7 = "image7";
    private static final String IMAGE8 = "image8";
    private static final String IMAGE9 = "image9";
    private static final String IMAGE10 = "image10";
    private static final String IMAGE11 = "image11";
    private static final String IMAGE12 = "image12";
    private static final String IMAGE13 = "image13";
    private static final String IMAGE14= "image14";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * rcat goes into the cat column, the one both queries filter on. id is not set, so SQLite
     * assigns it as the integer primary key. The method always returns true, whatever the insert
     * outcome.
     */
    public boolean insertMaster(String rcat,String rtopic,String rsubtopic,String rimage1,
                                   String rimage2,String rimage3,String rimage4,String rimage5,String rimage6,String rimage7,
                                   String rimage8,String rimage9,String rimage10,String rimage11,String rimage12,String rimage13,
                                   String rimage14) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(CAT, rcat);
        contentValues.put(TOPIC, rtopic);
        contentValues.put(SUBTOPIC, rsubtopic);
        contentValues.put(IMAGE1, rimage1);
        contentValues.put(IMAGE2, rimage2);
        contentValues.put(IMAGE3, rimage3);
        contentValues.put(IMAGE4, rimage4);
        contentValues.put(IMAGE5, rimage5);
        contentValues.put(IMAGE6, rimage6);
        contentValues.put(IMAGE7, rimage7);
        contentValues.put(IMAGE8, rimage8);
        contentValues.put(IMAGE9, rimage9);
        contentValues.put(IMAGE10, rimage10);
        contentValues.put(IMAGE11, rimage11);
        contentValues.put(IMAGE12, rimage12);
        contentValues.put(IMAGE13, rimage13);
        contentValues.put(IMAGE14, rimage14);
        db. insert(TABLE_MASTER, null, contentValues);
        return true;
    }


    // Called when the database is created for the FIRST time.
    // If a database already exists on disk with the same DATABASE_NAME, this method will NOT be called.
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because id is declared integer primary key, each insert without an id gets the next
        // rowid automatically.
        String CREATE_SMASTER_TABLE = "create table " + TABLE_MASTER + " (" + KEY_ID + " integer primary key," +
                CAT + " text ," +TOPIC + " text ," + SUBTOPIC + " text ,"
                + IMAGE1 + " text ,"+ IMAGE2 + " text,"
                + IMAGE3 + " text, "+ IMAGE4 + " text, "+ IMAGE5 + " text, "+ IMAGE6 + " text, "+ IMAGE7 + " text,"
                + IMAGE8 + " text, "+ IMAGE9 + " text, "+ IMAGE10 + " text, "+ IMAGE11 + " text, "+ IMAGE12 + " text,"
                + IMAGE13 + " text, "+ IMAGE14 + " text)";
        db.execSQL(CREATE_SMASTER_TABLE);
    }

    // Called when the database needs to be upgraded.
    // This method will only be called if a database already exists on disk with the same DATABASE_NAME,
    // but the DATABASE_VERSION is different than the version of the database that exists on disk.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Simplest implementation is to drop all old tables and recreate them
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MASTER);
        // Raising DATABASE_VERSION therefore deletes every stored row, and the table is rebuilt
        // empty by onCreate.
        this.onCreate(db);
    }
    /**
     * Returns the first row whose cat equals rcat. At least one matching row must exist.
     */
    public HashMap<String, String> queryFirstByCategory(String rcat) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The category is passed as a bound argument, so names such as "Formulas & Functions" need
        // no escaping. A null rcat becomes the text "null".
        Cursor res = db.rawQuery( "select * from master where cat = ?", new String[]{String.valueOf(rcat)} );

        res.moveToFirst();

        HashMap<String, String> master = new HashMap<String, String>();
        master.put("id", res.getString(res.getColumnIndex(KEY_ID)));
        master.put("cat", res.getString(res.getColumnIndex(CAT)));
        master.put("topic", res.getString(res.getColumnIndex(TOPIC)));
        master.put("subtopic", res.getString(res.getColumnIndex(SUBTOPIC)));
        master.put("image1", res.getString(res.getColumnIndex(IMAGE1)));
        master.put("image2", res.getString(res.getColumnIndex(IMAGE2)));
        master.put("image3", res.getString(res.getColumnIndex(IMAGE3)));
        master.put("image4", res.getString(res.getColumnIndex(IMAGE4)));
        master.put("image5", res.getString(res.getColumnIndex(IMAGE5)));
        master.put("image6", res.getString(res.getColumnIndex(IMAGE6)));
        master.put("image7", res.getString(res.getColumnIndex(IMAGE7)));
        master.put("image8", res.getString(res.getColumnIndex(IMAGE8)));
        master.put("image9", res.getString(res.getColumnIndex(IMAGE9)));
        master.put("image10", res.getString(res.getColumnIndex(IMAGE10)));
        master.put("image11", res.getString(res.getColumnIndex(IMAGE11)));
        master.put("image12", res.getString(res.getColumnIndex(IMAGE12)));
        master.put("image13", res.getString(res.getColumnIndex(IMAGE13)));
        master.put("image14", res.getString(res.getColumnIndex(IMAGE14)));
        res.close();

        return master;
    }
    /**
     * Returns every row whose cat equals rcat as a map keyed by column name, with every value read
     * as text, including id. If no rows match, the list is empty.
     */
    public ArrayList<HashMap<String, String>> queryAllByCategory(String rcat) {
        ArrayList<HashMap<String, String>> master = new ArrayList<HashMap<String, String>>();
        SQLiteDatabase db = this.getReadableDatabase();
        // A null rcat becomes the text "null" through String.valueOf, so it matches only rows whose
        // category is literally that text.
        Cursor res = db.rawQuery( "select * from master where cat = ?", new String[]{String.valueOf(rcat)} );
        res.moveToFirst();

        // On an empty cursor, moveToFirst leaves it after the last row, so the loop body never
        // runs.
        while (res.isAfterLast() == false) {
            HashMap<String, String> rows = new HashMap<String, String>();
            rows.put("id", res.getString(res.getColumnIndex(KEY_ID)));
            rows.put("cat", res.getString(res.getColumnIndex(CAT)));
            rows.put("topic", res.getString(res.getColumnIndex(TOPIC)));
            rows.put("subtopic", res.getString(res.getColumnIndex(SUBTOPIC)));
            rows.put("image1", res.getString(res.getColumnIndex(IMAGE1)));
            rows.put("image2", res.getString(res.getColumnIndex(IMAGE2)));
            rows.put("image3", res.getString(res.getColumnIndex(IMAGE3)));
            rows.put("image4", res.getString(res.getColumnIndex(IMAGE4)));
            rows.put("image5", res.getString(res.getColumnIndex(IMAGE5)));
            rows.put("image6", res.getString(res.getColumnIndex(IMAGE6)));
            rows.put("image7", res.getString(res.getColumnIndex(IMAGE7)));
            rows.put("image8", res.getString(res.getColumnIndex(IMAGE8)));
            rows.put("image9", res.getString(res.getColumnIndex(IMAGE9)));
            rows.put("image10", res.getString(res.getColumnIndex(IMAGE10)));
            rows.put("image11", res.getString(res.getColumnIndex(IMAGE11)));
            rows.put("image12", res.getString(res.getColumnIndex(IMAGE12)));
            rows.put("image13", res.getString(res.getColumnIndex(IMAGE13)));
            rows.put("image14", res.getString(res.getColumnIndex(IMAGE14)));
            master.add(rows);
            res.moveToNext();
        }
        res.close();
        return master;
    }

}
