/*
 * Click listener shared by two dial pad views through type: 0 deletes one character from the
 * number field, and any other value inserts "*" through the fragment. Each deletion writes the new
 * text to both the field and fragment.dialedNumber, so the two stay equal.
 */
package app.contacts;

import android.text.Selection;
import android.util.Log;
import android.view.View;

public final class DialpadClickListener implements View.OnClickListener {
    public final int type;
    public final ContactsFragment owner;

    public DialpadClickListener(ContactsFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ContactsFragment fragment = this.owner;
        String text;
        String updated;
        switch (this.type) {
            case 0:
                text = fragment.binding.dialPad.edtPhoneNumber.getText().toString();
                // Index of the character just before the cursor; -1 when the cursor is at the
                // start.
                int position = fragment.binding.dialPad.edtPhoneNumber.getSelectionEnd() - 1;

                if (text.length() > 0 && position >= 0) {
                    // Remove the character before the cursor when the user placed one
                    if (fragment.insertAtCursor) {
                        char[] chars = text.toCharArray();
                        if (position < chars.length) {
                            // Text "12345" with the cursor after "3" gives position 2, so "12" and
                            // "45" join to "1245" and the cursor is put back at 2 after setText.
                            String before = text.substring(0, position);
                            String after = text.substring(position + 1);
                            updated = before.concat(after);
                            fragment.binding.dialPad.edtPhoneNumber.setText(updated);
                            Selection.setSelection(fragment.binding.dialPad.edtPhoneNumber.getText(), position);
                            Log.d("dialpad", "cursor pos update: " + position);
                            fragment.dialedNumber = updated;
                            return;
                        }
                    }

                    // Without a placed cursor, or with nothing before it, the last character of
                    // the text is dropped instead.
                    updated = kotlin.text.StringsKt.dropLast(text, 1);
                    fragment.binding.dialPad.edtPhoneNumber.setText(updated);
                    fragment.dialedNumber = updated;
                    return;
                }

                // Reached for empty text, which dropLast leaves empty, or for a cursor at the
                // start of non-empty text, where the last character is removed.
                updated = kotlin.text.StringsKt.dropLast(text, 1);
                fragment.binding.dialPad.edtPhoneNumber.setText(updated);
                fragment.dialedNumber = updated;
                break;
            default:
                fragment.insertDigit(v, "*");
        }

    }
}
