package ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Toggles the loading view and the banner container by ad outcome.
 */
public final class BannerAdListener extends AdListener {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView loadingView;

    public BannerAdListener(@NonNull final TextView loadingView, @NonNull final FrameLayout container) {
        this.loadingView = loadingView;
        this.container = container;
    }

    /**
     * The loading view keeps its current visibility here.
     */
    @Override
    public void onAdFailedToLoad(@NonNull final LoadAdError loadAdError) {
        // Hide the container when the ad fails to load
        container.setVisibility(View.GONE);
        Log.d("ads", "AdMob Adaptive Banner Ad Failed to Load");
    }

    @Override
    public void onAdLoaded() {
        // Hide the loading view and display the ad container when the ad loads
        loadingView.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        Log.d("ads", "AdMob Adaptive Ad Loaded Successfully");
    }
}
