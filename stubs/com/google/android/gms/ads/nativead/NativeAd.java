// Stand-in for play-services-ads' com.google.android.gms.ads.nativead.NativeAd (only ever handed out by a
// successful AdLoader, which the stand-in AdLoader never is).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.MediaContent;

public abstract class NativeAd {
    @Nullable public abstract String getHeadline();

    @Nullable public abstract Image getIcon();

    @Nullable public abstract MediaContent getMediaContent();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(@NonNull NativeAd nativeAd);
    }

    public abstract static class Image {
        @Nullable public abstract Drawable getDrawable();
    }
}
