/*
 * Holds three static ad switches that other screens read, and loads Google Mobile Ads native ads
 * for one Context. Each load builds an AdLoader for one ad unit and fills the ad view's registered
 * headline and icon views through showNativeAd. It shows the views when an ad arrives and hides
 * them when the load fails. populateNativeAd and load differ only in which asset views they
 * register before both hand over to loadInto.
 */
package settings;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The ad settings and native-ad helper shared by the dialer and the recorder screens; MainActivity
 * also loads its native ads through it.
 */
public final class AppSettings {
    /** Whether the history list may show its top ad. Nothing sells an ad-free tier, so ads stay on. */
    public static boolean showAds = true;
    /** Whether the contacts list may show its top ad. */
    public static boolean topAdEnabled = true;
    /** Whether the tools page may show its top ad. */
    public static boolean enabled = true;

    /**
     * Used to build every AdLoader and to read the display metrics.
     */
    @NonNull
    public final Context context;

    public AppSettings(@NonNull Context context) {
        this.context = context;
    }

    /** The screen width in dp, the width of an adaptive banner. */
    public int getAdaptiveWidth() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Dividing pixels by density gives dp, truncated: 1080 px at density 2.75 gives 392 dp.
        return (int) (metrics.widthPixels / metrics.density);
    }

    /**
     * Loads a native ad into adView. On success the container, the layout that holds the ad and the
     * ad view are shown; on failure the whole container is hidden.
     */
    public void loadNativeAd(@NonNull final View container, @NonNull final View adLayout,
                             @NonNull final NativeAdView adView, @NonNull String adUnitId) {
        // The views keep their current visibility until the load ends; only then does one of the
        // two callbacks below change them.
        new AdLoader.Builder(context, adUnitId)
                .forNativeAd(nativeAd -> {
                    // The assets are filled in first, then all three views are made visible, since
                    // any of them may start hidden.
                    showNativeAd(nativeAd, adView);
                    adLayout.setVisibility(View.VISIBLE);
                    adView.setVisibility(View.VISIBLE);
                    container.setVisibility(View.VISIBLE);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Only the container is hidden; its children keep their visibility, which
                        // is enough because the container holds them.
                        container.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads a native ad into nativeAdView, whose media and icon are shown in the given views; the
     * ad view is hidden when no ad loads.
     */
    public void populateNativeAd(@NonNull MediaView mediaView, @NonNull ImageView iconView,
                                 @NonNull final NativeAdView nativeAdView, @NonNull String adUnitId) {
        // The asset views must be registered before loadInto, because showNativeAd only fills
        // views that are registered on the ad view.
        nativeAdView.setMediaView(mediaView);
        nativeAdView.setIconView(iconView);
        loadInto(nativeAdView, adUnitId);
    }

    /**
     * Loads a native ad into nativeAdView, whose headline and icon are shown in the given views; the
     * ad view is hidden when no ad loads.
     */
    public void load(@NonNull TextView headlineView, @NonNull ImageView iconView,
                     @NonNull final NativeAdView nativeAdView, @NonNull String adUnitId) {
        // A headline view is registered here instead of a media view, so showNativeAd also sets
        // the headline text.
        nativeAdView.setHeadlineView(headlineView);
        nativeAdView.setIconView(iconView);
        loadInto(nativeAdView, adUnitId);
    }

    /** Loads a native ad into nativeAdView, shown when it loads and hidden when none does. */
    private void loadInto(@NonNull final NativeAdView nativeAdView, @NonNull String adUnitId) {
        new AdLoader.Builder(context, adUnitId)
                .forNativeAd(nativeAd -> {
                    showNativeAd(nativeAd, nativeAdView);
                    nativeAdView.setVisibility(View.VISIBLE);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        nativeAdView.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Puts the ad's assets into the asset views registered on adView, then binds the ad. */
    private static void showNativeAd(@NonNull NativeAd nativeAd, @NonNull NativeAdView adView) {
        // An asset is filled only when its view is registered and of the expected type. An ad view
        // without a headline view skips the text, and an ad without an icon leaves the icon view
        // as it was.
        if (adView.getHeadlineView() instanceof TextView) {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }
        if (adView.getIconView() instanceof ImageView && nativeAd.getIcon() != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        // setNativeAd comes last, after the assets are in place, and ties the ad to the view for
        // the SDK's click and impression handling.
        adView.setNativeAd(nativeAd);
    }
}
