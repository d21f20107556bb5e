/*
 * On a tap, finishes the SIM-selection activity. If the remember flag is set, it first stores the
 * label of the first SimAccount in the list as the remembered SIM for the dialed number, in the
 * app's shared preferences.
 */
package app.listeners2;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.eltaria.dialer.phone.activities.SelectSimActivity;
import com.eltaria.dialer.phone.utils.App;
import com.eltaria.dialer.phone.utils.AppPreferences;

import java.util.ArrayList;

import models.SimAccount;
import android.content.Context;

public final class FirstSimFinishListener implements View.OnClickListener {
    /**
     * A mutable holder read at tap time, so changes made to it after construction are seen.
     */
    public final Ref.BooleanRef rememberChecked;
    public final String number;
    public final ArrayList simCardLabels;
    public final SelectSimActivity activity;

    public FirstSimFinishListener(Ref.BooleanRef isCheckBoxChecked, String number, ArrayList simCardLabels, SelectSimActivity selectSimActivity) {
        this.rememberChecked = isCheckBoxChecked;
        this.number = number;
        this.simCardLabels = simCardLabels;
        this.activity = selectSimActivity;
    }

    @Override
    public final void onClick(View view) {
        Ref.BooleanRef rememberChecked = this.rememberChecked;
        Intrinsics.checkNotNullParameter(rememberChecked, "$isCheckBoxChecked");
        Intrinsics.checkNotNullParameter(number, "$number");
        ArrayList simCardLabels = this.simCardLabels;
        Intrinsics.checkNotNullParameter(simCardLabels, "$simCardLabels");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (rememberChecked.element) {
            // Index 0 is the first SIM. The list must hold at least one element, and that element
            // must be a SimAccount or the cast throws.
            String label = ((SimAccount) simCardLabels.get(0)).label;
            Intrinsics.checkNotNullParameter(label, "simLabel");
            if (AppPreferences.preferences == null) {
                AppPreferences.preferences = App.ContextHolder.getContext().getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE);
            }
            SharedPreferences sharedPreferences = AppPreferences.preferences;
            Intrinsics.checkNotNull(sharedPreferences);
            // Example: number 555 and label SIM 1 give key remember_sim_555 and value SIM%201.
            // apply writes in the background and replaces any earlier entry for that number.
            sharedPreferences.edit().putString("remember_sim_".concat(number), Uri.encode(label)).apply();
        }
        // Runs whether or not anything was saved, so a tap always closes the screen.
        activity.finish();
    }
}
