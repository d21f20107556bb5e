/*
 * One click listener class serves two dial pad views, chosen by type: 0 opens the platform's
 * show-or-create-contact screen for the number typed so far, and any other value inserts "2"
 * through the fragment.
 */
package app.contacts;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

public final class DialpadCallListener implements View.OnClickListener {
    public final int type;
    public final ContactsFragment owner;

    public DialpadCallListener(ContactsFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ContactsFragment fragment = this.owner;
        switch (this.type) {
            case 0:
                String number = fragment.binding.dialPad.edtPhoneNumber.getText().toString();
                // An empty field does nothing; setData replaces the contacts URI passed to the
                // constructor, so the typed digits are sent as a tel: URI.
                if (number.length() > 0) {
                    Intent intent = new Intent("com.android.contacts.action.SHOW_OR_CREATE_CONTACT", ContactsContract.Contacts.CONTENT_URI);
                    intent.setData(Uri.parse("tel:".concat(number)));
                    fragment.startActivity(intent);
                }
                break;
            default:
                fragment.insertDigit(v, "2");
        }

    }
}
