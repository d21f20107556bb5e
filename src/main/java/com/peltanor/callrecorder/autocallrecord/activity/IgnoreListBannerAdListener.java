package com.peltanor.callrecorder.autocallrecord.activity;

import android.widget.FrameLayout;

import r4.c_2;
import r4.j_2;

/**
 * Shows the given layout when d fires and hides it (GONE, 8) when b reports an error.
 */
public final class IgnoreListBannerAdListener extends c_2 {
   public final FrameLayout bannerLayout;

   public IgnoreListBannerAdListener(FrameLayout bannerLayout) {
      super();
      this.bannerLayout = bannerLayout;
   }

   @Override
   public final void b(j_2 error) {
      this.bannerLayout.setVisibility(8);
   }

   @Override
   public final void d() {
      this.bannerLayout.setVisibility(0);
   }
}
