/*
 * Completion handler for the review task: on any completion it calls finishAffinity on the held
 * MainActivity, and the task's result is never read.
 */
package review;

import com.eltaria.dialer.phone.activities.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Ends the in-app review flow on exit: whatever the review's answer, the app closes.
 */
public final class ReviewCompleteListener implements OnCompleteListener<Void> {
    public final MainActivity activity;

    public ReviewCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        activity.finishAffinity();
    }
}
