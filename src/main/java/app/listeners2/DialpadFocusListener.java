/*
 * Sets MainActivity.isEditingNumber to true when the watched view gains focus. That flag makes
 * BackspaceClickListener delete at the cursor instead of at the end of the number.
 */
package app.listeners2;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.view.View;

import com.eltaria.dialer.phone.activities.MainActivity;

public final class DialpadFocusListener implements View.OnFocusChangeListener {
    public final MainActivity activity;

    public DialpadFocusListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // Losing focus leaves the flag as it is, so nothing here ever turns it back off.
        if (hasFocus) {
            activity.isEditingNumber = true;
            Log.d("dialpad", "clicked");
        }
    }
}
