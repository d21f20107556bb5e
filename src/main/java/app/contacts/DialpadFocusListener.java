/*
 * Switches backspace in DialpadClickListener to cursor mode once the number field gains focus;
 * losing focus leaves insertAtCursor true.
 */
package app.contacts;

import android.util.Log;
import android.view.View;

public final class DialpadFocusListener implements View.OnFocusChangeListener {
    public final ContactsFragment owner;

    public DialpadFocusListener(ContactsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        ContactsFragment fragment = this.owner;
        if (hasFocus) {
            fragment.insertAtCursor = true;
            Log.d("dialpad", "clicked");
        }
    }
}
