package app.listeners2;

import android.util.Log;
import android.view.View;

import ads.AdHolder;
import ads.AdLoadCallback;
import app.ads2.AdHelper;
import bb.g_2;
import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.activities.MainActivity.TabOneAdCallback;
import databinding.ActivityDrawerBinding;
import databinding.ActivityMainBinding;
import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

/**
 * Kind 0 is the drawer item that opens tab 1 and counts clicks toward an interstitial ad. Any
 * other kind appends digit "9" to the dialled number.
 */
public final class MainDrawerClickHandler implements View.OnClickListener{

    public final int kind;
    public final MainActivity activity;

    public MainDrawerClickHandler(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                int i = MainActivity.reviewPromptCount;
                g_2.f(mainActivity, "this$0");
                // reviewPromptCount is a static counter shared across MainActivity instances. Here
                // it counts clicks on this item.
                int i2 = MainActivity.reviewPromptCount;
                // Starting from a count of 1, the clicks at counts 1 to 4 only navigate and
                // increment. The click at 4 also starts the ad load, and the click at 5 tries to
                // show the ad and resets the count to 1.
                if (i2 >= 5) {
                    b5.a_2 interstitialAd = AdHolder.interstitialAd;
                    // When an ad is shown, this handler neither closes the drawer nor switches the
                    // tab.
                    if (interstitialAd != null) {
                        interstitialAd.e(mainActivity);
                        b5.a_2 interstitialAd2 = AdHolder.interstitialAd;
                        if (interstitialAd2 != null) {
                            interstitialAd2.c(new TabOneAdCallback(mainActivity));
                        }
                    } else {
                        // With no ad loaded, the click navigates directly, and the count still
                        // resets below.
                        ActivityDrawerBinding activityDrawerBinding = mainActivity.drawerBinding;
                        if (activityDrawerBinding != null) {
                            ((DuoDrawerLayout) activityDrawerBinding.drawerLayout).a();
                            ActivityMainBinding activityMainBinding = mainActivity.mainBinding;
                            if (activityMainBinding != null) {
                                activityMainBinding.viewPager.setCurrentItem(1);
                                String str = MainActivity.reviewPromptCount + ", ad is null";
                                g_2.f(str, "value");
                                Log.d("counter", str);
                            } else {
                                g_2.j("activityMainBinding");
                                throw null;
                            }
                        } else {
                            g_2.j("activityDrawerBinding");
                            throw null;
                        }
                    }
                    // The count resets whether or not the ad was shown.
                    MainActivity.reviewPromptCount = 1;
                    return;
                } else {
                    String valueOf = String.valueOf(i2);
                    g_2.f(valueOf, "value");
                    Log.d("counter", valueOf);
                    ActivityDrawerBinding activityDrawerBinding2 = mainActivity.drawerBinding;
                    if (activityDrawerBinding2 != null) {
                        ((DuoDrawerLayout) activityDrawerBinding2.drawerLayout).a();
                        ActivityMainBinding activityMainBinding2 = mainActivity.mainBinding;
                        if (activityMainBinding2 != null) {
                            activityMainBinding2.viewPager.setCurrentItem(1);
                            // The load starts one click early, so an ad can be ready for the click
                            // at count 5. It is skipped when an ad is already held.
                            if (MainActivity.reviewPromptCount == 4 && AdHolder.interstitialAd == null) {
                                String str2 = AdHelper.appOpenAdUnitId;
                                r4.e_2.a_2 builder = new r4.e_2.a_2();
                                b5.a_2.b(mainActivity, str2, new r4.e_2(builder), new AdLoadCallback());
                            }
                            // Incremented only after a successful navigation.
                            MainActivity.reviewPromptCount++;
                            return;
                        } else {
                            g_2.j("activityMainBinding");
                            throw null;
                        }
                    } else {
                        g_2.j("activityDrawerBinding");
                        throw null;
                    }
                }
            default:
                // The clicked view must be non-null, because appendDigit receives it together with
                // the digit.
                MainActivity dialerActivity = this.activity;
                int i3 = MainActivity.reviewPromptCount;
                g_2.f(dialerActivity, "this$0");
                g_2.c(view);
                dialerActivity.appendDigit(view, "9");
                return;
        }
    }

}
