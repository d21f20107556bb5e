package app.listeners2;

import android.view.View;
import android.widget.EditText;

import com.eltaria.dialer.phone.activities.ManageBlockedNumbersActivity;
import com.eltaria.dialer.phone.utils.PhoneUtils;

import x3.DialogAddNumberBinding;
import app.ads2.AdHelper;

/**
 * This handles the confirm button of the add-number dialog: it blocks the typed number, closes the
 * dialog, then starts AddBlockNumberJob.
 */
public final class AddNumberClickListener implements View.OnClickListener {
    public final DialogAddNumberBinding binding;
    public final ManageBlockedNumbersActivity activity;
    public final androidx.appcompat.app.b_2 dialog;

    public AddNumberClickListener(DialogAddNumberBinding dialogAddNumberBinding, ManageBlockedNumbersActivity activity1, androidx.appcompat.app.b_2 alertDialog) {
        this.binding = dialogAddNumberBinding;
        this.activity = activity1;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int requestCode = ManageBlockedNumbersActivity.REQUEST_CODE;
        DialogAddNumberBinding dialogAddNumberBinding = this.binding;
        bb.g_2.f(dialogAddNumberBinding, "$binding");
        ManageBlockedNumbersActivity activity = this.activity;
        bb.g_2.f(activity, "this$0");
        g.n_2 dialog = this.dialog;
        bb.g_2.f(dialog, "$this_apply");

        String numberToBlock = ((EditText) dialogAddNumberBinding.numberInput).getText().toString();
        // Empty input shows a toast and leaves the dialog open. Any non-empty text, including only
        // spaces, is blocked unchanged.
        if (numberToBlock.length() > 0) {
            PhoneUtils.blockNumber(activity, numberToBlock);
            dialog.dismiss();
            // The job runs in the scope that AdHelper.lifecycleScopeOf returns for the dialog, and
            // it starts after dismiss() has been called.
            c1.a_2.s(AdHelper.lifecycleScopeOf(dialog), null, new ManageBlockedNumbersActivity.AddBlockNumberJob(activity, null), 3);
        } else {
            PhoneUtils.showActivityToast(activity, "Please Enter Number");
        }
    }
}
