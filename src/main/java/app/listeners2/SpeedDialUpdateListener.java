/*
 * Runs when Update is chosen in the speed-dial dialog. It opens the activity's contact picker with
 * a fresh contacts-list layout, stores the slot in the activity's selectedSlot, and dismisses the
 * dialog.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.eltaria.dialer.phone.activities.ManageSpeedDialActivity;

import databinding.DialogContactsListBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SpeedDialUpdateListener implements DialogInterface.OnClickListener {
    public final AlertDialog alertDialog;
    public final ManageSpeedDialActivity activity;
    public final int slot;

    public SpeedDialUpdateListener(AlertDialog alertDialog, ManageSpeedDialActivity activity, int slot) {
        this.alertDialog = alertDialog;
        this.activity = activity;
        this.slot = slot;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The update dialog supplies the layout inflater for the new contacts-list binding.
        Dialog dialog = this.alertDialog;
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        ManageSpeedDialActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ManageSpeedDialActivity.showContactDialog(activity, DialogContactsListBinding.inflate(dialog.getLayoutInflater()));
        // Here selectedSlot is set after showContactDialog returns, whereas SpeedDialEditListener
        // sets it before opening the picker.
        activity.selectedSlot = this.slot;
        dialogInterface.dismiss();
    }
}
