/*
 * Covers a first start from the launcher: the splash screen, its user agreement dialog and
 * onboarding. Each test starts with the static preferences cache cleared, so isFirstTime is read
 * again from DialerAppSharedPreferences. startAndClick launches through LaunchApp, clicks one
 * agreement button, lets a second pass and returns the next started activity. Accept finishes the
 * splash and leads to onboarding on the first run, or to CheckDefaultDialerActivity on later runs.
 * The other button opens the policy page and leaves the splash running. Onboarding has three
 * pages, and next on the last page starts the default dialer check.
 */
package com.eltaria.dialer.phone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.eltaria.dialer.phone.LaunchApp;
import com.eltaria.dialer.phone.R;
import com.eltaria.dialer.phone.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Issue 2 (the app starts from its launcher) and D1 (splash, user agreement, onboarding). */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so the cached preferences from one test never carry into the next.
     */
    @Before
    public void freshInstall() {
        // The app keeps its prefs in a static; a new process (a new test) starts without it.
        AppPreferences.sharedPreferences = null;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts the launcher, lets the splash show the agreement and clicks one of its buttons. */
    private Intent startAndClick(int buttonId) {
        Activity splash = LaunchApp.launch(1, 2);
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        // One second of looper time lets the work posted by the click start the next activity.
        idle(1000);
        // Only accept finishes the splash; any other button must leave it open.
        assertEquals(buttonId == R.id.accept_button, splash.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void launcherShowsSplashThenUserAgreement() {
        Activity splash = LaunchApp.launch(1, 3);
        assertTrue(splash instanceof SplashActivity);
        String screen = LaunchApp.describe(splash.getWindow().getDecorView()).toString();
        // Passing the description as the message puts the whole screen text into the failure
        // output.
        assertTrue(screen, screen.contains("\"Phone Dialer\"") && screen.contains("AnimatedProgressBar #progress_bar"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("User Agreement", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("Accept and Continue", ((TextView) dialog.findViewById(R.id.accept_button)).getText().toString());
    }

    @Test
    public void acceptOnFirstRunPagesThroughOnboardingToDefaultDialerCheck() {
        Intent next = startAndClick(R.id.accept_button);
        assertEquals(OnBoardingScreensActivity.class.getName(), next.getComponent().getClassName());
        // Accepting stores isFirstTime as false; the default of true makes a missing key fail the
        // check.
        assertFalse(app.getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE).getBoolean("isFirstTime", true));

        Activity onboarding = Robolectric.buildActivity(OnBoardingScreensActivity.class, next).setup().get();
        ViewPager pager = onboarding.findViewById(R.id.view_pager);
        // Two next clicks move from page 0 to 1 and from 1 to 2; a third click on the last page
        // leaves onboarding.
        for (int page = 1; page <= 2; page++) {
            onboarding.findViewById(R.id.next_button).performClick();
            assertEquals(page, pager.getCurrentItem());
        }
        onboarding.findViewById(R.id.next_button).performClick();
        assertEquals(CheckDefaultDialerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(onboarding.isFinishing());
    }

    @Test
    public void secondStartSkipsOnboarding() {
        // The first accept stores isFirstTime as false in shared preferences, so the second accept
        // skips onboarding.
        startAndClick(R.id.accept_button);
        Intent next = startAndClick(R.id.accept_button);
        assertEquals(CheckDefaultDialerActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void privacyLinkOpensPolicyPage() {
        // skip_button opens a VIEW intent for the policy page instead of continuing.
        Intent view = startAndClick(R.id.skip_button);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://policy.example/", view.getDataString());
    }
}
