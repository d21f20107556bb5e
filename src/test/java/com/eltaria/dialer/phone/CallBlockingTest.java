/*
 * Robolectric tests of MyCallScreeningService and ManageBlockedNumbersActivity, run against
 * BlockedAreaRows providers registered under the blocked-number and contacts authorities. setUp
 * gives each test an empty blocked list and makes the app hold the dialer role before the service
 * is built. Tests then toggle the role, the permissions and the block-unknown preference. The
 * screen tests drive the real views and dialogs and follow the activity's self-restart through
 * restarted().
 */
package com.eltaria.dialer.phone;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.BlockedNumberContract.BlockedNumbers;
import android.telecom.CallScreeningService.CallResponse;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.eltaria.dialer.phone.activities.ManageBlockedNumbersActivity;
import com.eltaria.dialer.phone.services.MyCallScreeningService;
import com.eltaria.dialer.phone.utils.AppPreferences;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.CallDetailsBuilder;
import org.robolectric.shadows.ShadowCallScreeningService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.eltaria.dialer.phone.BlockedAreaRows.await;
import static com.eltaria.dialer.phone.BlockedAreaRows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * D14: the call-screening service rejects blocked numbers and, when asked to, unknown callers.
 * D15: the blocked-numbers screen lists, blocks (typed or from contacts) and unblocks numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class CallBlockingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MyCallScreeningService service;
    private BlockedAreaRows blocked;

    @Before
    public void setUp() {
        // The field is static and outlives a test; nulling it keeps an earlier test's value from
        // being used.
        AppPreferences.preferences = null;
        // com.android.blockednumber is the authority behind BlockedNumbers.CONTENT_URI, so the
        // app's blocked-list reads and writes land in this table.
        blocked = BlockedAreaRows.install("com.android.blockednumber");
        defaultDialer(true);
        // The service is built only after the provider and the role are in place.
        service = Robolectric.setupService(MyCallScreeningService.class);
    }

    /** Blocks a number as the app's blockNumber does: the typed number and its normalised form. */
    private void block(String number) {
        ContentValues v = new ContentValues();
        v.put(BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number);
        v.put(BlockedNumbers.COLUMN_E164_NUMBER, PhoneNumberUtils.normalizeNumber(number));
        app.getContentResolver().insert(BlockedNumbers.CONTENT_URI, v);
    }

    private void defaultDialer(boolean held) {
        RoleManager roles = app.getSystemService(RoleManager.class);
        // The role is made available on every call; the toggle only changes whether the app holds
        // it.
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_DIALER);
        if (held) shadowOf(roles).addHeldRole(RoleManager.ROLE_DIALER);
        else shadowOf(roles).removeHeldRole(RoleManager.ROLE_DIALER);
    }

    /** Screens a call from number; "rejected" when disallowed, rejected, kept out of the log and unnotified. */
    private String screen(String number) {
        // The handle is tel: plus the number as typed, so the service sees separators such as "-"
        // and must normalise them itself.
        service.onScreenCall(CallDetailsBuilder.newBuilder().setHandle(Uri.fromParts("tel", number, null)).build());
        ShadowCallScreeningService shadow = Shadow.extract(service);
        // The response is read right after onScreenCall returns, so it must be given
        // synchronously. A later response would not be seen, and an earlier call's response could
        // be read instead.
        CallResponse r = shadow.getLastRespondToCallInput().get().getCallResponse();
        // Four booleans are joined, so a blocked number gives truetruetruetrue. A mixed answer is
        // returned as the raw string so that the assertion message shows it.
        String flags = "" + r.getDisallowCall() + r.getRejectCall() + r.getSkipCallLog() + r.getSkipNotification();
        return flags.equals("truetruetruetrue") ? "rejected" : flags.equals("falsefalsefalsefalse") ? "allowed" : flags;
    }

    @Test
    public void rejectsBlockedAndWildcardNumbersAllowsOthers() {
        block("555 0100");
        block("+1 800*");
        // 555-0100 normalises to the same digits as the blocked 555 0100.
        assertEquals("rejected", screen("555-0100"));
        // With the entry +1 800*, the number +1 800 123 is rejected too.
        assertEquals("rejected", screen("+1 800 123"));
        assertEquals("allowed", screen("555 0199"));
        // lastNumber keeps the screened number as it arrived, spaces included.
        assertEquals("555 0199", MyCallScreeningService.lastNumber);
        // Only the default dialer may read the block list: otherwise nothing is blocked.
        defaultDialer(false);
        assertEquals("allowed", screen("555-0100"));
    }

    @Test
    public void blockUnknownRejectsCallersWithoutContact() {
        BlockedAreaRows.install("com.android.contacts").contact("Alice", "555 0142");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // This is written straight into the file and key the app reads for block-unknown, so the
        // service picks it up without going through the screen.
        app.getSharedPreferences("DialerAppSharedPreferences", 0).edit().putBoolean("BlockUnknownNumbers", true).apply();
        // 555 0177 has no contact and is rejected; 555-0142 finds the contact stored as 555 0142
        // through phone_lookup.
        assertEquals("rejected", screen("555 0177"));
        assertEquals("allowed", screen("555-0142"));
        // Without READ_CONTACTS no caller can be known.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS);
        assertEquals("rejected", screen("555 0142"));
    }

    private ManageBlockedNumbersActivity open(Intent intent) {
        return Robolectric.buildActivity(ManageBlockedNumbersActivity.class, intent).setup().get(); // null: a plain start
    }

    /** The screen restarted itself: the old one finished and its intent was started again. */
    private ManageBlockedNumbersActivity restarted(ManageBlockedNumbersActivity old) {
        assertTrue(old.isFinishing());
        // Robolectric does not launch started activities, so the queued intent is built into a
        // fresh activity by hand. getNextStartedActivity also removes the intent from the queue.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ManageBlockedNumbersActivity.class.getName(), next.getComponent().getClassName());
        return open(next);
    }

    @Test
    public void blockTypedNumberThenUnblockIt() {
        ManageBlockedNumbersActivity screen = open(null);
        screen.findViewById(R.id.addNumber).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With the field empty, the click stores nothing and shows the error toast.
        dialog.findViewById(R.id.blockNumber).performClick();
        assertEquals("Invalid Number", ShadowToast.getTextOfLatestToast());
        assertEquals("", blocked.blocked());

        ((EditText) dialog.findViewById(R.id.phoneNumber)).setText("555 0123");
        dialog.findViewById(R.id.blockNumber).performClick();
        assertEquals("555 0123", blocked.blocked());
        assertEquals("Number Blocked", ShadowToast.getTextOfLatestToast());
        // The restart happens later, so 600 ms of looper time pass before restarted() looks for
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        ManageBlockedNumbersActivity list = restarted(screen);
        RecyclerView rows = list.findViewById(R.id.blockedNumbersRV);
        await(() -> rows.getChildCount() == 1 && text(rows.getChildAt(0), R.id.contactNumber).equals("555 0123"));
        // No contact was added in this test, so the row falls back to the unknown-caller label.
        assertEquals("Unknown caller", text(rows.getChildAt(0), R.id.contactName));
        assertEquals(View.GONE, list.findViewById(R.id.noBlockedContacts).getVisibility());

        rows.getChildAt(0).findViewById(R.id.delete).performClick();
        // The delete icon only opens a confirmation. The row goes when unblock is pressed, and the
        // screen restarts again.
        ShadowDialog.getLatestDialog().findViewById(R.id.unblock).performClick();
        assertEquals("", blocked.blocked());
        restarted(list);
    }

    /** Contacts whose lookup of 555 0101 waits until the test lets it go, as a slow provider does. */
    public static class SlowContacts extends BlockedAreaRows {
        /**
         * The latch is static and never reset: once counted down, later lookups in the same run no
         * longer wait.
         */
        static final java.util.concurrent.CountDownLatch slow = new java.util.concurrent.CountDownLatch(1);

        @Override
        public android.database.Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            try {
                // Only the lookup for 555 0101 blocks, on whatever thread runs it; all other
                // lookups answer at once.
                if (uri.getLastPathSegment().endsWith("0101")) slow.await();
            } catch (InterruptedException e) { throw new AssertionError(e); }
            return super.query(uri, p, s, a, o);
        }
    }

    @Test
    public void rowRecycledBeforeItsSlowLookupEndsKeepsItsNewNumber() throws InterruptedException {
        Robolectric.setupContentProvider(SlowContacts.class, "com.android.contacts");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Forty blocked numbers, 555 0101 to 555 0140, give the list rows to scroll through.
        for (int i = 101; i <= 140; i++) block("555 0" + i);
        RecyclerView rows = open(null).findViewById(R.id.blockedNumbersRV);
        java.util.function.BooleanSupplier eachRowShowsItsNumber = () -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                // Position p must show 555 0 followed by 101 + p, so position 39 shows 555 0140.
                if (!text(row, R.id.contactNumber).equals("555 0" + (101 + rows.getChildAdapterPosition(row)))) return false;
            }
            return true;
        };
        // Row 1 is filled while row 0's lookup is still held, which shows the list does not wait
        // on the slow lookup.
        await(() -> rows.getChildCount() > 1 && text(rows.getChildAt(1), R.id.contactNumber).equals("555 0102"));
        // two scrolls: the first row's holder, its lookup still waiting, is reused for another number
        rows.scrollToPosition(39);
        await(eachRowShowsItsNumber);
        rows.scrollToPosition(20);
        await(eachRowShowsItsNumber);
        // The held lookup is released only now, so its late result arrives after its holder shows
        // another number. The real sleep gives the background thread time, and idle delivers what
        // it posted.
        SlowContacts.slow.countDown();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        // The late result must not overwrite the number now shown by the recycled row.
        assertTrue(eachRowShowsItsNumber.getAsBoolean());
    }

    @Test
    public void blockContactPickedAndSearchedInThePicker() {
        BlockedAreaRows.install("com.android.contacts").contact("Alice", "555 0142").contact("Bob", "555 0143");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        ManageBlockedNumbersActivity screen = open(null);
        screen.findViewById(R.id.addBlockNumber).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.selectFromContacts).performClick();
        // The picker appears after a delay, so 250 ms of looper time pass first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView rows = picker.findViewById(R.id.contactsRecyclerView);
        await(() -> rows.getChildCount() == 2);

        picker.findViewById(R.id.searchIcon).performClick();
        EditText search = picker.findViewById(R.id.searchInput);
        assertEquals(View.VISIBLE, search.getVisibility());
        // The term is lower case while the kept name starts with an upper-case letter, so the
        // picker's filter ignores case.
        search.setText("bo");
        await(() -> rows.getChildCount() == 1);
        assertEquals("Bob", text(rows.getChildAt(0), R.id.name_text));

        // In the picker, the call button blocks that contact's number and closes the picker.
        rows.getChildAt(0).findViewById(R.id.call_button).performClick();
        assertEquals("555 0143", blocked.blocked());
        assertFalse(picker.isShowing());
        restarted(screen);
    }

    @Test
    public void blockUnknownCheckboxAndNotDefaultDialer() {
        ManageBlockedNumbersActivity screen = open(null);
        // The checkbox writes the same key that the screening test sets by hand.
        screen.findViewById(R.id.blockUnknownCheckbox).performClick();
        assertTrue(app.getSharedPreferences("DialerAppSharedPreferences", 0).getBoolean("BlockUnknownNumbers", false));

        block("555 0100");
        defaultDialer(false);
        screen = open(null);
        RecyclerView rows = screen.findViewById(R.id.blockedNumbersRV);
        await(() -> rows.getAdapter() != null);
        // A blocked row is stored, but without the dialer role the list loads empty and shows its
        // empty view.
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noBlockedContacts).getVisibility());
        screen.findViewById(R.id.addNumber).performClick();
        // Adding a number is refused with a toast while the app is not the default dialer.
        assertEquals("Not a default dialer", ShadowToast.getTextOfLatestToast());
    }
}
