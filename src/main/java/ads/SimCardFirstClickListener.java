/*
 * Runs when the user picks the first SIM in an AlertDialog. The chosen PhoneAccountHandle goes to
 * the callback, the SIM's label is saved against the number if the remember box is ticked, and the
 * dialog closes last.
 */
package ads;

import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import com.eltaria.dialer.phone.utils.App;
import com.eltaria.dialer.phone.utils.AppPreferences;

import java.util.ArrayList;

import android.telecom.PhoneAccountHandle;

import models.SimAccount;
import android.content.Context;

public final class SimCardFirstClickListener implements View.OnClickListener {
    @NonNull
    public final Function1<PhoneAccountHandle, ?> callback;
    @NonNull
    public final ArrayList<SimAccount> simCardLabels;
    @NonNull
    public final Ref.BooleanRef isCheckBoxChecked;
    @NonNull
    public final String number;

    @NonNull
    public final AlertDialog dialog;

    public SimCardFirstClickListener(
            @NonNull final Function1<PhoneAccountHandle, ?> callback,
            @NonNull final ArrayList<SimAccount> simCardLabels,
            @NonNull final Ref.BooleanRef isCheckBoxChecked,
            @NonNull final String number,
            @NonNull final AlertDialog dialog
    ) {
        this.callback = callback;
        this.simCardLabels = simCardLabels;
        this.isCheckBoxChecked = isCheckBoxChecked;
        this.number = number;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // simCardLabels must not be empty, since index 0 is the SIM this listener stands for.
        callback.invoke(simCardLabels.get(0).handle);

        if (isCheckBoxChecked.element) {
            String simLabel = simCardLabels.get(0).label ;
            // AppPreferences.sharedPreferences may still be null here, so it is opened from the
            // App instance under DialerAppSharedPreferences.
            if (AppPreferences.sharedPreferences == null) {
                AppPreferences.sharedPreferences = App.Companion.getInstance().getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE);
            }
            SharedPreferences preferences = AppPreferences.sharedPreferences;
            // For example, label SIM 1 for number 5551234 is stored as remember_sim_5551234 =
            // SIM%201. A later save for the same number overwrites it, and apply returns before
            // the disk write ends.
            preferences.edit().putString("remember_sim_".concat(number), Uri.encode(simLabel)).apply();
        }


        dialog.dismiss(); // Dismiss the dialog after selection
    }
}
