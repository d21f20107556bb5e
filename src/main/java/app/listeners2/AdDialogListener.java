/*
 * Handles three click actions on the main screen, chosen by the action number passed to the
 * constructor. Action 0 closes the side drawer and shows a dialog holding a native ad. Action 1
 * appends the digit 2 through the activity's dialer input. Any other value opens a fixed web
 * address in a browser. The dialog's action button gets a new instance of this class with action
 * 2, so tapping it takes the browser branch.
 */
package app.listeners2;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.eltaria.dialer.phone.activities.MainActivity;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

import app.ads2.AdHelper;
import app.callrecorder.ui.DismissClickListener;
import databinding.ActivityDrawerBinding;
import databinding.NativeAdDialogBinding;
import kotlin.jvm.internal.Intrinsics;
import settings.AppSettings;
import android.graphics.Color;

public final class AdDialogListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; only 0 and 1 have their own cases, and every other value falls
     * to the browser branch.
     */
    public final int action;
    public final MainActivity activity;

    public AdDialogListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ActivityDrawerBinding activityDrawerBinding = mainActivity.activityDrawerBinding;
                if (activityDrawerBinding != null) {
                    ((DuoDrawerLayout) activityDrawerBinding.drawerLayout).closeDrawer();
                    NativeAdDialogBinding inflate = NativeAdDialogBinding.inflate(mainActivity.getLayoutInflater());
                    AlertDialog dialog = new AlertDialog.Builder(mainActivity).create();
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // A transparent window background leaves only the inflated layout's own
                        // drawing visible behind the dialog content.
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    inflate.closeButton.setOnClickListener(new DismissClickListener(dialog, 2));
                    inflate.actionButton.setOnClickListener(new AdDialogListener(mainActivity, 2));
                    // The ad is requested into the inflated views before the dialog is shown; the
                    // frame, placeholder and ad view all come from the same binding.
                    new AppSettings(mainActivity).loadNativeAd(inflate.adFrame, inflate.adPlaceholder, inflate.nativeAdLayout.nativeAdView, AdHelper.admobMainNativeAdId);
                    dialog.setView(inflate.getRoot());
                    dialog.show();
                    return;
                }
                // Reached only when activityDrawerBinding is null; this call throws, so the throw
                // null after it is not reached.
                Intrinsics.throwUninitializedPropertyAccessException("activityDrawerBinding");
                throw null;
            case 1:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNull(view);
                mainActivity.appendDigit(view, "2");
                return;
            default:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://apps.example/"));
                try {
                    mainActivity.startActivity(intent);
                    return;
                } catch (RuntimeException e) {
                    Toast.makeText(mainActivity, "No browser found", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
