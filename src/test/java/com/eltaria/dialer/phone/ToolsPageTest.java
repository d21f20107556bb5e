/*
 * Starts MainActivity through the CallHistoryTest helpers, moves the pager to the Tools page and
 * takes ToolsFragment's binding from the fragment manager. Each item is clicked through click,
 * which returns the next intent the application shadow recorded, and the test checks that intent's
 * target class or its data. Recordings and settings resolve to DrawerActivity and
 * SettingsActivity, and a third tap still opens DrawerActivity. Share wraps a SEND intent carrying
 * the store listing in a chooser, and the link items carry fixed URLs. Finally, activity checking
 * is switched on so the privacy item finds no browser and shows a toast.
 */
package com.eltaria.dialer.phone;

import static com.eltaria.dialer.phone.CallHistoryTest.PERMISSIONS;
import static com.eltaria.dialer.phone.CallHistoryTest.idle;
import static com.eltaria.dialer.phone.CallHistoryTest.startMain;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.activities.SettingsActivity;
import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.contacts.ToolsFragment;
import databinding.FragmentToolsBinding;

/** D18: the Tools page (page 2 of MainActivity): each item opens its screen or fires its intent. */
@RunWith(RobolectricTestRunner.class)
public class ToolsPageTest {

    /**
     * Returns null when the click started nothing, so a caller that reads the intent fails at that
     * point.
     */
    static Intent click(android.view.View item) {
        item.performClick();
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachItemOpensItsScreenOrIntent() {
        MainActivity activity = startMain(true, PERMISSIONS);
        // Jumps straight to index 2 without smooth scrolling; idle lets the fragment attach before
        // the loop looks for it.
        activity.binding.viewPager.setCurrentItem(2, false);
        idle();
        FragmentToolsBinding tools = null;
        // If no ToolsFragment is attached, tools stays null and the first click throws.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolsFragment) tools = ((ToolsFragment) f).binding;
        }
        Application app = RuntimeEnvironment.getApplication();
        // The listing URL is built from the package name, so it matches what the share and rate
        // items produce.
        String listing = "https://play.google.com/store/apps/details?id=" + app.getPackageName();

        Intent recordings = click(tools.recordings);
        assertEquals(DrawerActivity.class.getName(), recordings.getComponent().getClassName());
        // resolveActivity confirms that the target is declared and resolvable, not just named in
        // the intent.
        assertNotNull(app.getPackageManager().resolveActivity(recordings, 0));
        Intent settings = click(tools.settings);
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertNotNull(app.getPackageManager().resolveActivity(settings, 0));
        // third tap: the ad turn, with no ad loaded the screen still opens
        assertEquals(DrawerActivity.class.getName(), click(tools.recordings).getComponent().getClassName());

        Intent share = click(tools.share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only containment is checked, so the share text may hold more than the link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(listing));

        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", click(tools.moreApps).getDataString());
        assertEquals("https://site.example/", click(tools.privacyPolicy).getDataString());
        assertEquals(listing, click(tools.rateUs).getDataString());

        // no browser: the privacy item tells so instead of crashing
        shadowOf(app).checkActivities(true);
        // With checkActivities on, an intent that no activity handles cannot start, and the item
        // must report this with a toast.
        tools.privacyPolicy.performClick();
        assertEquals("No browser found", ShadowToast.getTextOfLatestToast());
    }
}
