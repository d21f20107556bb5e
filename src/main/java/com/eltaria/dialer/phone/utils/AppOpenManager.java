package com.eltaria.dialer.phone.utils;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.eltaria.dialer.phone.R;
import com.eltaria.dialer.phone.activities.CallingActivity;
import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.activities.SplashActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
/* Play services internals named by the library's own load code kept below; not compiled.
import com.google.android.gms.internal.ads.cm;
import com.google.android.gms.internal.ads.f30;
import com.google.android.gms.internal.ads.kk;
import com.google.android.gms.internal.ads.lg;
import com.google.android.gms.internal.ads.uk;
import com.google.android.gms.internal.ads.xt;
import com.google.android.gms.internal.ads.z20;
*/

import java.util.Date;

/* Play services internals named by the library's own load code kept below; not compiled.
import s5.l_2;
*/

import ads.AdDismissCallback;
import ads.AppOpenAdCallback;

import app.ads2.AdHelper;

/* Play services internals named by the library's own load code kept below; not compiled.
import app.ads.b4_2;
import app.ads.c4_2;
import app.ads.g_2;
import app.ads.k0_2;
import app.ads.k2_2;
import app.ads.n_2;
import app.ads.p_2;
import app.ads.r_2;
*/

/**
 * Tracks the current activity through lifecycle callbacks. It loads an app-open ad and shows it
 * from onStart, which App.onCreate also calls directly.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Static and shared: while true, onStart neither shows nor loads an ad.
     */
    public static boolean isShowing;
    public Activity currentActivity;
    public boolean isLoadingAd = false;
    public AppOpenAd appOpenAd = null;
    public long loadTime = 0L;

    public AppOpenManager(App app) {
        app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd(final Activity activity) {
        // At most one load runs at a time. An ad still inside its four-hour window also blocks a
        // new load.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        Log.d("AppOpenManager", "loading ad");
        isLoadingAd = true;
        AppOpenAdCallback callback = new AppOpenAdCallback(this);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        String appOpenId = AdHelper.admobAppOpenAdId;

        // The null check comes after the callback and request are built, so a null activity throws
        // before anything is sent.
        if (activity == null) {
            throw new NullPointerException("Context cannot be null.");
        }

        AppOpenAd.load(activity, appOpenId, request, callback);
        /* The library's own AppOpenAd.load code, kept for reference: replaced by the call above, not compiled.
        l_2.d("#008 Must be called on the main UI thread.");
        uk.a(activity);

        // When both flags are on, the load is passed to z20.b.execute and this method returns.
        // Otherwise it continues on the calling thread.
        if (((Boolean) cm.d.d()).booleanValue()) {
            kk featureFlag = uk.x9;
            if (((Boolean) r_2.d.c.a(featureFlag)).booleanValue()) {
                z20.b.execute(new t4.b_2(activity, appOpenId, request, callback, 0));
                return;
            }
        }

        k2_2 requestData = request.a;
        xt adapterCreator = new xt();
        try {
            c4_2 adSize = c4_2.x();
            n_2 clientFactory = p_2.f.b;
            k0_2 adLoader = (k0_2) new g_2(clientFactory, activity, adSize, appOpenId, adapterCreator).d(activity, false);
            // A null loader means no request is sent.
            if (adLoader != null) {
                adLoader.n4(new lg(callback, appOpenId));
                adLoader.k1(b4_2.a(activity, requestData));
            }
        } catch (RemoteException e) {
            f30.i("#007 Could not call remote method.", e);
        }
*/
    }

    // A loaded ad is only used within four hours of loading
    public final boolean isAdAvailable() {
        // 14,400,000 ms = 4 h × 3600 s × 1000 ms. It is measured from loadTime, so a zero loadTime
        // with a non-null ad counts as expired.
        return appOpenAd != null && new Date().getTime() - loadTime < 14400000L;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.d("AppOpenManager", "Show Ad if available.");

        // Nothing happens while an ad is showing, while MainActivity.isDialerVisible is true, or
        // while admanager.AdManager.isFullScreenAdShowing is true.
        if (isShowing) {
            Log.d("AppOpenManager", "The app open ad is already showing.");
        } else if (!MainActivity.isDialerVisible && !admanager.AdManager.isFullScreenAdShowing) {
            Dialog progressDialog;
            // Uses the current activity as the dialog context when there is one. The application
            // context covers the direct call from App.onCreate.
            if (this.currentActivity != null) {
                Activity activity = this.currentActivity;
                progressDialog = new Dialog(activity, android.R.style.Theme_Light);
            } else {
                progressDialog = new Dialog(App.ContextHolder.getContext(), android.R.style.Theme_Light);
            }
            // The loading screen has no title bar.
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setCancelable(false);
            progressDialog.setContentView(LayoutInflater.from(App.ContextHolder.getContext())
                    .inflate(R.layout.app_open_ad_bg_loading, null, false));
            TextView loadingTxt = (TextView) progressDialog.findViewById(R.id.loadingTxt);

            if (isAdAvailable()) {
                Log.d("AppOpenManager", "Will show ad.");
                // The dismiss callback is attached even when the activity check below prevents the
                // dialog from showing.
                AdDismissCallback callback = new AdDismissCallback(this, loadingTxt, progressDialog);
                this.appOpenAd.setFullScreenContentCallback(callback);

                Activity activity2 = this.currentActivity;
                // The loading dialog is never shown over the splash or calling screens, or when no
                // activity is tracked.
                if (activity2 != null && !(activity2 instanceof SplashActivity) && !(activity2 instanceof CallingActivity)) {
                    try {
                        progressDialog.show();
                    } catch (RuntimeException e) {
                    }
                    // Whether show() succeeds or throws, a task is posted after a 500 ms
                    // delay that shows the ad.
                    new Handler(Looper.getMainLooper()).postDelayed(this::showLoadedAd, 500L);
                }
            } else {
                Log.d("AppOpenManager", "Can not show ad.");
                Activity activity3 = this.currentActivity;
                // Loading is skipped on the splash screen and when no activity is tracked.
                if (activity3 != null && !(activity3 instanceof SplashActivity)) {
                    loadAd(activity3);
                }
            }
        }
        Log.d("AppOpenManager", "onStart");
    }

    /** Shows the loaded ad over the current activity, if both are still there. */
    public final void showLoadedAd() {
        if (appOpenAd != null && currentActivity != null) {
            appOpenAd.show(currentActivity);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, even if a different activity is current.
        this.currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Both started and resumed events update the reference, so the latest activity to reach
        // either state wins.
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
