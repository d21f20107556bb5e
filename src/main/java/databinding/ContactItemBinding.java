/*
 * Gives typed access to one contact row: the callButton container, two images and three texts
 * beneath a LinearLayout root. inflate builds the row and hands it to bind, which looks up the six
 * children by id in order. It constructs the binding only when all are found; a missing child
 * aborts with a NullPointerException naming its resource entry. No binding with a null field is
 * ever returned, and the binding keeps only view references, leaving texts and clicks to its
 * callers.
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
 * View binding of res/layout/contact_item.xml: one contact row. callButton is the row itself (its
 * icon, name, number and the call icon callContact); detailsButton sits beside it.
 */
public final class ContactItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Typed as LinearLayout, so callers get a container rather than a Button. It is found by id
     * under the root and is a separate view from rootView.
     */
    @NonNull
    public final LinearLayout callButton;
    @NonNull
    public final ImageView callContact;
    @NonNull
    public final ImageView detailsButton;
    @NonNull
    public final TextView iconText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView numberText;

    private ContactItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout callButton,
            @NonNull ImageView callContact, @NonNull ImageView detailsButton, @NonNull TextView iconText,
            @NonNull TextView nameText, @NonNull TextView numberText) {
        this.rootView = rootView;
        this.callButton = callButton;
        this.callContact = callContact;
        this.detailsButton = detailsButton;
        this.iconText = iconText;
        this.nameText = nameText;
        this.numberText = numberText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the row's layout_ attributes are not applied until the caller places it in
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.contact_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each id is set before its lookup so a failure reports it. For example, if
            // details_button is absent, call_button and call_contact are found, the block is left,
            // and icon_text through number_text are never searched.
            id = R.id.call_button;
            LinearLayout callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) break missingId;
            id = R.id.call_contact;
            ImageView callContact = ViewBindings.findChildViewById(rootView, id);
            if (callContact == null) break missingId;
            id = R.id.details_button;
            ImageView detailsButton = ViewBindings.findChildViewById(rootView, id);
            if (detailsButton == null) break missingId;
            id = R.id.icon_text;
            TextView iconText = ViewBindings.findChildViewById(rootView, id);
            if (iconText == null) break missingId;
            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) break missingId;
            id = R.id.number_text;
            TextView numberText = ViewBindings.findChildViewById(rootView, id);
            if (numberText == null) break missingId;
            // Reached only with all six views non-null; the root must be a LinearLayout or the
            // cast throws ClassCastException.
            return new ContactItemBinding((LinearLayout) rootView, callButton, callContact, detailsButton,
                    iconText, nameText, numberText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
