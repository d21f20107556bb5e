/*
 * Kind 0 handles a drawer item that leads to pager page 1. It counts its uses in the static
 * MainActivity.reviewPromptCount, which decides when an interstitial ad is shown. Any other kind
 * appends digit 9 on the dialpad. Below a count of 5, a use closes the drawer, switches the pager
 * to index 1 and adds one, preloading an ad at count 4. At 5 or more, the cached ad is shown if
 * there is one; otherwise the drawer is closed and page 1 shown. In both cases the count restarts
 * at 1. Both activity bindings must be set.
 */
package app.listeners2;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.view.View;

import ads.AdHolder;
import ads.AdLoadCallback;
import app.ads2.AdHelper;
import com.eltaria.dialer.phone.activities.MainActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.eltaria.dialer.phone.activities.TabOneAdCallback;
import databinding.ActivityDrawerBinding;
import databinding.ActivityMainBinding;
import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

public final class MainDrawerClickHandler implements View.OnClickListener{

    public final int kind;
    public final MainActivity activity;

    public MainDrawerClickHandler(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Static, so the count carries across handler instances within the process.
                int clickCount = MainActivity.reviewPromptCount;
                if (clickCount >= 5) {
                    InterstitialAd interstitialAd = AdHolder.interstitialAd;
                    if (interstitialAd != null) {
                        // When an ad shows, the drawer and pager are left as they are here.
                        // TabOneAdCallback is attached only after show() has been called.
                        interstitialAd.show(mainActivity);
                        InterstitialAd interstitialAd2 = AdHolder.interstitialAd;
                        if (interstitialAd2 != null) {
                            interstitialAd2.setFullScreenContentCallback(new TabOneAdCallback(mainActivity));
                        }
                    } else {
                        ActivityDrawerBinding activityDrawerBinding = mainActivity.drawerBinding;
                        if (activityDrawerBinding != null) {
                            ((DuoDrawerLayout) activityDrawerBinding.drawerLayout).closeDrawer();
                            ActivityMainBinding activityMainBinding = mainActivity.mainBinding;
                            if (activityMainBinding != null) {
                                activityMainBinding.viewPager.setCurrentItem(1);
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
                    // Reset to 1 rather than 0. Uses with counts 1 to 4 follow, the fourth
                    // preloading an ad, and the next ad attempt comes on the fifth use.
                    MainActivity.reviewPromptCount = 1;
                    return;
                } else {
                    String countText = String.valueOf(clickCount);
                    Intrinsics.checkNotNullParameter(countText, "value");
                    Log.d("counter", countText);
                    ActivityDrawerBinding activityDrawerBinding2 = mainActivity.drawerBinding;
                    if (activityDrawerBinding2 != null) {
                        ((DuoDrawerLayout) activityDrawerBinding2.drawerLayout).closeDrawer();
                        ActivityMainBinding activityMainBinding2 = mainActivity.mainBinding;
                        if (activityMainBinding2 != null) {
                            activityMainBinding2.viewPager.setCurrentItem(1);
                            // The load starts one use before the threshold, so an ad may be ready
                            // at count 5. It is skipped when an ad is already cached, and
                            // AdLoadCallback receives the result.
                            if (MainActivity.reviewPromptCount == 4 && AdHolder.interstitialAd == null) {
                                String adUnitId = AdHelper.admobMainInterstitialAdId;
                                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                                InterstitialAd.load(mainActivity, adUnitId, requestBuilder.build(), new AdLoadCallback());
                            }
                            MainActivity.reviewPromptCount++;
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("activityDrawerBinding");
                        throw null;
                    }
                }
            default:
                MainActivity dialerActivity = this.activity;
                Intrinsics.checkNotNullParameter(dialerActivity, "this$0");
                Intrinsics.checkNotNull(view);
                // The clicked view is passed along with the digit, and it must be non-null.
                dialerActivity.appendDigit(view, "9");
                return;
        }
    }

}
