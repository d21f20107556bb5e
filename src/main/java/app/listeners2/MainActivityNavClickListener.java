/*
 * Handles two main-screen buttons, chosen by clickType. Case 0 opens DrawerActivity behind the
 * same click counter as MainActivityClickListener, and any other value opens the contacts app to
 * show or create a contact for the dialed number. The counter path reads and writes the static
 * MainActivity.reviewPromptCount and AdHolder.interstitialAd. It also copies the count into
 * AdManager.adClickCount and launches a delay coroutine on the main dispatcher in the activity's
 * lifecycle scope.
 */
package app.listeners2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity;
import com.eltaria.dialer.phone.activities.MainActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.eltaria.dialer.phone.activities.DrawerCloseDelayRetryCoroutine;
import com.eltaria.dialer.phone.activities.DrawerCloseDelayCoroutine;
import com.eltaria.dialer.phone.activities.DrawerAdCallback;

import ads.AdHolder;
import databinding.ActivityMainBinding;

public final class MainActivityNavClickListener
        implements View.OnClickListener {

    public final int clickType;

    public final MainActivity activity;

    public MainActivityNavClickListener(MainActivity activity, int n) {
        this.clickType = n;
        this.activity = activity;
    }

    public final void onClick(final View v) {

        switch (this.clickType) {

            case 0:

                Intrinsics.checkNotNullParameter(this.activity, "this$0");

                // At 5 or more, a loaded ad is shown in place of opening DrawerActivity, and the
                // count is reset. Below 5, the activity opens and the count grows by one.
                if (MainActivity.reviewPromptCount >= 5) {
                    InterstitialAd interstitialAd = AdHolder.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(this.activity);
                        InterstitialAd interstitialAd2 = AdHolder.interstitialAd;
                        if (interstitialAd2 != null) {
                            interstitialAd2.setFullScreenContentCallback(new DrawerAdCallback(this.activity));
                        }
                    } else {
                        this.activity.startActivity(new Intent(this.activity, DrawerActivity.class));
                        // The count is copied before it is reset or incremented. For example, a
                        // count of 5 stores 5 here and then becomes 1, and a count of 3 stores 3
                        // and then becomes 4.
                        admanager.AdManager.adClickCount = MainActivity.reviewPromptCount;

                        final LifecycleCoroutineScopeImpl lifecycleScopeOf = app.ads2.AdHelper.lifecycleScopeOf(this.activity);
                        // This branch uses DrawerCloseDelayCoroutine, while the counting branch
                        // below uses DrawerCloseDelayRetryCoroutine. Both run on
                        // Dispatchers.getMain in the scope that AdHelper.lifecycleScopeOf returns.
                        BuildersKt.launch(lifecycleScopeOf, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DrawerCloseDelayCoroutine(this.activity));

                        String s = MainActivity.reviewPromptCount + ", ad is null";
                        Intrinsics.checkNotNullParameter(s, "value");
                        Log.d("counter", s);
                    }
                    MainActivity.reviewPromptCount = 1;
                } else {
                    String s = String.valueOf(MainActivity.reviewPromptCount);
                    Intrinsics.checkNotNullParameter(s, "value");
                    Log.d("counter", s);

                    this.activity.startActivity(new Intent(this.activity, DrawerActivity.class));
                    admanager.AdManager.adClickCount = MainActivity.reviewPromptCount;

                    final LifecycleCoroutineScopeImpl lifecycleScopeOf2 = app.ads2.AdHelper.lifecycleScopeOf(this.activity);
                    BuildersKt.launch(lifecycleScopeOf2, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DrawerCloseDelayRetryCoroutine(this.activity));

                    // The preload happens only on the click that moves the count from 4 to 5, and
                    // only if no ad is already held. The next click can then show it.
                    if (MainActivity.reviewPromptCount == 4 && AdHolder.interstitialAd == null) {
                        String adUnitId = app.ads2.AdHelper.admobMainInterstitialAdId;
                        AdRequest.Builder requestBuilder = new AdRequest.Builder();
                        InterstitialAd.load(this.activity, adUnitId, requestBuilder.build(), new ads.AdLoadCallback());
                    }

                    ++MainActivity.reviewPromptCount;
                }

                break;

            default:

                Intrinsics.checkNotNullParameter(this.activity, "this$0");

                ActivityMainBinding binding = this.activity.mainBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                    throw null;
                }

                String s2 = binding.dialpad.edtPhoneNumber.getText().toString();
                // An empty dialpad field opens nothing.
                if (s2.length() > 0) {
                    final Intent secondaryActivity = new Intent("com.android.contacts.action.SHOW_OR_CREATE_CONTACT", ContactsContract.Contacts.CONTENT_URI);
                    // setData replaces the contacts URI passed to the constructor, so the intent
                    // carries only the tel: URI with the typed number.
                    secondaryActivity.setData(Uri.parse("tel:" + s2));
                    this.activity.startActivity(secondaryActivity);
                }
        }
    }
}
