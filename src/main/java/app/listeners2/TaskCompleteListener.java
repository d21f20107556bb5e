package app.listeners2;

import kotlin.jvm.internal.Intrinsics;
import android.content.IntentSender;

import com.eltaria.dialer.phone.activities.MainActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * One callback object serves two unrelated tasks. The constructor caller must pass a MainActivity
 * when onComplete will be called and a FirebaseMessaging when l will be called, or the cast fails.
 */
public final class TaskCompleteListener implements OnCompleteListener<AppUpdateInfo> {
    public final Object target;

    @Override
    public final void onComplete(Task<AppUpdateInfo> task) {
        MainActivity activity = (MainActivity) target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");
        // Only a successful task has a result to read; failed or cancelled tasks are ignored.
        if (task.isSuccessful()) {
            Object result = task.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "getResult(...)");
            AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    // The launch is skipped while appUpdateLauncher is null, and a send failure is
                    // only printed.
                    AppUpdateManager updateManager = activity.appUpdateManager;
                    if (updateManager != null) {
                        updateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 99);
                    }
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public TaskCompleteListener(Object target) {
        this.target = target;
    }

    /* Library-internal branch: unreached by the app, not compiled.
    @Override
    public final void l(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
        z9.c0 subscriber = (z9.c0) obj;
        com.google.firebase.messaging.a_2 store = FirebaseMessaging.m;
        if (firebaseMessaging.e() && subscriber.h.a() != null) {
            boolean running;
            // The flag is read under the subscriber's lock so this sees its latest value; h(0L)
            // runs only when it was false.
            synchronized (subscriber) {
                running = subscriber.g;
            }
            if (!running) {
                subscriber.h(0L);
            }
        }
    }
    */
}
