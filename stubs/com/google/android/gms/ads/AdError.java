// Stand-in for play-services-ads' com.google.android.gms.ads.AdError (the SDK is not served here).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * This stub lacks the SDK's getCode(), getDomain() and getCause().
 */
public class AdError {
    private final int code;
    @NonNull private final String message;
    @NonNull private final String domain;

    public AdError(int code, @NonNull String message, @NonNull String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @NonNull public String getMessage() { return message; }

    @NonNull @Override
    public String toString() {
        return "{ \"Code\": " + code + ", \"Message\": \"" + message + "\", \"Domain\": \"" + domain + "\" }";
    }
}
