/*
 * Shows the launch screen and starts two independent processes: a three-second fill of the
 * progress bar, and a consent information update from the User Messaging Platform. What happens
 * next is decided by the callbacks. They are handed this activity and read binding,
 * consentInformation, adsInitialized and interstitialAd from it as shared state.
 */
package com.eltaria.dialer.phone.activities;

import android.animation.ValueAnimator;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

import app.listeners2.AppStartupCallback;
import app.listeners2.SplashProgressListener;
import app.listeners2.SplashServiceCallback;
import databinding.ActivitySplashBinding;

/**
 * The launcher. It shows the progress bar and asks for consent; AppStartupCallback (consent
 * information updated) and SplashServiceCallback (update failed) carry the flow on to the user
 * agreement, and from there SplashDialogListener leads to onboarding or the default-dialer check.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Public so the progress and consent callbacks can reach the views. It is set in onCreate
     * before any of those callbacks is created.
     */
    public ActivitySplashBinding binding;
    public ConsentInformation consentInformation;
    /**
     * Set by the first consent callback that starts ads, remote config and the interstitial load.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    /**
     * Set by InterstitialLoadCoroutine when an interstitial has loaded.
     */
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Animates from 0 to the bar's own maximum, so the bar ends full whatever max the layout
        // gives it. For example, a max of 100 over 3000 ms moves about one step every 30 ms.
        ValueAnimator progress = ValueAnimator.ofInt(0, binding.progressBar.getMax());
        progress.setDuration(3000);
        progress.addUpdateListener(new SplashProgressListener(this));
        progress.start();

        // Stored before the request so the callbacks can read it. The request uses default
        // parameters with no extra settings; success goes to AppStartupCallback and failure to
        // SplashServiceCallback.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(),
                new AppStartupCallback(this), new SplashServiceCallback(this));
    }
}
