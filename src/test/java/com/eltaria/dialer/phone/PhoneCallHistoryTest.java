/*
 * Checks that PhoneCallHistory, started with a contact name and two CallLogEntry values, puts the
 * name in the action bar title and lists the calls in order. The intent is written to a Parcel and
 * read back before the activity is built, so the entries must survive Parcelable writing and
 * reading. The RecyclerView rows are then read with the await and text helpers from
 * BlockedAreaRows.
 */
package com.eltaria.dialer.phone;

import android.app.Application;
import android.content.Intent;
import android.os.Parcel;

import androidx.recyclerview.widget.RecyclerView;

import com.eltaria.dialer.phone.activities.PhoneCallHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import model.CallLogEntry;

import static com.eltaria.dialer.phone.BlockedAreaRows.await;
import static com.eltaria.dialer.phone.BlockedAreaRows.text;
import static org.junit.Assert.assertEquals;

/** D25: the per-contact history screen shows the contact's name and the calls it is given. */
@RunWith(RobolectricTestRunner.class)
public class PhoneCallHistoryTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsTheCallsOfTheContact() {
        ArrayList<CallLogEntry> calls = new ArrayList<>();
        calls.add(new CallLogEntry(7, "Alice", "555 0142", "Carrier", "outgoing", "1:05", "10:00"));
        calls.add(new CallLogEntry(7, "Alice", "555 0142", "Carrier", "missed", "0:00", "11:30"));
        Intent intent = new Intent(app, PhoneCallHistory.class).putExtra("contact", "Alice")
                .putParcelableArrayListExtra("history", calls);
        // The intent crosses processes as a parcel, as Android sends it.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The parcel must be rewound before reading, or createFromParcel would start reading at
        // the end of the written data.
        parcel.setDataPosition(0);
        intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        PhoneCallHistory screen = Robolectric.buildActivity(PhoneCallHistory.class, intent).setup().get();
        assertEquals("Alice", screen.getSupportActionBar().getTitle().toString());
        RecyclerView rows = screen.binding.callHistoryRV;
        // Rows are laid out after setup, so the test waits until both children exist before it
        // reads them.
        await(() -> rows.getChildCount() == 2);
        // Rows follow the list order: the 10:00 outgoing call comes first and the 11:30 missed
        // call second.
        assertEquals("outgoing 10:00", text(rows.getChildAt(0), R.id.callTypeTxt) + " " + text(rows.getChildAt(0), R.id.callTime));
        assertEquals("missed 11:30", text(rows.getChildAt(1), R.id.callTypeTxt) + " " + text(rows.getChildAt(1), R.id.callTime));
    }
}
