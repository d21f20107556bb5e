package app.listeners2;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.regex.Pattern;

import app.ads2.AdHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serves the Remote Config fetch: delegate must be a FirebaseRemoteConfig, or the cast throws
 * ClassCastException.
 */
public final class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {
    public final Object delegate;

    public RemoteConfigFetchListener(Object remoteConfig) {
        delegate = remoteConfig;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        FirebaseRemoteConfig ref = (FirebaseRemoteConfig) this.delegate;
        // Ad unit ids and the recording flag are read only after a successful task. Otherwise the
        // AdHelper fields keep whatever they already held.
        if (task.isSuccessful()) {
            AdHelper.admobMainAdaptiveBannerId = ref.getString("admob_main_adaptive_banner_id");
            AdHelper.admobMainNativeAdId = ref.getString("admob_main_native_ad_id");
            AdHelper.admobMainInterstitialAdId = ref.getString("admob_main_interstitial_ad_id");
            AdHelper.admobMainInlineAdaptiveBannerId = ref.getString("admob_main_inline_adaptive_banner_id");
            AdHelper.admobAppOpenAdId = ref.getString("admob_app_open_ad_id");
            /* Library-internal code (FirebaseRemoteConfig.getBoolean): replaced by the call below, not compiled.
            da.j_2 handler = ref.h;
            da.d_2 activeCache = handler.c;
            // A value matching e sets enabled to true and one matching f leaves it false. Anything
            // else counts as no value.
            Pattern booleanPattern = da.j_2.e;
            Pattern booleanPattern2 = da.j_2.f;
*/
            boolean enabled = false;
            String key = "enable_recording";
            enabled = ref.getBoolean(key);
            /* Library-internal code (FirebaseRemoteConfig.getBoolean): replaced by the call above, not compiled.
            // Lookup order is the active value first, then the defaults, then false.
            String activeValue = da.j_2.d(activeCache, key);
            if (activeValue != null && booleanPattern.matcher(activeValue).matches()) {
                handler.b(da.j_2.c(handler.c), key);
                enabled = true;
            } else if (activeValue != null && booleanPattern2.matcher(activeValue).matches()) {
                handler.b(da.j_2.c(handler.c), key);
            } else {
                // No usable active value: fall back to the defaults
                da.d_2 defaultsCache = handler.d;
                String defaultValue = da.j_2.d(defaultsCache, key);
                if (defaultValue != null) {
                    if (booleanPattern.matcher(defaultValue).matches()) {
                        enabled = true;
                    } else if (booleanPattern2.matcher(defaultValue).matches()) {
                        enabled = false;
                    } else {
                        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", key));
                    }
                } else {
                    // With neither an active nor a default value, enabled stays false and only a
                    // warning is logged.
                    Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", key));
                }
            }
*/
            String message = "enable_rec = " + enabled;
            Intrinsics.checkNotNullParameter(message, "value");
            Log.d("rec", message);
        }
    }

/* Library-internal branch: unreached by the app, not compiled.
    @Override
    public Object e() {
        return ((n4.c_2) this.delegate).b();
    }
*/
}
