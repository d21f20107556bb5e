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
import com.eltaria.dialer.phone.R;

import io.paperdb.Paper;

import java.util.ArrayList;

import app.listeners.PatternLock1AdLoader;
import app.listeners.ShareClickListener;

import r4.e_2;
import r4.f_2;
import r4.g_2;
import r4.i_2;

import utils.LockSettings;

/**
 * Checks the pattern stored under "pattern_code", or sets up a new one when none is stored.
 */
public class PatternLockActivity1 extends AppCompatActivity {
    public String drawnPattern ="";
    public PatternLockView patternLockView;
    public static final int INITIAL_STATE = 0;
    public b5.a_2 interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Paper has to be initialised before book() is read.
        Paper.init(this);
        String password = Paper.book().read("pattern_code");

        e_2 adRequest = new e_2(new e_2.a_2());
        // While interstitialAd is null, the confirming draw is checked directly in the setup
        // listener. Otherwise it goes to PatternLock1AdCallback.
        b5.a_2.b(this, admanager.AdManager.interstitialAdUnitId, adRequest, new PatternLock1AdLoader(this));

        // A stored pattern is checked; otherwise a new one is drawn twice and saved
        if (password!=null && !password.equals("null")){
            // A stored literal "null" is treated like a missing pattern.
            setContentView(R.layout.pattern_screen);
            final FrameLayout adaptiveAdContainer = findViewById(R.id.adaptive_banner1);
            i_2 mAdView = new g_2(this);
            f_2 adSize = f_2.i;
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            int adWidth = (int) (widthPixels / density);

            // Banner as wide as the screen, with a fixed height
            int adHeight = 80;

            adSize = new f_2(adWidth,adHeight);

            mAdView.setAdUnitId(admanager.AdManager.bannerAdUnitId);
            mAdView.setAdSize(adSize);
            adaptiveAdContainer.addView(mAdView);
            adaptiveAdContainer.setVisibility(View.VISIBLE);
            e_2 adRequestt = new e_2(new e_2.a_2());
            mAdView.a(adRequestt);



            patternLockView = findViewById(R.id.patter_unlock_view);
            patternLockView.F.add(new k3.a_2() {
                @Override
                public final void a(ArrayList pattern) {
                    // l3.a_2.a turns the drawn cells into a string, which is compared as text with
                    // the stored value.
                    drawnPattern = l3.a_2.a(patternLockView, pattern);
                    if (drawnPattern.equals(password)) {
                        Toast.makeText(PatternLockActivity1.this, "Auth Successful", Toast.LENGTH_SHORT).show();
                        // A match opens the drawer and finishes this screen. A mismatch only shows
                        // a toast, and retries are unlimited.
                        startActivity(new Intent(PatternLockActivity1.this, DrawerActivity.class));
                        finishAfterTransition();
                    } else {
                        Toast.makeText(PatternLockActivity1.this, "Auth Failed", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public final void b() {

                }

                @Override
                public final void c() {

                }

                @Override
                public final void d() {

                }
            });

        }else {
            setContentView(R.layout.activity_pattern);
            final FrameLayout adaptiveAdContainer = findViewById(R.id.adaptive_banner);
            i_2 mAdView = new g_2(this);
            f_2 adSize = f_2.i;
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            int adWidth = (int) (widthPixels / density);

            // Banner as wide as the screen, with a fixed height
            int adHeight = 80;

            adSize = new f_2(adWidth,adHeight);

            mAdView.setAdUnitId(admanager.AdManager.bannerAdUnitId);
            mAdView.setAdSize(adSize);
            adaptiveAdContainer.addView(mAdView);
            adaptiveAdContainer.setVisibility(View.VISIBLE);
            e_2 adRequestt = new e_2(new e_2.a_2());
            mAdView.a(adRequestt);

            patternLockView = findViewById(R.id.patter_lock_view);
            patternLockView.F.add(new k3.a_2() {
                @Override
                public final void a(ArrayList pattern) {
                    // count is the field declared after onCreate. The first draw stores the
                    // candidate, and since count is never reset, every later draw is compared with
                    // that first one.
                    if (count < 1) {
                        drawnPattern = l3.a_2.a(patternLockView, pattern);
                        if (count == 0) {
                            Toast.makeText(PatternLockActivity1.this, "Draw Again", Toast.LENGTH_SHORT).show();
                        }
                        count++;
                    } else {
                        if (interstitialAd != null) {
                            interstitialAd.e(PatternLockActivity1.this);
                            // this here is the listener, not the activity. The pattern is passed
                            // along so the callback can run the check after the ad.
                            interstitialAd.c(new PatternLock1AdCallback(this, pattern));
                        } else {
                            String s = l3.a_2.a(patternLockView, pattern);
                            if (s.equals(drawnPattern)) {

                                // The pattern is saved only when the second draw equals the first.
                                // The lock type is set to "pattern" as well.
                                Paper.book().write("pattern_code", drawnPattern);
                                Toast.makeText(PatternLockActivity1.this, "Pattern Saved", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(PatternLockActivity1.this, DrawerActivity.class);
                                LockSettings.setLockType(PatternLockActivity1.this, "pattern");
                                startActivity(intent);
                                finishAfterTransition();
                            }else {
                                // The first draw is kept, so the user repeats only the
                                // confirmation.
                                Toast.makeText(getApplicationContext(), "Not Match, Draw Again", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }

                @Override
                public final void b() {

                }

                @Override
                public final void c() {

                }

                @Override
                public final void d() {

                }
            });

            ((CardView) findViewById(R.id.back)).setOnClickListener(new ShareClickListener(0, this));
        }

    }
    /**
     * Read by the setup listener. It stays 0 until the first draw.
     */
    public int count = 0;



    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }


}
