package com.peltanor.callrecorder.autocallrecord.activity;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Shows the layout on load and sets it GONE on failure, so a failed banner takes no space.
 */
public final class SettingBannerAdListener extends AdListener {
    private final FrameLayout layout;

    public SettingBannerAdListener(FrameLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public void onAdLoaded() {
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        layout.setVisibility(View.GONE);
    }
}
