package com.peltanor.callrecorder.autocallrecord.activity;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Shows the given layout when onAdLoaded fires and hides it (GONE, 8) when onAdFailedToLoad
 * reports an error.
 */
public final class IgnoreListBannerAdListener extends AdListener {
   public final FrameLayout bannerLayout;

   public IgnoreListBannerAdListener(FrameLayout bannerLayout) {
      super();
      this.bannerLayout = bannerLayout;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      this.bannerLayout.setVisibility(View.GONE);
   }

   @Override
   public final void onAdLoaded() {
      this.bannerLayout.setVisibility(View.VISIBLE);
   }
}
