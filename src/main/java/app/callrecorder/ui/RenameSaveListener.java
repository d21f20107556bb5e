/*
 * Applies a rename when the rename dialog's Save button is clicked. The trimmed text becomes the
 * name of the outgoingCalls rows matching the entry's date and time, and of the favouritesCalls
 * rows as well when FavouriteStore reports the entry as a favourite. The list entry is then
 * replaced and the row refreshed. Finally the hosting DrawerActivity restarts without animation, a
 * PageSwitchRunnable is posted for 500 ms later, and the dialog closes. The database writes
 * complete before the activity is relaunched.
 */
package app.callrecorder.ui;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity;

import java.util.ArrayList;

import database.CallDatabaseHelper;
import favourites.FavouriteStore;
import model.CallLogEntry;

public final class RenameSaveListener implements View.OnClickListener {
    public final RecordingAdapter adapter;
    /**
     * Row index captured when the dialog opened; it must still index items, or get throws
     * IndexOutOfBoundsException.
     */
    public final int position;
    public final EditText nameInput;
    public final Dialog dialog;

    public RenameSaveListener(RecordingAdapter adapter, int position, EditText nameInput, Dialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ArrayList<Object> array = adapter.items;
        String date = ((CallLogEntry) array.get(position)).date;
        String time = ((CallLogEntry) array.get(position)).time;
        // An empty or all-space input is stored as "", which onBindViewHolder shows as "private
        // number".
        String name = nameInput.getText().toString().trim();

        CallDatabaseHelper dbHelper = new CallDatabaseHelper(adapter.context);
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("name", name);

        String whereClause = "date =? AND time = ?";
        // Date and time together pick the rows: every row sharing both is renamed, and a pair with
        // no row changes nothing.
        String[] whereArgs = {date, time};
        database.update("outgoingCalls", contentValues, whereClause, whereArgs);
        dbHelper.close();

        FavouriteStore databseHandler = new FavouriteStore(1, adapter.context);
        boolean isExist = databseHandler.isFavourite(((CallLogEntry) array.get(position)).date,
                ((CallLogEntry) array.get(position)).time);
        if (isExist) {
            date = ((CallLogEntry) array.get(position)).date;
            time = ((CallLogEntry) array.get(position)).time;
            name = nameInput.getText().toString().trim();

            CallDatabaseHelper callDbHelper = new CallDatabaseHelper(adapter.context);
            database = callDbHelper.getWritableDatabase();

            contentValues = new ContentValues();
            contentValues.put("name", name);
            whereClause = "date =? AND time = ?";
            whereArgs = new String[]{date, time};
            // Favourites are also renamed through CallDatabaseHelper, in its favouritesCalls
            // table.
            database.update("favouritesCalls", contentValues, whereClause, whereArgs);
            callDbHelper.close();
        }

        // The replacement carries only name, number, date and time.
        CallLogEntry callLogEntry = new CallLogEntry();
        callLogEntry.name = nameInput.getText().toString().trim();
        callLogEntry.number = ((CallLogEntry) array.get(position)).number;
        callLogEntry.date = ((CallLogEntry) array.get(position)).date;
        callLogEntry.time = ((CallLogEntry) array.get(position)).time;

        array.set(position, callLogEntry);
        adapter.notifyItemRangeChanged(position, 1, callLogEntry);

        DrawerActivity activity = (DrawerActivity) adapter.context;
        // Finishing and restarting with the same intent redraws the screen; passing 0, 0 to
        // overridePendingTransition suppresses both animations.
        activity.finish();
        activity.overridePendingTransition(0, 0);
        activity.startActivity(activity.getIntent());
        activity.overridePendingTransition(0, 0);

        Handler handler;
        // A no-argument Handler binds to the current thread's looper, here the main thread where
        // clicks run.
        handler = new Handler();
        handler.postDelayed(new PageSwitchRunnable(1), 500);

        dialog.dismiss();
    }
}
