package app.listeners2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.eltaria.dialer.phone.activities.SplashActivity;

import adsdk.FullscreenAd;
import app.ads2.AdHelper;
import launcher.CoroutineLauncher;

/**
 * If an ad is loaded, the dialog stays open and SplashAdCallback gets both dialog and activity to
 * continue afterwards. Without an ad, the dialog closes and onboarding is skipped at once.
 */
public final class SplashDialogListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final AlertDialog dialog;

    public SplashDialogListener(AlertDialog dialog, SplashActivity activity) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        FullscreenAd interstitialAd = activity.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            FullscreenAd currentAd = activity.interstitialAd;
            if (currentAd != null) {
                currentAd.setContentCallback(new SplashAdCallback(dialog, activity));
            }
        } else {
            dialog.dismiss();
            // The coroutine runs in the dialog's lifecycle scope, not the activity's.
            CoroutineLauncher.launch(AdHelper.lifecycleScopeOf(dialog), null, new SkipOnboardingCoroutine(activity, null), 3);
        }
    }
}
