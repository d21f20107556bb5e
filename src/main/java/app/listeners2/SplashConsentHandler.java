package app.listeners2;

import android.util.Log;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.eltaria.dialer.phone.activities.SplashActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Runs when consent gathering finishes, then decides whether ads and remote config start before
 * the splash flow.
 */
public final class SplashConsentHandler implements ConsentForm.OnConsentFormDismissedListener {
    public final /* synthetic */ SplashActivity activity;

    public /* synthetic */ SplashConsentHandler(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onConsentFormDismissed(final FormError consentError) {

        final SplashActivity splashActivity = this.activity;

        final int i = SplashActivity.SPLASH_FLAG;

        Intrinsics.checkNotNullParameter(splashActivity, "this$0");

        final String s = "%s: %s";
        final Object[] array = new Object[2];

        Object errorCode;
        // A null error means no failure. Both slots are still formatted, so the log reads "null:
        // null".
        if (consentError != null) {
            errorCode = consentError.getErrorCode();
        } else {
            errorCode = null;
        }

        array[0] = errorCode;
        Object errorMessage;
        if (consentError != null) {
            errorMessage = consentError.getMessage();
        } else {
            errorMessage = null;
        }

        array[1] = errorMessage;
        final String format = String.format(s, Arrays.copyOf(array, 2));

        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        Log.v("GDPR", format);

        final ConsentInformation gdprConsent = splashActivity.consentInformation;

        // Without permission to request ads, ads, remote config and the interstitial load are
        // skipped; the splash flow at the end still starts.
        final boolean canRequestAds;
        if (gdprConsent != null) {
            canRequestAds = gdprConsent.canRequestAds();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }

        // getAndSet(true) lets only the first passing callback on this activity initialize ads,
        // remote config and the interstitial load.
        if (canRequestAds && !splashActivity.adsInitialized.getAndSet(true)) {

            MobileAds.initialize(splashActivity);

            final FirebaseApp firebaseApp = FirebaseApp.getInstance();
            final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
            final FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            settingsBuilder.setMinimumFetchIntervalInSeconds(60L);
            final FirebaseRemoteConfigSettings settings = settingsBuilder.build();
            // The settings task is submitted before activate() and the listener on
            // fetchAndActivate() are started.
            remoteConfig.setConfigSettingsAsync(settings);
            remoteConfig.activate();
            remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigFetchListener(remoteConfig));

            final LifecycleCoroutineScope lifecycleScopeOf = LifecycleOwnerKt.getLifecycleScope(splashActivity);
            final CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // The interstitial load is started only on the first pass through this block.
            BuildersKt.launch(lifecycleScopeOf, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> InterstitialLoadCoroutineKt.interstitialLoadCoroutine(splashActivity, continuation));
        }

        // This runs on every call, with or without consent for ads, including repeats where
        // initialization was skipped.
        final LifecycleCoroutineScope lifecycleScopeOf2 = LifecycleOwnerKt.getLifecycleScope(splashActivity);
        final CoroutineDispatcher dispatcher2 = Dispatchers.getDefault();
        BuildersKt.launch(lifecycleScopeOf2, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> SplashFlowCoroutineKt.splashFlowCoroutine(splashActivity, continuation));
    }
}
