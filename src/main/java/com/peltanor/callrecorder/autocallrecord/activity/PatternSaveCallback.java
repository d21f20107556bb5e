package com.peltanor.callrecorder.autocallrecord.activity;

import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.b0_2;

import app.listeners.PatternLock1AdLoader;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import r4.e_2;

import utils.PrefUtils;

/**
 * The pattern is saved under "pattern_code" and the lock type set to "pattern" only when the
 * converted drawing equals drawnPattern. Otherwise the user is told to draw again.
 */
public final class PatternSaveCallback extends b0_2 {
    private final PatternSaveListener host;

    private final List pattern;

    public PatternSaveCallback(PatternSaveListener host, ArrayList pattern) {
        super();
        this.host = host;
        this.pattern = pattern;
    }

    @Override
    public void n() {
        if (l3.a_2.a(host.activity.patternLockView, pattern)
                .equals(host.activity.drawnPattern)) {
            Paper.book().write("pattern_code",
                    host.activity.drawnPattern);
            Toast.makeText(host.activity, "Pattern Saved", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(host.activity, DrawerActivity.class);
            PrefUtils.setLockType(host.activity, "pattern");
            host.activity.startActivity(intent);
            // Opens DrawerActivity, then finishes this screen with its transition.
            host.activity.finishAfterTransition();
        } else {
            Toast.makeText(host.activity.getApplicationContext(), "Not Match, Draw Again", Toast.LENGTH_SHORT).show();
        }
        // A new interstitial is requested after either outcome, even once the activity is
        // finishing.
        e_2 adRequest = new e_2(new e_2.a_2());
        b5.a_2.b(host.activity, admanager.AdManager.interstitialAdUnitId, adRequest, new PatternLock1AdLoader(host.activity));
    }

    @Override
    public void r(r4.a_2 adError) {

    }

    @Override
    public void s() {
        host.activity.interstitialAd = null;
    }


}
