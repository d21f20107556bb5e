/*
 * Keeps the contact list and the call button in step with the dialed text: each change starts the
 * adapter's filter, and ButtonStateUpdater then enables the button only while the filtered list is
 * empty.
 */
package app.contacts;

import android.text.Editable;
import android.text.TextWatcher;

import adapters.ContactsAdapter;

public final class DialpadTextWatcher implements TextWatcher {
    public final ContactsFragment owner;

    public DialpadTextWatcher(ContactsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        ContactsFragment fragment = this.owner;
        // The Editable is never read, so the null passed from the filter callback is harmless; a
        // missing adapter skips the update.
        final ContactsAdapter adapt = fragment.adapter;
        if (adapt != null) {
            new ButtonStateUpdater(fragment).invoke(adapt.filteredContacts.isEmpty() ? Boolean.TRUE : Boolean.FALSE);
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            ContactsFragment fragment = this.owner;

            // Android filters in the background, so the framework's direct afterTextChanged call
            // can still see earlier results; a RuntimeException from starting the filter is
            // printed and does not break typing.
            try {
                ContactsAdapter contactsAdapter = fragment.adapter;
                if (contactsAdapter != null) {
                    // The button state is set again once the filter has published its results.
                    contactsAdapter.getFilter().filter(s.toString(), n -> afterTextChanged(null));
                }

            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

    }
}
