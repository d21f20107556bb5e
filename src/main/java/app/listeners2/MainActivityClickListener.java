/*
 * Handles the main screen's click events, with clickType choosing one of three actions: appending
 * the digit "0", placing a call with the dialpad number, or a counted step that closes the drawer
 * and shows page 2 of the view pager. The counted step shares the static
 * MainActivity.reviewPromptCount and AdHolder.interstitialAd with other listeners. It uses them to
 * show an interstitial once the count reaches 5, and to start loading one ahead of time at 4.
 */
package app.listeners2;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.view.View;

import com.eltaria.dialer.phone.activities.MainActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.eltaria.dialer.phone.activities.TabTwoAdCallback;
import com.eltaria.dialer.phone.utils.PhoneUtils;

import ads.AdHolder;
import databinding.ActivityDrawerBinding;
import databinding.ActivityMainBinding;
import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

public final class MainActivityClickListener implements View.OnClickListener {
    /**
     * A value of 1 places a call and 0 runs the counted drawer step. Any other value appends "0",
     * because the default label catches it.
     */
    public final int clickType;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity, int n) {
        this.clickType = n;
        this.activity = activity;
    }

    public final void onClick(View v) {
        final MainActivity mainActivity = this.activity;
        switch (clickType) {
            default: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNull(v);
                mainActivity.appendDigit(v, "0");
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ActivityMainBinding binding = mainActivity.mainBinding;
                // throwUninitializedPropertyAccessException always throws, so the following throw
                // null is never reached and only ends the branch for the compiler.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                    throw null;
                }
                // The number is read from the dialpad text field at click time, and onBackPressed
                // runs only after placeCallWithSim returns.
                PhoneUtils.placeCallWithSim(mainActivity, binding.dialpad.edtPhoneNumber.getText().toString());
                mainActivity.onBackPressed();
                break;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Here is a trace from a count of 3: the click goes to page 2 and the count
                // becomes 4. The next click starts an ad load and the count becomes 5. The click
                // after that tries to show the ad and resets the count to 1.
                if (MainActivity.reviewPromptCount >= 5) {
                    InterstitialAd interstitialAd = AdHolder.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(mainActivity);
                        // The field is read again after show() rather than reused, and setFullScreenContentCallback is called
                        // only if it is still non-null.
                        InterstitialAd interstitialAd2 = AdHolder.interstitialAd;
                        if (interstitialAd2 != null) {
                            interstitialAd2.setFullScreenContentCallback(new TabTwoAdCallback(mainActivity));
                        }
                    } else {
                        // With no ad loaded, this branch closes the drawer and switches to page 2
                        // as the counting branch does, so the click still navigates. The ad-shown
                        // branch does neither here.
                        ActivityDrawerBinding drawerBinding = mainActivity.drawerBinding;
                        if (drawerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activityDrawerBinding");
                            throw null;
                        }
                        DuoDrawerLayout duoDrawerLayout = (DuoDrawerLayout)drawerBinding.drawerLayout;
                        duoDrawerLayout.closeDrawer();
                        ActivityMainBinding mainBinding = mainActivity.mainBinding;
                        if (mainBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                            throw null;
                        }
                        mainBinding.viewPager.setCurrentItem(2);
                        final String message = MainActivity.reviewPromptCount + ", ad is null";
                        Intrinsics.checkNotNullParameter(message, "value");
                        Log.d("counter", message);
                    }
                    // The count restarts at 1 whether or not an ad was shown, so the next ad
                    // attempt comes after four more counted clicks.
                    MainActivity.reviewPromptCount = 1;
                } else {
                    final String value = String.valueOf(MainActivity.reviewPromptCount);
                    Intrinsics.checkNotNullParameter(value, "value");
                    Log.d("counter", value);
                    ActivityDrawerBinding drawerBinding = mainActivity.drawerBinding;
                    if (drawerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activityDrawerBinding");
                        throw null;
                    }
                    DuoDrawerLayout duoDrawerLayout2 = (DuoDrawerLayout)drawerBinding.drawerLayout;
                    duoDrawerLayout2.closeDrawer();
                    ActivityMainBinding mainBinding = mainActivity.mainBinding;
                    if (mainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                        throw null;
                    }
                    mainBinding.viewPager.setCurrentItem(2);
                    // At a count of 4, a load is started only if no ad is held. The result goes to
                    // AdLoadCallback, so an ad may be ready when the count reaches 5 on the next
                    // click.
                    if (MainActivity.reviewPromptCount == 4) {
                        InterstitialAd interstitialAd3 = AdHolder.interstitialAd;
                        if (interstitialAd3 == null) {
                            String adUnitId = app.ads2.AdHelper.admobMainInterstitialAdId;
                            AdRequest.Builder requestBuilder = new AdRequest.Builder();
                            InterstitialAd.load(mainActivity, adUnitId, requestBuilder.build(), new ads.AdLoadCallback());
                        }
                    }
                    // The increment runs after the count-4 check, so the load is triggered on the
                    // click that moves the count from 4 to 5.
                    ++MainActivity.reviewPromptCount;
                }
                break;
            }
        }
    }
}
