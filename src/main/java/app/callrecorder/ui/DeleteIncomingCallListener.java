/*
 * Delete button handler from CallRecordAdapter.showDeleteDialog. It removes the incoming recording
 * whose date and time match records[position] from the incomingCalls and favouritesCalls tables
 * and deletes its file. It then removes the row and restarts the hosting DrawerActivity. Finally
 * it schedules ShowFirstPageRunnable for 500 ms later and dismisses the dialog.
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
import model.CallRecord2;

import java.io.File;
import java.util.ArrayList;

public final class DeleteIncomingCallListener implements View.OnClickListener {
    public final CallRecordAdapter adapter;
    public final int position;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        CallRecordAdapter self = adapter;
        ArrayList<Object> records = self.records;
        // Date plus time is the key: every row in each table with both values is deleted, and a
        // table with no match is left unchanged.
        String date = ((CallRecord2) records.get(position)).date;
        String time = ((CallRecord2) records.get(position)).time;
        Context context = self.context;
        CallDatabaseHelper dbHelper = new CallDatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("incomingCalls", "date =? AND time = ?", new String[]{date, time});
        dbHelper.close();
        String favDate = ((CallRecord2) records.get(position)).date;
        String favTime = ((CallRecord2) records.get(position)).time;
        CallDatabaseHelper favDbHelper = new CallDatabaseHelper(context);
        SQLiteDatabase favDb = favDbHelper.getWritableDatabase();
        favDb.delete("favouritesCalls", "date =? AND time = ?", new String[]{favDate, favTime});
        favDbHelper.close();

        String separator = "";
        int sdk = Build.VERSION.SDK_INT;

        if (sdk >= 29) {
            separator = "";
        } else separator = "-";

        // Builds the same name as startPlayback, for example "09:05:00" gives REC_090500.mp3 from
        // API 29 and REC_09-05-00.mp3 below. The result of File.delete is not checked, so a
        // missing file raises no error.
        String timeNew = ((CallRecord2) records.get(position)).time.replace(":", separator);
        self.path = String.valueOf(context.getExternalFilesDir("/Phone Call Recorder//incoming/"+((CallRecord2) records.get(position)).date+"/REC" +"_"+timeNew+".mp3"));
        File recording = new File(self.path);
        recording.delete();
        self.notifyItemRangeRemoved(position, 1);


        // Every read above indexes records by position, so the removal comes after them.
        records.remove(position);
        // Finishing the activity and starting it again with its own intent rebuilds the screen.
        // overridePendingTransition(0, 0) turns off both transition animations.
        DrawerActivity activity = (DrawerActivity) context;
        activity.finish();
        activity.overridePendingTransition(0, 0);
        activity.startActivity(activity.getIntent());
        activity.overridePendingTransition(0, 0);

        // A Handler with no looper argument uses the current thread's looper, the UI thread for a
        // click, so the runnable runs there after 500 ms.
        Handler handler = new Handler();
        handler.postDelayed(new ShowFirstPageRunnable(), 500);

        dialog.dismiss();
    }

    public DeleteIncomingCallListener(CallRecordAdapter adapter, int position, Dialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
    }
}
