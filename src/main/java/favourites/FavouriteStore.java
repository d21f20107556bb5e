/*
 * Reads and writes the favouritesCalls table through a fresh CallDatabaseHelper on every call,
 * using a recording's date and time as its identity. add asks isFavourite first, so this class
 * inserts a given pair at most once, and remove deletes every row with the pair. getAll maps each
 * row into a CallRecord in id order.
 */
package favourites;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import database.CallDatabaseHelper;
import model.CallRecord;

/**
 * The favourite recordings: the favouritesCalls table of CallDatabaseHelper. A recording is known
 * by its date and time, as in the incomingCalls and outgoingCalls tables.
 */
public class FavouriteStore {
    /** The callers' tag for this store; every caller passes 1. */
    public final int kind;
    public final Context context;

    public FavouriteStore(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    public boolean isFavourite(String date, String time) {
        // Only existence matters: moveToFirst is false for an empty result, and the cursor is
        // closed before the answer is returned.
        SQLiteDatabase db = new CallDatabaseHelper(context).getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT id FROM favouritesCalls WHERE date = ? AND time = ?", new String[]{date, time});
        boolean found = cursor.moveToFirst();
        cursor.close();
        return found;
    }

    /** All favourites, oldest first. */
    public ArrayList<CallRecord> getAll() {
        ArrayList<CallRecord> list = new ArrayList<>();
        SQLiteDatabase db = new CallDatabaseHelper(context).getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT type, name, phoneNumber, date, time FROM favouritesCalls ORDER BY id", null);
        while (cursor.moveToNext()) {
            CallRecord record = new CallRecord();
            // Column indexes follow the SELECT list: 0 type, 1 name, 2 phoneNumber, 3 date, 4
            // time.
            record.type = cursor.getString(0);
            record.name = cursor.getString(1);
            record.number = cursor.getString(2);
            record.date = cursor.getString(3);
            record.time = cursor.getString(4);
            list.add(record);
        }
        cursor.close();
        return list;
    }

    /** Adds a recording of the given type ("incoming" or "outgoing") unless it is a favourite already. */
    public void add(String type, String name, String number, String date, String time) {
        // The date and time pair is the whole duplicate check, so a second add with the same pair
        // but another name or number does nothing.
        if (isFavourite(date, time)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("phoneNumber", number);
        values.put("date", date);
        values.put("time", time);
        values.put("type", type);
        new CallDatabaseHelper(context).getWritableDatabase().insert("favouritesCalls", null, values);
    }

    public void remove(String date, String time) {
        // Deletes every row with this date and time; when none match, nothing changes.
        new CallDatabaseHelper(context).getWritableDatabase()
                .delete("favouritesCalls", "date = ? AND time = ?", new String[]{date, time});
    }
}
