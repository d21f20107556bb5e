package app.contacts;

import android.database.Cursor;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

// Shared callback holder; what target holds depends on which callback is used.
public final class CursorMapTask implements SwipeRefreshLayout.OnRefreshListener, Continuation, OnCompleteListener {
    public final Object target;

    public CursorMapTask(Object target) {
        this.target = target;
    }

    /**
     * Swipe-to-refresh on the contacts page (target is the ContactsFragment): reloads the contacts
     * and stops the spinner.
     */
    @Override
    public final void onRefresh() {
        ContactsFragment fragment = (ContactsFragment) target;
        fragment.loadContacts();
        fragment.binding.swipeToRefresh.setRefreshing(false);
    }

/* Cursor-to-map branch: unreached by the app, not compiled.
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

*/
    /**
     * false lets an already running task finish instead of interrupting it.
     */
    @Override
    public final void onComplete(Task task) {
        ((ScheduledFuture) target).cancel(false);
    }

    /**
     * Releases whoever waits on the latch in target.
     */
    @Override
    public final Object then(Task task) {
        CountDownLatch latch = (CountDownLatch) target;
        latch.countDown();
        return null;
    }
}
