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
public final class MainLongClickListener2 implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public MainLongClickListener2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                MainActivity this$0 = (MainActivity) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Calls only when speed-dial slot 3 is set and yields a non-null number. Otherwise
                // the long press does nothing.
                if (AppPreferences.SpeedDialPrefs.isSpeedDialNumberSet(3)) {
                    String speedDialNumber = AppPreferences.SpeedDialPrefs.getSpeedDialNumber(3);
                    if (speedDialNumber != null) {
                        PhoneUtils.placeCallWithSim(this$0, speedDialNumber);
                    }
                }
                // Returning false leaves the press unconsumed, so a normal click can still follow.
                return false;
            default:
                ContactsFragment fragment = (ContactsFragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentContactsBinding fragmentContactsBinding = fragment.binding;
                if (fragmentContactsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The field and dialedNumber are both cleared to keep them in step.
                fragmentContactsBinding.dialPad.edtPhoneNumber.setText("");
                Intrinsics.checkNotNull(view);
                PhoneUtils.performHaptic(view);
                fragment.dialedNumber = "";
                return true;
        }
    }
}
