package com.peltanor.callrecorder.autocallrecord.activity;

import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.b0_2;

import app.listeners.PatternLock2AdLoader;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import r4.e_2;

import utils.PrefUtils;

/**
 * Saves the pattern under patternStorageKey only when the converted drawing equals savedPattern.
 * On success it sets the lock type to "pattern" and opens SettingActivity.
 */
public final class PatternChangeCallback extends b0_2 {
    private final PatternChangeListener host;

    private final List pattern;

    public PatternChangeCallback(PatternChangeListener host, ArrayList pattern) {
        super();
        this.host = host;
        this.pattern = pattern;
    }

    @Override
    public void n() {
        if (l3.a_2.a(host.activity.patternLockView, pattern)
                .equals(host.activity.savedPattern)) {
            Paper.book().write(host.activity.patternStorageKey,
                    host.activity.savedPattern);
            Toast.makeText(host.activity, "Pattern Saved", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(host.activity, SettingActivity.class);
            PrefUtils.setLockType(host.activity, "pattern");
            host.activity.startActivity(intent);
            // finishAndRemoveTask also removes this task from recents, not only this activity.
            host.activity.finishAndRemoveTask();
        } else {
            Toast.makeText(host.activity.getApplicationContext(), "Not Match, Draw Again", Toast.LENGTH_SHORT).show();
        }
        // A new interstitial is requested after either outcome, even once the activity is
        // finishing.
        e_2 adRequest = new e_2(new e_2.a_2());
        b5.a_2.b(host.activity, admanager.AdManager.interstitialAdUnitId, adRequest, new PatternLock2AdLoader(host.activity));
    }

    @Override
    public void r(r4.a_2 adError) {

    }

    @Override
    public void s() {
        host.activity.interstitialAd = null;
    }


}
