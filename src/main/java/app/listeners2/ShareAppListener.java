/*
 * Handles two click actions: action 0 closes the side drawer and opens the system share chooser
 * with a plain-text invitation containing the app's store address, and any other action appends #
 * through the activity's dialer input.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.eltaria.dialer.phone.activities.MainActivity;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

import databinding.ActivityDrawerBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ShareAppListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public ShareAppListener(MainActivity mainActivity, int action) {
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
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // The package name makes the shared address point at this package's own
                    // listing.
                    String storeUrl = "https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName();
                    intent.setType("text/plain");
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Phone");
                    // trimIndent drops the blank first and last lines and the common leading
                    // spaces, so the text becomes the invitation sentence, an empty line, and the
                    // address on its own line.
                    intent.putExtra(Intent.EXTRA_TEXT, StringsKt.trimIndent("\n                         Install Intuitive and easy-to-use phone app to block unwanted calls and enjoy fully featured phone calling experience:\n\n                         " + Uri.parse(storeUrl) + "\n                         "));
                    // Wrapping the intent in createChooser asks the user every time, with the
                    // title Phone, instead of going straight to a remembered default share target.
                    mainActivity.startActivity(Intent.createChooser(intent, "Phone"));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("activityDrawerBinding");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNull(view);
                mainActivity.appendDigit(view, "#");
                return;
        }
    }
}
