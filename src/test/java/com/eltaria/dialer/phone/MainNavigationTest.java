/*
 * Tests MainActivity's drawer items, back handling, consent update, ad unit ids after a failed
 * remote config fetch, the app-open ad manager and restart through ProcessPhoenix. start builds
 * the activity, idles, then drains every activity start-up triggered, so click returns only what a
 * single click starts. settle finishes the drawer's slide by hand between checks. setUp resets
 * static activity state so each test begins the same way.
 */
package com.eltaria.dialer.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.activities.SettingsActivity;
import com.eltaria.dialer.phone.activities.SplashActivity;
import com.eltaria.dialer.phone.utils.App;
import com.eltaria.dialer.phone.utils.AppOpenManager;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.peltanor.callrecorder.autocallrecord.activity.BrowserActivity;
import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import app.ads2.AdHelper;
import databinding.ActivityMainBinding;
import databinding.DrawerBinding;

/** Issue 11 (jobs D18-D22, D26): the main screen's drawer, back, consent, remote config, app-open ad, restart. */
@RunWith(RobolectricTestRunner.class)
public class MainNavigationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        MainActivity.reviewPromptCount = 1;
        MainActivity.Companion.setSearchActive(false);
    }

    /**
     * Advances the main looper's clock by millis and runs whatever became due.
     */
    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Ends the drawer's slide: Robolectric draws no frames, so the scroll is computed here. */
    private static void settle(androidx.drawerlayout.widget.DrawerLayout drawer) {
        idle(1000);
        // The idle lets the slide's time pass and computeScroll applies the resulting position;
        // the idle after runs what that posts.
        drawer.computeScroll();
        idle(0);
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        idle(0);
        // The empty loop pops started intents until none is left.
        while (shadowOf(app).getNextStartedActivity() != null) { } // forget what start-up started
        return activity;
    }

    private Intent click(View item) {
        item.performClick();
        idle(0);
        // null when the click started no activity.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void drawerItemsOpenTheirPagesAndScreens() {
        MainActivity activity = start();
        DrawerBinding drawer = activity.getNavBinding().drawer;
        // The home menu item opens the drawer.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settle(activity.getNavBinding().drawerLayout);
        assertTrue(activity.getNavBinding().drawerLayout.isDrawerOpen());

        // This item starts nothing; it moves the pager to page 1 and closes the drawer.
        assertNull(click(drawer.allContactsTxt));
        assertEquals(1, activity.getBinding().viewPager.getCurrentItem());
        settle(activity.getNavBinding().drawerLayout);
        assertFalse(activity.getNavBinding().drawerLayout.isDrawerOpen());
        assertNull(click(drawer.favoriteTxt));
        assertEquals(2, activity.getBinding().viewPager.getCurrentItem());
        assertNull(click(drawer.historyTxt));
        assertEquals(0, activity.getBinding().viewPager.getCurrentItem());
        assertEquals(DrawerActivity.class.getName(), click(drawer.recordingsTxt).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), click(drawer.settingsTxt).getComponent().getClassName());
        // Rate us opens the Play Store details page for this package.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                click(drawer.rateUsTxt).getDataString());
        Intent share = click(drawer.shareTxt);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Share wraps an ACTION_SEND intent in a chooser.
        assertEquals(Intent.ACTION_SEND, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Developer",
                click(drawer.moreAppsTxt).getDataString());
        Intent privacy = click(drawer.privacyPolicyTxt);
        assertEquals(BrowserActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy policy opens inside the app's own browser activity with the URL as an extra.
        assertEquals("http://privacy.example/", privacy.getStringExtra("privacy_policy_url"));
    }

    @Test
    public void backClosesTheOpenDialPadElseFinishesAfterTheReviewFlow() {
        MainActivity activity = start();
        ActivityMainBinding main = activity.getBinding();
        main.dialButton.performClick();
        idle(250);
        assertEquals(View.VISIBLE, main.dialpad.getRoot().getVisibility());

        // With the dial pad open, back only closes it and shows the dial button again.
        activity.onBackPressed();
        idle(1000);
        assertEquals(View.GONE, main.dialpad.getRoot().getVisibility());
        assertEquals(View.VISIBLE, main.dialButton.getVisibility());
        assertFalse(activity.isFinishing());

        // The fake review manager completes the review flow, after which back finishes the
        // activity.
        activity.setReviewManager(new FakeReviewManager(activity)); // Play's review flow answers
        activity.onBackPressed();
        idle(1000);
        assertTrue(activity.isFinishing());

        // Without a review manager set, the flow's request fails and back still finishes.
        MainActivity withoutPlay = start(); // no Play Store here: the review request fails
        withoutPlay.onBackPressed();
        idle(1000);
        assertTrue(withoutPlay.isFinishing());
    }

    @Test
    public void consentIsUpdatedHalfASecondAfterStartAndThePrivacyOptionsStayHiddenWhenNotRequired() {
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(app);
        // Consent is reset so the check starts from UNKNOWN.
        consent.reset();
        MainActivity activity = start();
        assertEquals(ConsentInformation.ConsentStatus.UNKNOWN, consent.getConsentStatus());
        idle(500);
        // Half a second after start the consent status has been updated to NOT_REQUIRED.
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, consent.getConsentStatus());
        assertFalse(activity.getMenu().findItem(R.id.gdpr).isVisible());
        // Privacy options stay hidden, while the consent item is still handled.
        assertTrue(activity.onOptionsItemSelected(activity.getMenu().findItem(R.id.consent)));
    }

    @Test
    public void aFailedRemoteConfigFetchLeavesTheDefaultAdUnitIds() {
        start();
        // Three seconds is given for the fetch to fail; the ids must then still be the defaults.
        idle(3000);
        assertEquals("ca-app-pub-0000000000000000/0000000004", AdHelper.admobMainAdaptiveBannerId);
        assertEquals("ca-app-pub-0000000000000000/0000000005", AdHelper.admobMainNativeAdId);
        assertEquals("ca-app-pub-0000000000000000/0000000002", AdHelper.admobMainInterstitialAdId);
        assertEquals("ca-app-pub-0000000000000000/0000000006", AdHelper.admobMainInlineAdaptiveBannerId);
        assertEquals("ca-app-pub-0000000000000000/0000000001", AdHelper.admobAppOpenAdId);
        // The AdManager units follow the AdHelper values.
        assertEquals(AdHelper.admobMainAdaptiveBannerId, admanager.AdManager.bannerAdUnitId);
        assertEquals(AdHelper.admobMainInterstitialAdId, admanager.AdManager.interstitialAdUnitId);
    }

    /** A loaded app-open ad that counts the times it is shown. */
    static class LoadedAd extends AppOpenAd {
        int shown;
        /**
         * The callback is ignored, so showing never reports back and only the counter changes.
         */
        @Override public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) { }
        @Override public void show(@NonNull Activity activity) { shown++; }
    }

    private static boolean adLoadingShown() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The ad loading dialog is recognised by its loadingTxt view.
            if (dialog.isShowing() && dialog.findViewById(R.id.loadingTxt) != null) return true;
        }
        return false;
    }

    @Test
    public void appOpenAdIsAskedForOnStartAndNeverShownOverTheSplash() {
        AppOpenManager manager = new AppOpenManager((App) app); // as App.onCreate builds it
        start();
        // onStart begins a load when there is no ad.
        manager.onStart();
        assertTrue(manager.isLoadingAd);
        idle(0);
        assertFalse(manager.isLoadingAd); // the stand-in answers no fill
        // The load ended without an ad, and no loading dialog appeared.
        assertNull(manager.appOpenAd);
        assertFalse(adLoadingShown());

        LoadedAd ad = new LoadedAd();
        manager.appOpenAd = ad;
        // A ready ad is injected with loadTime set to now, as a load that just completed would
        // leave it.
        manager.loadTime = System.currentTimeMillis();
        // The splash screen is now the latest started activity, so the ad must stay unshown.
        Robolectric.buildActivity(SplashActivity.class).create().start();
        manager.onStart();
        idle(500);
        assertEquals(0, ad.shown);
        assertFalse(adLoadingShown());

        start();
        manager.onStart();
        idle(500);
        // Over a started main screen, the loading dialog appears and the ad is shown once.
        assertTrue(adLoadingShown());
        assertEquals(1, ad.shown);
    }

    @Test
    public void resultOkForRequest99RestartsTheAppThroughProcessPhoenix() {
        MainActivity activity = start();
        Intent update = new Intent("update");
        activity.startActivityForResult(update, 99);
        // RESULT_OK for request code 99 is what makes the activity restart the app.
        shadowOf(activity).receiveResult(update, Activity.RESULT_OK, null);
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(ProcessPhoenix.class.getName(), restart.getComponent().getClassName());
        assertNotNull(app.getPackageManager().resolveActivity(restart, 0));
        ArrayList<Intent> next = restart.getParcelableArrayListExtra("phoenix_restart_intents");
        // The restart intents begin with the launcher activity, so the app restarts as if
        // launched.
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                next.get(0).getComponent());
    }
}
