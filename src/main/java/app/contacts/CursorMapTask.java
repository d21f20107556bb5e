package app.contacts;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

// Shared callback holder; what target holds depends on which callback is used.
public final class CursorMapTask implements SwipeRefreshLayout.OnRefreshListener, Continuation, OnCompleteListener {
    public final Object target;

    public CursorMapTask(Object obj) {
        target = obj;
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
