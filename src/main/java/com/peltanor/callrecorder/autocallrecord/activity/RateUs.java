/*
 * Rate screen that shows a native ad through AppSettings and offers three handlers that take a
 * View: close the whole task, go to DrawerActivity, or open the app's store page.
 */
package com.peltanor.callrecorder.autocallrecord.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.eltaria.dialer.phone.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import settings.AppSettings;

public class RateUs extends AppCompatActivity {

    /**
     * Starts DrawerActivity without finishing, so RateUs stays on the back stack.
     */
    @Override
    public final void onBackPressed() {
        startActivity(new Intent(RateUs.this, DrawerActivity.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_us);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AppSettings appSettings = new AppSettings(RateUs.this);
        FrameLayout loadingAdLayout = (FrameLayout) findViewById(R.id.loadingAdLayout);
        LinearLayout unifiedAdLayout = (LinearLayout) findViewById(R.id.ad_unified_layout);
        NativeAdView adView = (NativeAdView) findViewById(R.id.ad_view);



        appSettings.loadNativeAd(loadingAdLayout, unifiedAdLayout, adView, "");


    }

    /**
     * finishAffinity also closes the activities below this one in the same task.
     */
    public void exit(View view) {

        finish();
        finishAffinity();
    }


    /**
     * Goes through onBackPressed, so it leads to DrawerActivity in the same way.
     */
    public void backSpaceExit(View view) {
        onBackPressed();
    }


    /**
     * Sends a store web address through ACTION_VIEW; if no installed app handles it, startActivity
     * throws ActivityNotFoundException.
     */
    public void rate(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.peltanor.callrecorder.autocallrecord"));
        startActivity(intent);
    }
}
