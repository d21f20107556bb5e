/*
 * Lets the user set a new four-digit PIN by entering it and then confirming it. Every four-digit
 * entry takes this enter-and-confirm path: the "pinlocker" flag is read but does not change the
 * branch. PinCodeListener passes each entry to delayed runnables. PinSavedCallback, once attached
 * to an interstitial, stores the PIN in "MyPreferences", sets the "pinlocker" flag and opens
 * SettingActivity. Pressing back leaves for DrawerActivity instead. onCreate must assign prefs and
 * prefsEditor before any entry completes.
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
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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

import handlers.DelayedTask;

import app.listeners.ActionRunnable;
import listeners.ConfirmedPinAction;
import app.listeners.PinLockViewCallback;

/**
 * The PIN-setup screen. Its public fields are shared with PinCodeListener and PinSavedCallback.
 */
public class PinLockViewActivity2 extends AppCompatActivity {
    /**
     * onComplete treats null as the first entry; otherwise the second entry must equal this value.
     */
    public String confirmPin;
    /**
     * One editor over "MyPreferences", reused by the listener and the callback.
     */
    public SharedPreferences.Editor prefsEditor;

    public IndicatorDots indicatorDots;
    public TextView titleView;

    public InterstitialAd interstitialAd;

    public final PinCodeListener pinListener = new PinCodeListener(this);

    public PinLockView pinLockView;
    public SharedPreferences prefs;

    /**
     * super is not called; the user is sent to DrawerActivity and this screen is finished.
     */
    @Override
    public final void onBackPressed() {
        startActivity(new Intent(PinLockViewActivity2.this, DrawerActivity.class));
        finish();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pin_lock_view2);
        AdRequest.Builder interstitialBuilder = new AdRequest.Builder();
        AdRequest interstitialRequest = interstitialBuilder.build();
        // The interstitial load starts before the views are set up, with PinLockViewCallback bound
        // to this activity.
        InterstitialAd.load(this, admanager.AdManager.interstitialAdUnitId, interstitialRequest, new PinLockViewCallback(this));

        FrameLayout adContainerView = findViewById(R.id.adaptive_banner);
// Create a new ad view.
        BaseAdView adView = new AdView(this);
        // Banner width in dp, taken from the screen width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Pixels divided by density gives dp. For example, 1440 px at density 4.0 gives a 360×80
        // dp banner.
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
        titleView = (TextView) findViewById(R.id.tv);
        pinLockView = (PinLockView) findViewById(R.id.pin_lock_view);
        pinLockView.setPinLockListener(pinListener);
        // prefs and prefsEditor must be ready before the first onComplete.
        prefs = this.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        pinLockView.attachIndicatorDots(indicatorDots);
        pinLockView.setPinLockListener(pinListener);

        indicatorDots = findViewById(R.id.indicator_dots);
        // A length of 4 matches the check in onComplete.
        pinLockView.setPinLength(4);
        pinLockView.setTextColor(ContextCompat.getColor(this, R.color.black));
        indicatorDots.setIndicatorType(IndicatorDots.IndicatorType.FILL_WITH_ANIMATION);
        // This attach uses the dots view that was looked up just above.
        pinLockView.attachIndicatorDots(indicatorDots);
        pinLockView.setPinLockListener(pinListener);
        pinLockView.setDeleteButtonDrawable(ContextCompat.getDrawable(this, R.drawable.cancel_black));
        pinLockView.setPinLength(4);
        pinLockView.setTextColor(ContextCompat.getColor(this, R.color.black));
        indicatorDots.setIndicatorType(IndicatorDots.IndicatorType.FILL_WITH_ANIMATION);

    }

    /**
     * Handles completed entries for PIN setup only.
     */
    public static final class PinCodeListener implements PinLockListener {
        public final PinLockViewActivity2 activity;

        public PinCodeListener(PinLockViewActivity2 activity) {
            this.activity = activity;
        }

        @Override
        public void onPinChange(int pinLength, String intermediatePin) {

        }

        @Override
        public void onComplete(String pin) {
            PinLockViewActivity2 activity = this.activity;

            if (pin.length() == 0) {
                Toast.makeText(activity, "yess", Toast.LENGTH_SHORT).show();
            }
            // Only four-digit entries are processed; other lengths do nothing here.
            if (pin.length() == 4) {
                // The pad is disabled while the posted tasks are pending.
                activity.pinLockView.setActivated(false);
                activity.pinLockView.setClickable(false);
                activity.pinLockView.setEnabled(false);
                // DelayedTask gets mode 3 here; the first activity uses mode 2.
                new Handler().postDelayed(new DelayedTask(3, this), 700);
                String storedPin= activity.prefs.getString("pin_code", "");
                SharedPreferences pinPrefs= activity.getSharedPreferences("pinlocker", Context.MODE_PRIVATE);
                pinPrefs.getBoolean("pinlocker", false);

                // First entry: ConfirmedPinAction with mode 1 and this PIN runs 900 ms later.
                if (activity.confirmPin == null)

                    new Handler().postDelayed(new ConfirmedPinAction(
                                    PinLockViewActivity2.PinCodeListener.this, 1, pin),
                            900);
                else if (activity.confirmPin.equals(pin)) {

                    // When the entry matches, ActionRunnable runs at 700 ms and ConfirmedPinAction
                    // with mode 0 at 1000 ms. For example, confirmPin "4321" with entry "4321"
                    // takes this path.
                    new Handler().postDelayed(new ActionRunnable(1,
                            PinLockViewActivity2.PinCodeListener.this), 700);

                    new Handler().postDelayed(new ConfirmedPinAction(
                                    PinLockViewActivity2.PinCodeListener.this, 0, pin),
                            1000);
                } else {

                    // On a mismatch, only ActionRunnable is posted and "Wrong Password" is shown;
                    // confirmPin keeps its value.
                    new Handler().postDelayed(new ActionRunnable(1,  this), 700);
                    Toast.makeText(activity, "Wrong Password", Toast.LENGTH_SHORT).show();
                }

            }
        }

        @Override
        public void onEmpty() {
            PinLockView view = activity.pinLockView;
            int pinLength = view.getPinLength();
        }

        /**
         * Keeps the confirmed PIN until the ad's dismissal stores it. Nothing is written when this object is
         * built.
         */
        public static final class PinSavedCallback extends FullScreenContentCallback {

            public final PinLockViewActivity2.PinCodeListener listener;
            public final String pin;

            public PinSavedCallback(PinLockViewActivity2.PinCodeListener listener, String pin) {
                this.listener = listener;
                this.pin = pin;
            }

            @Override
            public void onAdShowedFullScreenContent() {
                PinLockViewActivity2 activity = listener.activity;
                activity.interstitialAd = null;
            }

            /**
             * A failed show goes to the dismissal path, so the PIN is saved even when no ad
             * appears.
             */
            @Override
            public void onAdFailedToShowFullScreenContent(AdError loadAdError) {
                onAdDismissedFullScreenContent();
            }

            /**
             * Works like the first activity's callback, except that it opens SettingActivity and
             * reloads with PinLockViewCallback.
             */
            @Override
            public void onAdDismissedFullScreenContent() {
                PinLockViewActivity2 activity = listener.activity;
                // commit() is synchronous, so the PIN and the cleared "Attempts" are stored before
                // the screen changes.
                activity.prefsEditor.putString("pin_code", pin);
                activity.prefsEditor.remove("Attempts").commit();
                activity.prefsEditor.commit();
                Toast.makeText(activity, "Successfully Set", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, SettingActivity.class);
                RecorderPrefs.setLockType(activity, "pin");
                activity.startActivity(intent);
                activity.finish();
                // Once this flag is true, the first activity's unlock branch checks entries
                // against the stored PIN.
                SharedPreferences.Editor pinEditor = activity.getSharedPreferences("pinlocker", Context.MODE_PRIVATE).edit();
                pinEditor.putBoolean("pinlocker", true)
                        .apply();
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();
                InterstitialAd.load(activity, admanager.AdManager.interstitialAdUnitId, adRequest, new PinLockViewCallback(activity));
                // Sets "shareIntes" to true in "settings_pref" after every successful save.
                SharedPreferences.Editor editor = activity.getSharedPreferences("settings_pref", Context.MODE_PRIVATE).edit();
                editor.putBoolean("shareIntes", true);
                editor.apply();

            }
        }

    }
}
