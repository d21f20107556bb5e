/*
 * Save button handler from CallRecordAdapter.showRenameDialog. It writes the trimmed text of
 * nameInput as the name of the incoming call whose date and time match records[position]. The
 * incomingCalls table is always updated, and favouritesCalls is updated only when FavouriteStore
 * reports that call as a favourite. The list entry is then replaced, the DrawerActivity restarts
 * without animation, and PageSwitchRunnable(0) is posted 500 ms later.
 */
package app.callrecorder.ui;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity;

import database.CallDatabaseHelper;
import favourites.FavouriteStore;
import model.CallRecord2;

import java.util.ArrayList;

public final class RenameCallRecordListener implements View.OnClickListener {
    public final CallRecordAdapter adapter;
    public final int position;
    public final EditText nameInput;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        CallRecordAdapter self = adapter;
        ArrayList<Object> records = self.records;
        String date = ((CallRecord2) records.get(position)).date;
        String time = ((CallRecord2) records.get(position)).time;
        EditText nameInput = this.nameInput;
        // Trimmed before saving, so "  Sam " is stored as "Sam"; an empty field stores an empty
        // name, which CallRecordAdapter shows as "private number".
        String name = nameInput.getText().toString().trim();
        Context context = self.context;
        CallDatabaseHelper dbHelper = new CallDatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", name);
        // The update matches on date and time, so every incomingCalls row with both values gets
        // the new name, and no row changes if none match.
        db.update("incomingCalls", values, "date =? AND time = ?", new String[]{date, time});
        dbHelper.close();
        FavouriteStore favourites = new FavouriteStore(1, context);
        boolean isFavourite = favourites.isFavourite(((CallRecord2) records.get(position)).date, ((CallRecord2) records.get(position)).time);
        // The favourites copy is renamed only when that check succeeds, so a call that is not a
        // favourite leaves favouritesCalls untouched.
        if (isFavourite) {
            String favDate = ((CallRecord2) records.get(position)).date;
            String favTime = ((CallRecord2) records.get(position)).time;
            String favName = nameInput.getText().toString().trim();
            CallDatabaseHelper favDbHelper = new CallDatabaseHelper(context);
            SQLiteDatabase favDb = favDbHelper.getWritableDatabase();
            ContentValues favValues = new ContentValues();
            favValues.put("name", favName);

            favDb.update("favouritesCalls", favValues, "date =? AND time = ?", new String[]{favDate, favTime});
            favDbHelper.close();
        }
        // Update the record with the new name
        CallRecord2 updatedLog = new CallRecord2();
        updatedLog.name = nameInput.getText().toString().trim();
        // Only name, number, date and time are copied into the new record; any other field of
        // CallRecord2 stays at its default.
        updatedLog.number = ((CallRecord2) records.get(position)).number;
        updatedLog.date = ((CallRecord2) records.get(position)).date;
        updatedLog.time = ((CallRecord2) records.get(position)).time;


        records.set(position, updatedLog); // Replace old record with updated one
        // The new record is passed as the change payload for that single position.
        self.notifyItemRangeChanged(position, 1, updatedLog); // Notify adapter of change


        // The context must be a DrawerActivity. The activity restarts with no transition
        // animations, and the dialog is dismissed after the page switch has been scheduled.
        DrawerActivity activity = (DrawerActivity) context;
        activity.finish();
        activity.overridePendingTransition(0, 0);
        activity.startActivity(activity.getIntent());
        activity.overridePendingTransition(0, 0);

        Handler handler = new Handler();
        handler.postDelayed(new PageSwitchRunnable(0), 500);

        dialog.dismiss();
    }

    public RenameCallRecordListener(CallRecordAdapter adapter, int position, EditText nameInput, Dialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }
}
