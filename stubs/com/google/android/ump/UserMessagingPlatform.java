// Stand-in for Google's User Messaging Platform com.google.android.ump.UserMessagingPlatform. It answers
// as for a user outside the consent regions: the update succeeds, consent is NOT_REQUIRED, ads may be
// requested, and every form completes with no error. Callbacks
// are posted on the main looper, as the real library delivers them.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class UserMessagingPlatform {
    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation() {
        // The answer for this device is known from the start, as when an earlier session stored it.
        private int consentStatus = ConsentStatus.NOT_REQUIRED;

        @Override
        public void requestConsentInfoUpdate(@NonNull Activity activity, @NonNull ConsentRequestParameters params,
                                             @NonNull OnConsentInfoUpdateSuccessListener onSuccess,
                                             @NonNull OnConsentInfoUpdateFailureListener onFailure) {
            // The activity and parameters are ignored and no request goes out. The status is
            // forced back to NOT_REQUIRED even after a reset(), unlike UMP, which asks its
            // backend.
            consentStatus = ConsentStatus.NOT_REQUIRED;
            post(onSuccess::onConsentInfoUpdateSuccess);
        }

        @Override
        public int getConsentStatus() {
            return consentStatus;
        }

        @Override
        public boolean canRequestAds() {
            return consentStatus == ConsentStatus.NOT_REQUIRED || consentStatus == ConsentStatus.OBTAINED;
        }

        @Override
        public void reset() {
            // After this, canRequestAds answers false until the next requestConsentInfoUpdate sets
            // NOT_REQUIRED again.
            consentStatus = ConsentStatus.UNKNOWN;
        }
    };

    private static final ConsentForm CONSENT_FORM =
            (activity, onDismissed) -> post(() -> onDismissed.onConsentFormDismissed(null));

    private UserMessagingPlatform() {
    }

    @NonNull
    public static ConsentInformation getConsentInformation(@NonNull Context context) {
        return CONSENT_INFORMATION;
    }

    public static void loadAndShowConsentFormIfRequired(@NonNull Activity activity,
                                                        @NonNull ConsentForm.OnConsentFormDismissedListener onDismissed) {
        // Consent is not required, so no form is shown and the listener hears of no error.
        post(() -> onDismissed.onConsentFormDismissed(null));
    }

    public static void showPrivacyOptionsForm(@NonNull Activity activity,
                                              @NonNull ConsentForm.OnConsentFormDismissedListener onDismissed) {
        CONSENT_FORM.show(activity, onDismissed);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
