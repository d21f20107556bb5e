/*
 * Handles a click for MainActivity in one of two modes fixed at construction. Mode 0 switches the
 * main view pager to page 2 and uses the shared static counter MainActivity.reviewPromptCount to
 * decide when an interstitial is preloaded and when the one held in AdHolder.interstitialAd is
 * shown. Any other mode appends the digit "6" through activity.appendDigit. The counter is also
 * incremented by PageTabClickListener and TabClickListener, so clicks on any of these tabs move it
 * toward the show threshold.
 */
package app.listeners2;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.view.View;

import com.eltaria.dialer.phone.activities.MainActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.eltaria.dialer.phone.activities.TabTwoNoDrawerAdCallback;

import ads.AdHolder;
import ads.AdLoadCallback;
import databinding.ActivityMainBinding;
import app.ads2.AdHelper;

public final class AdTabClickListener implements View.OnClickListener {
    /**
     * 0 selects the tab behaviour; every other value selects digit entry.
     */
    public final int mode;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        int selectedMode = mode;
        MainActivity activity = this.activity;
        switch (selectedMode) {
            case 0:
                // Throws if the activity given to the constructor was null, before any counter or
                // ad state is touched.
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // With the counter at 3 or more the ad branch runs and resets the counter. At 1 or
                // 2 control falls through to the plain page switch below.
                if (MainActivity.reviewPromptCount >= 3) {
                    InterstitialAd interstitialAd = AdHolder.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(activity);

                        // The static field is read again and null-checked before the callback is
                        // attached, so a null here only skips attaching TabTwoNoDrawerAdCallback.
                        InterstitialAd interstitialAd2 = AdHolder.interstitialAd;
                        if (interstitialAd2 != null) {
                            interstitialAd2.setFullScreenContentCallback(new TabTwoNoDrawerAdCallback(activity));
                        }
                    } else {
                        // With no ad ready, the page switch happens here instead, so the tab still
                        // moves.
                        ActivityMainBinding activityMainBinding = activity.mainBinding;
                        if (activityMainBinding == null) {
                            // throwUninitializedPropertyAccessException always throws, so the
                            // following throw null is never reached; an unset binding ends the
                            // click with an exception.
                            Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                            throw null;
                        }
                        activityMainBinding.viewPager.setCurrentItem(2);
                        Log.d("counter", MainActivity.reviewPromptCount + ", ad is null");
                    }
                    // Reset to 1, not 0. Traced: at 1 the next click switches pages and raises it
                    // to 2; at 2 the next click also requests a load and raises it to 3; at 3 the
                    // ad branch runs again.
                    MainActivity.reviewPromptCount = 1;
                    break;
                }

                Log.d("counter", String.valueOf(MainActivity.reviewPromptCount));
                ActivityMainBinding activityMainBinding2 = activity.mainBinding;
                if (activityMainBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                    throw null;
                }
                activityMainBinding2.viewPager.setCurrentItem(2);

                // The load is requested one step before the show threshold, and only while no ad
                // is held; AdLoadCallback receives the result.
                if (MainActivity.reviewPromptCount >= 2 && AdHolder.interstitialAd == null) {
                    String adUnitId = AdHelper.admobMainInterstitialAdId;
                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    InterstitialAd.load(activity, adUnitId, requestBuilder.build(), new AdLoadCallback());
                }
                MainActivity.reviewPromptCount++;
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Throws if the clicked view is null, before appendDigit receives it.
                Intrinsics.checkNotNull(view);
                activity.appendDigit(view, "6");
                break;
        }
    }

    public AdTabClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }
}
