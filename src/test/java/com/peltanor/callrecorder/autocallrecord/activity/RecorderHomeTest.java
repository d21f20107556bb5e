/*
 * Robolectric tests cover DrawerActivity, built either through RecordingListsTest.home, optionally
 * with a tab extra, or directly. They check tab switching, search filtering across every list, the
 * settings menu, and the first-run disclaimer. They also cover the permission request with code
 * 200 and the dialogs that follow its result. The "settings_pref" flags "disclaimer" and
 * "shareSpeakerState" persist across activity instances within one test. That is why a second
 * launch is expected to show no dialog. ShadowDialog.reset() runs before such a launch so that a
 * dialog left by the first instance is not mistaken for a new one. Results are fed in by calling
 * onRequestPermissionsResult or onActivityResult directly.
 */
package com.peltanor.callrecorder.autocallrecord.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.eltaria.dialer.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import app.ui.IncomingCallsFragment;
import app.ui.OutgoingCallsFragment;

/** R2: the recorder home (DrawerActivity): tabs, search, settings, disclaimer, permissions. */
@RunWith(RobolectricTestRunner.class)
public class RecorderHomeTest {
    /**
     * An int array left at its default of 0 means every permission was granted, since
     * PERMISSION_GRANTED is 0. The tests fill entries with DENIED to refuse them.
     */
    static final int DENIED = PackageManager.PERMISSION_DENIED;

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The options menu as the action bar shows it. */
    static Menu menu(DrawerActivity activity) {
        // Items are looked up on the appcompat Toolbar behind the action bar id, so findItem and
        // performIdentifierAction act on the menu as it is displayed.
        return ((Toolbar) activity.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
    }

    static ShadowActivity.PermissionsRequest lastRequest(DrawerActivity activity) {
        // This returns null until the activity has requested a permission. Each new request
        // replaces the returned object.
        return shadowOf(activity).getLastRequestedPermission();
    }

    @Test
    public void opensOnTheTabTheExtraNamesAndSwitchesTabs() {
        // The "outgoing" extra is expected to open on tab index 1. The list views that are not
        // shown stay INVISIBLE rather than GONE.
        DrawerActivity activity = RecordingListsTest.home("outgoing");
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals("Incoming", activity.tabLayout.getTabAt(0).getText());
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.outgoingView.getVisibility());
        assertEquals(View.INVISIBLE, activity.incomingView.getVisibility());

        // Clicking the tab's own view goes through the TabLayout the way a user tap does. idle()
        // lets the pager's page-change callbacks run before visibility is checked.
        activity.tabLayout.getTabAt(2).view.performClick();
        idle();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.favoriteView.getVisibility());
        assertEquals(View.INVISIBLE, activity.outgoingView.getVisibility());
    }

    @Test
    public void searchKeepsOnlyMatchingNamesInEveryList() throws IOException {
        // Four recordings one second apart are written, two per direction. The lower-case query
        // matches a capitalised name in the incoming list and a name that contains it mid-word in
        // the outgoing list. So the filter is expected to ignore case, match substrings and apply
        // to both lists.
        RecordingListsTest.record("incoming", "Ann", "111", RecordingListsTest.T0);
        RecordingListsTest.record("incoming", "Bob", "222", RecordingListsTest.T0 + 1000);
        RecordingListsTest.record("outgoing", "Joanna", "333", RecordingListsTest.T0 + 2000);
        RecordingListsTest.record("outgoing", "Carl", "444", RecordingListsTest.T0 + 3000);
        DrawerActivity activity = RecordingListsTest.home(null);
        SearchView search = (SearchView) menu(activity).findItem(R.id.action_search).getActionView();
        // Passing true submits the query, so the query-text listener fires as if the user pressed
        // search.
        search.setQuery("ann", true);
        idle();
        // Rows read as "date|name", and all four recordings fall on today's date.
        String today = RecordingListsTest.today();
        assertEquals(Arrays.asList(today + "|Ann"), RecordingListsTest.rows(RecordingListsTest.list(activity, IncomingCallsFragment.class)));
        assertEquals(Arrays.asList(today + "|Joanna"), RecordingListsTest.rows(RecordingListsTest.list(activity, OutgoingCallsFragment.class)));
    }

    @Test
    public void settingsMenuOpensRecorderSettings() {
        DrawerActivity activity = RecordingListsTest.home(null);
        menu(activity).performIdentifierAction(R.id.settings, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void firstRunShowsDisclaimerOnceThenAsksPermissions() {
        // The activity is built directly rather than through home(). The disclaimer flag is
        // expected to be stored as soon as the dialog shows, and no permission is requested until
        // accept is tapped.
        DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        assertTrue(disclaimer.isShowing());
        assertTrue(activity.getSharedPreferences("settings_pref", 0).getBoolean("disclaimer", false));
        assertNull(lastRequest(activity));
        disclaimer.findViewById(R.id.accept).performClick();
        assertFalse(disclaimer.isShowing());
        assertEquals(200, lastRequest(activity).requestCode);
        assertTrue(Arrays.asList(lastRequest(activity).requestedPermissions).contains("android.permission.RECORD_AUDIO"));

        // The flag stored by the first launch persists, so the second instance is expected to skip
        // the disclaimer and request permissions immediately.
        ShadowDialog.reset();
        DrawerActivity again = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(200, lastRequest(again).requestCode);
    }

    @Test
    public void refusedPermissionsAskAgainOrCloseTheApp() {
        DrawerActivity activity = RecordingListsTest.home(null);
        // The permission list comes from the launch's own request, so the refusal covers exactly
        // what was asked.
        String[] asked = lastRequest(activity).requestedPermissions;
        int[] refused = new int[asked.length];
        Arrays.fill(refused, DENIED);
        activity.onRequestPermissionsResult(200, asked, refused);
        Dialog reject = ShadowDialog.getLatestDialog();
        assertTrue(reject.isShowing());
        ShadowActivity.PermissionsRequest first = lastRequest(activity);
        // assertNotSame proves that "allow" issued a fresh request rather than leaving the first
        // one as the latest.
        reject.findViewById(R.id.allow).performClick();
        assertFalse(reject.isShowing());
        assertNotSame(first, lastRequest(activity));
        assertEquals(200, lastRequest(activity).requestCode);

        // A second refusal brings the dialog back, and its close button is expected to finish the
        // activity.
        activity.onRequestPermissionsResult(200, asked, refused);
        ShadowDialog.getLatestDialog().findViewById(R.id.closeAppp).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedPhoneStateAloneBringsTheRefusalDialog() {
        DrawerActivity activity = RecordingListsTest.home(null);
        String[] asked = lastRequest(activity).requestedPermissions;
        int[] results = new int[asked.length];
        // Only the phone-state entry is set to DENIED. Every other entry stays 0, meaning granted,
        // yet the refusal dialog is still expected.
        results[Arrays.asList(asked).indexOf("android.permission.READ_PHONE_STATE")] = DENIED;
        activity.onRequestPermissionsResult(200, asked, results);
        Dialog reject = ShadowDialog.getLatestDialog();
        assertTrue(reject != null && reject.isShowing());
        assertNotNull(reject.findViewById(R.id.allow));
    }

    @Test
    public void grantedPermissionsShowTheSpeakerDialogOnce() {
        DrawerActivity activity = RecordingListsTest.home(null);
        String[] asked = lastRequest(activity).requestedPermissions;
        // All results are granted. Advancing the clock 300 ms lets the delayed speaker dialog
        // appear.
        activity.onRequestPermissionsResult(200, asked, new int[asked.length]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Dialog speaker = ShadowDialog.getLatestDialog();
        speaker.findViewById(R.id.permission).performClick();
        assertFalse(speaker.isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", intent.getAction());
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());

        // In the same test, the stored flag keeps a second drawer from showing the speaker dialog
        // after the same grant.
        ShadowDialog.reset();
        DrawerActivity again = RecordingListsTest.home(null);
        again.onRequestPermissionsResult(200, asked, new int[asked.length]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void speakerDialogFromAReturningScreenShowsOnce() {
        DrawerActivity activity = RecordingListsTest.home(null);
        // Request codes 10 and then 5 arrive with result code 0 and no data. The second return
        // must not open another dialog, so the latest dialog stays the same object.
        activity.onActivityResult(10, 0, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Dialog speaker = ShadowDialog.getLatestDialog();
        assertTrue(speaker.isShowing());
        assertTrue(activity.getSharedPreferences("settings_pref", 0).getBoolean("shareSpeakerState", false));
        activity.onActivityResult(5, 0, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertSame(speaker, ShadowDialog.getLatestDialog());
    }
}
