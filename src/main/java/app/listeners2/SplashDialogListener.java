/*
 * Handles a click on a splash-screen dialog. When the activity has a loaded interstitial, it shows
 * the ad and attaches SplashAdDismissedCallback, which receives the dialog and the activity.
 * Otherwise it dismisses the dialog itself and launches the skip-onboarding coroutine.
 */
package app.listeners2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.eltaria.dialer.phone.activities.SplashActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads2.AdHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SplashDialogListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final AlertDialog dialog;

    public SplashDialogListener(AlertDialog dialog, SplashActivity activity) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        InterstitialAd interstitialAd = activity.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            InterstitialAd currentAd = activity.interstitialAd;
            if (currentAd != null) {
                // On this path the dialog is left open here and passed to the callback; the
                // callback is attached only if the ad field is still set after show().
                currentAd.setFullScreenContentCallback(new SplashAdDismissedCallback(dialog, activity));
            }
        } else {
            dialog.dismiss();
            // The coroutine runs in the activity's lifecycle scope; the dismissed dialog has none.
            BuildersKt.launch(AdHelper.lifecycleScopeOf(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SkipOnboardingCoroutineKt.skipOnboardingCoroutine(activity, continuation));
        }
    }
}
