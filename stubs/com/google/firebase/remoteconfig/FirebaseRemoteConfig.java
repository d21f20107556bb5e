// Stand-in for firebase-config's com.google.firebase.remoteconfig.FirebaseRemoteConfig. The Remote Config
// servers are out of reach here: fetchAndActivate fails with a client exception, so the caller's
// failure path runs; nothing fetched means activate() changes nothing. With no fetched values and no
// defaults set, the getters answer "" and false, as the real library does for unknown keys.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {
    private static final String DEFAULT_VALUE_FOR_STRING = "";
    private static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static FirebaseRemoteConfig instance;

    FirebaseRemoteConfig() {
    }

    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    @NonNull
    public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        // The settings are ignored and the task completes at once.
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Boolean> activate() {
        // No fetched values exist to replace the active ones.
        return Tasks.forResult(false);
    }

    @NonNull
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new FirebaseRemoteConfigClientException(
                "The client had an error while calling the backend!"));
    }

    @NonNull
    public String getString(@NonNull String key) {
        return DEFAULT_VALUE_FOR_STRING;
    }

    public boolean getBoolean(@NonNull String key) {
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }
}
