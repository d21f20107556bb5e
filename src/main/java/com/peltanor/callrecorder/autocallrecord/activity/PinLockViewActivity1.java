/*
 * Lets the user set a four-digit PIN by entering it twice, or unlock with a PIN that is already
 * stored. The PinLockView reports each finished entry to PinCodeListener. The boolean "pinlocker"
 * in the "pinlocker" preferences decides the mode: false or missing means setup, true means
 * unlock. In setup, entries are handed to delayed runnables. PinSavedCallback, once attached as an
 * interstitial's full-screen callback, writes the PIN under "pin_code" in "MyPreferences" and sets
 * the flag, so later entries take the unlock path. onCreate must assign prefs and prefsEditor
 * before any entry completes, because the listener reads both.
 */
package com.peltanor.callrecorder.autocallrecord.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.eltaria.dialer.phone.R;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.core.content.ContextCompat;

import utils.RecorderPrefs;

import app.listeners.MoreAppsClickListener;
import app.listeners.PinLockAdLoader;
import app.listeners.PinLockTaskRunnable;
import app.listeners.PinLockResetRunnable;
import app.listeners.ServiceTimeoutRunnable;

import handlers.DelayedTask;

import listeners.ConfirmedPinAction;

/**
 * Hosts the PIN pad, a banner ad and an interstitial, and shares its public fields with
 * PinCodeListener and PinSavedCallback.
 */
public class PinLockViewActivity1 extends AppCompatActivity {

    /**
     * onComplete treats null as the first entry of setup; a non-null value is the PIN that the
     * second entry must equal.
     */
    public String confirmPin;
    /**
     * One editor over "MyPreferences", made in onCreate and shared by the listener and the
     * callback, so their edits go through the same instance.
     */
    public SharedPreferences.Editor prefsEditor;

    public IndicatorDots indicatorDots;
    public TextView titleView;

    /**
     * PinSavedCallback sets this to null as soon as the ad is on screen.
     */
    public InterstitialAd interstitialAd;

    /**
     * Built during field initialisation with this activity; the same instance is registered on
     * pinLockView in onCreate.
     */
    public final PinCodeListener pinListener = new PinCodeListener(this);

    public PinLockView pinLockView;
    public SharedPreferences prefs;

    /**
     * Turns each completed entry into a setup step or an unlock check, depending on the
     * "pinlocker" flag.
     */
    public static final class PinCodeListener implements PinLockListener {
        public final PinLockViewActivity1 activity;

        public PinCodeListener(PinLockViewActivity1 activity) {
            this.activity = activity;
        }

        @Override
        public void onEmpty() {
        }

        /**
         * Carries the confirmed PIN. It is written to preferences only when the ad is dismissed, not when
         * this object is built.
         */
        public static final class PinSavedCallback extends FullScreenContentCallback {

            public final PinCodeListener listener;
            public final String pin;

            public PinSavedCallback(PinCodeListener listener, String pin) {
                this.listener = listener;
                this.pin = pin;
            }

            @Override
            public void onAdShowedFullScreenContent() {
                PinLockViewActivity1 activity = listener.activity;
                activity.interstitialAd = null;
            }

            /**
             * A show failure is routed to the dismissal path, so the PIN is still saved and the
             * screen still moves on when no ad appears.
             */
            @Override
            public void onAdFailedToShowFullScreenContent(AdError loadAdError) {
                onAdDismissedFullScreenContent();
            }

            /**
             * Runs after the ad closes or fails to show. The PIN is committed before
             * DrawerActivity starts, then the flag is set, then a new interstitial load begins.
             */
            @Override
            public void onAdDismissedFullScreenContent() {
                PinLockViewActivity1 activity = listener.activity;
                // commit() writes synchronously, so the new PIN is on disk before the next
                // activity can read it.
                activity.prefsEditor.putString("pin_code", pin);
                activity.prefsEditor.remove("Attempts").commit();
                activity.prefsEditor.commit();
                Toast.makeText(activity, "Successfully Set", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, DrawerActivity.class);
                RecorderPrefs.setLockType(activity, "pin");
                activity.startActivity(intent);
                activity.finish();
                // Setting this flag to true is what moves later onComplete calls into the unlock
                // branch.
                activity.getSharedPreferences("pinlocker", Context.MODE_PRIVATE).edit().putBoolean("pinlocker", true)
                        .apply();
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();
                // Starts loading a fresh interstitial, with a new PinLockAdLoader bound to this
                // activity.
                InterstitialAd.load(activity, admanager.AdManager.interstitialAdUnitId, adRequest, new PinLockAdLoader(activity));
                SharedPreferences.Editor editor = activity.getSharedPreferences("settings_pref", Context.MODE_PRIVATE).edit();
                editor.putBoolean("shareIntes", true);
                editor.apply();

            }
        }

        @Override
        public void onComplete(String enteredPin) {
            PinLockViewActivity1 activity = this.activity;

            // Only full four-digit entries are handled, matching setPinLength(4) in onCreate; any
            // other length falls through to the return.
            if (enteredPin.length() == 4) {
                // Input is switched off before the delayed tasks run, so no second entry can
                // arrive while they are pending.
                activity.pinLockView.setActivated(false);
                activity.pinLockView.setClickable(false);
                activity.pinLockView.setEnabled(false);
                new Handler().postDelayed(new DelayedTask(2, PinCodeListener.this), 700);
                // Defaults to "" when no PIN is stored; it is only compared in the unlock branch.
                String storedPin = activity.prefs.getString("pin_code", "");

                // Setup mode: the flag is false or has never been written.
                if (activity.getSharedPreferences("pinlocker", Context.MODE_PRIVATE)
                        .getBoolean("pinlocker", false) == false) {

                    // First setup entry: it goes to a runnable posted 900 ms later, and the method
                    // returns.
                    if (activity.confirmPin == null) {
                        new Handler().postDelayed(
                                new PinLockTaskRunnable(PinCodeListener.this, 0, enteredPin), 900);

                        return;
                    }
                    // Confirmation step. For example, with confirmPin "1234", entering "1234"
                    // posts ConfirmedPinAction at 900 ms, while "1243" shows "Wrong Password".
                    if (activity.confirmPin.equals(enteredPin)) {

                        new Handler().postDelayed(new ServiceTimeoutRunnable(0, PinCodeListener.this), 700);
                        new Handler().postDelayed(new ConfirmedPinAction(
                                PinCodeListener.this, 2, enteredPin), 900);
                    } else {

                        new Handler().postDelayed(new ServiceTimeoutRunnable(0, this), 700);
                        Toast.makeText(activity, "Wrong Password", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Unlock mode. For example, with "5678" stored, entering "5678" clears
                    // "Attempts", opens DrawerActivity and finishes this screen.
                    if (storedPin.equals(enteredPin)) {
                        Toast.makeText(activity, "Password Matched", Toast.LENGTH_SHORT).show();
                        activity.prefsEditor.remove("Attempts").commit();
                        activity.startActivity(new Intent(activity, DrawerActivity.class));
                        activity.finish();
                    } else {
                        // On a wrong PIN, PinLockResetRunnable is posted at 900 ms, after
                        // DelayedTask at 700 ms.
                        new Handler().postDelayed(new PinLockResetRunnable(PinCodeListener.this), 900);
                        Toast.makeText(activity, "Password Wrong", Toast.LENGTH_SHORT).show();

                    }
                }
            }
            return;
        }

        @Override
        public void onPinChange(int pinLength, String intermediatePin) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_pin_lock_view);

        FrameLayout adContainerView = findViewById(R.id.adaptive_banner);
// Create a new ad view.
        BaseAdView adView = new AdView(this);
        // Banner width in dp, taken from the screen width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Converts pixels to dp. For example, 1080 px at density 3.0 gives 360 dp, so the banner
        // is 360×80 dp.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        AdSize adSize = new AdSize(adWidth, 80);
        adView.setAdUnitId(admanager.AdManager.bannerAdUnitId);

// Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);
        adContainerView.addView(adView);
        adContainerView.setVisibility(View.VISIBLE);

// Start loading the ad in the background.
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);

        AdRequest.Builder interstitialBuilder = new AdRequest.Builder();
        AdRequest interstitialRequest = interstitialBuilder.build();

        // The interstitial starts loading in onCreate, so it may be ready by the time a PIN is
        // confirmed.
        InterstitialAd.load(PinLockViewActivity1.this, admanager.AdManager.interstitialAdUnitId, interstitialRequest, new PinLockAdLoader(this));

        titleView = (TextView) findViewById(R.id.tv);
        pinLockView = (PinLockView) findViewById(R.id.pin_lock_view);
        pinLockView.setPinLockListener(pinListener);
        // prefs and prefsEditor must exist before the first onComplete, which reads both.
        prefs = PinLockViewActivity1.this.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        pinLockView.attachIndicatorDots(indicatorDots);
        pinLockView.setPinLockListener(pinListener);
        indicatorDots = findViewById(R.id.indicator_dots);
        // A length of 4 keeps the pad in step with the length check in onComplete.
        pinLockView.setPinLength(4);
        pinLockView.setTextColor(ContextCompat.getColor(this, R.color.black));
        indicatorDots.setIndicatorType(IndicatorDots.IndicatorType.FILL_WITH_ANIMATION);
        // This attach uses the dots view that was looked up a few lines above.
        pinLockView.attachIndicatorDots(indicatorDots);
        pinLockView.setPinLockListener(pinListener);
        pinLockView.setDeleteButtonDrawable(ContextCompat.getDrawable(this, R.drawable.cancel_black));


        CardView button = (CardView) findViewById(R.id.back);

        // Click handler for the back card; MoreAppsClickListener gets mode 0 and this activity.
        button.setOnClickListener(new MoreAppsClickListener(0, this));

    }

    /**
     * Keeps the default behaviour, which finishes this activity.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();

    }
}
