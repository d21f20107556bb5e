/*
 * Robolectric tests cover SettingActivity's call switches and mode radios and the two contact-list
 * screens, SelectedListActivity and IgnoreListActivity. setUp registers a fake contacts provider
 * and initialises WorkManager with a synchronous executor. It then records how many backup works
 * are queued, so incomingCallRecorded can tell whether a simulated call added one. Each list is
 * kept as a JSON array of name and number in shared preferences: "USER"/"Set" for selected
 * contacts and "USER2"/"Setting" for ignored ones. The list helpers open a screen through its
 * radio, pick a contact through a faked picker result, and hand the screen's result back to the
 * settings.
 */
package com.peltanor.callrecorder.autocallrecord.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.utils.SynchronousExecutor;

import com.eltaria.dialer.phone.R;
import com.eltaria.dialer.phone.receivers.CallActionReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import utils.RecorderPrefs;

/** R7 recorder settings, R8 the selected-contacts list, R9 the ignore list. */
@RunWith(RobolectricTestRunner.class)
public class RecorderSettingsTest {

    /** The contacts provider as the platform's picker leaves it: contact 1 "Ann", phone "555 0100". */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // Contact lookups, whose paths start with /contacts/, return one row with id 1 that
            // has a phone number. Any other query returns a data1 column: a row only when the
            // first selection argument is "1", with the phone when the path mentions "phones" and
            // an email otherwise.
            if (u.getPath().startsWith("/contacts/")) {
                MatrixCursor c = new MatrixCursor(new String[]{"_id", "display_name", "has_phone_number"});
                c.addRow(new Object[]{"1", "Ann", "1"});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{"data1"});
            // These queries need at least one selection argument, because a[0] is read without a
            // check.
            if ("1".equals(a[0])) c.addRow(new Object[]{u.getPath().contains("phones") ? "555 0100" : "ann@example.com"});
            return c;
        }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        @Override public String getType(Uri u) { return null; }
    }

    final Application app = RuntimeEnvironment.getApplication();

    @Before public void setUp() throws Exception {
        // The provider is registered under the contacts authority before any activity runs, so
        // picker results and lookups resolve to it.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        try { // the manifest's androidx.startup provider is not created under Robolectric
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        } catch (IllegalStateException alreadyInitialized) {
        }
        // This is the baseline count of queued works, against which the first incomingCallRecorded
        // compares.
        works = queuedRecordings();
    }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    static SettingActivity settings() { return Robolectric.buildActivity(SettingActivity.class).setup().get(); }

    int works;

    int queuedRecordings() throws Exception {
        // get() waits for the WorkManager query. The count covers every work with the tag that
        // WorkManager still reports, so it only grows within a test.
        return WorkManager.getInstance(app).getWorkInfosByTag("BACKUP_WORKER_TAG").get().size();
    }

    /** One incoming call as PHONE_STATE reports it; true when the receiver handed it to the recorder. */
    boolean incomingCallRecorded() throws Exception {
        CallActionReceiver receiver = new CallActionReceiver();
        // One receiver sees IDLE, RINGING and OFFHOOK in turn with the same number, as a real
        // answered incoming call arrives.
        for (String state : new String[]{TelephonyManager.EXTRA_STATE_IDLE, TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK}) {
            receiver.onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                    .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra("incoming_number", "5550100"));
        }
        int queued = queuedRecordings();
        // The result is true when the count rose since the last check, for example 0 to 1. works
        // is then moved to the new count, so the next call starts from 1.
        boolean recorded = queued > works;
        works = queued;
        return recorded;
    }

    @Test public void switchingIncomingOffStopsIncomingRecording() throws Exception {
        SettingActivity activity = settings();
        assertTrue(activity.incomingSwitch.isChecked());
        // Switching incoming off is expected to store prefIncomingCalls as false and queue no work
        // for the call. Switching it back on queues one.
        activity.incomingSwitch.performClick();
        assertFalse(app.getSharedPreferences("settings_pref", 0).getBoolean("prefIncomingCalls", true));
        assertFalse(incomingCallRecorded());
        activity.incomingSwitch.performClick();
        assertTrue(incomingCallRecorded());
    }

    @Test public void allCallsSwitchGovernsTheOthersAndRadiosPickOneMode() {
        SettingActivity activity = settings();
        // Turning all calls off clears all three keys. A fresh instance shows every switch off and
        // the incoming switch unclickable.
        activity.allCallsSwitch.performClick();
        android.content.SharedPreferences prefs = app.getSharedPreferences("settings_pref", 0);
        for (String key : new String[]{"prefsAllCalls", "prefsOutgoingCalls", "prefIncomingCalls"}) assertFalse(key, prefs.getBoolean(key, true));
        activity = settings();
        assertFalse(activity.allCallsSwitch.isChecked() || activity.incomingSwitch.isChecked() || activity.outgoingSwitch.isChecked());
        assertFalse(activity.incomingSwitch.isClickable());
        // Turning all calls back on sets all three keys. The test then expects one click on
        // outgoing to leave all calls checked, while a following click on incoming unchecks it and
        // clears prefsAllCalls.
        activity.allCallsSwitch.performClick();
        for (String key : new String[]{"prefsAllCalls", "prefsOutgoingCalls", "prefIncomingCalls"}) assertTrue(key, prefs.getBoolean(key, false));
        activity.outgoingSwitch.performClick();
        assertTrue(activity.allCallsSwitch.isChecked());
        activity.incomingSwitch.performClick();
        assertFalse(activity.allCallsSwitch.isChecked());
        assertFalse(prefs.getBoolean("prefsAllCalls", true));

        // The mode radios are exclusive in both the stored mode and the checked state: choosing
        // one clears the other in RecorderPrefs and in the UI.
        activity.unknownContactRadio.performClick();
        assertTrue(RecorderPrefs.isRecordUnknown(activity));
        assertFalse(RecorderPrefs.isRecordAll(activity) || activity.allCallsRadio.isChecked());
        activity.allCallsRadio.performClick();
        assertTrue(RecorderPrefs.isRecordAll(activity));
        assertFalse(RecorderPrefs.isRecordUnknown(activity) || activity.unknownContactRadio.isChecked());
    }

    /** Picks contact 1 in a list screen, as the contact picker answers the PICK request. */
    static void pick(Activity list, int requestCode) {
        list.findViewById(R.id.add_contacts).performClick();
        IntentForResult pick = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(requestCode, pick.requestCode);
        // The result data points at contact 1 in the fake provider. idle() lets the screen's
        // lookup and list update run before the caller checks.
        shadowOf(list).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/1")));
        idle();
    }

    /** Opens a contact list through its mode radio, as SettingActivity starts it. */
    static Object[] open(RadioButton radio, Class<? extends Activity> listClass) {
        radio.performClick();
        // The radio's context is the SettingActivity. The returned pair is the for-result request
        // and the built list screen, read back by index.
        IntentForResult open = shadowOf((Activity) radio.getContext()).getNextStartedActivityForResult();
        assertEquals(listClass.getName(), open.intent.getComponent().getClassName());
        return new Object[]{open, Robolectric.buildActivity(listClass, open.intent).setup().get()};
    }

    /** A contact list: pick Ann, refuse her again, remove her, come back empty (mode reverted); then pick and keep her. */
    void listFlow(SettingActivity activity, RadioButton radio, Class<? extends Activity> listClass, String file, String key) {
        // Request code 5 belongs to the selected list and 6 to the ignore list.
        int pickCode = listClass == SelectedListActivity.class ? 5 : 6;
        Object[] opened = open(radio, listClass);
        Activity list = (Activity) opened[1];
        pick(list, pickCode);
        // The provider's "555 0100" is stored as "5550100", so spaces are expected to be dropped.
        // The array holds the single entry.
        assertEquals("[{\"name\":\"Ann\",\"number\":\"5550100\"}]", app.getSharedPreferences(file, 0).getString(key, ""));
        RecyclerView rows = list.findViewById(R.id.rvContacts);
        idle();
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("5550100", ((TextView) row.findViewById(R.id.contact_number)).getText().toString());
        // Picking the same contact again is refused with a toast, and the list stays at one row.
        pick(list, pickCode);
        assertEquals("Number Already Exist", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows.getAdapter().getItemCount());
        // Removing the only row stores an empty array. Returning with an empty list makes settings
        // fall back to the all-calls radio.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_imageView).performClick();
        assertEquals("[]", app.getSharedPreferences(file, 0).getString(key, ""));
        returnTo(activity, opened);
        assertEquals("Please add at least one contact", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.allCallsRadio.isChecked());
        assertFalse(radio.isChecked());

        // A second pass that keeps the picked contact makes the radio stick and leaves record-all
        // off.
        opened = open(radio, listClass);
        pick((Activity) opened[1], pickCode);
        returnTo(activity, opened);
        assertTrue(radio.isChecked());
        assertFalse(activity.allCallsRadio.isChecked());
        assertFalse(RecorderPrefs.isRecordAll(activity));
    }

    /** Leaves the list by its back card and hands its result to the settings, as Android does. */
    static void returnTo(SettingActivity activity, Object[] opened) {
        Activity list = (Activity) opened[1];
        // The back card finishes the list. Its result code and intent are delivered against the
        // original request intent, as Android would deliver them.
        list.findViewById(R.id.cardView).performClick();
        assertTrue(list.isFinishing());
        shadowOf(activity).receiveResult(((IntentForResult) opened[0]).intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    /** A list of Ann, Bob and Cy: removing Ann, then Bob before the rows are laid out again, leaves Cy. */
    void removeTwoInARow(Class<? extends Activity> listClass, String file, String key) {
        String ann = "{\"name\":\"Ann\",\"number\":\"1\"}", bob = "{\"name\":\"Bob\",\"number\":\"2\"}", cy = "{\"name\":\"Cy\",\"number\":\"3\"}";
        // commit() writes synchronously, so the list screen reads all three entries when it
        // starts.
        app.getSharedPreferences(file, 0).edit().putString(key, "[" + ann + "," + bob + "," + cy + "]").commit();
        RecyclerView rows = Robolectric.buildActivity(listClass).setup().get().findViewById(R.id.rvContacts);
        idle();
        // The view of the second row is taken before the first delete, so its click comes from a
        // row whose position shifts from 1 to 0 without a new layout. The list is expected to
        // remove that row's own entry, leaving only the third.
        View bobRow = rows.findViewHolderForAdapterPosition(1).itemView;
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_imageView).performClick();
        bobRow.findViewById(R.id.delete_imageView).performClick();
        assertEquals("[" + cy + "]", app.getSharedPreferences(file, 0).getString(key, ""));
    }

    @Test public void selectedListRemovesTheTappedRows() {
        // The file and key here are those that listFlow checks for the selected list.
        removeTwoInARow(SelectedListActivity.class, "USER", "Set");
    }

    @Test public void ignoreListRemovesTheTappedRows() {
        // The file and key here are those that listFlow checks for the ignore list.
        removeTwoInARow(IgnoreListActivity.class, "USER2", "Setting");
    }

    @Test public void selectedListKeepsPickedContactsAndRevertsWhenEmpty() {
        SettingActivity activity = settings();
        // After the selected-list flow, the stored mode is expected to be record-selected.
        listFlow(activity, activity.selectedCallsRadio, SelectedListActivity.class, "USER", "Set");
        assertTrue(RecorderPrefs.isRecordSelected(activity));
    }

    @Test public void ignoreListKeepsPickedContactsAndRevertsWhenEmpty() {
        SettingActivity activity = settings();
        // After the ignore-list flow, the stored mode is expected to be record-ignored.
        listFlow(activity, activity.ignoreContactRadio, IgnoreListActivity.class, "USER2", "Setting");
        assertTrue(RecorderPrefs.isRecordIgnored(activity));
    }
}
