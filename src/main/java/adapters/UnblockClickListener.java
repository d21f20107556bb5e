package adapters;

import android.content.Context;
import android.provider.BlockedNumberContract;
import android.view.View;

import androidx.appcompat.app.b_2;
import androidx.appcompat.app.c_2;

import bb.g_2;

import com.eltaria.dialer.phone.utils.PhoneUtils;

public final class UnblockClickListener implements View.OnClickListener {
    public final Context $context;
    public final String $contactNumber;
    public final b_2 $dialog;

    public UnblockClickListener(Context context, String contactNumber, b_2 dialog) {
        this.$context = context;
        this.$contactNumber = contactNumber;
        this.$dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.$context;
        String contactNumber = this.$contactNumber;
        b_2 dialog = this.$dialog;
        g_2.f(context, "$context");
        g_2.f(contactNumber, "$contactNumber");
        g_2.f(dialog, "$this_apply");
        // Deletes only rows whose original_number equals this exact string. The same number stored
        // in another format stays blocked.
        context.getContentResolver().delete(
                BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                "original_number = ?", new String[]{contactNumber}
        );
        dialog.dismiss();
        // The context must be a c_2 instance; any other Context makes this cast throw
        // ClassCastException.
        PhoneUtils.restartActivity((c_2) context);
    }
}
