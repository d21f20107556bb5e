/*
 * Handles long presses chosen by kind and target. Kind 0 sends '+' through a CallingActivity, and
 * kind 1 calls speed-dial slot 8 from a MainActivity. Any other kind calls slot 4 using a
 * ContactsFragment's context. The target is cast to the type its kind expects, so a mismatched
 * pair throws ClassCastException on the first long press.
 */
package app.listeners2;

import android.content.Context;
import android.view.View;

import com.eltaria.dialer.phone.activities.CallingActivity;
import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.utils.AppPreferences.SpeedDialPrefs;
import com.eltaria.dialer.phone.utils.PhoneUtils;


import app.contacts.ContactsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class LongPressKeyListener implements View.OnLongClickListener {
    public final int kind;
    /**
     * Stored as Object and cast to the type for its kind inside onLongClick.
     */
    public final Object target;

    public LongPressKeyListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0: {
                CallingActivity activity = (CallingActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.sendDtmfKey('+');
                // Only this branch returns true and reports the long click as consumed. The
                // speed-dial branches return false in every case.
                return true;
            }
            case 1: {
                MainActivity activity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (SpeedDialPrefs.isSpeedDialNumberSet(8)) {
                    String number = SpeedDialPrefs.getSpeedDialNumber(8);
                    if (number == null) {
                        return false;
                    }
                    PhoneUtils.placeCallWithSim(activity, number);
                    return false;
                }
                return false;
            }
            default: {
                ContactsFragment contactsFragment = (ContactsFragment) this.target;
                Intrinsics.checkNotNullParameter(contactsFragment, "this$0");
                if (SpeedDialPrefs.isSpeedDialNumberSet(4)) {
                    String number = SpeedDialPrefs.getSpeedDialNumber(4);
                    if (number == null) {
                        return false;
                    }
                    Context mContext = contactsFragment.mContext;
                    // Calls using the fragment's context. If mContext is still unset, the runtime
                    // throw below fires instead of placing the call.
                    if (mContext != null) {
                        PhoneUtils.placeCallWithSim(mContext, number);
                        return false;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                return false;
            }
        }
    }
}
