package app.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity;
import com.eltaria.dialer.phone.activities.MainActivity;

import ads.AdHolder;
import databinding.ActivityMainBinding;

/**
 * clickType 0 opens DrawerActivity under the shared ad counter. Any other value opens
 * show-or-create contact for the typed number.
 */
public final class MainActivityNavClickListener
        implements View.OnClickListener {

    public final int clickType;

    public final MainActivity activity;

    public /* synthetic */ MainActivityNavClickListener(MainActivity activity, int n) {
        this.clickType = n;
        this.activity = activity;
    }

    public final void onClick(final View v) {

        switch (this.clickType) {

            case 0:

                int i = MainActivity.reviewPromptCount;
                bb.g_2.f(this.activity, "this$0");

                // This uses the same static counter and rule as MainActivityClickListener. Counts
                // 1 to 4 open the drawer screen and increment, and at 5 or more an ad is shown if
                // loaded, then the count resets to 1.
                if (MainActivity.reviewPromptCount >= 5) {
                    b5.a_2 interstitialAd = AdHolder.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.e(this.activity);
                        b5.a_2 interstitialAd2 = AdHolder.interstitialAd;
                        if (interstitialAd2 != null) {
                            interstitialAd2.c(new MainActivity.DrawerAdCallback(this.activity));
                        }
                    } else {
                        // With no ad loaded, the drawer screen opens directly so the click is not
                        // lost.
                        this.activity.startActivity(new Intent(this.activity, DrawerActivity.class));
                        admanager.AdManager.adClickCount = MainActivity.reviewPromptCount;

                        final LifecycleCoroutineScopeImpl lifecycleScopeOf = app.ads2.AdHelper.lifecycleScopeOf(this.activity);
                        final mb.c_2 dispatcher = ib.k0_2.a;
                        c1.a_2.s(lifecycleScopeOf, lb.n_2.a, new MainActivity.DrawerCloseDelayCoroutine(this.activity, null), 2);

                        String s = MainActivity.reviewPromptCount + ", ad is null";
                        bb.g_2.f(s, "value");
                        Log.d("counter", s);
                    }
                    MainActivity.reviewPromptCount = 1;
                } else {
                    String s = String.valueOf(MainActivity.reviewPromptCount);
                    bb.g_2.f(s, "value");
                    Log.d("counter", s);

                    this.activity.startActivity(new Intent(this.activity, DrawerActivity.class));
                    admanager.AdManager.adClickCount = MainActivity.reviewPromptCount;

                    final LifecycleCoroutineScopeImpl lifecycleScopeOf2 = app.ads2.AdHelper.lifecycleScopeOf(this.activity);
                    final mb.c_2 dispatcher = ib.k0_2.a;
                    c1.a_2.s(lifecycleScopeOf2, lb.n_2.a, new MainActivity.DrawerCloseDelayRetryCoroutine(this.activity, null), 2);

                    // An ad is preloaded at count 4 only when none is held, one click before the
                    // threshold.
                    if (MainActivity.reviewPromptCount == 4 && AdHolder.interstitialAd == null) {
                        String adUnitId = app.ads2.AdHelper.appOpenAdUnitId;
                        r4.e_2.a_2 requestBuilder = new r4.e_2.a_2();
                        b5.a_2.b(this.activity, adUnitId, new r4.e_2(requestBuilder), new ads.AdLoadCallback());
                    }

                    // The increment runs after the preload check, so the check sees 4 and the next
                    // click sees 5.
                    ++MainActivity.reviewPromptCount;
                }

                break;

            default:

                int count = MainActivity.reviewPromptCount;
                bb.g_2.f(this.activity, "this$0");

                ActivityMainBinding binding = this.activity.mainBinding;
                if (binding == null) {
                    bb.g_2.j("activityMainBinding");
                    throw null;
                }

                String s2 = binding.dialpad.numberInput.getText().toString();
                // An empty number does nothing and no activity is started.
                if (s2.length() > 0) {
                    final Intent secondaryActivity = new Intent("com.android.contacts.action.SHOW_OR_CREATE_CONTACT", ContactsContract.Contacts.CONTENT_URI);
                    secondaryActivity.setData(Uri.parse("tel:" + s2));
                    this.activity.startActivity(secondaryActivity);
                }
        }
    }
}
