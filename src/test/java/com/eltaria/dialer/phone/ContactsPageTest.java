/*
 * Drives the contacts page against the fake contacts provider from CallHistoryTest. fourContacts
 * seeds rows, startMain opens MainActivity, page moves the pager to the contacts page and returns
 * its fragment, and assertShown polls the adapter because the list only settles after background
 * work. Each test installs the provider before starting the activity; a row added afterwards
 * appears only after a reload, as the swipe-refresh step shows. Results are read back through
 * lastCall, started intents, toasts and the shared preferences file. The helpers are static so
 * they can be called without an instance of this class.
 */
package com.eltaria.dialer.phone;

import static com.eltaria.dialer.phone.CallHistoryTest.PERMISSIONS;
import static com.eltaria.dialer.phone.CallHistoryTest.await;
import static com.eltaria.dialer.phone.CallHistoryTest.idle;
import static com.eltaria.dialer.phone.CallHistoryTest.lastCall;
import static com.eltaria.dialer.phone.CallHistoryTest.startMain;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eltaria.dialer.phone.activities.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.contacts.ContactsFragment;
import models.Contact;

/** D17: the contacts page (page 1 of MainActivity) and its own dial pad, on a phone-sized screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ContactsPageTest {

    /**
     * Six provider rows over four contact ids. Id 1 is inserted twice with the same number and the
     * list later shows Carl Young once, so identical rows collapse. Ann Lee's two different
     * numbers give two rows, which makes five rows in all.
     */
    static CallHistoryTest.Provider fourContacts() {
        CallHistoryTest.Provider p = CallHistoryTest.Provider.install();
        p.contact(1, "Carl Young", "555-0004");
        p.contact(1, "Carl Young", "555-0004");
        p.contact(2, "Ann Lee", "5550001");
        p.contact(2, "Ann Lee", "5550002");
        p.contact(3, "Dana Abbot", "5550005");
        p.contact(4, "Bob Zed", "5550003");
        return p;
    }

    static ContactsFragment page(MainActivity activity) {
        // Jumps to page 1 without animation; the idle lets the pager create and attach the
        // fragment before the fragment manager is searched.
        activity.binding.viewPager.setCurrentItem(1, false);
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContactsFragment) return (ContactsFragment) f;
        }
        // Reached only when no attached fragment is a ContactsFragment, so a failed page switch
        // fails the test here.
        throw new AssertionError("no contacts page");
    }

    static List<String> shown(ContactsFragment f) {
        List<String> names = new ArrayList<>();
        // Keeps the adapter's order and its duplicates, so two rows for one person show up as two
        // equal names.
        for (Contact c : f.adapter.getCurrentList()) names.add(c.name);
        return names;
    }

    /** Waits for the list (filters and diffs run off the main thread), then checks it. */
    static void assertShown(ContactsFragment f, String... names) {
        // The null check comes first because the adapter stays null until the page has loaded, as
        // in the permission test. The assertEquals then states the same expectation as a JUnit
        // assertion that names both lists.
        await(() -> f.adapter != null && shown(f).equals(List.of(names)));
        assertEquals(List.of(names), shown(f));
    }

    /** What a completed pull does: SwipeRefreshLayout hands it to its refresh listener (view animations don't run here). */
    static void swipeDown(SwipeRefreshLayout v) throws ReflectiveOperationException {
        // The listener is a private field, so reflection is used to reach it and call onRefresh
        // directly, as a finished pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(v)).onRefresh();
        idle();
        // After the idle, the reload must have cleared the spinner; a listener that leaves it on
        // fails here.
        assertFalse(v.isRefreshing());
    }

    @Test
    public void listsSearchesSortsCallsAndAddsContact() throws Exception {
        CallHistoryTest.Provider p = fourContacts();
        MainActivity activity = startMain(true, PERMISSIONS);
        Application app = RuntimeEnvironment.getApplication();
        ContactsFragment f = page(activity);

        // one row per number, sorted by first name
        assertShown(f, "Ann Lee", "Ann Lee", "Bob Zed", "Carl Young", "Dana Abbot");
        // Row 0 is Ann Lee's first inserted number, 5550001, under the default first-name sort.
        View row = f.binding.contactsRV.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("5550001", ((TextView) row.findViewById(R.id.number_text)).getText().toString());

        // row: call, details
        row.findViewById(R.id.call_button).performClick();
        // The row's call button dials the row's own number as a tel: URI.
        assertEquals("tel:5550001", lastCall());
        row.findViewById(R.id.details_button).performClick();
        // Details opens the contact by its provider id: Ann Lee was inserted with id 2, hence
        // .../contacts/2.
        assertEquals("content://com.android.contacts/contacts/2", shadowOf(app).getNextStartedActivity().getDataString());

        // sort by surname: re-sorted, remembered, and kept by a swipe-refresh reload
        shadowOf(activity).clickMenuItem(R.id.sort);
        ShadowDialog.getLatestDialog().findViewById(R.id.surname).performClick();
        // Surname order is Abbot, Lee, Lee, Young, Zed; rows with the same surname keep their
        // relative order.
        assertShown(f, "Dana Abbot", "Ann Lee", "Ann Lee", "Carl Young", "Bob Zed");
        // The chosen sort is persisted under SortBy, which is why it survives the reload below.
        assertEquals("Surname", app.getSharedPreferences("DialerAppSharedPreferences", 0).getString("SortBy", null));
        p.contact(5, "Eve Baker", "5550006");
        swipeDown(f.binding.swipeToRefresh);
        // Eve Baker is placed between Abbot and Lee, so the reload kept the surname order.
        assertShown(f, "Dana Abbot", "Eve Baker", "Ann Lee", "Ann Lee", "Carl Young", "Bob Zed");
        shadowOf(activity).clickMenuItem(R.id.sort);
        ShadowDialog.getLatestDialog().findViewById(R.id.firstName).performClick();
        assertShown(f, "Ann Lee", "Ann Lee", "Bob Zed", "Carl Young", "Dana Abbot", "Eve Baker");

        // search: the dial field by name and by digits, the menu's search view
        activity.binding.dialpad.edtPhoneNumber.setText("ann");
        assertShown(f, "Ann Lee", "Ann Lee");
        // Digits match part of a number: only Carl's 555-0004 contains "0004".
        activity.binding.dialpad.edtPhoneNumber.setText("0004");
        assertShown(f, "Carl Young");
        activity.getMenu().findItem(R.id.search).expandActionView();
        ((SearchView) activity.getMenu().findItem(R.id.search).getActionView()).setQuery("bob", true);
        assertShown(f, "Bob Zed");
        // Collapsing the search view drops its query and restores the full list.
        activity.getMenu().findItem(R.id.search).collapseActionView();
        assertShown(f, "Ann Lee", "Ann Lee", "Bob Zed", "Carl Young", "Dana Abbot", "Eve Baker");

        // no match: the add-contact button comes on and opens the create-contact screen for the number
        f.binding.dialPad.edtPhoneNumber.setText("999");
        assertShown(f);
        // With nothing matched, the pad's call button becomes the add-contact button.
        assertTrue(f.binding.dialPad.call.isEnabled());
        f.binding.dialPad.call.performClick();
        Intent add = shadowOf(app).getNextStartedActivity();
        assertEquals("com.android.contacts.action.SHOW_OR_CREATE_CONTACT", add.getAction());
        assertEquals("tel:999", add.getDataString());
        f.binding.dialPad.edtPhoneNumber.setText("555");
        // "555" matches every number, so all rows return and the button is disabled again.
        assertShown(f, "Ann Lee", "Ann Lee", "Bob Zed", "Carl Young", "Dana Abbot", "Eve Baker");
        assertFalse(f.binding.dialPad.call.isEnabled());
    }

    @Test
    public void withoutPermissionListWaitsForHistoryBroadcast() {
        fourContacts();
        // Started without permissions, so the page has no adapter yet.
        MainActivity activity = startMain(true);
        ContactsFragment f = page(activity);
        assertNull(f.adapter);

        // the history page asked for the permissions; their dialog pauses the screen; granting them
        // loads the history and broadcasts
        CallHistoryTest.main.pause().resume();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so every
        // permission counts as granted.
        int[] granted = new int[PERMISSIONS.length];
        activity.onRequestPermissionsResult(code, PERMISSIONS, granted);
        idle();
        // Five rows once the broadcast arrives: six inserted, one identical duplicate collapsed.
        assertEquals(5, f.adapter.getItemCount());
    }

    @Test
    public void dialPadEntersDigitsCallsAndSpeedDials() {
        MainActivity activity = startMain(true, PERMISSIONS);
        ContactsFragment f = page(activity);
        // Ordered so that keys[slot - 1] is the key for digit slot, for slots 1 to 9.
        int[] keys = {R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight,
                R.id.nine, R.id.asterisk, R.id.zero, R.id.hash};
        View pad = f.binding.dialPad.getRoot();
        for (int key : keys) pad.findViewById(key).performClick();
        assertEquals("123456789*0#", f.binding.dialPad.edtPhoneNumber.getText().toString());
        f.binding.dialPad.settings.performClick();
        // The pad's settings button placed the call; '#' is percent-encoded as %23 in the URI.
        assertEquals("tel:123456789*0%23", lastCall());

        // long press on 2..9 calls that speed-dial slot
        android.content.SharedPreferences.Editor e = activity.getSharedPreferences("DialerAppSharedPreferences", 0).edit();
        // Each slot needs both its flag and its number.
        for (int slot = 2; slot <= 9; slot++) e.putBoolean("IsSpeedDialNumberSetAt" + slot, true).putString("SpeedDialNumberAt" + slot, "77700" + slot);
        // commit writes synchronously, so the long presses below already see the slots.
        e.commit();
        for (int slot = 2; slot <= 9; slot++) {
            pad.findViewById(keys[slot - 1]).performLongClick();
            assertEquals("tel:77700" + slot, lastCall());
        }
    }

    @Test
    public void detailsWithNoContactsAppShowsToast() {
        fourContacts();
        ContactsFragment f = page(startMain(true, PERMISSIONS));
        // With activity checking on, a started intent that nothing handles fails to start. The
        // details button then has to answer with the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        f.binding.contactsRV.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.details_button).performClick();
        assertEquals("Unable to open contact details", ShadowToast.getTextOfLatestToast());
    }
}
