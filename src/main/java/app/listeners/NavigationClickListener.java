/*
 * Routes a click by kind: rewinding the player five seconds, opening the app's store page,
 * dismissing a dialog, revealing the contacts search box, typing # on the dialer, or opening the
 * blocked-numbers or drawer screen. The last two share the static MainActivity.reviewPromptCount
 * with SettingsClickListener, so taps on all these screens advance one common cycle. Counts 1 and
 * 2 open the screen directly, and count 2 also requests an interstitial when AdHolder holds none.
 * Count 3 shows the held ad if one is loaded and resets the count to 1.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity;
import com.peltanor.callrecorder.autocallrecord.activity.MusicPlayerActivity;
import com.peltanor.callrecorder.autocallrecord.activity.SplashActivity;
import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.activities.ManageBlockedNumbersActivity;
import com.eltaria.dialer.phone.activities.SettingsActivity;

import app.ads2.AdHelper;
import com.google.android.gms.ads.AdRequest;
import ads.AdHolder;
import ads.AdLoadCallback;
import app.contacts.ContactsFragment;
import app.contacts.OpenDrawerAdCallback;
import app.contacts.ToolsFragment;
import databinding.DialogContactsListBinding;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0:
                MusicPlayerActivity playerActivity = (MusicPlayerActivity)this.target;
                // Subtracts in long arithmetic. For example, at 12000 ms the target is 7000 ms,
                // while at 3000 ms it is -2000 and the branch below does nothing.
                long rewindPosition = ((long)playerActivity.mediaPlayer.getCurrentPosition()) - (long)5000;
                // A position of exactly 5000 ms yields 0, which fails the strict test, so the
                // player only seeks when a positive target remains.
                if (rewindPosition > 0L) {
                    playerActivity.currentTimeText.setText(MusicPlayerActivity.formatTime(rewindPosition));
                    playerActivity.mediaPlayer.seekTo((int)rewindPosition);
                }
                break;
            case 1:
                SplashActivity splashActivity = (SplashActivity)this.target;
                try {
                    splashActivity.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.peltanor.callrecorder.autocallrecord"))
                    );
                } catch (ActivityNotFoundException e) {
                    // Reached only when no installed app handles the VIEW intent for the store
                    // page.
                    Toast.makeText(splashActivity, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                ((androidx.appcompat.app.AlertDialog)this.target).dismiss();
                break;
            case 5:
                ContactsFragment contactsFragment = (ContactsFragment)this.target;
                contactsFragment.insertDigit(view, "#");
                break;
            case 4:
                SettingsActivity settingsActivity = (SettingsActivity)this.target;
                // Every third tap shows the loaded interstitial before opening the screen
                if (MainActivity.reviewPromptCount >= 3) {
                    InterstitialAd shownAd = AdHolder.interstitialAd;
                    if (shownAd != null) {
                        shownAd.show(settingsActivity);

                        // Reads the shared holder again after show rather than reusing the local,
                        // and attaches the callback built from settingsActivity only if the holder
                        // still holds an ad.
                        shownAd = AdHolder.interstitialAd;
                        if (shownAd != null) {shownAd.setFullScreenContentCallback(new SettingsActivity.BlockedNumbersAdCallback(settingsActivity));}
                    } else {
                        settingsActivity.startActivity(new Intent(settingsActivity,
                                ManageBlockedNumbersActivity.class));
                        AdHolder.interstitialAd = null;
                    }
                    // Resets after the third tap whether or not an ad was available, restarting
                    // the three-tap cycle.
                    MainActivity.reviewPromptCount = 1;
                } else {
                    settingsActivity.startActivity(new Intent(settingsActivity,
                            ManageBlockedNumbersActivity.class));
                    // Requests a load only on the second tap and only when the holder is empty, so
                    // the request goes out one tap before the show check.
                    if (MainActivity.reviewPromptCount == 2
                            && AdHolder.interstitialAd == null) {
                        String adUnitId = AdHelper.admobMainInterstitialAdId;
                        AdRequest.Builder requestBuilder = new AdRequest.Builder();
                        InterstitialAd.load(settingsActivity, adUnitId, requestBuilder.build(), new AdLoadCallback());
                    }
                    // For example, count 1 becomes 2 and count 2 becomes 3, which the next tap
                    // treats as the show tap.
                    MainActivity.reviewPromptCount++;
                }
                break;
            case 3:
                // Only the search input's visibility changes; its text and focus are left as they
                // are.
                DialogContactsListBinding dialogBinding = (DialogContactsListBinding)this.target;
                ((EditText)dialogBinding.searchInput).setVisibility(View.VISIBLE);
                break;
            default:
                ToolsFragment toolsFragment = (ToolsFragment)this.target;
                InterstitialAd drawerAd;
                // Every third tap shows the loaded interstitial before opening the drawer screen
                if (MainActivity.reviewPromptCount >= 3) {
                    drawerAd = AdHolder.interstitialAd;
                    if (drawerAd != null) {
                        drawerAd.show(toolsFragment.requireActivity());

                        drawerAd = AdHolder.interstitialAd;
                        if (drawerAd != null) {drawerAd.setFullScreenContentCallback(new OpenDrawerAdCallback(toolsFragment));}
                    } else {
                        toolsFragment.startActivity(new Intent(toolsFragment.requireContext(), DrawerActivity.class));
                    }
                    MainActivity.reviewPromptCount = 1;
                } else {
                    toolsFragment.startActivity(new Intent(toolsFragment.requireContext(), DrawerActivity.class));
                    // Inside this else branch the count is below 3, so this test passes only at
                    // count 2 and only while no ad is held.
                    if (MainActivity.reviewPromptCount >= 2 && AdHolder.interstitialAd == null) {
                        Context context = toolsFragment.requireContext();
                        InterstitialAd.load(context,
                                AdHelper.admobMainInterstitialAdId,
                                new AdRequest.Builder().build(),
                                new AdLoadCallback());
                    }
                    MainActivity.reviewPromptCount++;
                }
        }
    }
}
