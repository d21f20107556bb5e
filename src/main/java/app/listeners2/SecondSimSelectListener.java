package app.listeners2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.eltaria.dialer.phone.activities.SelectSimActivity;
import com.eltaria.dialer.phone.utils.App;
import com.eltaria.dialer.phone.utils.AppPreferences;

import java.util.ArrayList;

import models.SimAccount;

/**
 * Handles choosing the second SIM. When remembering is on, the label of simCardLabels entry 1 is
 * stored for this number.
 */
public final class SecondSimSelectListener implements View.OnClickListener {
    public final bb.l_2 rememberChecked;
    public final String number;
    public final ArrayList simCardLabels;
    public final SelectSimActivity activity;

    public SecondSimSelectListener(bb.l_2 isCheckBoxChecked, String str, ArrayList arrayList, SelectSimActivity selectSimActivity) {
        this.rememberChecked = isCheckBoxChecked;
        this.number = str;
        this.simCardLabels = arrayList;
        this.activity = selectSimActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = SelectSimActivity.REQUEST_CODE;
        bb.l_2 rememberChecked = this.rememberChecked;
        bb.g_2.f(rememberChecked, "$isCheckBoxChecked");
        String number = this.number;
        bb.g_2.f(number, "$number");
        ArrayList simCardLabels = this.simCardLabels;
        bb.g_2.f(simCardLabels, "$simCardLabels");
        Activity activity = this.activity;
        bb.g_2.f(activity, "this$0");
        if (rememberChecked.p) {
            // Needs at least two entries, or get(1) throws IndexOutOfBoundsException.
            String label = ((SimAccount) simCardLabels.get(1)).label;
            bb.g_2.f(label, "simLabel");
            if (AppPreferences.preferences == null) {
                App app = App.instance;
                AppPreferences.preferences = App.ContextHolder.getContext().getSharedPreferences("DialerAppSharedPreferences", 0);
            }
            SharedPreferences sharedPreferences = AppPreferences.preferences;
            bb.g_2.c(sharedPreferences);
            // The key is "remember_sim_" plus the number, e.g. "remember_sim_5550100". The label
            // is URI-encoded, so "SIM 2" is stored as "SIM%202". apply writes in the background.
            sharedPreferences.edit().putString("remember_sim_".concat(number), Uri.encode(label)).apply();
        }
        // The activity closes whether or not the choice was remembered.
        activity.finish();
    }
}
