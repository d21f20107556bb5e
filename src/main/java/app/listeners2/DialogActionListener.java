/*
 * Serves two click actions, and its two Object fields are cast according to the action number.
 * Action 0 expects an AlertDialog and a CheckDefaultDialerActivity: it dismisses the dialog and
 * starts the activity's permission recheck coroutine in its lifecycle scope. Any other action
 * expects a ManageBlockedNumbersActivity and the number string: it blocks the number, dismisses
 * the activity's picker dialog and restarts the activity.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.eltaria.dialer.phone.activities.CheckDefaultDialerActivity;
import com.eltaria.dialer.phone.activities.ManageBlockedNumbersActivity;
import com.eltaria.dialer.phone.utils.PhoneUtils;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    /**
     * Its type must match the action; a mismatched pairing fails with ClassCastException at the
     * cast in onClick.
     */
    public final Object target;
    public final Object argument;

    public DialogActionListener(Object target, int action, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                AlertDialog dialog = (AlertDialog) target;
                CheckDefaultDialerActivity checkDefaultDialerActivity = (CheckDefaultDialerActivity) argument;
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                Intrinsics.checkNotNullParameter(checkDefaultDialerActivity, "this$0");
                dialog.dismiss();
                // The dialog is dismissed first, so the recheck runs with no dialog on screen;
                // launch returns at once and the coroutine continues asynchronously.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(checkDefaultDialerActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> checkDefaultDialerActivity.permissionRecheckCoroutine(checkDefaultDialerActivity, continuation));
                return;
            default:
                ManageBlockedNumbersActivity manageBlockedNumbersActivity = (ManageBlockedNumbersActivity) target;
                String contactNumber = (String) argument;
                Intrinsics.checkNotNullParameter(manageBlockedNumbersActivity, "this$0");
                Intrinsics.checkNotNullParameter(contactNumber, "$contactNumber");
                // The number is blocked before the dialog is checked. If the picker dialog
                // (blockDialog) is unset, the exception comes after the block has already taken
                // effect.
                PhoneUtils.blockNumber(manageBlockedNumbersActivity, contactNumber);
                Dialog contactsListDialog = manageBlockedNumbersActivity.blockDialog;
                if (contactsListDialog != null) {
                    contactsListDialog.dismiss();
                    // The restart happens only after the dismiss; when blockDialog is null the
                    // method throws before either step runs.
                    PhoneUtils.restartActivity(manageBlockedNumbersActivity);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("blockDialog");
                throw null;
        }
    }
}
