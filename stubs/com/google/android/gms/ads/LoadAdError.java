// Stand-in for play-services-ads' com.google.android.gms.ads.LoadAdError. The loads in these stand-ins
// all end with code 3 (AdRequest.ERROR_CODE_NO_FILL), so no ad is ever shown.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, @NonNull String message, @NonNull String domain) {
        super(code, message, domain);
    }
}
