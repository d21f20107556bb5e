/*
 * Long-press speed dial. Kind 0, with a MainActivity target, calls the number in slot 9. Any other
 * kind, with a ContactsFragment target, calls the number in slot 5 using the fragment's context. A
 * call is placed only when the slot is marked set and its stored number is non-null. The handler
 * returns false in every case, so the long press is never reported as consumed.
 */
package app.listeners2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import app.contacts.ContactsFragment;
import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.utils.AppPreferences;
import com.eltaria.dialer.phone.utils.PhoneUtils;

public final class MainLongClickHandler implements View.OnLongClickListener {

    public final int kind;
    /**
     * onLongClick casts this according to kind, so its type must match the kind given.
     */
    public final Object target;

    public MainLongClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (AppPreferences.SpeedDialPrefs.isSpeedDialNumberSet(9)) {
                    String speedDialNumber = AppPreferences.SpeedDialPrefs.getSpeedDialNumber(9);
                    if (speedDialNumber != null) {
                        PhoneUtils.placeCallWithSim(mainActivity, speedDialNumber);
                    }
                }
                return false;
            default:
                ContactsFragment contactsFragment = (ContactsFragment) this.target;
                Intrinsics.checkNotNullParameter(contactsFragment, "this$0");
                if (AppPreferences.SpeedDialPrefs.isSpeedDialNumberSet(5)) {
                    String speedDialNumber2 = AppPreferences.SpeedDialPrefs.getSpeedDialNumber(5);
                    if (speedDialNumber2 != null) {
                        // The fragment's context must be set. A null context throws
                        // UninitializedPropertyAccessException, but only once a number has been
                        // found.
                        Context context = contactsFragment.context;
                        if (context != null) {
                            PhoneUtils.placeCallWithSim(context, speedDialNumber2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                    }
                }
                return false;
        }
    }
}
