// Stand-in for play-services-ads' com.google.android.gms.ads.MediaContent (a native ad's main image or video).
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public interface MediaContent {
    float getAspectRatio();

    @Nullable
    Drawable getMainImage();
}
