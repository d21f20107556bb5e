package app.listeners2;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.eltaria.dialer.phone.activities.CheckDefaultDialerActivity;
import com.eltaria.dialer.phone.activities.DefaultRoleRecheckCoroutine;

import app.ads2.AdHelper;
import checks.NullChecks;
import launcher.CoroutineLauncher;

/**
 * Handles the Allow button of the permissions dialog built in ResultHandler. It dismisses first,
 * then rechecks the default-dialer role.
 */
public final class DefaultDialerDialogListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;
    public final CheckDefaultDialerActivity activity;

    public DefaultDialerDialogListener(AlertDialog dialog, CheckDefaultDialerActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int flag = CheckDefaultDialerActivity.DEFAULT_FLAG;
        NullChecks.checkParameter(dialog, "$this_apply");
        NullChecks.checkParameter(activity, "this$0");
        dialogInterface.dismiss();
        // The recheck coroutine is scoped to the dialog's lifecycle and is launched after
        // dismissal.
        CoroutineLauncher.launch(AdHelper.lifecycleScopeOf(dialog), null, new DefaultRoleRecheckCoroutine(activity, null), 3);
    }
}
