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
    public final CallLogAdapter $adapter;
    public final CallLogEntry $callLog;
    public final AlertDialog $dialog;

    public CallLogDeleteListener(CallLogAdapter callLogAdapter, CallLogEntry callLog, AlertDialog dialog) {
        this.$adapter = callLogAdapter;
        this.$callLog = callLog;
        this.$dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CallLogAdapter adapter = this.$adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        CallLogEntry callLog = this.$callLog;
        Intrinsics.checkNotNullParameter(callLog, "$callLog");
        AlertDialog dialog = this.$dialog;
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        // Positions of all entries that share this number
        ArrayList arrayList = new ArrayList();
        int size = adapter.callLogList.size();
        for (int i2 = 0; i2 < size; i2++) {
            Object obj = adapter.callLogList.get(i2);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            if (Intrinsics.areEqual(((CallLogEntry) obj).number, callLog.number)) {
                arrayList.add(Integer.valueOf(i2));
            }
        }
        String str = callLog.number;
        Context context = dialog.getContext();
        // Matches the number exactly. String.valueOf turns a null number into the text "null"
        // rather than failing.
        context.getContentResolver().delete(
                CallLog.Calls.CONTENT_URI, "number = ?", new String[]{String.valueOf(str)}
        );
        ArrayList<CallLogEntry> arrayList2 = adapter.callLogList;
        Iterator<CallLogEntry> it = arrayList2.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        int size2 = arrayList2.size();
        // Removes through the iterator while i3 counts the original positions. size2 is fixed
        // beforehand, so i3 keeps matching the indices collected above even after removals.
        for (int i3 = 0; i3 < size2; i3++) {
            it.next();
            // indexOf scans the whole position list for every entry, so this costs list size times
            // match count.
            if (arrayList.indexOf(Integer.valueOf(i3)) >= 0) {
                it.remove();
            }
        }
        // The removed rows were part of the loaded pages, so the next page starts that many rows
        // earlier in the call log; otherwise as many calls would be skipped.
        HistoryFragment history = HistoryFragment.instance;
        if (history != null) history.setStartingIndex(history.getStartingIndex() - arrayList.size());
        dialogInterface.dismiss();
        // The dialog is no lifecycle owner here; the toast runs in the adapter's screen's scope.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) adapter.context),
                Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, cont) -> new DeleteToastCoroutine(adapter, dialog
                ).invoke(cont)
        );
    }
}
