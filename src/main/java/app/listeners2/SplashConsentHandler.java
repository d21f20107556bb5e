package app.listeners2;

import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.eltaria.dialer.phone.activities.SplashActivity;
import com.google.android.gms.internal.ads.cm;
import com.google.android.gms.internal.ads.f30;
import com.google.android.gms.internal.ads.kk;
import com.google.android.gms.internal.ads.uk;
import com.google.android.gms.internal.ads.xt;
import com.google.android.gms.internal.ads.z20;

import java.util.Arrays;

import app.ads.p2_2;
import app.ads.q2_2;
import app.ads.r2_2;
import app.ads.s2_2;

/**
 * Runs when consent gathering finishes, then decides whether ads and remote config start before
 * the splash flow.
 */
public final class SplashConsentHandler implements k8.a_2.a_3 {
    public final /* synthetic */ SplashActivity activity;

    public /* synthetic */ SplashConsentHandler(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void a(final k8.e_2 consentError) {

        final SplashActivity splashActivity = this.activity;

        final int i = SplashActivity.SPLASH_FLAG;

        bb.g_2.f(splashActivity, "this$0");

        final String s = "%s: %s";
        final Object[] array = new Object[2];

        Object errorCode;
        // A null error means no failure. Both slots are still formatted, so the log reads "null:
        // null".
        if (consentError != null) {
            errorCode = consentError.a;
        } else {
            errorCode = null;
        }

        array[0] = errorCode;
        Object errorMessage;
        if (consentError != null) {
            errorMessage = consentError.b;
        } else {
            errorMessage = null;
        }

        array[1] = errorMessage;
        final String format = String.format(s, Arrays.copyOf(array, 2));

        bb.g_2.e(format, "format(...)");
        Log.v("GDPR", format);

        final g6.g1_2 gdprConsent = splashActivity.consentInformation;

        // Without permission to request ads, the method returns here and the splash flow at the
        // end is not started.
        if (gdprConsent != null) {
            final boolean canRequestAds = gdprConsent.a();
            if (!canRequestAds) {
                return;
            }
        } else {
            bb.g_2.j("consentInformation");
            throw null;
        }

        // getAndSet(true) lets only the first passing callback on this activity initialize ads,
        // remote config and the interstitial load.
        if (!splashActivity.adsInitialized.getAndSet(true)) {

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

            final o8.e_2 firebaseApp = o8.e_2.b();
            firebaseApp.a();
            final ca.c_2 remoteConfig = ((ca.k_2) firebaseApp.d.a(ca.k_2.class)).c();
            bb.g_2.e(remoteConfig, "getInstance()");
            final ca.h_2.a_2 settingsBuilder = new ca.h_2.a_2();
            settingsBuilder.a(60L);
            final ca.h_2 settings = new ca.h_2(settingsBuilder);
            // The settings task is submitted before remoteConfig.c() and the listener on
            // remoteConfig.a() are started.
            p6.l_2.c(new ca.a_2(remoteConfig, settings), remoteConfig.c);
            remoteConfig.c();
            remoteConfig.a().c(new u7.j_2(remoteConfig));

            final LifecycleCoroutineScopeImpl lifecycleScopeOf = app.ads2.AdHelper.lifecycleScopeOf(splashActivity);
            final mb.c_2 dispatcher = ib.k0_2.a;
            // The interstitial load is started only on the first pass through this block.
            c1.a_2.s(lifecycleScopeOf, lb.n_2.a, new InterstitialLoadCoroutine(splashActivity, null), 2);
        }

        // This runs on every call that passes the consent check, including repeats where
        // initialization was skipped.
        final LifecycleCoroutineScopeImpl lifecycleScopeOf2 = app.ads2.AdHelper.lifecycleScopeOf(splashActivity);
        final mb.c_2 dispatcher2 = ib.k0_2.a;
        c1.a_2.s(lifecycleScopeOf2, lb.n_2.a, new SplashFlowCoroutine(splashActivity, null), 2);
    }
}
