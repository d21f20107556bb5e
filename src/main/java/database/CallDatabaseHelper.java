/*
 * Opens or creates callRecorder.db. SQLiteOpenHelper calls onCreate once, when the database file
 * does not exist yet, and calls onUpgrade only when the stored version is lower than
 * DATABASE_VERSION.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The recorder's database. Every table keeps its columns in the order the recording lists read
 * them by position: 0 id, 1 name, 2 phoneNumber, 3 date, 4 time; favouritesCalls adds 5 type
 * ("incoming" or "outgoing", the folder the recording's file lies in).
 */
public class CallDatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "callRecorder.db";
    /**
     * Raising this makes existing installs run onUpgrade, which leaves the tables as they are.
     */
    public static final int DATABASE_VERSION = 1;

    public CallDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT never reuses an id, even after rows are deleted.
        db.execSQL("CREATE TABLE incomingCalls (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, phoneNumber TEXT, date TEXT, time TEXT)");
        db.execSQL("CREATE TABLE outgoingCalls (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, phoneNumber TEXT, date TEXT, time TEXT)");
        db.execSQL("CREATE TABLE favouritesCalls (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, phoneNumber TEXT, date TEXT, time TEXT, type TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far.
    }
}
