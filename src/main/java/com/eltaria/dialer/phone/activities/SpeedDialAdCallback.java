/*
 * Ends the speed-dial flow around an interstitial ad: whether the ad is dismissed or fails to
 * show, the activity's contacts dialog is closed and the activity is restarted, and
 * MainActivity.isDialerVisible is raised while the ad is on screen and lowered on dismissal.
 */
package com.eltaria.dialer.phone.activities;

import android.app.Dialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.AdHolder;

import com.eltaria.dialer.phone.utils.PhoneUtils;

public final class SpeedDialAdCallback extends FullScreenContentCallback {

    public final ManageSpeedDialActivity activity;

    public SpeedDialAdCallback(ManageSpeedDialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // contactsListDialog is used without a null check, so it must be set before either
        // callback runs.
        Dialog dialog = activity.contactsListDialog;

        dialog.dismiss();

        PhoneUtils.restartActivity(activity);

        MainActivity.isDialerVisible = false;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Dialog dialog = activity.contactsListDialog;

        dialog.dismiss();

        PhoneUtils.restartActivity(activity);

        // This path and the shown callback clear the shared interstitial reference; dismissal
        // leaves it set.
        AdHolder.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // This flag suppresses AppOpenManager.onStart until onAdDismissedFullScreenContent clears it.
        MainActivity.isDialerVisible = true;
        AdHolder.interstitialAd = null;
    }
}
