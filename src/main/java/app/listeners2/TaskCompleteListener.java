package app.listeners2;

import kotlin.jvm.internal.Intrinsics;
import android.content.IntentSender;

import com.eltaria.dialer.phone.activities.MainActivity;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * One callback object serves two unrelated tasks. The constructor caller must pass a MainActivity
 * when b will be called and a FirebaseMessaging when l will be called, or the cast fails.
 */
public final class TaskCompleteListener implements j8.a_2, p6.f_2 {
    public final Object target;

    @Override
    public final void b(j8.l_2 task) {
        MainActivity activity = (MainActivity) target;
        int reviewPromptCount = MainActivity.reviewPromptCount;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");
        // Only a successful task has a result to read; failed or cancelled tasks are ignored.
        if (task.d()) {
            Object result = task.c();
            Intrinsics.checkNotNullExpressionValue(result, "getResult(...)");
            y7.a_2 appUpdateInfo = (y7.a_2) result;
            if (appUpdateInfo.a == 3) {
                try {
                    // The launch is skipped while appUpdateLauncher is null, and a send failure is
                    // only printed.
                    y7.b_2 updateManager = activity.appUpdateManager;
                    if (updateManager != null) {
                        updateManager.a(appUpdateInfo, activity);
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
}
