/*
 * Handles three click actions, two of which are navigation actions gated behind an interstitial-ad
 * counter; any other action appends the digit 1 through the activity's dialer input. Action 0
 * opens SettingsActivity, and action 1 closes the drawer and moves the pager to its first page.
 * Both read and update the static MainActivity.reviewPromptCount, which HideViewsListener also
 * increments. Below 5 the navigation happens and the counter grows; at 5 or above a cached ad from
 * AdHolder is shown if present, and the counter resets to 1. A new ad load starts when the counter
 * is exactly 4 and no ad is cached.
 */
package app.listeners2;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.activities.SettingsActivity;
import com.eltaria.dialer.phone.activities.SettingsAdCallback;
import com.eltaria.dialer.phone.activities.SettingsCloseDelayCoroutine;
import com.eltaria.dialer.phone.activities.SettingsCloseDelayRetryCoroutine;
import com.eltaria.dialer.phone.activities.TabZeroAdCallback;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

import com.google.android.gms.ads.AdRequest;
import ads.AdHolder;
import ads.AdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.ads2.AdHelper;
import databinding.ActivityDrawerBinding;
import databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MainClickListener implements View.OnClickListener {
    /**
     * 0 opens settings and 1 goes to the first pager page; any other value is treated as a
     * dial-pad key.
     */
    public final int action;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                int count = MainActivity.reviewPromptCount;
                // every fifth click shows the interstitial ad when one is loaded
                if (count >= 5) {
                    InterstitialAd interstitialAd = AdHolder.interstitialAd;
                    if (interstitialAd != null) {
                        // On this path settings is not started from here; the callback is attached
                        // after show() and only if AdHolder still holds an ad.
                        interstitialAd.show(mainActivity);
                        InterstitialAd currentAd = AdHolder.interstitialAd;
                        if (currentAd != null) {
                            currentAd.setFullScreenContentCallback(new SettingsAdCallback(mainActivity));
                        }
                    } else {
                        mainActivity.startActivity(new Intent(mainActivity, SettingsActivity.class));
                        LifecycleCoroutineScopeImpl settingsScope = AdHelper.lifecycleScopeOf(mainActivity);
                        // The coroutine is launched on the main dispatcher in the activity's
                        // lifecycle scope, right after the settings activity is requested.
                        BuildersKt.launch(settingsScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SettingsCloseDelayCoroutine(mainActivity));
                        String message = MainActivity.reviewPromptCount + ", ad is null";
                        Intrinsics.checkNotNullParameter(message, "value");
                        Log.d("counter", message);
                    }
                    // The reset is to 1, not 0, whether or not an ad was shown. Example: clicks
                    // that read 1, 2, 3 and 4 navigate and increment; the next click reads 5,
                    // comes here, and the cycle restarts at 1.
                    MainActivity.reviewPromptCount = 1;
                    return;
                }
                // Below the threshold, the current count is logged under the tag counter before
                // navigating.
                String countText = String.valueOf(count);
                Intrinsics.checkNotNullParameter(countText, "value");
                Log.d("counter", countText);
                mainActivity.startActivity(new Intent(mainActivity, SettingsActivity.class));
                LifecycleCoroutineScopeImpl retryScope = AdHelper.lifecycleScopeOf(mainActivity);
                BuildersKt.launch(retryScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SettingsCloseDelayRetryCoroutine(mainActivity));
                // Loading at exactly 4 gives the ad one more click to arrive before the counter
                // reaches 5; if it has not arrived by then, the null-ad fallback navigation runs.
                if (MainActivity.reviewPromptCount == 4 && AdHolder.interstitialAd == null) {
                    // The load is asynchronous; this click goes on to increment the counter
                    // without waiting for it.
                    InterstitialAd.load(mainActivity, AdHelper.admobMainInterstitialAdId, new AdRequest.Builder().build(), new AdLoadCallback());
                }
                MainActivity.reviewPromptCount++;
                return;
            case 1:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                int tabCount = MainActivity.reviewPromptCount;
                // Same threshold as action 0; on the ad path this method neither closes the drawer
                // nor moves the pager.
                if (tabCount >= 5) {
                    InterstitialAd interstitialAd = AdHolder.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(mainActivity);
                        InterstitialAd currentAd = AdHolder.interstitialAd;
                        if (currentAd != null) {
                            currentAd.setFullScreenContentCallback(new TabZeroAdCallback(mainActivity));
                        }
                    } else {
                        // With no cached ad, the navigation still happens at the threshold, and
                        // the log notes that the ad was null.
                        ActivityDrawerBinding activityDrawerBinding = mainActivity.activityDrawerBinding;
                        if (activityDrawerBinding != null) {
                            ((DuoDrawerLayout) activityDrawerBinding.drawerLayout).closeDrawer();
                            ActivityMainBinding activityMainBinding = mainActivity.activityMainBinding;
                            if (activityMainBinding != null) {
                                activityMainBinding.viewPager.setCurrentItem(0);
                                String message = MainActivity.reviewPromptCount + ", ad is null";
                                Intrinsics.checkNotNullParameter(message, "value");
                                Log.d("counter", message);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("activityDrawerBinding");
                            throw null;
                        }
                    }
                    MainActivity.reviewPromptCount = 1;
                    return;
                }
                String tabCountText = String.valueOf(tabCount);
                Intrinsics.checkNotNullParameter(tabCountText, "value");
                Log.d("counter", tabCountText);
                ActivityDrawerBinding drawerBinding = mainActivity.activityDrawerBinding;
                if (drawerBinding != null) {
                    ((DuoDrawerLayout) drawerBinding.drawerLayout).closeDrawer();
                    ActivityMainBinding mainBinding = mainActivity.activityMainBinding;
                    if (mainBinding != null) {
                        mainBinding.viewPager.setCurrentItem(0);
                        // Same preload rule as action 0: a load starts only at a count of exactly
                        // 4 with no cached ad.
                        if (MainActivity.reviewPromptCount == 4 && AdHolder.interstitialAd == null) {
                            InterstitialAd.load(mainActivity, AdHelper.admobMainInterstitialAdId, new AdRequest.Builder().build(), new AdLoadCallback());
                        }
                        MainActivity.reviewPromptCount++;
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("activityDrawerBinding");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNull(view);
                // Dial-pad key: the clicked view must be non-null and is passed along with the
                // digit.
                mainActivity.appendDigit(view, "1");
                return;
        }
    }
}
