/*
 * Writes the result of an app-open ad load back into the AppOpenManager this callback was built
 * with.
 */
package ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.eltaria.dialer.phone.utils.AppOpenManager;

import java.util.Date;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdCallback extends AppOpenAd.AppOpenAdLoadCallback {

    @NonNull
    public final AppOpenManager manager;

    public AppOpenAdCallback(@NonNull AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(@NonNull AppOpenAd ad) {
        manager.appOpenAd = ad;
        // The load moment, in milliseconds since the epoch.
        manager.loadTime = (new Date()).getTime();
        // isLoadingAd is cleared on both success and failure, so the manager is never left marked
        // as loading once a callback has run.
        manager.isLoadingAd = false;
        Log.d("AppOpenManager", "App Open Ad loaded successfully");
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        manager.isLoadingAd = false;
        Log.d("AppOpenManager", "App Open Ad failed to load");
    }
}
