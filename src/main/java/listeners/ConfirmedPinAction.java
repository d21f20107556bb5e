/*
 * Dispatches on kind, casting listener to the PinCodeListener of the matching activity and
 * reaching that activity through it; a listener of the wrong type for its kind throws
 * ClassCastException. Kinds 0 and 2 end in saveAfterAd with the activity's PinSavedCallback for
 * the entered pin, and every kind other than 0 and 1 takes the PinLockViewActivity1 path.
 */
package listeners;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.peltanor.callrecorder.autocallrecord.activity.PinLockViewActivity1;
import com.peltanor.callrecorder.autocallrecord.activity.PinLockViewActivity2;

/**
 * A PIN screen's step after a full entry, posted with a delay. Kind 0: PinLockViewActivity2's
 * confirmed PIN; kind 1: PinLockViewActivity2's first entry, kept until it is entered again;
 * kind 2: PinLockViewActivity1's confirmed PIN. A confirmed PIN is saved by the screen's
 * PinSavedCallback, after the interstitial when one is loaded.
 */
public final class ConfirmedPinAction implements Runnable {
    public final Object listener;
    public final int kind;
    public final String pin;

    public ConfirmedPinAction(Object listener, int kind, String pin) {
        this.listener = listener;
        this.kind = kind;
        this.pin = pin;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PinLockViewActivity2.PinCodeListener pinListener = (PinLockViewActivity2.PinCodeListener) listener;
                PinLockViewActivity2 activity = pinListener.activity;
                saveAfterAd(activity, activity.interstitialAd,
                        new PinLockViewActivity2.PinCodeListener.PinSavedCallback(pinListener, pin));
                break;
            }
            case 1: {
                PinLockViewActivity2 activity = ((PinLockViewActivity2.PinCodeListener) listener).activity;
                // confirmPin holds the first entry until the PIN is entered again; resetting the
                // pad makes the second entry start empty, and the toast and title ask for it.
                activity.confirmPin = pin;
                activity.pinLockView.resetPinLockView();
                Toast.makeText(activity, "Confirm your pin", Toast.LENGTH_SHORT).show();
                activity.titleView.setText("Re Enter your PIN");
                break;
            }
            default: {
                PinLockViewActivity1.PinCodeListener pinListener = (PinLockViewActivity1.PinCodeListener) listener;
                PinLockViewActivity1 activity = pinListener.activity;
                saveAfterAd(activity, activity.interstitialAd,
                        new PinLockViewActivity1.PinCodeListener.PinSavedCallback(pinListener, pin));
                break;
            }
        }
    }

    /** Shows the loaded interstitial with the save callback, or saves at once when none is loaded. */
    private static void saveAfterAd(Activity activity, InterstitialAd ad, FullScreenContentCallback saved) {
        // With an ad, the save callback runs only when the user dismisses it; without one, calling
        // onAdDismissedFullScreenContent directly runs the very same save path at once.
        if (ad != null) {
            ad.setFullScreenContentCallback(saved);
            ad.show(activity);
        } else {
            saved.onAdDismissedFullScreenContent();
        }
    }
}
