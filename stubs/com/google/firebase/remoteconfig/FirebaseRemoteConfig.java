// Stand-in for firebase-config's com.google.firebase.remoteconfig.FirebaseRemoteConfig. The Remote Config
// servers are out of reach here: fetch and fetchAndActivate fail with a client exception, so the
// caller's failure path runs; nothing fetched means activate() changes nothing. The getters answer
// from the defaults set by setDefaultsAsync, else "" or false, as the real library does for
// unknown keys.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final String DEFAULT_VALUE_FOR_STRING = "";
    private static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    // The values the real library reads as true and as false.
    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();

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
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> setDefaultsAsync(@NonNull Map<String, Object> defaults) {
        synchronized (this.defaults) {
            this.defaults.clear();
            for (Map.Entry<String, Object> entry : defaults.entrySet()) {
                this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> fetch() {
        return Tasks.forException(new FirebaseRemoteConfigClientException(
                "The client had an error while calling the backend!"));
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
        String value = defaultValue(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public boolean getBoolean(@NonNull String key) {
        String value = defaultValue(key);
        if (value != null) {
            if (TRUE_REGEX.matcher(value).matches()) {
                return true;
            }
            if (FALSE_REGEX.matcher(value).matches()) {
                return false;
            }
        }
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    private String defaultValue(String key) {
        synchronized (defaults) {
            return defaults.get(key);
        }
    }
}
