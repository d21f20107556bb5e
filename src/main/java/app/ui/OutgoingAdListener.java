package app.ui;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Hides the fragment's topAdLayout on failure and shows it on load, so onCreateView must have run
 * or either method throws.
 */
public final class OutgoingAdListener extends AdListener {
    public final OutgoingCallsFragment fragment;
    public OutgoingAdListener(OutgoingCallsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.fragment.topAdLayout.setVisibility(View.GONE);
    }
    @Override
    public final void onAdLoaded() {
        this.fragment.topAdLayout.setVisibility(View.VISIBLE);
    }
}
