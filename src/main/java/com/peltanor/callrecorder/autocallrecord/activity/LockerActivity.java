/*
 * Shows a screen with a full-width banner of fixed height and two click handlers that open the
 * pattern-lock or the PIN-lock activity. Both handlers take a View so they can be bound as click
 * callbacks. Leaving takes two back presses: the first only shows a toast.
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

import com.eltaria.dialer.phone.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

public class LockerActivity extends AppCompatActivity {

    /**
     * Only whether this is 0 matters; it goes from 0 to 1 on the first back press.
     */
    public int backPressCount = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locker);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final FrameLayout adaptiveAdContainer = findViewById(R.id.adaptive_banner);
        BaseAdView mAdView = new AdView(this);
        AdSize adSize = AdSize.BANNER;
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels divided by density give dp: e.g. 1080 / 2.75 = 392.7, cast down to 392.
        int adWidth = (int) (widthPixels / density);

        // Banner as wide as the screen, with a fixed height
        int adHeight = 80;

        // AdSize takes dp, so this asks for a 392 x 80 banner in the example above.
        adSize = new AdSize(adWidth,adHeight);

        mAdView.setAdUnitId(admanager.AdManager.bannerAdUnitId);
        mAdView.setAdSize(adSize);
        adaptiveAdContainer.addView(mAdView);
        adaptiveAdContainer.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



    }

    public void moveToPatternActivity(View view) {
        // PatternLockActivity1 itself chooses between checking a stored pattern and setting a new
        // one.
        Intent i = new Intent(this, PatternLockActivity1.class);
        startActivity(i);
    }

    public void moveToPinLockActivity(View v) {
        Intent i = new Intent(LockerActivity.this, PinLockViewActivity1.class);
        startActivity(i);
    }

    @Override
    public final void onBackPressed() {
        // backPressCount is never reset, so after one warning any later press calls finishAffinity and closes
        // every activity in the task.
        if (backPressCount == 0) {
            Toast.makeText(this, "Back Press Again To Exit", Toast.LENGTH_SHORT).show();
            backPressCount++;
        } else {
            // Closes this activity and those below it in the same task.
            finishAffinity();
        }
    }
}
