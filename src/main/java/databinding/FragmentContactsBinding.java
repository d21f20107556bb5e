/*
 * Binds the contacts page: its RecyclerView list, empty-state text, pull-to-refresh wrapper,
 * bottom container and an embedded dial pad. bind looks up the dial_pad view and binds it with
 * DialPadBinding.bind. One call therefore verifies both this layout and the whole nested dial pad,
 * and the dialPad field gives typed access to the pad's keys.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.dialer.phone.R;

/**
 * View binding of res/layout/fragment_contacts.xml: the contacts page with its own dial pad.
 */
public final class FragmentContactsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout bottom;
    @NonNull
    public final RecyclerView contactsRV;
    /**
     * Nested binding over the view with id dial_pad. Its own fields hold the pad's keys and number
     * field.
     */
    @NonNull
    public final DialPadBinding dialPad;
    @NonNull
    public final TextView noContacts;
    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    /**
     * Public, so callers can also assemble an instance from views they found themselves; nothing
     * is checked here.
     */
    public FragmentContactsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bottom,
            @NonNull RecyclerView contactsRV, @NonNull DialPadBinding dialPad, @NonNull TextView noContacts,
            @NonNull SwipeRefreshLayout swipeToRefresh) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.contactsRV = contactsRV;
        this.dialPad = dialPad;
        this.noContacts = noContacts;
        this.swipeToRefresh = swipeToRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the page's own ConstraintLayout; addView attaches it
        // only when asked.
        View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContactsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom;
            FrameLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) break missingId;
            id = R.id.contactsRV;
            RecyclerView contactsRV = ViewBindings.findChildViewById(rootView, id);
            if (contactsRV == null) break missingId;
            // The included layout is found as a plain View because its type is checked later:
            // DialPadBinding.bind casts it to LinearLayout.
            id = R.id.dial_pad;
            View dialPad = ViewBindings.findChildViewById(rootView, id);
            if (dialPad == null) break missingId;
            // If any key inside the pad is missing, DialPadBinding.bind throws its own exception
            // naming that key. It is not caught here, so noContacts and swipeToRefresh are then
            // never looked up.
            DialPadBinding binding_dialPad = DialPadBinding.bind(dialPad);
            id = R.id.noContacts;
            TextView noContacts = ViewBindings.findChildViewById(rootView, id);
            if (noContacts == null) break missingId;
            id = R.id.swipeToRefresh;
            SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefresh == null) break missingId;
            return new FragmentContactsBinding((ConstraintLayout) rootView, bottom, contactsRV, binding_dialPad,
                    noContacts, swipeToRefresh);
        }
        // Reports only ids checked in this method; failures inside the dial pad surface from the
        // nested bind instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
