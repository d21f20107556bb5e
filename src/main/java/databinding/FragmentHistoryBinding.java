/*
 * Binds the call history page: a RecyclerView for the log, a ProgressBar for loading and a text
 * view for the empty state, under a FrameLayout root. bind finds all three by id and throws a
 * NullPointerException naming the first one that is absent. The binding holds no state beyond
 * these references, so showing or hiding them is left to its owner.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.dialer.phone.R;

/**
 * View binding of res/layout/fragment_history.xml: the call history page.
 */
public final class FragmentHistoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView callLogRV;
    @NonNull
    public final ProgressBar loading;
    /** The "no call history" text (id noContacts). */
    @NonNull
    public final TextView emptyView;

    /**
     * Public constructor. It takes the empty-state view under its field name rather than its
     * layout id.
     */
    public FragmentHistoryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView callLogRV,
            @NonNull ProgressBar loading, @NonNull TextView emptyView) {
        this.rootView = rootView;
        this.callLogRV = callLogRV;
        this.loading = loading;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so the FrameLayout itself is returned; addView attaches it only when
        // asked.
        View root = inflater.inflate(R.layout.fragment_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.callLogRV;
            RecyclerView callLogRV = ViewBindings.findChildViewById(rootView, id);
            if (callLogRV == null) break missingId;
            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) break missingId;
            // The empty-state text uses the same id as the contacts page's empty text. An error
            // here therefore reads id/noContacts, not emptyView.
            id = R.id.noContacts;
            TextView noContacts = ViewBindings.findChildViewById(rootView, id);
            if (noContacts == null) break missingId;
            // Throws ClassCastException if the root is not a FrameLayout.
            return new FragmentHistoryBinding((FrameLayout) rootView, callLogRV, loading, noContacts);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
