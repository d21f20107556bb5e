/*
 * One long-press class is shared by MainActivity and ContactsFragment, picked by kind. Either way
 * it reads a speed-dial slot from AppPreferences and places the call with
 * PhoneUtils.placeCallWithSim, passing the activity or the fragment's context. Nothing is dialed
 * when the slot is unset or its number is null.
 */
package app.listeners2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.utils.AppPreferences;
import com.eltaria.dialer.phone.utils.PhoneUtils;

import app.contacts.ContactsFragment;

/**
 * kind 0 expects a MainActivity and dials speed-dial slot 6. Other kinds expect a ContactsFragment
 * and dial slot 2.
 */
public final class DialpadSixOrTwoLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public DialpadSixOrTwoLongClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Example: kind 0 with slot 6 holding a number dials it from the activity. Kind 1, or any
        // other non-zero kind, casts target to ContactsFragment and reads slot 2 instead.
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (AppPreferences.SpeedDialPrefs.isSpeedDialNumberSet(6)) {
                    String speedDialNumber = AppPreferences.SpeedDialPrefs.getSpeedDialNumber(6);
                    if (speedDialNumber != null) {
                        PhoneUtils.placeCallWithSim(mainActivity, speedDialNumber);
                    }
                }
                return false;
            default:
                ContactsFragment fragment = (ContactsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A call is placed only when the slot is set and yields a non-null number.
                // fragment.context must already be set by then.
                if (AppPreferences.SpeedDialPrefs.isSpeedDialNumberSet(2)) {
                    String speedDialNumber2 = AppPreferences.SpeedDialPrefs.getSpeedDialNumber(2);
                    if (speedDialNumber2 != null) {
                        Context context = fragment.context;
                        if (context != null) {
                            PhoneUtils.placeCallWithSim(context, speedDialNumber2);
                            return false;
                        } else {
                            // A missing context while slot 2 holds a number throws here instead of
                            // skipping the call. throwUninitializedPropertyAccessException throws
                            // itself, so the throw after it is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                    }
                    return false;
                }
                // Every path returns false, leaving the press unconsumed.
                return false;
        }
    }
}
