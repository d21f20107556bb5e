/*
 * Reacts to a full-screen ad closing. It clears the AppOpenManager's ad, drops the shared showing
 * flag, preloads the next ad and dismisses a loading dialog half a second later.
 */
package ads;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.eltaria.dialer.phone.utils.AppOpenManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Manager state is set in onAdShowedFullScreenContent() and reset in onAdDismissedFullScreenContent().
 */
public final class AdDismissCallback extends FullScreenContentCallback {

    @NonNull
    public final Dialog dialog;

    @NonNull
    public final AppOpenManager manager;

    @NonNull
    public final TextView loadingView;

    public AdDismissCallback(
            @NonNull final AppOpenManager manager,
            @NonNull final TextView loadingView,
            @NonNull final Dialog dialog
    ) {
        this.manager = manager;
        this.loadingView = loadingView;
        this.dialog = dialog;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The dismissed ad cannot be shown again, so the reference is dropped before any reload
        // replaces it.
        manager.appOpenAd = null;

        AppOpenManager.isShowing = false;

        // No reload happens while no activity is tracked, or while SplashActivity is the current
        // one.
        if (manager.currentActivity != null &&
                !(manager.currentActivity instanceof com.eltaria.dialer.phone.activities.SplashActivity)) {
            manager.loadAd(manager.currentActivity);
        }
        loadingView.setText("Loading Content...");

        try {
            // The dialog is dismissed on the main thread after 500 ms; a RuntimeException thrown
            // while posting is printed and not rethrown.
            new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss, 500);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {

    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowing = true;
    }
}
