/*
 * Lets the user set a new pattern: it must be drawn twice and is saved under "pattern_code" in
 * Paper storage only when both draws match, after which the lock type is recorded as "pattern" and
 * DrawerActivity opens. A fixed-height banner and an interstitial load start in onCreate. At the
 * confirming draw a non-null interstitialAd routes the check through PatternChangeCallback after
 * the ad; otherwise it happens inline. Back, directly or through moveback1, always opens
 * DrawerActivity and finishes this screen.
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

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.eltaria.dialer.phone.R;

import io.paperdb.Paper;

import java.util.List;

import app.listeners.PatternLock2AdLoader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import utils.RecorderPrefs;

public class PatternLockActivity2 extends AppCompatActivity {

    public PatternLockView patternLockView;
    /**
     * The string of the first draw, compared with each confirming draw.
     */
    public String savedPattern = "";
    /**
     * The first completion raises it from 0 to 1; the save path never resets it.
     */
    public int drawAttempts = 0;
    /**
     * The same key PatternLockActivity1 reads, so a pattern saved here is the one checked there.
     */
    public final String patternStorageKey = "pattern_code";
    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern2);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final FrameLayout adaptiveAdContainer = findViewById(R.id.adaptive_banner);
        BaseAdView mAdView = new AdView(this);
        AdSize adSize = AdSize.BANNER;
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // e.g. 1080 px / 2.75 density = 392.7, cast to 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Banner as wide as the screen, with a fixed height
        int adHeight = 80;

        adSize = new AdSize(adWidth,adHeight);

        mAdView.setAdUnitId(admanager.AdManager.bannerAdUnitId);
        mAdView.setAdSize(adSize);
        adaptiveAdContainer.addView(mAdView);
        adaptiveAdContainer.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        AdRequest adRequestt = new AdRequest.Builder().build();
        // The interstitial load is requested on each creation of this screen.
        InterstitialAd.load(this, admanager.AdManager.interstitialAdUnitId, adRequestt, new PatternLock2AdLoader(this));
        // Paper.init must come before Paper.book().
        Paper.init(this);
        String password = Paper.book().read(patternStorageKey);



        patternLockView = findViewById(R.id.patter_lock_view);
        // The new pattern is drawn twice and saved only when both match
        patternLockView.addPatternLockListener(new PatternChangeListener(this) {
            @Override
            public final void onComplete(List<PatternLockView.Dot> pattern) {
                // First completion: the pattern is stored and "Draw Again" is shown.
                if (drawAttempts < 1) {
                    savedPattern = PatternLockUtils.patternToString(patternLockView, pattern);
                    if (drawAttempts == 0) {
                        Toast.makeText(PatternLockActivity2.this, "Draw Again", Toast.LENGTH_SHORT).show();
                    }
                    drawAttempts++;
                }else {

                    if (interstitialAd != null) {
                        interstitialAd.show(PatternLockActivity2.this);
                        // "this" is the listener; the callback gets it with the confirming draw
                        // and handles the comparison after the ad.
                        interstitialAd.setFullScreenContentCallback(new PatternChangeCallback(this, pattern));

                    }else {
                        String s = PatternLockUtils.patternToString(patternLockView, pattern);
                        // On a mismatch savedPattern is kept, so the user redraws until a draw
                        // equals the first one.
                        if (s.equals(savedPattern)) {
                            Paper.book().write(patternStorageKey, savedPattern);
                            Toast.makeText(PatternLockActivity2.this, "Pattern Saved", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(PatternLockActivity2.this, DrawerActivity.class);
                            RecorderPrefs.setLockType(PatternLockActivity2.this, "pattern");
                            startActivity(intent);
                            // finish ends only this screen, so the drawer just started stays.
                            finish();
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
    }

    /**
     * Takes a View so it can serve as a click handler; it reuses the back behaviour.
     */
    public void moveback1(View v) {
        onBackPressed();
    }
    @Override
    public final void onBackPressed() {
        // Back never returns to the previous screen directly; it always starts DrawerActivity and
        // ends this one.
        Intent intent = new Intent(PatternLockActivity2.this, DrawerActivity.class);
        startActivity(intent);
        finish();
    }



}
