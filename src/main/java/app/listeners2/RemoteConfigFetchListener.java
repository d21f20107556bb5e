package app.listeners2;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ads2.AdHelper;

/**
 * Completion listener of the remote-config fetch-and-activate; delegate must be the
 * FirebaseRemoteConfig that was fetched, or the cast throws ClassCastException.
 */
public final class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {
    public final Object delegate;

    public RemoteConfigFetchListener(Object obj) {
        delegate = obj;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        FirebaseRemoteConfig ref = (FirebaseRemoteConfig) this.delegate;
        // Ad unit ids and the recording flag are read only after a successful task. Otherwise the
        // AdHelper fields keep whatever they already held.
        if (task.isSuccessful()) {
            AdHelper.admobMainAdaptiveBannerId = ref.getString("admob_main_adaptive_banner_id");
            AdHelper.admobMainNativeAdId = ref.getString("admob_main_native_ad_id");
            AdHelper.admobMainInterstitialAdId = ref.getString("admob_main_interstitial_ad_id");
            AdHelper.admobMainInlineAdaptiveBannerId = ref.getString("admob_main_inline_adaptive_banner_id");
            AdHelper.admobAppOpenAdId = ref.getString("admob_app_open_ad_id");
            String key = "enable_recording";
            // Lookup order is the active value first, then the defaults, then false.
            boolean enabled = ref.getBoolean(key);
            String str = "enable_rec = " + enabled;
            Log.d("rec", str);
        }
    }
}
