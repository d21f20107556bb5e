package com.peltanor.callrecorder.autocallrecord.activity;

import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * On dismissal the dialog closes and a task is posted on the current thread's looper 2000 ms
 * later. Once the ad shows, the activity's ad reference is cleared.
 */
public final class SplashAdCallback extends FullScreenContentCallback {
    private final AlertDialog dialog;
    private final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity, AlertDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        dialog.dismiss();
        new Handler().postDelayed(activity::openRecorder, 2000);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdDismissedFullScreenContent();
    }


    @Override
    public void onAdShowedFullScreenContent() {
        activity.interstitialAd = null;
    }
}
