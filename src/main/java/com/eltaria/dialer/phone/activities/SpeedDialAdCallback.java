package com.eltaria.dialer.phone.activities;

import android.app.Dialog;

import androidx.fragment.app.b0_2;

import ads.AdHolder;

import com.eltaria.dialer.phone.utils.PhoneUtils;

public final class SpeedDialAdCallback extends b0_2 {

    public final ManageSpeedDialActivity activity;

    public SpeedDialAdCallback(ManageSpeedDialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void n() {
        Dialog dialog = activity.contactDialog;

        dialog.dismiss();

        PhoneUtils.restartActivity(activity);

        MainActivity.isDialerVisible = false;
    }

    @Override
    public final void r(r4.a_2 adError) {
        Dialog dialog = activity.contactDialog;

        dialog.dismiss();

        PhoneUtils.restartActivity(activity);

        // This path and s() clear the shared interstitial reference, but n() leaves it set.
        AdHolder.interstitialAd = null;
    }

    @Override
    public final void s() {
        // This flag suppresses AppOpenManager.onStart until n() clears it.
        MainActivity.isDialerVisible = true;
        AdHolder.interstitialAd = null;
    }
}
