/*
 * Completes first-time pattern setup once an interstitial ad closes: the drawn pattern, encoded
 * through the host activity's pattern view, must equal the activity's drawnPattern. On a match it
 * is written to Paper under "pattern_code", the lock type is set to "pattern" and DrawerActivity
 * opens while this screen finishes after its transition; otherwise the user is asked to draw
 * again. Each dismissal then requests a fresh interstitial handled by PatternLock1AdLoader, and a
 * shown ad clears the activity's interstitialAd.
 */
package com.peltanor.callrecorder.autocallrecord.activity;

import android.content.Intent;
import android.widget.Toast;

import app.listeners.PatternLock1AdLoader;

import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import io.paperdb.Paper;

import java.util.List;

import utils.RecorderPrefs;

public final class PatternSaveCallback extends FullScreenContentCallback {
    private final PatternSaveListener host;

    private final List pattern;

    public PatternSaveCallback(PatternSaveListener host, List pattern) {
        super();
        this.host = host;
        this.pattern = pattern;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (PatternLockUtils.patternToString(host.activity.patternLockView, pattern)
                .equals(host.activity.drawnPattern)) {
            // The key is fixed here, while the change flow writes to the activity's
            // patternStorageKey.
            Paper.book().write("pattern_code",
                    host.activity.drawnPattern);
            Toast.makeText(host.activity, "Pattern Saved", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(host.activity, DrawerActivity.class);
            RecorderPrefs.setLockType(host.activity, "pattern");
            host.activity.startActivity(intent);
            host.activity.finishAfterTransition();
        } else {
            Toast.makeText(host.activity.getApplicationContext(), "Not Match, Draw Again", Toast.LENGTH_SHORT).show();
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(host.activity, admanager.AdManager.interstitialAdUnitId, adRequest, new PatternLock1AdLoader(host.activity));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    @Override
    public void onAdShowedFullScreenContent() {
        host.activity.interstitialAd = null;
    }


}
