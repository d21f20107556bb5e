/*
 * Static ad state shared across the recorder screens: the unit ids, a click counter that the menu
 * listeners read and change to pace interstitials, and one cached interstitial. loadAd fills the
 * cache asynchronously. A show request made before the load finishes finds the cache null and
 * shows nothing.
 */
package admanager;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The recorder screens' interstitial holder and their shared ad state.
 */
public final class AdManager {
    /** Banner ad unit of the recorder screens. */
    public static String bannerAdUnitId = "";
    /** Interstitial ad unit of the recorder screens. */
    public static String interstitialAdUnitId = "";
    /** Click counter that paces the recorder's interstitial: load at 2, show at 3 or more, then back to 1. */
    public static int adClickCount;
    /** True while a full-screen ad shows; the app-open ad stays away meanwhile. */
    public static boolean isFullScreenAdShowing = false;
    /** The loaded interstitial, or null; set by loadAd and cleared by the callers once it has shown. */
    public static InterstitialAd interstitialAd = null;

    /** Loads an interstitial into {@link #interstitialAd}; a failure leaves it null. */
    public static void loadAd(@NonNull Context context, @NonNull String adUnitId) {
        // The callback runs later, on load or on failure, and until then interstitialAd keeps
        // whatever it held. When several loads overlap, the last one to finish decides the value.
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Clearing the cache on failure lets showPacedAd request a new load when the
                // counter next reaches 2.
                interstitialAd = null;
                Log.d("AdManager", "interstitial failed to load: " + loadAdError);
            }
        });
    }
}
