/*
 * Routes a click to one of several screens by the integer action fixed at construction, casting
 * the stored target to the type that action expects. Actions 0 to 5 close the drawer task, pick a
 * contact, dismiss a dialog, open the main dialer screen, gate the block-number dialog behind an
 * interstitial counter, and type a keypad digit. Any other value opens a native-ad dialog from the
 * tools fragment. The ad gating reads and writes MainActivity.reviewPromptCount and
 * AdHolder.interstitialAd, static state that NavClickListener's settings branch also drives.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdRequest;
import ads.AdHolder;
import ads.AdLoadCallback;
import app.ads2.AdHelper;
import app.callrecorder.ui.DialogDismissListener;
import app.contacts.ContactsFragment;
import app.contacts.ToolsFragment;
import databinding.NativeAdDialogBinding;
import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity;
import com.peltanor.callrecorder.autocallrecord.activity.SelectedListActivity;
import com.eltaria.dialer.phone.activities.CallingActivity;
import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.activities.ManageBlockedNumbersActivity;
import settings.AppSettings;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value outside 0 to 5 takes the default branch.
     */
    public final int action;
    /**
     * Must be the type the chosen action casts to, or onClick throws ClassCastException.
     */
    public final Object target;

    public ActionClickListener2(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                DrawerActivity drawerActivity = (DrawerActivity) target;
                // Finishes this activity and every activity below it in the same task.
                drawerActivity.finishAffinity();
                return;
            case 1:
                SelectedListActivity selectedListActivity = (SelectedListActivity) target;
                // Request code 5 tags the picked contact when it comes back to this activity's
                // onActivityResult.
                selectedListActivity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 5);
                return;
            case 2:
                ((AlertDialog) target).dismiss();
                return;
            case 3:
                CallingActivity callingActivity = (CallingActivity) target;
                Intent intent = new Intent(callingActivity.getApplicationContext(), MainActivity.class);
                // NO_HISTORY keeps the launched main screen out of the back stack once the user
                // leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                callingActivity.startActivity(intent);
                return;
            case 4:
                ManageBlockedNumbersActivity manageBlockedNumbersActivity = (ManageBlockedNumbersActivity) target;
                // Every third click shows the loaded interstitial; the second click starts loading one.
                if (MainActivity.reviewPromptCount >= 3) {
                    if (AdHolder.interstitialAd != null) {
                        InterstitialAd interstitialAd = AdHolder.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.show(manageBlockedNumbersActivity);
                        }
                        InterstitialAd currentAd = AdHolder.interstitialAd;
                        if (currentAd != null) {
                            // The activity's own callback receives the ad's full-screen events;
                            // this branch does not open the add dialog itself.
                            currentAd.setFullScreenContentCallback(new ManageBlockedNumbersActivity.AdCallbackListener(manageBlockedNumbersActivity));
                        }
                    } else {
                        // With no ad loaded yet, the third click still opens the dialog, so the
                        // action is not lost.
                        manageBlockedNumbersActivity.showAddBlockNumberDialog();
                    }
                    // Resetting to 1 rather than 0 restarts the cycle: count 1 opens the dialog
                    // and becomes 2, count 2 opens it, loads if needed and becomes 3, and count 3
                    // is the ad click again.
                    MainActivity.reviewPromptCount = 1;
                    return;
                } else {
                    manageBlockedNumbersActivity.showAddBlockNumberDialog();
                    if (MainActivity.reviewPromptCount == 2) {
                        // Loading is skipped while an ad is already held, so a ready ad is not
                        // replaced.
                        if (AdHolder.interstitialAd == null) {
                            String appOpenAdUnitId = AdHelper.admobMainInterstitialAdId;
                            AdRequest.Builder builder = new AdRequest.Builder();
                            AdRequest adRequest = builder.build();
                            AdLoadCallback adLoadCallback = new AdLoadCallback();
                            // The result goes to AdLoadCallback; this branch stores nothing, and
                            // the third click reads AdHolder.interstitialAd.
                            InterstitialAd.load(manageBlockedNumbersActivity, appOpenAdUnitId, adRequest, adLoadCallback);
                        }
                    }
                    MainActivity.reviewPromptCount++;
                    return;
                }
            case 5:
                ContactsFragment contactsFragment = (ContactsFragment) target;
                contactsFragment.insertDigit(view, "5");
                return;
            default:
                ToolsFragment toolsFragment = (ToolsFragment) target;
                LayoutInflater layoutInflater = toolsFragment.getLayoutInflater();
                NativeAdDialogBinding binding = NativeAdDialogBinding.inflate(layoutInflater);
                AlertDialog dialog = new AlertDialog.Builder(toolsFragment.requireContext()).create();
                Window window = dialog.getWindow();
                if (window != null) {
                    // A transparent window background lets only the inflated layout's own drawing
                    // show around the content.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                binding.closeButton.setOnClickListener(new DialogDismissListener(dialog, 1));
                binding.actionButton.setOnClickListener(new ActionClickListener(4, toolsFragment));
                // The native ad is requested into the dialog's frame before the dialog is shown.
                new AppSettings(toolsFragment.requireContext()).loadNativeAd(binding.adFrame, binding.adPlaceholder, binding.nativeAdLayout.nativeAdView, AdHelper.admobMainNativeAdId);
                dialog.setView(binding.getRoot());
                dialog.show();
                return;
        }
    }
}
