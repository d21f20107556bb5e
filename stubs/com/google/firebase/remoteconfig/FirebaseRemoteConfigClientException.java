// Stand-in for firebase-config's com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
// (what a fetch fails with when the backend cannot be reached).
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

public class FirebaseRemoteConfigClientException extends FirebaseRemoteConfigException {
    public FirebaseRemoteConfigClientException(@NonNull String detailMessage) {
        super(detailMessage);
    }
}
