/*
 * Handles two click actions: action 0 closes the side drawer and opens the app's own store details
 * page in a viewer, and any other action appends * through the activity's dialer input.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.eltaria.dialer.phone.activities.MainActivity;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

import databinding.ActivityDrawerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RateAppListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public RateAppListener(MainActivity mainActivity, int action) {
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
                    // The address ends with id= followed by the running package name, so it points
                    // at the listing for this package; for a package a.b it ends in id=a.b.
                    String storeUrl = Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", mainActivity.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(storeUrl));
                    // An ACTION_VIEW intent carrying only a data URI lets the system pick
                    // whichever app handles that address.
                    mainActivity.startActivity(intent);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("activityDrawerBinding");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNull(view);
                mainActivity.appendDigit(view, "*");
                return;
        }
    }
}
