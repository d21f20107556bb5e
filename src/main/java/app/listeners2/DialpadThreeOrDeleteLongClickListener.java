/*
 * A long press either dials speed-dial slot 3 from MainActivity or, from ContactsFragment, clears
 * the whole dialed number at once with haptic feedback. The fragment branch returns true and so
 * consumes the press.
 */
package app.listeners2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.utils.AppPreferences;
import com.eltaria.dialer.phone.utils.PhoneUtils;

import app.contacts.ContactsFragment;
import databinding.FragmentContactsBinding;

/**
 * kind 0 expects target to be a MainActivity and any other kind a ContactsFragment. A mismatch
 * throws ClassCastException.
 */
public final class DialpadThreeOrDeleteLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public DialpadThreeOrDeleteLongClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Calls only when speed-dial slot 3 is set and yields a non-null number. Otherwise
                // the long press does nothing.
                if (AppPreferences.SpeedDialPrefs.isSpeedDialNumberSet(3)) {
                    String speedDialNumber = AppPreferences.SpeedDialPrefs.getSpeedDialNumber(3);
                    if (speedDialNumber != null) {
                        PhoneUtils.placeCallWithSim(mainActivity, speedDialNumber);
                    }
                }
                // Returning false leaves the press unconsumed, so a normal click can still follow.
                return false;
            default:
                ContactsFragment fragment = (ContactsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentContactsBinding fragmentContactsBinding = fragment.binding;
                // A null binding throws UninitializedPropertyAccessException, so this branch
                // relies on the fragment's binding being set when the press arrives.
                if (fragmentContactsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The field and dialedNumber are both cleared to keep them in step.
                fragmentContactsBinding.dialPad.edtPhoneNumber.setText("");
                // A null view throws here, before the haptic feedback and before dialedNumber is
                // cleared, leaving the text field already emptied.
                Intrinsics.checkNotNull(view);
                PhoneUtils.performHaptic(view);
                fragment.dialedNumber = "";
                // true marks the long press as handled, so no click event follows it.
                return true;
        }
    }
}
