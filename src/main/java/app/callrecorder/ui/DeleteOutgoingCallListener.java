/*
 * Delete button handler for outgoing recordings in a RecordingAdapter. It deletes rows matching
 * the date and time of items[position] from the outgoingCalls and favouritesCalls tables and
 * deletes the recording file. It then removes the row and restarts the DrawerActivity without
 * animation. Finally it posts OpenRecordingsTabRunnable 500 ms later to select page 1 and
 * dismisses the dialog.
 */
package app.callrecorder.ui;

import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity;

import database.CallDatabaseHelper;
import model.CallLogEntry;

import java.io.File;
import java.util.ArrayList;

public final class DeleteOutgoingCallListener implements View.OnClickListener {
    public final RecordingAdapter adapter;
    public final int position;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        RecordingAdapter self = adapter;
        ArrayList<Object> records = self.items;
        // Date and time together select the rows; each table is opened through its own helper and
        // closed after its delete.
        String date = ((CallLogEntry) records.get(position)).date;
        String time = ((CallLogEntry) records.get(position)).time;
        Context context = self.context;
        CallDatabaseHelper dbHelper = new CallDatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("outgoingCalls", "date =? AND time = ?", new String[]{date, time});
        dbHelper.close();
        String favDate = ((CallLogEntry) records.get(position)).date;
        String favTime = ((CallLogEntry) records.get(position)).time;
        CallDatabaseHelper favDbHelper = new CallDatabaseHelper(context);
        SQLiteDatabase favDb = favDbHelper.getWritableDatabase();
        favDb.delete("favouritesCalls", "date =? AND time = ?", new String[]{favDate, favTime});
        favDbHelper.close();
        String timeNew;
        // Q is API 29. From Q, ':' is removed from the time, and below it is replaced by '-'. For
        // example, "14:30:00" gives outgoing/<date>/REC_143000.mp3 or REC_14-30-00.mp3, and
        // lastPath holds the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            timeNew = (((CallLogEntry) records.get(position)).time).replace(":", "");
            self.lastPath = String.valueOf(context.getExternalFilesDir("/Phone Call Recorder//outgoing/" + ((CallLogEntry) records.get(position)).date + "/REC" + "_" + timeNew + ".mp3"));
        } else {
            timeNew = (((CallLogEntry) records.get(position)).time).replace(":", "-");
            self.lastPath = String.valueOf(context.getExternalFilesDir("/Phone Call Recorder//outgoing/" + ((CallLogEntry) records.get(position)).date + "/REC" + "_" + timeNew + ".mp3"));
        }
        File recording = new File(self.lastPath);
        recording.delete();


        self.notifyItemRangeRemoved(position, 1);


        // The entry is removed only after every read of items at position above.
        records.remove(position);
        // The context must be a DrawerActivity. Finishing it and starting its own intent with zero
        // transitions rebuilds the screen without animation.
        DrawerActivity activity = (DrawerActivity) context;
        activity.finish();
        activity.overridePendingTransition(0, 0);
        activity.startActivity(activity.getIntent());
        activity.overridePendingTransition(0, 0);

        // Posted on the current thread's looper. The 500 ms delay lets the restarted activity come
        // up before its pager is changed.
        Handler handler = new Handler();
        handler.postDelayed(new OpenRecordingsTabRunnable(), 500);

        dialog.dismiss();
    }

    public DeleteOutgoingCallListener(RecordingAdapter adapter, int position, Dialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
    }
}
