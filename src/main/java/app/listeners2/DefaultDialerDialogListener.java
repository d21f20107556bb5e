/*
 * Handles the positive button of the permissions dialog that ResultHandler shows when any of its
 * four checked permissions is still denied. A click dismisses the dialog and starts the activity's
 * default-role recheck coroutine.
 */
package app.listeners2;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.eltaria.dialer.phone.activities.CheckDefaultDialerActivity;

import app.ads2.AdHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultDialerDialogListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;
    public final CheckDefaultDialerActivity activity;

    public DefaultDialerDialogListener(AlertDialog dialog, CheckDefaultDialerActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Both captured references are only checked for null here; the dialog that is actually
        // dismissed is the DialogInterface passed into the click.
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        dialogInterface.dismiss();
        // The recheck coroutine is scoped to the activity's lifecycle and is launched after
        // dismissal.
        BuildersKt.launch(AdHelper.lifecycleScopeOf(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> activity.defaultRoleRecheckCoroutine(activity, continuation));
    }
}
