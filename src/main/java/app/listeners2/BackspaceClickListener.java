/*
 * Handles a click for MainActivity in one of two modes: mode 0 deletes one character from the
 * dialpad phone-number field, and any other mode appends "8". Where the deletion happens depends
 * on activity.isEditingNumber, which DialpadFocusListener sets when the field gains focus. When
 * the flag is set and the cursor is inside the text, the character before the cursor is removed
 * and the cursor is kept at that spot. Otherwise the last character is dropped. Each path that
 * rewrites the field also stores the same string in activity.dialedNumber, so the two stay equal.
 */
package app.listeners2;

import kotlin.jvm.internal.Intrinsics;
import android.text.Selection;
import android.util.Log;
import android.view.View;

import kotlin.text.StringsKt;

import com.eltaria.dialer.phone.activities.MainActivity;

import databinding.ActivityMainBinding;

public final class BackspaceClickListener implements View.OnClickListener {
    /**
     * 0 selects deletion; every other value selects appending "8".
     */
    public final int mode;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        int selectedMode = mode;
        MainActivity activity = this.activity;
        switch (selectedMode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");

                ActivityMainBinding mainBinding = activity.mainBinding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                    throw null;
                }
                // The binding is fetched and null-checked again for each access, so an unset
                // binding throws at the first one.
                String currentText = mainBinding.dialpad.edtPhoneNumber.getText().toString();

                ActivityMainBinding mainBinding1 = activity.mainBinding;
                if (mainBinding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                    throw null;
                }
                // Index of the character just before the selection end. Selection end 3 gives 2; a
                // cursor at the start gives -1.
                int cursorPosition = mainBinding1.dialpad.edtPhoneNumber.getSelectionEnd() - 1;

                Log.d("cursor", String.valueOf(cursorPosition));

                // Reached when the text is empty or the cursor has nothing before it. With empty
                // text, kotlin.text.dropLast returns an empty string, so the field stays empty.
                if (!(currentText.length() > 0) || cursorPosition < 0) {
                    // When editing with the cursor at the start, there is nothing before the
                    // cursor to delete, so the text is left unchanged. Otherwise kotlin.text.dropLast is
                    // applied to the whole text.
                    if (!activity.isEditingNumber || cursorPosition > 0) {
                        ActivityMainBinding activityMainBinding = activity.mainBinding;
                        if (activityMainBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                            throw null;
                        }
                        currentText = StringsKt.dropLast(currentText, 1);
                        activityMainBinding.dialpad.edtPhoneNumber.setText(currentText);
                        activity.dialedNumber = currentText;
                        break;
                    } else {
                        Log.d("dialpad", "do nothing");
                        break;
                    }
                } else if (activity.isEditingNumber) {
                    // Remove the character just before the cursor
                    char[] charArray = currentText.toCharArray();
                    Intrinsics.checkNotNullExpressionValue(charArray, "toCharArray(...)");
                    // cursorPosition is at least 0 here. The check keeps both substring calls
                    // inside the text.
                    if (cursorPosition < charArray.length) {
                        String substring = currentText.substring(0, cursorPosition);
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                        // Traced: text "12345" with selection end 3 gives cursorPosition 2.
                        // substring(0, 2) is "12" and substring(3) is "45", so the new text is
                        // "1245".
                        String substring2 = currentText.substring(cursorPosition + 1);
                        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                        String newText = substring + substring2;
                        ActivityMainBinding activityMainBinding2 = activity.mainBinding;
                        if (activityMainBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                            throw null;
                        }
                        activityMainBinding2.dialpad.edtPhoneNumber.setText(newText);
                        ActivityMainBinding activityMainBinding3 = activity.mainBinding;
                        if (activityMainBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                            throw null;
                        }
                        // The selection is set after setText so that the cursor sits at
                        // cursorPosition, where the deleted character was. Repeated presses then
                        // keep deleting backwards from there.
                        Selection.setSelection(activityMainBinding3.dialpad.edtPhoneNumber.getText(), cursorPosition);
                        Log.d("dialpad", "cursor pos update: " + cursorPosition);

                        // dialedNumber gets the same string that was written to the field.
                        activity.dialedNumber = newText;
                        break;
                    } else {
                        // A cursorPosition outside the text falls back to applying kotlin.text.dropLast to the
                        // whole text.
                        ActivityMainBinding activityMainBinding4 = activity.mainBinding;
                        if (activityMainBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                            throw null;
                        }
                        currentText = StringsKt.dropLast(currentText, 1);
                        activityMainBinding4.dialpad.edtPhoneNumber.setText(currentText);
                        activity.dialedNumber = currentText;
                        break;
                    }
                } else {
                    // When the field has not been focused, the cursor is ignored and kotlin.text.dropLast is
                    // applied to the whole text.
                    ActivityMainBinding activityMainBinding5 = activity.mainBinding;
                    if (activityMainBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                        throw null;
                    }
                    currentText = StringsKt.dropLast(currentText, 1);
                    activityMainBinding5.dialpad.edtPhoneNumber.setText(currentText);
                    activity.dialedNumber = currentText;
                    break;
                }
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Throws if the clicked view is null, before appendDigit receives it.
                Intrinsics.checkNotNull(view);
                activity.appendDigit(view, "8");
                break;
        }
    }

    public BackspaceClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }
}
