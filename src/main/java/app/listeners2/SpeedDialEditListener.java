/*
 * Handles a tap on one speed-dial row. If the slot is marked set, it shows an Update/Delete/Cancel
 * dialog whose buttons use SpeedDialUpdateListener, SpeedDialDeleteListener and
 * DismissClickListener. Otherwise it records the slot on the activity and opens the contact
 * picker.
 */
package app.listeners2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.eltaria.dialer.phone.activities.ManageSpeedDialActivity;
import com.eltaria.dialer.phone.activities.ManageSpeedDialActivity.SpeedDialAdapter.SpeedDialViewHolder;
import com.eltaria.dialer.phone.utils.AppPreferences.SpeedDialPrefs;

import databinding.DialogContactsListBinding;
import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

public final class SpeedDialEditListener implements View.OnClickListener {
    public final int slot;
    public final SpeedDialViewHolder entry;
    public final ManageSpeedDialActivity activity;

    public SpeedDialEditListener(int slot, SpeedDialViewHolder entry, ManageSpeedDialActivity activity) {
        this.slot = slot;
        this.entry = entry;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(this.entry, "this$0");
        Intrinsics.checkNotNullParameter(this.activity, "this$1");

        // The set check uses the slot field. The slot passed to the dialog listeners and the
        // activity is parsed from the row's speedDialNumber text, so "3" gives 3. Text that is not
        // an integer makes parseInt throw NumberFormatException.
        boolean numberSet = SpeedDialPrefs.isSpeedDialNumberSet(slot);
        int slotNumber = Integer.parseInt(((TextView) this.entry.binding.speedDialNumber).getText().toString());

        if (numberSet) {
            AlertDialog dialog = new AlertDialog.Builder(this.activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar).create();
            dialog.setTitle("Speed Dial");
            dialog.setMessage("Update or delete speed dial settings");
            SpeedDialUpdateListener speedDialUpdateListener = new SpeedDialUpdateListener(dialog, activity, slotNumber);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Update", speedDialUpdateListener);
            SpeedDialDeleteListener speedDialDeleteListener = new SpeedDialDeleteListener(slotNumber, activity);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Delete", speedDialDeleteListener);
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Cancel", new DismissClickListener());
            dialog.show();
        } else {
            // Stores the slot on the activity before the contact dialog opens.
            activity.selectedSlot = slotNumber;
            ManageSpeedDialActivity.showContactDialog(activity, DialogContactsListBinding.inflate(activity.getLayoutInflater()));
        }
    }
}
