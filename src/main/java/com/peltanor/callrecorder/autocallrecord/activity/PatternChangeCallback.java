/*
 * Finishes a pattern change after an interstitial ad closes: the drawn pattern, encoded through
 * the host activity's pattern view, is compared with the activity's savedPattern. On a match the
 * pattern is written to Paper under the activity's storage key, the lock type becomes "pattern"
 * and the settings screen opens; on a mismatch the user is asked to draw again. Either way a fresh
 * interstitial is requested and handed to PatternLock2AdLoader, and a shown ad clears the
 * activity's ad reference.
 */
package com.peltanor.callrecorder.autocallrecord.activity;

import android.content.Intent;
import android.widget.Toast;

import app.listeners.PatternLock2AdLoader;

import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import io.paperdb.Paper;

import java.util.List;

import utils.RecorderPrefs;

public final class PatternChangeCallback extends FullScreenContentCallback {
    private final PatternChangeListener host;

    private final List pattern;

    public PatternChangeCallback(PatternChangeListener host, List pattern) {
        super();
        this.host = host;
        this.pattern = pattern;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // patternToString turns the drawn cells into a string in drawing order, so only the same
        // cells in the same order match.
        if (PatternLockUtils.patternToString(host.activity.patternLockView, pattern)
                .equals(host.activity.savedPattern)) {
            Paper.book().write(host.activity.patternStorageKey,
                    host.activity.savedPattern);
            Toast.makeText(host.activity, "Pattern Saved", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(host.activity, SettingActivity.class);
            RecorderPrefs.setLockType(host.activity, "pattern");
            host.activity.startActivity(intent);
            // finish ends only this screen, so the settings screen just started stays open.
            host.activity.finish();
        } else {
            Toast.makeText(host.activity.getApplicationContext(), "Not Match, Draw Again", Toast.LENGTH_SHORT).show();
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(host.activity, admanager.AdManager.interstitialAdUnitId, adRequest, new PatternLock2AdLoader(host.activity));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Runs the dismissal path, so the pattern is still saved or rejected when the ad cannot
        // appear.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        host.activity.interstitialAd = null;
    }


}
