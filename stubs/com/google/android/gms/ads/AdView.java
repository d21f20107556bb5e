// Stand-in for play-services-ads' com.google.android.gms.ads.AdView (a banner; see BaseAdView).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

public final class AdView extends BaseAdView {
    public AdView(@NonNull Context context) {
        super(context);
    }

    public AdView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
    }
}
