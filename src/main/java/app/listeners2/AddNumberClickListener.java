/*
 * Handles the confirm click of the add-number dialog on ManageBlockedNumbersActivity. It reads the
 * typed text from the dialog binding and hands it to PhoneUtils.blockNumber. It then closes the
 * dialog and launches AddBlockNumberJob for the activity. The binding, activity and dialog are all
 * fixed at construction and are null-checked on every click, so a null one throws before any input
 * is read.
 */
package app.listeners2;

import android.view.View;
import android.widget.EditText;

import com.eltaria.dialer.phone.activities.ManageBlockedNumbersActivity;
import com.eltaria.dialer.phone.utils.PhoneUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import databinding.DialogAddNumberBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AddNumberClickListener implements View.OnClickListener {
    public final DialogAddNumberBinding binding;
    public final ManageBlockedNumbersActivity activity;
    public final AlertDialog dialog;

    public AddNumberClickListener(DialogAddNumberBinding dialogAddNumberBinding, ManageBlockedNumbersActivity activity, AlertDialog alertDialog) {
        this.binding = dialogAddNumberBinding;
        this.activity = activity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        DialogAddNumberBinding dialogAddNumberBinding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogAddNumberBinding, "$binding");
        ManageBlockedNumbersActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        AlertDialog dialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$this_apply");

        // The text is used exactly as typed, with no trimming, so input made only of spaces counts
        // as non-empty and is passed to blockNumber.
        String numberToBlock = ((EditText) dialogAddNumberBinding.numberInput).getText().toString();
        // Empty input leaves the dialog open and only shows a toast, so the user can type a number
        // and press again.
        if (numberToBlock.length() > 0) {
            // Blocking runs first. Closing the dialog and launching the job happen only after
            // blockNumber returns.
            PhoneUtils.blockNumber(activity, numberToBlock);
            dialog.dismiss();
            // The job runs in the activity's lifecycle scope, and it starts after dismiss() has
            // been called.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ManageBlockedNumbersActivity.AddBlockNumberJob(activity).invoke(continuation));
        } else {
            PhoneUtils.showActivityToast(activity, "Please Enter Number");
        }
    }
}
