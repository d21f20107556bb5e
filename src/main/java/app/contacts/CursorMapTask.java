package app.contacts;

import android.database.Cursor;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import b9.u0_2;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;

import n4.v_2;

// Shared callback holder; what target holds depends on which callback is used.
public final class CursorMapTask implements SwipeRefreshLayout.f_2, v_2.a_2, p6.a_2, p6.d_2 {
    public final Object target;

    public CursorMapTask(Object obj) {
        target = obj;
    }

    @Override
    public final Object apply(final Object cursorObject) {
        final Map map = (Map) target;
        final Cursor cursor = (Cursor) cursorObject;
        final d4.b_2 defaultEntry = v_2.u;
        while (cursor.moveToNext()) {
            long contactId = cursor.getLong(0);
            Set phones = (Set) map.get(contactId);
            if (phones == null) {
                phones = new HashSet<>();
                map.put(contactId, phones);
            }
            phones.add(new v_2.b_2(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    /**
     * false lets an already running task finish instead of interrupting it.
     */
    @Override
    public final void d(p6.i_2 task) {
        ((ScheduledFuture) target).cancel(false);
    }

    /**
     * Releases whoever waits on the latch in target.
     */
    @Override
    public final Object j(p6.i_2 task) {
        CountDownLatch latch = (CountDownLatch) target;
        ExecutorService executor = u0_2.a;
        latch.countDown();
        return null;
    }
}
