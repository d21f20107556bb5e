/*
 * Interstitial ad callback that opens DrawerActivity from the tools fragment when the ad is
 * dismissed and also when it fails to show, so navigation happens either way.
 * MainActivity.isDialerVisible is set while the ad is on screen and cleared on dismissal.
 */
package app.contacts;

import android.content.Intent;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity;
import com.eltaria.dialer.phone.activities.MainActivity;

import ads.AdHolder;
import com.google.android.gms.ads.AdError;

public final class OpenDrawerAdCallback extends FullScreenContentCallback {

    public final ToolsFragment fragment;

    @Override
    public final void onAdDismissedFullScreenContent() {
        MainActivity.isDialerVisible = false;
        fragment.startActivity(new Intent(fragment.requireContext(), DrawerActivity.class));
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        fragment.startActivity(new Intent(fragment.requireContext(), DrawerActivity.class));
        // The shared ad is cleared on failure as well as on show, so AdHolder keeps no ad that
        // could not be shown.
        AdHolder.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        MainActivity.isDialerVisible = true;
        AdHolder.interstitialAd = null;
    }

    public OpenDrawerAdCallback(ToolsFragment fragment) {
        this.fragment = fragment;
    }
}
