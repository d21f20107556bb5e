/*
 * Handles the negative button of the permissions dialog built in ResultHandler: it dismisses the
 * dialog and then calls finishAffinity, which finishes this activity together with the activities
 * beneath it in the same task.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.eltaria.dialer.phone.activities.CheckDefaultDialerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CancelDialerListener implements DialogInterface.OnClickListener {
    public final CheckDefaultDialerActivity activity;

    public CancelDialerListener(CheckDefaultDialerActivity checkDefaultDialerActivity) {
        this.activity = checkDefaultDialerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CheckDefaultDialerActivity checkDefaultDialerActivity = this.activity;
        Intrinsics.checkNotNullParameter(checkDefaultDialerActivity, "this$0");
        dialogInterface.dismiss();
        checkDefaultDialerActivity.finishAffinity();
    }
}
