/*
 * Binds the call-actions row: three action images and two hint texts under a LinearLayout root.
 * Both inflate overloads funnel into bind, which checks each child by id before the private
 * constructor runs, so no instance can exist with a missing view. On the first missing child, bind
 * throws with that child's resource name instead of returning.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.dialer.phone.R;

/**
 * View binding of res/layout/calling_actions.xml: the row of call actions and hints above the in-call controls.
 */
public final class CallingActionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView addNewContact;
    @NonNull
    public final ImageView closeContact;
    @NonNull
    public final TextView contactsHint;
    @NonNull
    public final TextView endCallHint;
    @NonNull
    public final ImageView removeContact;

    /**
     * Private, so bind is the only way to get an instance, and its checks always come before
     * construction.
     */
    private CallingActionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView addNewContact, @NonNull ImageView closeContact, @NonNull TextView contactsHint, @NonNull TextView endCallHint, @NonNull ImageView removeContact) {
        this.rootView = rootView;
        this.addNewContact = addNewContact;
        this.closeContact = closeContact;
        this.contactsHint = contactsHint;
        this.endCallHint = endCallHint;
        this.removeContact = removeContact;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallingActionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallingActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // If attach were passed to the inflater, inflate would return the parent instead of the
        // new view, and bind would search and cast the wrong tree. Passing false keeps root as the
        // inflated layout.
        View root = inflater.inflate(R.layout.calling_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallingActionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each id is stored before its lookup so that a break out of the block leaves the
            // failing id behind. For example, if close_contact is absent, the message names that
            // id and contacts_hint, end_call_hint and remove_contact are never searched.
            id = R.id.add_new_contact;
            ImageView addNewContact = ViewBindings.findChildViewById(rootView, id);
            if (addNewContact == null) break missingId;

            id = R.id.close_contact;
            ImageView closeContact = ViewBindings.findChildViewById(rootView, id);
            if (closeContact == null) break missingId;

            id = R.id.contacts_hint;
            TextView contactsHint = ViewBindings.findChildViewById(rootView, id);
            if (contactsHint == null) break missingId;

            id = R.id.end_call_hint;
            TextView endCallHint = ViewBindings.findChildViewById(rootView, id);
            if (endCallHint == null) break missingId;

            id = R.id.remove_contact;
            ImageView removeContact = ViewBindings.findChildViewById(rootView, id);
            if (removeContact == null) break missingId;

            // The root cast requires a LinearLayout root; any other view type throws
            // ClassCastException here, after all five children were found.
            return new CallingActionsBinding((LinearLayout) rootView, addNewContact, closeContact, contactsHint, endCallHint, removeContact);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
