package admanager;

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
}
