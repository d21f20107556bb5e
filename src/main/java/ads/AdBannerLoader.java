/*
 * Builds an AdMob banner sized to the available width and starts loading it into a given frame.
 * The width comes from the ad frame on API 30 and later, or from the default display before that.
 * It is then turned into density-independent pixels to pick either an inline or an anchored
 * adaptive size. A BannerAdListener then toggles the loading text and the outer container when the
 * load finishes.
 */
package ads;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

public final class AdBannerLoader {
    public static  void loadAdaptiveBanner(
            @NonNull final Context context,
            @NonNull final FrameLayout container,
            @NonNull final FrameLayout adUnit,
            @NonNull final String adUnitId,
            @NonNull final TextView loadingView,
            boolean useFixed100x150Ad,
            final int defaultsMask
    ) {
        // Bit 0x40 of the mask means the caller left out useFixed100x150Ad
        if ((defaultsMask & 0x40) != 0) {
            useFixed100x150Ad = false;
        }
        final BaseAdView adView = new AdView(context);

        AdSize adSize;

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Precondition: context must be an AppCompatActivity, otherwise this cast throws
        // ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) context;
        int adWidthPixels;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            float widthPixels = adUnit.getWidth();

            // adUnit reports a width of 0 until it has been laid out, so the window width stands
            // in; for example, a frame not yet measured in a 1080 px wide window gives 1080.
            if (widthPixels == 0.0f) {
                widthPixels = bounds.width();
            }
            adWidthPixels = (int) widthPixels;
        } else {
            Display display = activity.getWindowManager().getDefaultDisplay();
            display.getMetrics(displayMetrics);
            adWidthPixels = displayMetrics.widthPixels;
        }

        // Converts pixels to dp, truncating, so 1080 px at density 2.75 gives 392 dp.
        int adaptiveSize = (int) (adWidthPixels / displayMetrics.density);



        if (useFixed100x150Ad) {
            // An inline adaptive size of that width, with a maximum height of 100 dp.
            adSize = AdSize.getInlineAdaptiveBannerAdSize(adaptiveSize, 100);
        } else {
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adaptiveSize);
        }

        // The unit id and the size have to be on the view before loadAd is called.
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(adSize);
        adUnit.addView(adView);

        // Set the ad callback
        adView.setAdListener(new BannerAdListener(loadingView, container));

        // Create the AdMob request
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);   // Load the adaptive ad

    }
}
