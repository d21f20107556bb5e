/*
 * Sets whether the dial pad's call view is enabled and clickable from one Boolean;
 * DialpadTextWatcher passes true when the adapter's filtered contact list is empty, so the view is
 * usable only while no contact matches the typed digits.
 */
package app.contacts;

import android.view.View;

public final class ButtonStateUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ContactsFragment owner;

    public ButtonStateUpdater(ContactsFragment owner) {
        super(1);
        this.owner = owner;
    }

    /**
     * value must be a Boolean. True enables the add-contact button and makes it clickable; false
     * disables both.
     */
    @Override
    public final Object invoke(Object value) {
        ContactsFragment fragment = this.owner;
        // A null or non-Boolean value fails here, before either view is touched.
        boolean noMatches = (Boolean) value;
        View button;
        if (noMatches) {
            button = fragment.binding.dialPad.call;
            button.setEnabled(true);
            fragment.binding.dialPad.call.setClickable(true);
        } else {
            button = fragment.binding.dialPad.call;
            button.setEnabled(false);
            fragment.binding.dialPad.call.setClickable(false);
        }

        // Function1 needs an object result, so Kotlin's Unit is returned.
        return kotlin.Unit.INSTANCE;
    }
}
