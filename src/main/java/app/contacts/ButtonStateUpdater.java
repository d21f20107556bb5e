package app.contacts;

import android.view.View;

public final class ButtonStateUpdater extends bb.h_2 implements ab.l_2 {
    public final ContactsFragment owner;

    public ButtonStateUpdater(ContactsFragment owner) {
        super(1);
        this.owner = owner;
    }

    /**
     * p1 must be a Boolean. True enables the add-contact button and makes it clickable; false
     * disables both.
     */
    @Override
    public final Object c(Object p1) {
        ContactsFragment fragment = this.owner;
        boolean noMatches = (Boolean) p1;
        View button;
        if (noMatches) {
            button = fragment.binding.dialpad.addContactButton;
            button.setEnabled(true);
            fragment.binding.dialpad.addContactButton.setClickable(true);
        } else {
            button = fragment.binding.dialpad.addContactButton;
            button.setEnabled(false);
            fragment.binding.dialpad.addContactButton.setClickable(false);
        }

        return ra.j_2.a;
    }
}
