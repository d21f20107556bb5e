package adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.provider.CallLog;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import app.contacts.HistoryFragment;
import model.CallLogEntry;

/**
 * Deletes every call for one number, both from the system call log and from the adapter's shared
 * callLogList.
 */
public final class CallLogDeleteListener implements DialogInterface.OnClickListener {
    public final CallLogAdapter adapter;
    public final CallLogEntry callLog;
    public final AlertDialog dialog;

    public CallLogDeleteListener(CallLogAdapter callLogAdapter, CallLogEntry callLog, AlertDialog dialog) {
        this.adapter = callLogAdapter;
        this.callLog = callLog;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(callLog, "$callLog");
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        // Positions of all entries that share this number
        ArrayList matchingPositions = new ArrayList();
        int size = adapter.callLogList.size();
        for (int position = 0; position < size; position++) {
            CallLogEntry entry = adapter.callLogList.get(position);
            Intrinsics.checkNotNullExpressionValue(entry, "get(...)");
            if (Intrinsics.areEqual(entry.number, callLog.number)) {
                matchingPositions.add(Integer.valueOf(position));
            }
        }
        String number = callLog.number;
        Context context = dialog.getContext();
        // Matches the number exactly. String.valueOf turns a null number into the text "null"
        // rather than failing.
        context.getContentResolver().delete(
                CallLog.Calls.CONTENT_URI, "number = ?", new String[]{String.valueOf(number)}
        );
        ArrayList<CallLogEntry> callLogList = adapter.callLogList;
        Iterator<CallLogEntry> it = callLogList.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        int originalSize = callLogList.size();
        // Removes through the iterator while position counts the original positions. originalSize is
        // fixed beforehand, so position keeps matching the indices collected above even after removals.
        for (int position = 0; position < originalSize; position++) {
            it.next();
            // indexOf scans the whole position list for every entry, so this costs list size times
            // match count.
            if (matchingPositions.indexOf(Integer.valueOf(position)) >= 0) {
                it.remove();
            }
        }
        // The removed rows were part of the loaded pages, so the next page starts that many rows
        // earlier in the call log; otherwise as many calls would be skipped.
        HistoryFragment history = HistoryFragment.instance;
        if (history != null) history.setStartingIndex(history.getStartingIndex() - matchingPositions.size());
        dialogInterface.dismiss();
        // The dialog is no lifecycle owner here; the toast runs in the adapter's screen's scope.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) adapter.context),
                Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, cont) -> new DeleteToastCoroutine(adapter, dialog
                ).invoke(cont)
        );
    }
}
