/*
 * Long-press handler with two unrelated actions chosen by kind, and target's type must match that
 * kind or the cast fails. Kind 0 expects a MainActivity and inserts a plus sign into the dialed
 * number. Any other kind expects a ContactsFragment and calls the number stored in speed-dial slot
 * 9. The plus path inserts at the cursor while the number is being edited and appends otherwise.
 * It keeps mainActivity.dialedNumber equal to the text field, then gives haptic feedback if the
 * VibrationEnabled preference (default true) allows it. The shared preferences object is created
 * from the app context whenever it is still null.
 */
package app.listeners2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Selection;
import android.view.View;

import app.contacts.ContactsFragment;
import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.utils.App;
import com.eltaria.dialer.phone.utils.AppPreferences;
import com.eltaria.dialer.phone.utils.PhoneUtils;
import databinding.ActivityMainBinding;
import digits.DigitUtils;

public final class DialpadLongClickHandler implements View.OnLongClickListener{

    public final int kind;
    /**
     * Either a MainActivity or a ContactsFragment; which one onLongClick casts it to depends on
     * kind.
     */
    public final Object target;

    public DialpadLongClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // In editing mode the cursor position matters, so the plus goes at the selection
                // start rather than at the end.
                if (mainActivity.isEditingNumber) {
                    ActivityMainBinding activityMainBinding = mainActivity.mainBinding;
                    if (activityMainBinding != null) {
                        int selectionStart = activityMainBinding.dialpad.edtPhoneNumber.getSelectionStart();
                        ActivityMainBinding activityMainBinding2 = mainActivity.mainBinding;
                        if (activityMainBinding2 != null) {
                            String text = activityMainBinding2.dialpad.edtPhoneNumber.getText().toString();
                            // A number of 30 or more characters is left unchanged. Control then
                            // skips the insert and falls through to the vibration check below.
                            if (text.length() < 30) {
                                StringBuilder sb = new StringBuilder();
                                // Example: text "123" with the cursor at 1 becomes "1+23", and the
                                // cursor ends at 2, just after the plus.
                                String substring = text.substring(0, selectionStart);
                                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                                sb.append(substring);
                                sb.append("+");
                                String substring2 = text.substring(selectionStart);
                                Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                                sb.append(substring2);
                                String sb2 = sb.toString();
                                ActivityMainBinding activityMainBinding3 = mainActivity.mainBinding;
                                if (activityMainBinding3 != null) {
                                    activityMainBinding3.dialpad.edtPhoneNumber.setText(sb2);
                                    ActivityMainBinding activityMainBinding4 = mainActivity.mainBinding;
                                    if (activityMainBinding4 != null) {
                                        // After setText, the cursor is set explicitly to one past
                                        // its old position, so it sits right after the inserted
                                        // plus.
                                        Selection.setSelection(activityMainBinding4.dialpad.edtPhoneNumber.getText(), selectionStart + 1);
                                        SharedPreferences sharedPreferences = AppPreferences.preferences;
                                        if (sharedPreferences == null) {
                                            Context context = App.ContextHolder.getContext();
                                            AppPreferences.preferences = context.getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE);
                                        }
                                        SharedPreferences sharedPreferences2 = AppPreferences.preferences;
                                        Intrinsics.checkNotNull(sharedPreferences2);
                                        // This path returns right after its own vibration check,
                                        // so the feedback further down isn't given a second time.
                                        if (sharedPreferences2.getBoolean("VibrationEnabled", true)) {
                                            Intrinsics.checkNotNull(view);
                                            PhoneUtils.performHaptic(view);
                                        }
                                        // Keeps the stored number equal to what the field now
                                        // shows.
                                        mainActivity.dialedNumber = sb2;
                                        return true;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                        throw null;
                    }
                } else {
                    // Not editing: DigitUtils appends the plus, and the field is replaced with the
                    // result. This path has no 30-character check.
                    String concatenate = DigitUtils.appendDigit(mainActivity.dialedNumber, "+");
                    mainActivity.dialedNumber = concatenate;
                    ActivityMainBinding activityMainBinding5 = mainActivity.mainBinding;
                    if (activityMainBinding5 != null) {
                        activityMainBinding5.dialpad.edtPhoneNumber.setText(concatenate);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                        throw null;
                    }
                }
                // Reached by the append path, and by the editing path when the number was too long
                // to take a plus.
                SharedPreferences sharedPreferences5 = AppPreferences.preferences;
                if (sharedPreferences5 == null) {
                    Context context3 = App.ContextHolder.getContext();
                    AppPreferences.preferences = context3.getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE);
                }
                SharedPreferences sharedPreferences6 = AppPreferences.preferences;
                Intrinsics.checkNotNull(sharedPreferences6);
                if (!sharedPreferences6.getBoolean("VibrationEnabled", true)) {
                    return true;
                }
                Intrinsics.checkNotNull(view);
                PhoneUtils.performHaptic(view);
                return true;
            default:
                ContactsFragment contactsFragment = (ContactsFragment) this.target;
                Intrinsics.checkNotNullParameter(contactsFragment, "this$0");
                // A call is placed with the fragment's context only when slot 9 is marked set and
                // also holds a non-null number.
                if (AppPreferences.SpeedDialPrefs.isSpeedDialNumberSet(9)) {
                    String speedDialNumber = AppPreferences.SpeedDialPrefs.getSpeedDialNumber(9);
                    if (speedDialNumber != null) {
                        Context context4 = contactsFragment.context;
                        if (context4 != null) {
                            PhoneUtils.placeCallWithSim(context4, speedDialNumber);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                    }
                    // Both outcomes return false, so the long press isn't reported as consumed.
                    return false;
                }
                return false;
        }
    }

}
