package app.listeners2;

import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.eltaria.dialer.phone.activities.SplashActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
/* Imports of the copied MobileAds internals below (library-internal, not compiled):
import com.google.android.gms.internal.ads.cm;
import com.google.android.gms.internal.ads.f30;
import com.google.android.gms.internal.ads.kk;
import com.google.android.gms.internal.ads.uk;
import com.google.android.gms.internal.ads.xt;
import com.google.android.gms.internal.ads.z20;
*/

import java.util.Arrays;

/*
import app.ads.p2_2;
import app.ads.q2_2;
import app.ads.r2_2;
import app.ads.s2_2;
*/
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
    public final SplashActivity activity;

    public SplashConsentHandler(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onConsentFormDismissed(final FormError consentError) {

        final SplashActivity splashActivity = this.activity;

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

        // Without permission to request ads, the method returns here; the splash flow is still
        // started first, so the app goes on without ads.
        if (gdprConsent != null) {
            final boolean canRequestAds = gdprConsent.canRequestAds();
            if (!canRequestAds) {
                BuildersKt.launch(app.ads2.AdHelper.lifecycleScopeOf(splashActivity), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> SplashFlowCoroutineKt.splashFlowCoroutine(splashActivity, continuation));
                return;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }

        // getAndSet(true) lets only the first passing callback on this activity initialize ads,
        // remote config and the interstitial load.
        if (!splashActivity.adsInitialized.getAndSet(true)) {

            /* Copied MobileAds.initialize internals (library-internal, not compiled); the public call
               below does this work.
            final s2_2 settingManager = s2_2.b();
            initGuard:
            {
                // The c and d flags are checked and set under lock a, so only one caller continues
                // even across activities.
                synchronized (settingManager.a) {
                    // Initialization already started or finished.
                    if (settingManager.c || settingManager.d) {
                        break initGuard;
                    }
                    settingManager.c = true;
                }

                synchronized (settingManager.e) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        settingManager.a(splashActivity);
                        settingManager.f.B1(new r2_2(settingManager));
                        settingManager.f.z0(new xt());
                        settingManager.g.getClass();
                        settingManager.g.getClass();

                    } catch (RemoteException ex) {
                        f30.h("MobileAdsSettingManager initialization failed", ex);
                    }

                    uk.a(splashActivity);

                    initDispatch:
                    {
                        // There are three outcomes: p2_2 on z20.a, q2_2 on z20.b, or d() on the
                        // calling thread. The calling thread is the fallback whenever the flags
                        // are off.
                        if ((Boolean) cm.a.d()) {
                            kk w9 = uk.w9;
                            if ((Boolean) y4.r_2.d.c.a(w9)) {
                                f30.b("Initializing on bg thread");
                                z20.a.execute(new p2_2(settingManager, splashActivity));
                                break initDispatch;
                            }
                        }
                        if ((Boolean) cm.b.d()) {
                            kk w9 = uk.w9;
                            if ((Boolean) y4.r_2.d.c.a(w9)) {
                                z20.b.execute(new q2_2(settingManager, splashActivity));
                            } else {
                                f30.b("Initializing on calling thread");
                                settingManager.d(splashActivity);
                            }
                        } else {
                            f30.b("Initializing on calling thread");
                            settingManager.d(splashActivity);
                        }

                    }
                }
            }
            */
            MobileAds.initialize(splashActivity);

            final FirebaseApp firebaseApp = FirebaseApp.getInstance();
            final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
            final FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            settingsBuilder.setMinimumFetchIntervalInSeconds(60L);
            final FirebaseRemoteConfigSettings settings = settingsBuilder.build();
            // The settings task is submitted before remoteConfig.activate() and the listener on
            // remoteConfig.fetchAndActivate() are started.
            remoteConfig.setConfigSettingsAsync(settings);
            remoteConfig.activate();
            remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigFetchListener(remoteConfig));

            final LifecycleCoroutineScopeImpl lifecycleScopeOf = app.ads2.AdHelper.lifecycleScopeOf(splashActivity);
            final CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // The interstitial load is started only on the first pass through this block.
            BuildersKt.launch(lifecycleScopeOf, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> InterstitialLoadCoroutineKt.interstitialLoadCoroutine(splashActivity, continuation));
        }

        // This runs on every call that passes the consent check, including repeats where
        // initialization was skipped.
        final LifecycleCoroutineScopeImpl lifecycleScopeOf2 = app.ads2.AdHelper.lifecycleScopeOf(splashActivity);
        final CoroutineDispatcher dispatcher2 = Dispatchers.getDefault();
        BuildersKt.launch(lifecycleScopeOf2, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> SplashFlowCoroutineKt.splashFlowCoroutine(splashActivity, continuation));
    }
}
