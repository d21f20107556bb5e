/*
 * Gives typed access to the contact picker layout. inflate creates R.layout.dialog_contacts_list,
 * and bind pulls out the close button, the search icon, the search field and the contacts
 * RecyclerView, all of them required. The RecyclerView is only referenced: nothing here sets its
 * adapter or layout manager, and nothing connects the search field to the list.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.dialer.phone.R;

/**
 * View binding of res/layout/dialog_contacts_list.xml: the full-screen contact picker of the speed-dial and blocked-numbers screens.
 */
public final class DialogContactsListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final RecyclerView contactsRecyclerView;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final EditText searchInput;

    /**
     * Takes views that bind has already verified. It is private, so only bind and inflate can
     * create instances.
     */
    private DialogContactsListBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull RecyclerView contactsRecyclerView, @NonNull ImageView searchIcon, @NonNull EditText searchInput) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.contactsRecyclerView = contactsRecyclerView;
        this.searchIcon = searchIcon;
        this.searchInput = searchInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogContactsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContactsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the picker's own root and not parent; addView then
        // attaches it only when asked.
        View root = inflater.inflate(R.layout.dialog_contacts_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogContactsListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run closeButton, contactsRecyclerView, searchIcon, searchInput. The first
            // one that is absent stops the rest and is the one reported.
            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) break missingId;
            id = R.id.contactsRecyclerView;
            // The assignment checks the found view's class, so a plain ViewGroup with this id
            // throws ClassCastException here instead of breaking to the error path.
            RecyclerView contactsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (contactsRecyclerView == null) break missingId;
            id = R.id.searchIcon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) break missingId;
            id = R.id.searchInput;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) break missingId;
            return new DialogContactsListBinding((LinearLayout) rootView, closeButton, contactsRecyclerView, searchIcon, searchInput);
        }
        // Only the id that broke out is resolved and named; views after it in the order are never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
