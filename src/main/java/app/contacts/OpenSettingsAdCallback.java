package app.contacts;

import android.content.Intent;

import androidx.fragment.app.b0_2;

import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.activities.SettingsActivity;

import ads.AdHolder;
import app.adsapi.AdShowError;

/**
 * Callback used from the tools screen. It opens SettingsActivity and keeps
 * MainActivity.isDialerVisible and AdHolder.interstitialAd in step.
 */
public final class OpenSettingsAdCallback extends b0_2 {

    public final ToolsFragment fragment;

    @Override
    public final void n() {
        MainActivity.isDialerVisible = false;
        ToolsFragment factory = fragment;
        factory.startActivity(new Intent(factory.requireContext(), SettingsActivity.class));
    }

    /**
     * On an AdShowError the settings screen still opens, and the held interstitial is cleared.
     */
    @Override
    public final void r(AdShowError adError) {
        ToolsFragment factory = fragment;
        factory.startActivity(new Intent(factory.requireContext(), SettingsActivity.class));
        AdHolder.interstitialAd = null;
    }

    /**
     * Sets the dialer flag back to true without starting any activity.
     */
    @Override
    public final void s() {
        MainActivity.isDialerVisible = true;
        AdHolder.interstitialAd = null;
    }

    public OpenSettingsAdCallback(ToolsFragment fragment) {
        this.fragment = fragment;
    }
}
