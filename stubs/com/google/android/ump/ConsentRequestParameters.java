// Stand-in for Google's User Messaging Platform com.google.android.ump.ConsentRequestParameters.
package com.google.android.ump;

import androidx.annotation.NonNull;

public class ConsentRequestParameters {
    ConsentRequestParameters(@NonNull Builder builder) {
    }

    /**
     * Lacks UMP's setTagForUnderAgeOfConsent() and setConsentDebugSettings().
     */
    public static class Builder {
        @NonNull
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
