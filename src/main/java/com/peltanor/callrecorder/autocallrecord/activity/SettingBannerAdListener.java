package com.peltanor.callrecorder.autocallrecord.activity;

import android.view.View;
import android.widget.FrameLayout;

import r4.c_2;
import r4.j_2;

/**
 * Shows the layout from d() and sets it GONE from b(), so a failed banner takes no space.
 */
public final class SettingBannerAdListener extends c_2 {
    private final FrameLayout layout;

    public SettingBannerAdListener(FrameLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public void d() {
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void b(j_2 error) {
        layout.setVisibility(View.GONE);
    }
}
