package app.listeners2;

import android.text.Selection;
import android.util.Log;
import android.view.View;

import com.eltaria.dialer.phone.activities.MainActivity;

import x3.ActivityMainBinding;

/**
 * Mode 0 deletes from the dialpad input, and any other mode appends the digit "8". Every path that
 * changes the field also writes the same text to dialedNumber, so the two stay equal.
 */
public final class BackspaceClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        int selectedMode = mode;
        MainActivity activity = this.activity;
        switch (selectedMode) {
            case 0:
                int reviewPromptCount = MainActivity.reviewPromptCount;
                bb.g_2.f(activity, "this$0");

                ActivityMainBinding mainBinding = activity.mainBinding;
                if (mainBinding == null) {
                    bb.g_2.j("activityMainBinding");
                    throw null;
                }
                String currentText = mainBinding.dialpad.numberInput.getText().toString();

                ActivityMainBinding mainBinding1 = activity.mainBinding;
                if (mainBinding1 == null) {
                    bb.g_2.j("activityMainBinding");
                    throw null;
                }
                // This is the index of the character just before the cursor. With the cursor after
                // "123", the selection end is 3, so the index is 2; with the cursor at the start,
                // it is -1.
                int cursorPosition = mainBinding1.dialpad.numberInput.getSelectionEnd() - 1;

                Log.d("cursor", String.valueOf(cursorPosition));

                // This branch covers empty text or a cursor at the start.
                if (!(currentText.length() > 0) || cursorPosition < 0) {
                    // When editing with the cursor at the start, there is nothing before the
                    // cursor to delete, so the text is left unchanged. Otherwise hb.l_2.B is
                    // applied to the whole text.
                    if (!activity.isEditingNumber || cursorPosition > 0) {
                        ActivityMainBinding activityMainBinding = activity.mainBinding;
                        if (activityMainBinding == null) {
                            bb.g_2.j("activityMainBinding");
                            throw null;
                        }
                        currentText = hb.l_2.B(currentText);
                        activityMainBinding.dialpad.numberInput.setText(currentText);
                        activity.dialedNumber = currentText;
                        break;
                    } else {
                        Log.d("dialpad", "do nothing");
                        break;
                    }
                } else if (activity.isEditingNumber) {
                    // Remove the character just before the cursor
                    char[] charArray = currentText.toCharArray();
                    bb.g_2.e(charArray, "toCharArray(...)");
                    // This removes the character at cursorPosition. For example, "12345" with the
                    // cursor after "3" (position 2) becomes "12" + "45" = "1245".
                    if (cursorPosition < charArray.length) {
                        String substring = currentText.substring(0, cursorPosition);
                        bb.g_2.e(substring, "substring(...)");
                        String substring2 = currentText.substring(cursorPosition + 1);
                        bb.g_2.e(substring2, "substring(...)");
                        String str = substring + substring2;
                        ActivityMainBinding activityMainBinding2 = activity.mainBinding;
                        if (activityMainBinding2 == null) {
                            bb.g_2.j("activityMainBinding");
                            throw null;
                        }
                        activityMainBinding2.dialpad.numberInput.setText(str);
                        ActivityMainBinding activityMainBinding3 = activity.mainBinding;
                        if (activityMainBinding3 == null) {
                            bb.g_2.j("activityMainBinding");
                            throw null;
                        }
                        // setText replaces the selection too, so the cursor is put back at the
                        // deletion point. In the example above it lands at 2, where the "3" was.
                        Selection.setSelection(activityMainBinding3.dialpad.numberInput.getText(), cursorPosition);
                        Log.d("dialpad", "cursor pos update: " + cursorPosition);

                        activity.dialedNumber = str;
                        break;
                    } else {
                        // A cursorPosition outside the text falls back to applying hb.l_2.B to the
                        // whole text.
                        ActivityMainBinding activityMainBinding4 = activity.mainBinding;
                        if (activityMainBinding4 == null) {
                            bb.g_2.j("activityMainBinding");
                            throw null;
                        }
                        currentText = hb.l_2.B(currentText);
                        activityMainBinding4.dialpad.numberInput.setText(currentText);
                        activity.dialedNumber = currentText;
                        break;
                    }
                } else {
                    // When the field has not been focused, the cursor is ignored and hb.l_2.B is
                    // applied to the whole text.
                    ActivityMainBinding activityMainBinding5 = activity.mainBinding;
                    if (activityMainBinding5 == null) {
                        bb.g_2.j("activityMainBinding");
                        throw null;
                    }
                    currentText = hb.l_2.B(currentText);
                    activityMainBinding5.dialpad.numberInput.setText(currentText);
                    activity.dialedNumber = currentText;
                    break;
                }
            default:
                int reviewPromptCount2 = MainActivity.reviewPromptCount;
                bb.g_2.f(activity, "this$0");

                bb.g_2.c(view);
                activity.appendDigit(view, "8");
                break;
        }
    }

    public BackspaceClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }
}
