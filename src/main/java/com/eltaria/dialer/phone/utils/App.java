package com.eltaria.dialer.phone.utils;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.eltaria.dialer.phone.activities.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.FirebaseApp;

import ads.AdHolder;
import app.ads2.AdHelper;

public final class App extends Application {
    public static App instance;
    public static MainActivity.Refreshable appState;
    /**
     * The same application object, under the names that callers use (App.Companion, App.context).
     */
    public static App Companion;
    public static Context context;
    /**
     * True while a rewarded ad from loadRewardedAd is ready to be shown.
     */
    public boolean rewardAdLoaded;

    @Override
    public void onCreate() {
        super.onCreate();

        // This must be set before AppOpenManager is built, because its onStart, called just below,
        // falls back to ContextHolder.getContext().
        instance = this;
        Companion = this;
        context = this;

        FirebaseApp.initializeApp(this);
        new AppOpenManager(this).onStart();
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    /**
     * Firebase Analytics is not part of this build, so the event is only logged.
     */
    public void sendAnalytics(String event) {
        Log.d("Analytics", event);
    }

    /**
     * Loads a rewarded ad into AdHolder.rewardedAd; screen names the screen that asked for it.
     */
    public void loadRewardedAd(String screen) {
        RewardedAd.load(this, AdHelper.rewardedAdUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                AdHolder.rewardedAd = rewardedAd;
                rewardAdLoaded = true;
                Log.d("Ad", "Rewarded ad loaded for " + screen);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                AdHolder.rewardedAd = null;
                rewardAdLoaded = false;
                Log.d("Ad", "Rewarded ad failed to load for " + screen + ": " + loadAdError.getMessage());
            }
        });
    }

    public static final class ContextHolder {
        /**
         * Returns null until App.onCreate has run.
         */
        public static Application getContext() {
            return instance;
        }
    }
}
