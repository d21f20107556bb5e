package com.peltanor.callrecorder.autocallrecord.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.eltaria.dialer.phone.R;
import com.eltaria.dialer.phone.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** R13 the privacy-policy browser, R14 rate-us, R15 the popup and the battery-exemption request. */
@RunWith(RobolectricTestRunner.class)
public class RecorderScreensTest {

    @Test public void privacyPolicyOpensInTheBrowser() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(android.R.id.home);
        RecorderLockTest.idle(1000);
        RecorderLockTest.click(main.navBinding.drawer.privacyPolicyTxt);
        Activity browser = RecorderLockTest.next(main, BrowserActivity.class);
        WebView web = browser.findViewById(R.id.webview);
        assertEquals("http://privacy.example/", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test public void rateUsRatesExitsOrGoesHome() {
        RateUs rate = Robolectric.buildActivity(RateUs.class).setup().get();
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
        shadowOf(drawer).getNextStartedActivity();
        drawer.onRequestPermissionsResult(200, new String[5], new int[5]);
        RecorderLockTest.idle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecorderLockTest.click(dialog.findViewById(R.id.permission));
        assertFalse(dialog.isShowing());
        Intent ask = shadowOf(drawer).getNextStartedActivity();
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", ask.getAction());
        assertEquals("package:" + drawer.getPackageName(), ask.getDataString());
    }
}
