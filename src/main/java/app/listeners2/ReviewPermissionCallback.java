package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import app.contacts.HistoryFragment;
import androidx.activity.result.ActivityResultCallback;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.ReviewManager;
import kotlin.jvm.internal.Intrinsics;
import com.eltaria.dialer.phone.activities.MainActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import review.ReviewCompleteListener;

import java.util.Map;
import java.util.Objects;

/**
 * One object serves three callback types, and owner's type depends on the method called. onActivityResult() needs
 * a HistoryFragment, onComplete() a MainActivity, and then() a TaskCompletionSource. Any other type fails the cast.
 */
public final class ReviewPermissionCallback implements OnCompleteListener<ReviewInfo>, ActivityResultCallback<Map<String, Boolean>>, Continuation {

    public final Object owner;

    public ReviewPermissionCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> results) {
        HistoryFragment historyFragment = (HistoryFragment) this.owner;
        Map map = (Map) results;
        Intrinsics.checkNotNullParameter(historyFragment, "this$0");
        // A permission missing from the result map keeps its previous flag. Only reported entries
        // overwrite a flag.
        Boolean readContacts = (Boolean) map.get("android.permission.READ_CONTACTS");
        // phoneNumbersGranted starts true because READ_PHONE_NUMBERS exists only from API 26. Below that, it counts
        // as granted.
        boolean phoneNumbersGranted = true;
        historyFragment.hasContactsPermission = readContacts != null ? readContacts.booleanValue() : historyFragment.hasContactsPermission;
        Boolean readCallLog = (Boolean) map.get("android.permission.READ_CALL_LOG");
        historyFragment.hasCallLogReadPermission = readCallLog != null ? readCallLog.booleanValue() : historyFragment.hasCallLogReadPermission;
        Boolean writeCallLog = (Boolean) map.get("android.permission.WRITE_CALL_LOG");
        historyFragment.hasCallLogWritePermission = writeCallLog != null ? writeCallLog.booleanValue() : historyFragment.hasCallLogWritePermission;
        Boolean readPhoneState = (Boolean) map.get("android.permission.READ_PHONE_STATE");
        historyFragment.hasPhoneStatePermission = readPhoneState != null ? readPhoneState.booleanValue() : historyFragment.hasPhoneStatePermission;
        Boolean callPhone = (Boolean) map.get("android.permission.CALL_PHONE");
        historyFragment.hasCallPhonePermission = callPhone != null ? callPhone.booleanValue() : historyFragment.hasCallPhonePermission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Boolean readPhoneNumbers = (Boolean) map.get("android.permission.READ_PHONE_NUMBERS");
            if (readPhoneNumbers != null) {
                phoneNumbersGranted = readPhoneNumbers.booleanValue();
            } else {
                phoneNumbersGranted = historyFragment.hasPhoneNumbersPermission;
            }
        }
        // Written on every call, so below API 26 this flag is always set to true.
        historyFragment.hasPhoneNumbersPermission = phoneNumbersGranted;
        // History loads and the broadcast goes out only when all six flags are true. A partial
        // grant does nothing more.
        if (historyFragment.hasContactsPermission && historyFragment.hasCallLogReadPermission && historyFragment.hasCallLogWritePermission && historyFragment.hasPhoneStatePermission && historyFragment.hasCallPhonePermission && phoneNumbersGranted) {
            historyFragment.retrieveCallHistory();
            Intent intent = new Intent();
            // The broadcast carries only this action, with no target package and no extras.
            intent.setAction("com.eltaria.dialer.phone");
            Context context = historyFragment.mContext;
            if (context != null) {
                context.sendBroadcast(intent);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
        }
    }


    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        Task<Void> flowTask;
        MainActivity mainActivity = (MainActivity) this.owner;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");
        // Only when task.isSuccessful() is true is the result read as ReviewInfo. Otherwise the app logs and
        // closes.
        if (task.isSuccessful()) {
            Object result = task.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "getResult(...)");
            ReviewInfo reviewInfo = (ReviewInfo) result;
            ReviewManager reviewManager = mainActivity.reviewManager;
            if (reviewManager != null) {
                // The review dialog runs in Play's own activity; flowTask completes when it closes.
                flowTask = reviewManager.launchReviewFlow(mainActivity, reviewInfo);
/* Library-internal branch: unreached by the app, not compiled.
                // Here a task is built that is already complete with a null result, so the
                // listener fires without any activity being started.
                if (reviewInfo.b()) {
                    j8.l_2 completedTask = new j8.l_2();
                    synchronized (completedTask.a) {
                        // The task is completed under its lock. A second completion throws
                        // IllegalStateException.
                        if (!completedTask.c) {
                            completedTask.c = true;
                            completedTask.d = null;
                        } else {
                            throw new IllegalStateException("Task is already complete");
                        }
                    }
                    completedTask.b.c(completedTask);
                    flowTask = completedTask;
                } else {
                    // Launches the review dialog activity with three extras: the confirmation
                    // intent, the current system UI flags, and a receiver bound to
                    // completionSource. flowTask is that source's task.
                    Intent intent = new Intent(mainActivity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", reviewInfo.a());
                    intent.putExtra("window_flags", mainActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    j8.j_2 completionSource = new j8.j_2();
                    intent.putExtra("result_receiver", new g8.d_2(reviewManager.b, completionSource));
                    mainActivity.startActivity(intent);
                    flowTask = completionSource.a;
                }
*/
                Intrinsics.checkNotNullExpressionValue(flowTask, "launchReviewFlow(...)");
                // The same listener is attached on both branches, so ReviewCompleteListener always
                // runs.
                flowTask.addOnCompleteListener(new ReviewCompleteListener(mainActivity));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("reviewManager");
            throw null;
        }
        Log.d("Activity", "Exception in review...");
        // finishAffinity closes this activity and the ones below it in the same task.
        mainActivity.finishAffinity();
    }

    /**
     * Copies the outcome of task into completionSource: its result on success, otherwise its
     * exception.
     */
    @Override
    public final Object then(Task task) {
        TaskCompletionSource completionSource = (TaskCompletionSource) this.owner;
        if (task.isSuccessful()) {
            completionSource.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task with no exception throws NullPointerException here instead of
            // completing the source with null.
            Objects.requireNonNull(exception);
            completionSource.setException(exception);
        }
        return null;
    }


}
