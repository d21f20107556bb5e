// Stand-in for play-services-ads' com.google.android.gms.ads.MobileAds: there is no SDK to start, so
// initialisation has nothing to do.
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

    public static void initialize(@NonNull Context context) {
    }
}
