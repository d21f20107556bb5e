/*
 * Dispatches a click by integer action: open the privacy policy in the in-app browser, send a DTMF
 * 0 during a call, type 7 on the dialer, leave settings for the drawer behind the interstitial
 * counter, or open the app's store page. Any other action calls performAction on a ClickTarget.
 * The settings branch shares MainActivity.reviewPromptCount and AdHolder.interstitialAd with
 * ActionClickListener2's block-number branch, so clicks on either advance one cycle.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.peltanor.callrecorder.autocallrecord.activity.BrowserActivity;
import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity;
import com.eltaria.dialer.phone.activities.CallingActivity;
import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.activities.SettingsActivity;

import com.google.android.gms.ads.AdRequest;
import ads.AdHolder;
import ads.AdLoadCallback;
import app.ads2.AdHelper;
import app.contacts.ToolsFragment;
import controls.ClickTarget;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class NavClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public NavClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The recorder's splash screen and the main screen's drawer both open the privacy policy.
                Activity splashActivity = (Activity) target;
                // Casting only to Activity is what lets both screens share this action.
                Intent intent = new Intent(splashActivity, BrowserActivity.class);
                // The address travels as an extra under the key privacy_policy_url, which the
                // browser screen must read with that same key.
                intent.putExtra("privacy_policy_url", "http://privacy.example/");
                splashActivity.startActivity(intent);
                return;
            case 1:
                CallingActivity callingActivity = (CallingActivity) target;
                // The key goes as a char, unlike the keypad actions, which pass digit strings.
                callingActivity.sendDtmfKey('0');
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.appendDigit(view, "7");
                return;
            case 3:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                // Every third click shows the loaded interstitial; the second click starts loading one.
                if (MainActivity.reviewPromptCount >= 3) {
                    if (AdHolder.interstitialAd != null) {
                        InterstitialAd interstitialAd = AdHolder.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.show(settingsActivity);
                        }
                        InterstitialAd currentAd = AdHolder.interstitialAd;
                        if (currentAd != null) {
                            // The settings screen's callback gets the ad's full-screen events;
                            // this path does not start the drawer screen itself.
                            currentAd.setFullScreenContentCallback(new SettingsActivity.SettingsAdCallback(settingsActivity));
                        }
                    } else {
                        // With no ad ready, the third click goes straight to the drawer screen.
                        settingsActivity.startActivity(new Intent(settingsActivity, DrawerActivity.class));
                        AdHolder.interstitialAd = null;
                    }
                    // Reset to 1: count 1 opens the drawer and becomes 2, count 2 opens it, loads
                    // an ad if none is held and becomes 3, count 3 is the ad click.
                    MainActivity.reviewPromptCount = 1;
                    return;
                } else {
                    settingsActivity.startActivity(new Intent(settingsActivity, DrawerActivity.class));
                    if (MainActivity.reviewPromptCount == 2) {
                        if (AdHolder.interstitialAd == null) {
                            String appOpenAdUnitId = AdHelper.admobMainInterstitialAdId;
                            AdRequest.Builder builder = new AdRequest.Builder();
                            InterstitialAd.load(settingsActivity, appOpenAdUnitId, builder.build(), new AdLoadCallback());
                        }
                    }
                    MainActivity.reviewPromptCount++;
                    return;
                }
            case 4:
                ToolsFragment toolsFragment = (ToolsFragment) target;
                StringBuilder storeLink = new StringBuilder("https://play.google.com/store/apps/details?id=");
                Context context = toolsFragment.requireContext();
                // The link ends with this app's own package name, so it points at this app's store
                // listing.
                storeLink.append(context.getPackageName());
                Intent storeIntent = new Intent(Intent.ACTION_VIEW);
                storeIntent.setData(Uri.parse(storeLink.toString()));
                toolsFragment.startActivity(storeIntent);
                return;
            default:
                ((ClickTarget) target).performAction();
                return;
        }
    }
}
