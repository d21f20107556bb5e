/*
 * Long-press handler for three views chosen by kind. Kind 0 clears the number typed on the main
 * dialpad, and kind 1 calls speed-dial slot 7 from a MainActivity. Any other kind calls slot 3
 * using a ContactsFragment's context. Clearing resets both the text field and the activity's
 * dialedNumber, so the two match, and gives haptic feedback. The target is cast to the type for
 * its kind.
 */
package app.listeners2;

import android.content.Context;
import android.view.View;

import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.utils.AppPreferences.SpeedDialPrefs;
import com.eltaria.dialer.phone.utils.PhoneUtils;

import databinding.ActivityMainBinding;
import app.contacts.ContactsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MainLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public MainLongClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View it) {
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityMainBinding activityMainBinding = activity.activityMainBinding;
                if (activityMainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                    throw null;
                }
                // If the binding is unset, the call above throws before anything is cleared.
                activityMainBinding.dialpad.edtPhoneNumber.setText("");
                Intrinsics.checkNotNull(it);
                PhoneUtils.performHaptic(it);
                activity.dialedNumber = "";
                // Returns true, marking the long press consumed; the speed-dial branches return
                // false on every path.
                return true;
            }
            case 1: {
                MainActivity activity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Slot 7 must be flagged set and hold a non-null number before PhoneUtils places
                // the call.
                if (SpeedDialPrefs.isSpeedDialNumberSet(7)) {
                    String number = SpeedDialPrefs.getSpeedDialNumber(7);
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
                if (SpeedDialPrefs.isSpeedDialNumberSet(3)) {
                    String number = SpeedDialPrefs.getSpeedDialNumber(3);
                    if (number == null) {
                        return false;
                    }
                    Context mContext = contactsFragment.mContext;
                    // Uses the fragment's context for the call. An unset mContext throws below
                    // instead.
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
