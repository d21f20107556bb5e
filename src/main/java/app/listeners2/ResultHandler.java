package app.listeners2;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import com.eltaria.dialer.phone.activities.CheckDefaultDialerActivity;
import com.eltaria.dialer.phone.activities.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;

import java.io.File;
import java.util.Map;

/* Imports of the library-internal branches below (not compiled):
import awaiter.AwaitSupport;
import awaiter.TaskAwaiter;
*/
import kotlin.jvm.internal.Intrinsics;
import helpers.DefaultDialerHelper;
/*
import logging.CrashlyticsLogger;
import support.CrashReportFile;
import support.ReportCoordinator;
import tasks.PendingTask;
import tasks.TaskCompleteListener;
import tasks.TaskContinuation;
import update.UpdateInfo;
import update.UpdateManager;
import update.UpdateOptions;
import updatetasks.UpdateTask;
import updatetasks.UpdateTaskListener;
*/

/**
 * One class serves four unrelated callbacks. Each method casts owner to the type it needs, so an
 * instance must be built with the owner that matches the callback it is registered for. Otherwise
 * the cast fails with ClassCastException when the callback fires.
 */
public final class ResultHandler implements ActivityResultCallback<Map<String, Boolean>>, OnCompleteListener<AppUpdateInfo> {
    public final Object owner;

    @Override
    public final void onActivityResult(Map<String, Boolean> results) {
        CheckDefaultDialerActivity checkDefaultDialerActivity = (CheckDefaultDialerActivity) this.owner;
        // This is the result of a multiple-permission request: it maps each permission name to a
        // Boolean granted flag.
        Map map = (Map) results;
        Intrinsics.checkNotNullParameter(checkDefaultDialerActivity, "this$0");
        // A permission that is absent from the map keeps its previous flag rather than counting as
        // denied. Only permissions included in this request can change state.
        Boolean readContacts = (Boolean) map.get("android.permission.READ_CONTACTS");
        checkDefaultDialerActivity.hasContactsPermission = readContacts != null ? readContacts.booleanValue() : checkDefaultDialerActivity.hasContactsPermission;
        Boolean readCallLog = (Boolean) map.get("android.permission.READ_CALL_LOG");
        checkDefaultDialerActivity.hasCallLogPermission = readCallLog != null ? readCallLog.booleanValue() : checkDefaultDialerActivity.hasCallLogPermission;
        Boolean writeCallLog = (Boolean) map.get("android.permission.WRITE_CALL_LOG");
        checkDefaultDialerActivity.hasWriteCallLogPermission = writeCallLog != null ? writeCallLog.booleanValue() : checkDefaultDialerActivity.hasWriteCallLogPermission;
        Boolean callPhone = (Boolean) map.get("android.permission.CALL_PHONE");
        checkDefaultDialerActivity.hasCallPhonePermission = callPhone != null ? callPhone.booleanValue() : checkDefaultDialerActivity.hasCallPhonePermission;
        // All four flags must be true to go on; any single false one takes the dialog path.
        if (!checkDefaultDialerActivity.hasContactsPermission || !checkDefaultDialerActivity.hasCallLogPermission || !checkDefaultDialerActivity.hasWriteCallLogPermission || !checkDefaultDialerActivity.hasCallPhonePermission) {
            AlertDialog dialog = new AlertDialog.Builder(checkDefaultDialerActivity).create();
            dialog.setTitle("Permissions Required");
            dialog.setMessage("Kindly grant the required permissions to ensure the proper functioning of app features.");
            // -2 and -1 are the DialogInterface negative and positive button slots, so Cancel and
            // Allow land on the standard sides.
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new CancelDialerListener(checkDefaultDialerActivity));
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Allow", new DefaultDialerDialogListener(dialog, checkDefaultDialerActivity));
            dialog.show();
        } else if (DefaultDialerHelper.needsSettingsDialog()) {
            checkDefaultDialerActivity.showModifySettingsDialog();
        } else {
            // With everything granted and no settings dialog needed, control passes to
            // MainActivity with setAsDefault set. Finishing here keeps Back from returning to this
            // check screen.
            Intent intent = new Intent(checkDefaultDialerActivity, MainActivity.class);
            intent.putExtra("setAsDefault", true);
            checkDefaultDialerActivity.startActivity(intent);
            checkDefaultDialerActivity.finish();
        }
    }

    @Override
    public final void onComplete(Task<AppUpdateInfo> task) {
        MainActivity mainActivity = (MainActivity) this.owner;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");
        if (task.isSuccessful()) {
            Object result = task.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "getResult(...)");
            AppUpdateInfo updateInfo = (AppUpdateInfo) result;
            // Only availability 2 goes on. A failed task or any other value ends here without
            // notice.
            if (updateInfo.updateAvailability() == 2) {
                // The flow starts only if an update intent exists for the default options.
                if (updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                    try {
                        AppUpdateManager updateManager = mainActivity.appUpdateManager;
                        // With no manager set, the available update is skipped silently.
                        if (updateManager != null) {
                            updateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, mainActivity, 99);
                        }
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /* Library-internal branches: unreached by the app, not compiled.
    @Override
    public final void onComplete(PendingTask task) {
        AwaitSupport.Waiter waiter = (AwaitSupport.Waiter) this.owner;
        int state = TaskAwaiter.state;
        // Completes with null whether the task succeeded or failed.
        waiter.completion.complete(null);
    }

    @Override
    public final Object then(PendingTask task) {
        ((ReportCoordinator) this.owner).getClass();
        boolean sent;
        // Returns true only when the report was enqueued. A failed file delete is logged as a
        // warning but still counts as sent.
        if (task.isSuccessful()) {
            CrashReportFile crashReportFile = (CrashReportFile) task.getResult();
            CrashlyticsLogger logger = CrashlyticsLogger.instance;
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + crashReportFile.getId());
            File file = crashReportFile.getFile();
            if (file.delete()) {
                logger.debug("Deleted report file: " + file.getPath());
            } else {
                logger.warn("Crashlytics could not delete report file: " + file.getPath(), null);
            }
            sent = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            sent = false;
        }
        return sent;
    }
    */

    public ResultHandler(Object owner) {
        this.owner = owner;
    }
}
