/*
 * A click listener whose action is picked by kind. The switch has no default branch, so for any
 * kind other than 0 a click does nothing.
 */
package app.listeners2;

import android.view.View;
import android.widget.EditText;


import databinding.DialogContactsListBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 expects a DialogContactsListBinding as target and shows its search field.
 */
public final class VisibilityClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Stored as Object; kind 0 casts it to DialogContactsListBinding, so any other type throws
     * ClassCastException on click.
     */
    public final Object target;

    public VisibilityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0: {
                DialogContactsListBinding contactsListDialogLayoutBinding = (DialogContactsListBinding) this.target;
                Intrinsics.checkNotNullParameter(contactsListDialogLayoutBinding, "$contactsListDialogLayoutBinding");
                ((EditText) contactsListDialogLayoutBinding.searchInput).setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
