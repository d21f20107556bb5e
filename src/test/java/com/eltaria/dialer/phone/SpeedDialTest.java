/*
 * Exercises ManageSpeedDialActivity against a single fake contact and checks what
 * DialerAppSharedPreferences holds for each slot. Picking the contact for the row showing 3 stores
 * its number and a set flag for that slot, then starts the screen again. Picking the same contact
 * for the next row is refused with a toast. The negative button of that row's dialog clears the
 * slot. The slots and pick helpers wait for rows to be laid out, and the activity must be rebuilt
 * from the restart intent before the second pick.
 */
package com.eltaria.dialer.phone;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.eltaria.dialer.phone.activities.ManageSpeedDialActivity;
import com.eltaria.dialer.phone.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.eltaria.dialer.phone.BlockedAreaRows.await;
import static com.eltaria.dialer.phone.BlockedAreaRows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** D7: speed-dial slots 2..9 are set from the contact picker, refused twice, and deleted. */
@RunWith(RobolectricTestRunner.class)
public class SpeedDialTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Waits for at least three children because the test touches rows 1 and 2 by child index.
     */
    private RecyclerView slots(ManageSpeedDialActivity screen) {
        RecyclerView slots = screen.getBinding().speedDialEntriesRV;
        await(() -> slots.getChildCount() >= 3);
        return slots;
    }

    /** Opens the picker from a slot row and picks its only contact. */
    private void pick(RecyclerView slots, int row) {
        slots.getChildAt(row).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView contacts = picker.findViewById(R.id.contactsRecyclerView);
        // Only one contact exists, so the picker list is expected to show exactly one row.
        await(() -> contacts.getChildCount() == 1);
        contacts.getChildAt(0).findViewById(R.id.call_button).performClick();
        // Choosing a contact must close the picker.
        assertFalse(picker.isShowing());
    }

    @Test
    public void setSlotFromContactRefuseDuplicateThenDelete() {
        // Clears the static preferences cache so the screen reads this test's preferences afresh.
        AppPreferences.preferences = null;
        // Registers a contacts provider holding only Alice, then grants read access so the picker
        // can query it.
        BlockedAreaRows.install("com.android.contacts").contact("Alice", "555 0142");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        SharedPreferences prefs = app.getSharedPreferences("DialerAppSharedPreferences", 0);
        ManageSpeedDialActivity screen = Robolectric.setupActivity(ManageSpeedDialActivity.class);
        RecyclerView slots = slots(screen);
        // Eight rows cover slots 2 through 9: row 0 is slot 2, so row 1 is slot 3.
        assertEquals(8, slots.getAdapter().getItemCount());
        assertEquals("3", text(slots.getChildAt(1), R.id.speedDialNumber));

        pick(slots, 1);
        assertEquals("555 0142 true", prefs.getString("SpeedDialNumberAt3", "") + " " + prefs.getBoolean("IsSpeedDialNumberSetAt3", false));
        // Storing a slot starts the screen again, and the new instance is built from that intent
        // so its rows show the stored number.
        Intent restart = shadowOf(app).getNextStartedActivity();
        screen = Robolectric.buildActivity(ManageSpeedDialActivity.class, restart).setup().get();
        slots = slots(screen);
        assertEquals("555 0142", text(slots.getChildAt(1), R.id.addSpeedDialTxt));

        pick(slots, 2);
        assertEquals("This contact number is already assigned at 3", ShadowToast.getTextOfLatestToast());
        // Row 2 is slot 4, and the refusal leaves it unset.
        assertEquals("", prefs.getString("SpeedDialNumberAt4", ""));

        // Clicking a slot that is set opens a dialog whose negative button deletes the slot.
        slots.getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Removed", ShadowToast.getTextOfLatestToast());
        // Deleting stores an empty number and a false flag, so the joined string is a space
        // followed by false.
        assertEquals(" false", prefs.getString("SpeedDialNumberAt3", "") + " " + prefs.getBoolean("IsSpeedDialNumberSetAt3", false));
        // the row that showed the contact, bound again to its now empty slot, shows it unset
        slots.getAdapter().bindViewHolder(slots.getChildViewHolder(slots.getChildAt(1)), 1);
        assertEquals("Not set", text(slots.getChildAt(1), R.id.addSpeedDialTxt));
    }
}
