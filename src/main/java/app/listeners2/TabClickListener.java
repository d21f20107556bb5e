package app.listeners2;

import android.view.View;

import com.eltaria.dialer.phone.activities.MainActivity;

import ads.AdHolder;
import ads.AdLoadCallback;
import x3.ActivityMainBinding;
import app.ads2.AdHelper;

/**
 * Mode 0 is a tab click that moves the pager to page 0. Any other mode appends the digit "4" to
 * the dialpad.
 */
public final class TabClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        int selectedMode = mode;
        MainActivity activity = this.activity;
        switch (selectedMode) {
            case 0:
                int reviewPromptCount = MainActivity.reviewPromptCount;
                bb.g_2.f(activity, "this$0");

                ActivityMainBinding activityMainBinding = activity.mainBinding;
                if (activityMainBinding == null) {
                    bb.g_2.j("activityMainBinding");
                    throw null;
                }
                activityMainBinding.viewPager.setCurrentItem(0);

                // Once the shared count is at least 2, an ad is requested only while
                // AdHolder.interstitialAd is null, so an ad already held is not reloaded.
                if (MainActivity.reviewPromptCount >= 2 && AdHolder.interstitialAd == null) {
                    String adUnitId = AdHelper.appOpenAdUnitId;
                    r4.e_2.a_2 requestBuilder = new r4.e_2.a_2();
                    b5.a_2.b(activity, adUnitId, new r4.e_2(requestBuilder), new AdLoadCallback());
                }
                // The count is static and is also raised by PageTabClickListener and
                // AdTabClickListener, so clicks on all tabs add up.
                MainActivity.reviewPromptCount++;
                break;
            default:
                int reviewPromptCount1 = MainActivity.reviewPromptCount;
                bb.g_2.f(activity, "this$0");

                bb.g_2.c(view);
                activity.appendDigit(view, "4");
                break;
        }
    }

    public TabClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }
}
