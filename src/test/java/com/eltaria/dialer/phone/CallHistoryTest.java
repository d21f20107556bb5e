/*
 * Exercises the call history page of MainActivity against a fake provider that serves call rows
 * and contact rows from one in-memory SQLite database, registered under both the call_log and
 * com.android.contacts authorities. Each test first seeds rows through Provider.call,
 * Provider.contact or raw SQL on db. It then calls startMain, which resets the app's static
 * preferences, grants permissions, sets the outgoing account and builds the activity. history
 * waits for HistoryFragment's adapter. idle and await drive the main looper so that posted,
 * delayed and background work lands before assertions. The static helpers and the main controller
 * are package-visible, and startMain must run before history or lastCall.
 */
package com.eltaria.dialer.phone;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telephony.SubscriptionManager;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.utils.AppPreferences;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowToast;

import adapters.CallLogAdapter;
import app.contacts.HistoryFragment;
import model.CallLogEntry;

/** D8: the call history page (page 0 of MainActivity). Holds the helpers the lists tests share. */
@RunWith(RobolectricTestRunner.class)
public class CallHistoryTest {

    /**
     * This is the full set the history needs. A test drops entries to exercise a missing
     * permission, as withoutPhoneStateARefreshListsTheCallsWithNoCarrier removes READ_PHONE_STATE.
     */
    static final String[] PERMISSIONS = {"android.permission.READ_CONTACTS", "android.permission.READ_CALL_LOG",
            "android.permission.WRITE_CALL_LOG", "android.permission.READ_PHONE_STATE",
            "android.permission.CALL_PHONE", "android.permission.READ_PHONE_NUMBERS"};

    /** Serves CallLog.Calls, Phone rows and PhoneLookup from one in-memory database. */
    public static class Provider extends ContentProvider {
        /**
         * A null path gives a database that lives in memory only, and every install builds a new
         * provider, so each test starts empty.
         */
        final SQLiteDatabase db = SQLiteDatabase.create(null);

        @Override public boolean onCreate() {
            // The columns carry the CallLog.Calls names. subscription_id is text so that a row can
            // hold an account id such as 'sim1'.
            db.execSQL("create table calls(_id integer primary key, number text, type integer, subscription_id text, duration integer, date integer)");
            // One table answers both Phone data queries and PhoneLookup queries; data1 holds the
            // number that lookups match.
            db.execSQL("create table data(_id integer primary key, contact_id integer, display_name text, data1 text)");
            return true;
        }

        /**
         * Routes by authority alone: call_log URIs reach calls, and every other authority reaches
         * data, whatever the path.
         */
        static String table(Uri u) { return "call_log".equals(u.getAuthority()) ? "calls" : "data"; }

        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // A PhoneLookup URI carries the number as its last segment, so the caller's selection
            // is replaced by an exact match on data1. The number 5550001 returns the contact row
            // stored with it, and any other number returns no row.
            if (u.getPath().startsWith("/phone_lookup/")) { s = "data1 = ?"; a = new String[]{u.getLastPathSegment()}; }
            return db.query(table(u), p, s, a, null, null, o);
        }
        @Override public Uri insert(Uri u, ContentValues v) { return ContentUris.withAppendedId(u, db.insert(table(u), null, v)); }
        @Override public int delete(Uri u, String s, String[] a) { return db.delete(table(u), s, a); }
        /**
         * Updates are ignored and report zero changed rows.
         */
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        @Override public String getType(Uri u) { return null; }

        /**
         * Installs one instance under call_log and the same instance under com.android.contacts,
         * so both authorities share a single db. CallLog.Calls.CONTENT_URI resolves to the
         * call_log authority.
         */
        static Provider install() {
            Provider p = Robolectric.setupContentProvider(Provider.class, "call_log");
            ShadowContentResolver.registerProviderInternal("com.android.contacts", p);
            return p;
        }

        /**
         * Writes the row straight to db with a fixed duration of 65 and no subscription_id; tests
         * set that column afterwards with SQL. The list sorts newest first by date.
         */
        void call(String number, int type, long date) {
            ContentValues v = new ContentValues();
            v.put("number", number); v.put("type", type); v.put("duration", 65); v.put("date", date);
            db.insert("calls", null, v);
        }

        void contact(int id, String name, String number) {
            ContentValues v = new ContentValues();
            v.put("contact_id", id); v.put("display_name", name); v.put("data1", number);
            db.insert("data", null, v);
        }
    }

    /** The activity that startMain started, to pause or resume it. */
    static org.robolectric.android.controller.ActivityController<MainActivity> main;

    /** Starts MainActivity with a default outgoing SIM, the given permissions, as default dialer or not. */
    static MainActivity startMain(boolean defaultDialer, String... granted) {
        Application app = RuntimeEnvironment.getApplication();
        // Drops the app's cached preference objects so settings from an earlier test in the same
        // process are read afresh.
        AppPreferences.preferences = null;
        AppPreferences.prefs = null;
        MainActivity.reviewPromptCount = 1;
        shadowOf(app).grantPermissions(granted);
        TelecomManager telecom = (TelecomManager) app.getSystemService(Context.TELECOM_SERVICE);
        // The app becomes default dialer only when asked. Otherwise the activity takes the path
        // checked in notDefaultDialerAsksForTheRoleAndReadsNothing.
        if (defaultDialer) shadowOf(telecom).setDefaultDialerPackage(app.getPackageName());
        // The handle id 'sim1' matches the subscription_id that tests write into call rows.
        shadowOf(telecom).setDefaultOutgoingPhoneAccount("tel", new PhoneAccountHandle(new ComponentName(app, MainActivity.class), "sim1"));
        // setup runs create, start and resume. The controller is kept in main so that a test can
        // pause or resume the activity.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return main.get();
    }

    /** Runs the main looper for a second of app time, letting posted and delayed work run. */
    static void idle() {
        // Advances the paused main looper's clock by one second in total, in ten steps of 100 ms,
        // running tasks as they fall due.
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper while the app's background work (call log, filters, list diffs) finishes, up to 20 s. */
    static void await(BooleanSupplier done) {
        // Runs at most 400 rounds, each advancing the looper 50 ms and sleeping 50 ms of real
        // time, so about 20 s of wall time. The sleep gives background threads real time to post
        // results. On timeout the loop returns without failing and leaves the next assertion to
        // report.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // A last idle runs whatever the finished background work posted, such as adapter updates.
        idle();
    }

    static CallLogAdapter history() {
        // Relies on HistoryFragment.instance already existing, so startMain must come first.
        await(() -> HistoryFragment.instance.binding.callLogRV.getAdapter() != null);
        return (CallLogAdapter) HistoryFragment.instance.binding.callLogRV.getAdapter();
    }

    static String lastCall() {
        TelecomManager telecom = (TelecomManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELECOM_SERVICE);
        // Returns the address of the latest call placed through TelecomManager, for example
        // tel:5550001.
        return shadowOf(telecom).getLastOutgoingCall().address.toString();
    }

    /**
     * Seeds 23 outgoing calls dated 1000 to 1022, plus a missed call at 2000 and an incoming call
     * at 3000 for the contact's number: 25 rows in all. Newest first, page one shows the incoming
     * call, the missed call, then outgoing 5552022 down to 5552005, which is 20 rows.
     */
    @Test
    public void listsPagesCallsBackOpensAndDeletes() {
        Provider p = Provider.install();
        p.contact(7, "Ann Lee", "5550001");
        for (int i = 0; i < 23; i++) p.call(String.format("5552%03d", i), CallLog.Calls.OUTGOING_TYPE, 1000L + i);
        p.call("5550001", CallLog.Calls.MISSED_TYPE, 2000L);
        p.call("5550001", CallLog.Calls.INCOMING_TYPE, 3000L);
        // The incoming row gets the registered account sim1. The missed row gets 'gone', which
        // matches no account, and the list shows it as 'network unavailable'.
        p.db.execSQL("update calls set subscription_id = 'sim1' where date = 3000");
        p.db.execSQL("update calls set subscription_id = 'gone' where date = 2000");
        Application app = RuntimeEnvironment.getApplication();
        TelecomManager telecom = app.getSystemService(TelecomManager.class);
        PhoneAccountHandle sim = new PhoneAccountHandle(new ComponentName(app, MainActivity.class), "sim1");
        // Registers and enables the sim1 account and one active subscription with id 1; the
        // incoming row shows that subscription's carrier name.
        telecom.registerPhoneAccount(PhoneAccount.builder(sim, "SIM").setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).build());
        shadowOf(telecom).enablePhoneAccount(sim, true);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).setCarrierName("Acme").buildSubscriptionInfo());
        startMain(true, PERMISSIONS);
        CallLogAdapter adapter = history();
        RecyclerView rv = HistoryFragment.instance.binding.callLogRV;

        // first page: 20 rows, newest first, names from PhoneLookup, the call types, the carrier of the SIM
        assertEquals(20, adapter.getItemCount());
        // Row 0 is the incoming call at date 3000. Its name comes from the data row whose data1 is
        // 5550001.
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Ann Lee", ((TextView) row.findViewById(R.id.contactName)).getText().toString());
        assertEquals("incoming", ((TextView) row.findViewById(R.id.callTypeTxt)).getText().toString());
        assertEquals("Acme", ((TextView) row.findViewById(R.id.network)).getText().toString());
        assertEquals("missed", adapter.callLogList.get(1).type);
        assertEquals("network unavailable", adapter.callLogList.get(1).network);
        // No contact has 5552022, so the name falls back to the number.
        assertEquals("5552022", adapter.callLogList.get(2).name);
        assertEquals("outgoing", adapter.callLogList.get(2).type);

        // the row opens the contact, the call icon calls back through Telecom
        row.performClick();
        // getNextStartedActivity removes the intent it returns, so later checks see only
        // activities started afterwards.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content://com.android.contacts/contacts/7", open.getDataString());
        row.findViewById(R.id.callContact).performClick();
        assertEquals("tel:5550001", lastCall());

        // delete, confirmed: every row of that number leaves the provider and the list
        row.findViewById(R.id.deleteRecord).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the confirmed deletion and its toast run before checking.
        idle();
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        try (Cursor c = app.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null)) {
            // 25 rows minus the two rows of 5550001, the missed call and the incoming call.
            assertEquals(23, c.getCount());
        }
        // The 20 shown rows minus the same two.
        assertEquals(18, adapter.getItemCount());
        for (CallLogEntry e : adapter.callLogList) assertNotEquals("5550001", e.number);

        // scrolling to the end loads the rest, none skipped, announced after the rows shown
        int[] inserted = new int[2];
        // Keeps the latest insert notification so the test can check where the next page was
        // placed.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) { inserted[0] = start; inserted[1] = count; }
        });
        // Position 17 is the last of the 18 remaining rows, and reaching it loads the next page.
        rv.scrollToPosition(17);
        await(() -> adapter.getItemCount() == 23 && inserted[1] > 0);
        assertEquals(23, adapter.getItemCount());
        // The five older calls, 5552004 down to 5552000, are inserted at index 18, directly after
        // the rows already shown.
        assertEquals("18+5", inserted[0] + "+" + inserted[1]);
        // The oldest call, dated 1000, ends the list.
        assertEquals("5552000", adapter.callLogList.get(22).number);
    }

    @Test
    public void withoutPhoneStateARefreshListsTheCallsWithNoCarrier() {
        Provider p = Provider.install();
        p.call("5550001", CallLog.Calls.INCOMING_TYPE, 3000L);
        p.db.execSQL("update calls set subscription_id = 'sim1'");
        // READ_PHONE_STATE is withheld from both the app and the subscription shadow, so the sim1
        // row cannot be matched to a carrier.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(SubscriptionManager.class)).setReadPhoneStatePermission(false);
        startMain(true, java.util.Arrays.stream(PERMISSIONS).filter(x -> !x.endsWith("READ_PHONE_STATE")).toArray(String[]::new));
        // refresh reloads the list after startMain. The entry's network then holds the text
        // 'null'.
        HistoryFragment.instance.refresh();
        assertEquals("null", history().callLogList.get(0).network);
    }

    @Test
    public void emptyLogShowsEmptyViewUntilCallsEndAndRefresh() throws Exception {
        Provider p = Provider.install();
        MainActivity activity = startMain(true, PERMISSIONS);
        history();
        HistoryFragment f = HistoryFragment.instance;
        assertEquals(View.VISIBLE, f.binding.emptyView.getVisibility());

        p.call("5553000", CallLog.Calls.OUTGOING_TYPE, 5000L);
        // onAllCallsEnded is a suspend function, so Java runs it through runBlocking and passes
        // the continuation by hand.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> activity.onAllCallsEnded(cont));
        // The reload finishes off the main thread, so the test awaits it rather than just idling.
        await(() -> f.binding.callLogRV.getAdapter().getItemCount() == 1);
        assertEquals(1, f.binding.callLogRV.getAdapter().getItemCount());
        assertEquals(View.GONE, f.binding.emptyView.getVisibility());
    }

    @Test
    public void notDefaultDialerAsksForTheRoleAndReadsNothing() {
        Provider.install().call("5553000", CallLog.Calls.OUTGOING_TYPE, 5000L);
        // With defaultDialer false, the activity asks for the dialer role. No adapter is set, even
        // though a call exists and every permission is granted.
        startMain(false, PERMISSIONS);
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.app.role.action.REQUEST_ROLE", request.getAction());
        assertNull(HistoryFragment.instance.binding.callLogRV.getAdapter());
    }
}
