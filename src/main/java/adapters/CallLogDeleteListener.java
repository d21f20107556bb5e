package adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.provider.CallLog;

import androidx.appcompat.app.b_2;

import app.ads2.AdHelper;

import bb.g_2;

import java.util.ArrayList;
import java.util.Iterator;

import threadcontext.n_2;

import models.CallLogEntry;

import util.ArrayUtils;

/**
 * Deletes every call for one number, both from the system call log and from the adapter's shared
 * callLogList.
 */
public final class CallLogDeleteListener implements DialogInterface.OnClickListener {
    public final CallLogAdapter $adapter;
    public final CallLogEntry $callLog;
    public final b_2 $dialog;

    public CallLogDeleteListener(CallLogAdapter callLogAdapter, CallLogEntry callLog, b_2 dialog) {
        this.$adapter = callLogAdapter;
        this.$callLog = callLog;
        this.$dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CallLogAdapter adapter = this.$adapter;
        g_2.f(adapter, "this$0");
        CallLogEntry callLog = this.$callLog;
        g_2.f(callLog, "$callLog");
        b_2 dialog = this.$dialog;
        g_2.f(dialog, "$this_apply");
        // Positions of all entries that share this number
        ArrayList arrayList = new ArrayList();
        int size = adapter.callLogList.size();
        for (int i2 = 0; i2 < size; i2++) {
            Object obj = adapter.callLogList.get(i2);
            g_2.e(obj, "get(...)");
            if (g_2.a(((CallLogEntry) obj).number, callLog.number)) {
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
        g_2.e(it, "iterator(...)");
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
        dialogInterface.dismiss();
        ArrayUtils.launch(
                AdHelper.lifecycleScopeOf(dialog),
                n_2.a, new DeleteToastCoroutine(adapter, dialog, null
                ), 2
        );
    }
}
