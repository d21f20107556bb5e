/*
 * Robolectric tests check three smaller screens: BrowserActivity loading the URL from its
 * "privacy_policy_url" extra, RateUs with its three buttons, and PopupActivity inflating its text.
 * They also check that a drawer given all-granted permission results leads to the
 * battery-optimisation exemption request. Buttons are found by label through
 * RecorderLockTest.withText and clicked with its checked click. Started activities are read from
 * the shadow activity's queue.
 */
package com.peltanor.callrecorder.autocallrecord.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.eltaria.dialer.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** R13 the privacy-policy browser, R14 rate-us, R15 the popup and the battery-exemption request. */
@RunWith(RobolectricTestRunner.class)
public class RecorderScreensTest {

    @Test public void privacyPolicyLoadsTheUrlItWasGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class) // as NavClickListener(0) sends it
                .putExtra("privacy_policy_url", "http://privacy.example/");
        // The shadow WebView records the last loaded URL but fetches nothing. onPageFinished is
        // therefore called by hand to check that the loading layout goes from VISIBLE to GONE.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        WebView web = browser.findViewById(R.id.webview);
        assertEquals("http://privacy.example/", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(View.VISIBLE, browser.loadingLayout.getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://privacy.example/");
        assertEquals(View.GONE, browser.loadingLayout.getVisibility());
    }

    @Test public void rateUsRatesExitsOrGoesHome() {
        RateUs rate = Robolectric.buildActivity(RateUs.class).setup().get();
        // "Rate" opens the app's store listing. "Back" starts DrawerActivity without finishing,
        // and only "Exit" finishes the screen.
        RecorderLockTest.click(RecorderLockTest.withText(rate.getWindow().getDecorView(), "Rate"));
        assertEquals("https://play.google.com/store/apps/details?id=com.peltanor.callrecorder.autocallrecord",
                shadowOf(rate).getNextStartedActivity().getDataString());
        RecorderLockTest.click(RecorderLockTest.withText(rate.getWindow().getDecorView(), "Back"));
        RecorderLockTest.started(rate, DrawerActivity.class);
        assertFalse(rate.isFinishing());
        RecorderLockTest.click(RecorderLockTest.withText(rate.getWindow().getDecorView(), "Exit"));
        assertTrue(rate.isFinishing());
    }

    @Test public void popupInflatesAndGrantedPermissionsLeadToTheBatteryExemption() {
        Activity popup = Robolectric.buildActivity(PopupActivity.class).setup().get();
        assertNotNull(RecorderLockTest.withText(popup.getWindow().getDecorView(), popup.getString(R.string.recorder_settings_popup)));

        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // This drains the drawer's first started activity so that the later read returns only the
        // battery request.
        shadowOf(drawer).getNextStartedActivity();
        // Five null permission names with all-zero results count as granted. Advancing 300 ms lets
        // the delayed dialog appear.
        drawer.onRequestPermissionsResult(200, new String[5], new int[5]);
        RecorderLockTest.idle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecorderLockTest.click(dialog.findViewById(R.id.permission));
        assertFalse(dialog.isShowing());
        Intent ask = shadowOf(drawer).getNextStartedActivity();
        // The request targets this package through a "package:" data URI with the
        // battery-optimisation settings action.
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", ask.getAction());
        assertEquals("package:" + drawer.getPackageName(), ask.getDataString());
    }
}
