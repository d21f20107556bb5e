package com.peltanor.callrecorder.autocallrecord.activity;

import android.os.Handler;

import androidx.activity.i_2;
import androidx.fragment.app.b0_2;

/**
 * n() dismisses the dialog and posts a task on the current thread's looper 2000 ms later. s()
 * clears the activity's ad reference.
 */
public final class SplashAdCallback extends b0_2 {
    private final androidx.appcompat.app.b_2 dialog;
    private final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity, androidx.appcompat.app.b_2 dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void n() {
        dialog.dismiss();
        new Handler().postDelayed(new i_2(3, this), 2000);
    }

    @Override
    public void r(r4.a_2 adError) {

    }


    @Override
    public void s() {
        activity.interstitialAd = null;
    }
}
