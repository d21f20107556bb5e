// Stand-in for Google's User Messaging Platform com.google.android.ump.ConsentInformation (the
// interface; UserMessagingPlatform hands out the implementation).
package com.google.android.ump;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Unlike UMP's ConsentInformation, this stub lacks isConsentFormAvailable() and
 * getPrivacyOptionsRequirementStatus().
 */
public interface ConsentInformation {
    void requestConsentInfoUpdate(@NonNull Activity activity, @NonNull ConsentRequestParameters params,
                                  @NonNull OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
                                  @NonNull OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener);

    /** One of {@link ConsentStatus}. */
    int getConsentStatus();

    boolean canRequestAds();

    void reset();

    @interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(@NonNull FormError formError);
    }
}
