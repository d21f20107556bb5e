/*
 * Unblocks a number when its view is clicked: it deletes the rows of the system blocked-numbers
 * list whose original_number equals contactNumber, dismisses the dialog and passes the context to
 * PhoneUtils.restartActivity.
 */
package adapters;

import android.content.Context;
import android.provider.BlockedNumberContract;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import com.eltaria.dialer.phone.utils.PhoneUtils;

public final class UnblockClickListener implements View.OnClickListener {
    public final Context context;
    public final String contactNumber;
    public final AlertDialog dialog;

    public UnblockClickListener(Context context, String contactNumber, AlertDialog dialog) {
        this.context = context;
        this.contactNumber = contactNumber;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // All three captured values are checked before anything is deleted; a null one throws
        // NullPointerException.
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(contactNumber, "$contactNumber");
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        // The number is bound to the "?" placeholder and must match the stored text exactly, so
        // "+15551234" does not remove "5551234".
        context.getContentResolver().delete(
                BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                "original_number = ?", new String[]{contactNumber}
        );
        dialog.dismiss();
        // The context must be an AppCompatActivity; any other Context makes this cast throw
        // ClassCastException.
        PhoneUtils.restartActivity((AppCompatActivity) context);
    }
}
