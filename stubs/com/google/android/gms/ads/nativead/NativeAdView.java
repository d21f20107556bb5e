// Stand-in for play-services-ads' com.google.android.gms.ads.nativead.NativeAdView: a FrameLayout that
// remembers which child shows which asset of its native ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NativeAdView extends FrameLayout {
    @Nullable private NativeAd nativeAd;
    @Nullable private View headlineView;
    @Nullable private View iconView;
    @Nullable private MediaView mediaView;

    public NativeAdView(@NonNull Context context) {
        super(context);
    }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The stub only stores the ad and passes its media content to a media view that was set
     * earlier. The real NativeAdView also registers the ad for impression and click tracking.
     */
    public void setNativeAd(@NonNull NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        if (mediaView != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
    }

    public void setHeadlineView(@Nullable View view) { headlineView = view; }

    @Nullable public View getHeadlineView() { return headlineView; }

    public void setIconView(@Nullable View view) { iconView = view; }

    @Nullable public View getIconView() { return iconView; }

    public void setMediaView(@Nullable MediaView view) { mediaView = view; }
}
