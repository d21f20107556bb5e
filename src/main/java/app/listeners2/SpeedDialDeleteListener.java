/*
 * Runs when Delete is chosen in the speed-dial dialog. It clears the slot's set flag, blanks its
 * stored number to an empty string, and closes the dialog. It then shows a Removed toast and
 * restarts ManageSpeedDialActivity.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.eltaria.dialer.phone.activities.ManageSpeedDialActivity;
import com.eltaria.dialer.phone.utils.AppPreferences.SpeedDialPrefs;
import com.eltaria.dialer.phone.utils.PhoneUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedDialDeleteListener implements DialogInterface.OnClickListener {
    public final ManageSpeedDialActivity activity;

    public final int slot;

    public SpeedDialDeleteListener(int slot, ManageSpeedDialActivity activity) {
        this.slot = slot;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ManageSpeedDialActivity speedDialActivity = this.activity;
        Intrinsics.checkNotNullParameter(speedDialActivity, "this$0");

        int slotNumber = this.slot;
        // The flag is cleared before the number is blanked. After both calls the slot reads as not
        // set and empty.
        SpeedDialPrefs.setSpeedDialNumberSet(slotNumber, false);
        SpeedDialPrefs.setSpeedDialNumber(slotNumber, "");

        dialogInterface.dismiss();

        PhoneUtils.showActivityToast(speedDialActivity, "Removed");

        PhoneUtils.restartActivity(speedDialActivity);
    }
}
