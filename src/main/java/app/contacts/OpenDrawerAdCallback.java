package app.contacts;

import android.content.Intent;

import androidx.fragment.app.b0_2;

import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity;
import com.eltaria.dialer.phone.activities.MainActivity;

import ads.AdHolder;
import app.adsapi.AdShowError;

/**
 * Callback used from the tools screen. It opens DrawerActivity and keeps
 * MainActivity.isDialerVisible and AdHolder.interstitialAd in step.
 */
public final class OpenDrawerAdCallback extends b0_2 {

    public final ToolsFragment fragment;

    @Override
    public final void n() {
        MainActivity.isDialerVisible = false;
        ToolsFragment factory = fragment;
        factory.startActivity(new Intent(factory.requireContext(), DrawerActivity.class));
    }

    /**
     * On an AdShowError the drawer still opens, and the held interstitial is cleared.
     */
    @Override
    public final void r(AdShowError adError) {
        ToolsFragment factory = fragment;
        factory.startActivity(new Intent(factory.requireContext(), DrawerActivity.class));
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

    public OpenDrawerAdCallback(ToolsFragment fragment) {
        this.fragment = fragment;
    }
}
