/*
 * Sets up the dialer's settings screen and the ad callbacks its navigation entries use. onCreate
 * loads the shared preferences into AppPreferences if that has not happened yet, shows each saved
 * switch value, then attaches the listeners that write them. The three nested callbacks follow one
 * pattern: each opens its target screen when the ad is dismissed or fails to show. Each sets
 * MainActivity.isDialerVisible while the ad is up and clears AdHolder.interstitialAd once the ad
 * has been used.
 */
package com.eltaria.dialer.phone.activities;

import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.eltaria.dialer.phone.utils.AppPreferences;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity;

import ads.AdHolder;
import app.listeners.NavClickListener;
import app.listeners.NavigationClickListener;
import app.listeners.SettingsClickListener;
import app.listeners2.FullScreenSettingListener;
import app.listeners2.PrefSwitchListener;
import app.listeners2.ToneSettingListener;
import databinding.ActivityDialerSettingsBinding;

/**
 * The dialer's settings: key-press vibration, keypad tone, full-screen incoming calls and blocking
 * of unknown callers (each switch shows and writes its preference in "DialerAppSharedPreferences"),
 * plus the entries that open speed dial, blocked numbers and the call recorder (through the ad
 * pacing of their listeners).
 */
public final class SettingsActivity extends AppCompatActivity {
    public ActivityDialerSettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDialerSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // AppPreferences.preferences is a static cache shared across screens. The application
        // context is used so the cached object holds no reference to this activity.
        if (AppPreferences.preferences == null) {
            AppPreferences.preferences = getApplicationContext().getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE);
        }
        SharedPreferences preferences = AppPreferences.preferences;
        // The saved values are shown before the listeners are attached, so showing them writes
        // nothing back.
        binding.vibrationSwitch.setChecked(preferences.getBoolean("VibrationEnabled", true));
        binding.toneSwitch.setChecked(preferences.getBoolean("ToneEnabled", true));
        binding.fullScreenSwitch.setChecked(preferences.getBoolean("IsDisplayIncomingCallsOnFullScreen", false));
        binding.blockUnknownSwitch.setChecked(preferences.getBoolean("BlockUnknownNumbers", false));

        // PrefSwitchListener: kind 0 writes BlockUnknownNumbers, any other kind VibrationEnabled.
        binding.vibrationSwitch.setOnCheckedChangeListener(new PrefSwitchListener(1));
        binding.toneSwitch.setOnCheckedChangeListener(new ToneSettingListener());
        binding.fullScreenSwitch.setOnCheckedChangeListener(new FullScreenSettingListener());
        binding.blockUnknownSwitch.setOnCheckedChangeListener(new PrefSwitchListener(0));

        // The kind numbers pick a branch inside each shared listener class. Per the callbacks
        // below, kind 1 leads to speed dial, 4 to blocked numbers and 3 to the recorder.
        binding.speedDial.setOnClickListener(new SettingsClickListener(1, this));
        binding.blockedNumbers.setOnClickListener(new NavigationClickListener(4, this));
        binding.callRecorder.setOnClickListener(new NavClickListener(3, this));
        // Back only finishes this screen; nothing else is saved on the way out.
        binding.back.setOnClickListener(view -> finish());
    }

    /**
     * Interstitial shown on the way to the call recorder (NavClickListener kind 3): the recorder
     * opens once the ad is closed or has failed to show.
     */
    public static final class SettingsAdCallback extends FullScreenContentCallback {
        public final SettingsActivity activity;

        public SettingsAdCallback(SettingsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // Dismissal is the normal end of a shown ad: the recorder opens, and the flag set
            // while the ad was showing is cleared.
            activity.startActivity(new Intent(activity, DrawerActivity.class));
            MainActivity.isDialerVisible = false;
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            // The recorder still opens when the ad cannot show, so a failed ad does not block
            // navigation, and the unusable ad is dropped from AdHolder.
            activity.startActivity(new Intent(activity, DrawerActivity.class));
            AdHolder.interstitialAd = null;
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // The flag stays true while the ad covers the screen. The ad is cleared as soon as it
            // shows, because an interstitial object can be shown only once.
            MainActivity.isDialerVisible = true;
            AdHolder.interstitialAd = null;
        }
    }

    /**
     * Interstitial shown on the way to the speed-dial slots (SettingsClickListener kind 1).
     */
    public static final class SpeedDialAdCallback extends FullScreenContentCallback {
        public final SettingsActivity activity;

        public SpeedDialAdCallback(SettingsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // Same sequence as SettingsAdCallback, with ManageSpeedDialActivity as the screen
            // opened on dismiss and on failure.
            activity.startActivity(new Intent(activity, ManageSpeedDialActivity.class));
            MainActivity.isDialerVisible = false;
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            activity.startActivity(new Intent(activity, ManageSpeedDialActivity.class));
            AdHolder.interstitialAd = null;
        }

        @Override
        public void onAdShowedFullScreenContent() {
            MainActivity.isDialerVisible = true;
            AdHolder.interstitialAd = null;
        }
    }

    /**
     * Interstitial shown on the way to the blocked numbers (NavigationClickListener kind 4).
     */
    public static final class BlockedNumbersAdCallback extends FullScreenContentCallback {
        public final SettingsActivity activity;

        public BlockedNumbersAdCallback(SettingsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // Same sequence again, opening ManageBlockedNumbersActivity.
            activity.startActivity(new Intent(activity, ManageBlockedNumbersActivity.class));
            MainActivity.isDialerVisible = false;
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            activity.startActivity(new Intent(activity, ManageBlockedNumbersActivity.class));
            AdHolder.interstitialAd = null;
        }

        @Override
        public void onAdShowedFullScreenContent() {
            MainActivity.isDialerVisible = true;
            AdHolder.interstitialAd = null;
        }
    }
}
