/*
 * Mode 0 switches MainActivity's pager to page 0 and then increments the shared
 * MainActivity.reviewPromptCount. When the count is at least 2 and no ad is held, it also requests
 * an interstitial, with AdLoadCallback receiving the result. Other modes append the digit "4". The
 * same counter is advanced by PageTabClickListener and AdTabClickListener. Clicks on any of them
 * therefore move toward the count of 3, where AdTabClickListener shows the ad and resets the count
 * to 1.
 */
package app.listeners2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.eltaria.dialer.phone.activities.MainActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

import ads.AdHolder;
import ads.AdLoadCallback;
import databinding.ActivityMainBinding;
import app.ads2.AdHelper;

public final class TabClickListener implements View.OnClickListener {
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
                Intrinsics.checkNotNullParameter(activity, "this$0");

                ActivityMainBinding activityMainBinding = activity.mainBinding;
                if (activityMainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                    throw null;
                }
                // The switch comes before the ad check and does not depend on it.
                activityMainBinding.viewPager.setCurrentItem(0);

                // Traced: count 1 only increments to 2; count 2 with no ad held also requests a
                // load; once an ad is held, later clicks just increment.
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
                activity.appendDigit(view, "4");
                break;
        }
    }

    public TabClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }
}
