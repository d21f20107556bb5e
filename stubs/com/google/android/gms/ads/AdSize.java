// Stand-in for play-services-ads' com.google.android.gms.ads.AdSize (sizes in dp).
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    /** Anchored adaptive banner: the SDK's height rule, 15 % of the screen's short side, 50 to 90 dp. */
    @NonNull
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(@NonNull Context context, int width) {
        Configuration config = context.getResources().getConfiguration();
        int shortSide = Math.min(config.screenWidthDp, config.screenHeightDp);
        int height = Math.round(shortSide * 0.15f);
        return new AdSize(width, Math.max(50, Math.min(90, height)));
    }

    /** Inline adaptive banner of the given width whose height may reach maxHeight dp. */
    @NonNull
    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return new AdSize(width, Math.max(32, maxHeight));
    }

    @NonNull @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
