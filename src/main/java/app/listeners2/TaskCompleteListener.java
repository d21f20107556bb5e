package app.listeners2;

import kotlin.jvm.internal.Intrinsics;
import android.content.IntentSender;

import com.eltaria.dialer.phone.activities.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

/**
 * On resume, an immediate update that was started and is still in progress (availability 3) is
 * resumed. The target must be the MainActivity.
 */
public final class TaskCompleteListener implements OnCompleteListener<AppUpdateInfo> {
    public final Object target;

    @Override
    public final void onComplete(Task<AppUpdateInfo> task) {
        MainActivity activity = (MainActivity) target;
        int reviewPromptCount = MainActivity.reviewPromptCount;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");
        // Only a successful task has a result to read; failed or cancelled tasks are ignored.
        if (task.isSuccessful()) {
            Object result = task.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "getResult(...)");
            AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
            if (appUpdateInfo.updateAvailability() == 3) {
                try {
                    // The launch is skipped while appUpdateManager is null, and a send failure is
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
}
