/*
 * Either checks a drawn pattern against the one stored under "pattern_code" in Paper storage or,
 * when none is stored, has the user set one. With a stored value it shows the unlock layout and,
 * on a text match, opens DrawerActivity and finishes. Without one it shows the set-up layout: the
 * first draw is kept in drawnPattern and a later draw confirms it, either here or, when
 * interstitialAd is set, through PatternSaveCallback after the ad. A confirmed pattern is written
 * back under the same key and the lock type is recorded as "pattern". An interstitial load starts
 * in onCreate on both paths.
 */
package com.peltanor.callrecorder.autocallrecord.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.eltaria.dialer.phone.R;

import io.paperdb.Paper;

import java.util.List;

import app.listeners.PatternLock1AdLoader;
import app.listeners.ShareClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import utils.RecorderPrefs;

public class PatternLockActivity1 extends AppCompatActivity {
    /**
     * Holds the string of the first draw during set-up; later draws are compared with it.
     */
    public String drawnPattern ="";
    public PatternLockView patternLockView;
    /**
     * Stays null unless assigned elsewhere; at the confirming draw a non-null value sends the flow
     * through the ad.
     */
    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Paper.init must run before Paper.book() reads the key.
        Paper.init(this);
        // read returns null when the key has never been written.
        String password = Paper.book().read("pattern_code");

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load starts before either layout is chosen, so it is requested whether the user
        // checks or sets a pattern.
        InterstitialAd.load(this, admanager.AdManager.interstitialAdUnitId, adRequest, new PatternLock1AdLoader(this));

        // A stored pattern is checked; otherwise a new one is drawn twice and saved
        if (password!=null && !password.equals("null")){
            // Each branch inflates its own layout, so the banner container and pattern view ids
            // differ between the two.
            setContentView(R.layout.pattern_screen);
            final FrameLayout adaptiveAdContainer = findViewById(R.id.adaptive_banner1);
            BaseAdView mAdView = new AdView(this);
            AdSize adSize = AdSize.BANNER;
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            int adWidth = (int) (widthPixels / density);

            // Banner as wide as the screen, with a fixed height
            int adHeight = 80;

            adSize = new AdSize(adWidth,adHeight);

            mAdView.setAdUnitId(admanager.AdManager.bannerAdUnitId);
            mAdView.setAdSize(adSize);
            adaptiveAdContainer.addView(mAdView);
            adaptiveAdContainer.setVisibility(View.VISIBLE);
            AdRequest adRequestt = new AdRequest.Builder().build();
            mAdView.loadAd(adRequestt);



            patternLockView = findViewById(R.id.patter_unlock_view);
            patternLockView.addPatternLockListener(new PatternLockViewListener() {
                @Override
                public final void onComplete(List<PatternLockView.Dot> pattern) {
                    // patternToString turns the drawn cells into a string, which is compared as text with
                    // the stored value.
                    drawnPattern = PatternLockUtils.patternToString(patternLockView, pattern);
                    // A failed match only shows a toast; the user can draw again with no limit.
                    if (drawnPattern.equals(password)) {
                        Toast.makeText(PatternLockActivity1.this, "Auth Successful", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(PatternLockActivity1.this, DrawerActivity.class));
                        // The drawer is started first, then this screen ends.
                        finishAfterTransition();
                    } else {
                        Toast.makeText(PatternLockActivity1.this, "Auth Failed", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public final void onStarted() {

                }

                @Override
                public final void onProgress(List<PatternLockView.Dot> progressPattern) {

                }

                @Override
                public final void onCleared() {

                }
            });

        }else {
            setContentView(R.layout.activity_pattern);
            final FrameLayout adaptiveAdContainer = findViewById(R.id.adaptive_banner);
            BaseAdView mAdView = new AdView(this);
            AdSize adSize = AdSize.BANNER;
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            int adWidth = (int) (widthPixels / density);

            // Banner as wide as the screen, with a fixed height
            int adHeight = 80;

            adSize = new AdSize(adWidth,adHeight);

            mAdView.setAdUnitId(admanager.AdManager.bannerAdUnitId);
            mAdView.setAdSize(adSize);
            adaptiveAdContainer.addView(mAdView);
            adaptiveAdContainer.setVisibility(View.VISIBLE);
            AdRequest adRequestt = new AdRequest.Builder().build();
            mAdView.loadAd(adRequestt);

            patternLockView = findViewById(R.id.patter_lock_view);
            patternLockView.addPatternLockListener(new PatternSaveListener(this) {
                @Override
                public final void onComplete(List<PatternLockView.Dot> pattern) {
                    // The first completion (count below 1) records the pattern, shows "Draw Again"
                    // and raises count to 1; every later completion is a confirming draw.
                    if (count < 1) {
                        drawnPattern = PatternLockUtils.patternToString(patternLockView, pattern);
                        if (count == 0) {
                            Toast.makeText(PatternLockActivity1.this, "Draw Again", Toast.LENGTH_SHORT).show();
                        }
                        count++;
                    } else {
                        if (interstitialAd != null) {
                            interstitialAd.show(PatternLockActivity1.this);
                            // Here "this" is the listener, not the activity; the callback gets it
                            // together with the confirming draw.
                            interstitialAd.setFullScreenContentCallback(new PatternSaveCallback(this, pattern));
                        } else {
                            String s = PatternLockUtils.patternToString(patternLockView, pattern);
                            // On a mismatch count stays at 1, so each further draw is compared
                            // with the first draw, which is never replaced.
                            if (s.equals(drawnPattern)) {

                                // The first draw is what gets saved; a pattern equal to it is the
                                // condition.
                                Paper.book().write("pattern_code", drawnPattern);
                                Toast.makeText(PatternLockActivity1.this, "Pattern Saved", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(PatternLockActivity1.this, DrawerActivity.class);
                                // Records "pattern" as the lock type before the drawer opens.
                                RecorderPrefs.setLockType(PatternLockActivity1.this, "pattern");
                                startActivity(intent);
                                finishAfterTransition();
                            }else {
                                Toast.makeText(getApplicationContext(), "Not Match, Draw Again", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }

                @Override
                public final void onStarted() {

                }

                @Override
                public final void onProgress(List<PatternLockView.Dot> progressPattern) {

                }

                @Override
                public final void onCleared() {

                }
            });

            ((CardView) findViewById(R.id.back)).setOnClickListener(new ShareClickListener(0, this));
        }

    }
    /**
     * Starts at 0 for each new activity instance.
     */
    public int count = 0;



    @Override
    public final void onBackPressed() {
        // Uses the default back handling, which finishes this screen.
        super.onBackPressed();
    }


}
