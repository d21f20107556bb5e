/*
 * Handles long presses for two screens, chosen by kind. With kind 0 the target is a MainActivity,
 * and a long press calls the number in speed-dial slot 4 if that slot is set. With any other kind
 * the target is a ContactsFragment, and a long press writes a plus sign into the dial pad's number
 * field, either at the cursor or appended. It keeps the fragment's dialedNumber equal to the field
 * and gives haptic feedback when the VibrationEnabled preference allows it.
 */
package app.listeners2;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;
import android.text.Selection;
import android.view.View;

import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.utils.App;
import com.eltaria.dialer.phone.utils.AppPreferences;
import com.eltaria.dialer.phone.utils.PhoneUtils;

import app.contacts.ContactsFragment;
import databinding.FragmentContactsBinding;
import digits.DigitUtils;
import android.content.Context;

public final class DialpadLongClickListener implements View.OnLongClickListener {
    /**
     * 0 selects the speed-dial branch; every other value selects the dial-pad branch.
     */
    public final int kind;
    /**
     * Cast per branch, to a MainActivity for kind 0 and a ContactsFragment otherwise, so a
     * mismatched pair throws ClassCastException on the first long press.
     */
    public final Object target;

    public DialpadLongClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean vibrate;
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (AppPreferences.SpeedDialPrefs.isSpeedDialNumberSet(4)) {
                    String speedDialNumber = AppPreferences.SpeedDialPrefs.getSpeedDialNumber(4);
                    if (speedDialNumber != null) {
                        PhoneUtils.placeCallWithSim(mainActivity, speedDialNumber);
                    }
                }
                // Returning false leaves the long press unconsumed, whether or not a call was
                // placed.
                return false;
            default:
                ContactsFragment fragment = (ContactsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // insertAtCursor chooses between inserting at the selection start and appending
                // through DigitUtils.appendDigit.
                if (fragment.insertAtCursor) {
                    FragmentContactsBinding fragmentContactsBinding = fragment.binding;
                    if (fragmentContactsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int selectionStart = fragmentContactsBinding.dialPad.edtPhoneNumber.getSelectionStart();
                    FragmentContactsBinding fragmentContactsBinding2 = fragment.binding;
                    if (fragmentContactsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String currentText = fragmentContactsBinding2.dialPad.edtPhoneNumber.getText().toString();
                    // The plus sign is inserted only while the text is under 30 characters.
                    // Example: text 123 with the cursor at 1 becomes 1+23, and the cursor moves to
                    // 2, just after the plus.
                    if (currentText.length() < 30) {
                        String substring = currentText.substring(0, selectionStart);
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                        String substring2 = currentText.substring(selectionStart);
                        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                        String withPlus = substring + "+" + substring2;
                        FragmentContactsBinding fragmentContactsBinding3 = fragment.binding;
                        if (fragmentContactsBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragmentContactsBinding3.dialPad.edtPhoneNumber.setText(withPlus);
                        FragmentContactsBinding fragmentContactsBinding4 = fragment.binding;
                        if (fragmentContactsBinding4 != null) {
                            Selection.setSelection(fragmentContactsBinding4.dialPad.edtPhoneNumber.getText(), selectionStart + 1);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The shared preferences are opened in private mode from the application
                        // context on first use, then reused through AppPreferences.preferences.
                        if (AppPreferences.preferences == null) {
                            AppPreferences.preferences = App.ContextHolder.getContext().getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE);
                        }
                        SharedPreferences sharedPreferences = AppPreferences.preferences;
                        Intrinsics.checkNotNull(sharedPreferences);
                        // VibrationEnabled defaults to true, so feedback is given unless the
                        // setting was turned off.
                        if (sharedPreferences.getBoolean("VibrationEnabled", true)) {
                            Intrinsics.checkNotNull(view);
                            PhoneUtils.performHaptic(view);
                        }
                        // dialedNumber receives the same string as the field so the two stay
                        // equal.
                        fragment.dialedNumber = withPlus;
                        return true;
                    } else {
                        // At 30 characters or more the text is left unchanged, yet the press is
                        // still consumed and still vibrates when enabled.
                        if (AppPreferences.preferences == null) {
                            AppPreferences.preferences = App.ContextHolder.getContext().getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE);
                        }
                        SharedPreferences sharedPreferences = AppPreferences.preferences;
                        Intrinsics.checkNotNull(sharedPreferences);
                        if (!sharedPreferences.getBoolean("VibrationEnabled", true)) {
                            return true;
                        }
                    }
                    vibrate = true;
                } else {
                    // Appending case: dialedNumber is updated first and then copied into the
                    // field, so the field shows whatever appendDigit returns.
                    fragment.dialedNumber = DigitUtils.appendDigit(fragment.dialedNumber, "+");
                    FragmentContactsBinding fragmentContactsBinding5 = fragment.binding;
                    if (fragmentContactsBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentContactsBinding5.dialPad.edtPhoneNumber.setText(fragment.dialedNumber);
                    if (AppPreferences.preferences == null) {
                        AppPreferences.preferences = App.ContextHolder.getContext().getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE);
                    }
                    SharedPreferences sharedPreferences2 = AppPreferences.preferences;
                    Intrinsics.checkNotNull(sharedPreferences2);
                    vibrate = sharedPreferences2.getBoolean("VibrationEnabled", true);
                }
                if (vibrate) {
                    Intrinsics.checkNotNull(view);
                    PhoneUtils.performHaptic(view);
                }
                // The dial-pad branch always consumes the long press, whatever the text length or
                // preference.
                return true;
        }
    }
}
