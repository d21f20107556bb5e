/*
 * Binds the call history layout, whose ConstraintLayout root holds a single RecyclerView. inflate
 * builds the tree, and bind resolves callHistoryRV beneath the root, returning a holder or
 * throwing with that id's resource name when the view is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.dialer.phone.R;

/**
 * View binding of res/layout/activity_phone_call_history.xml: the per-contact call history screen.
 */
public final class ActivityPhoneCallHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView callHistoryRV;

    /**
     * Public, so a holder can also be made directly from existing views, skipping bind's presence
     * check.
     */
    public ActivityPhoneCallHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView callHistoryRV) {
        this.rootView = rootView;
        this.callHistoryRV = callHistoryRV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneCallHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. addView runs afterwards only when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_phone_call_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneCallHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.callHistoryRV;
            // The search covers only descendants of the root, so the root itself cannot be the
            // RecyclerView.
            RecyclerView callHistoryRV = ViewBindings.findChildViewById(rootView, id);
            if (callHistoryRV == null) break missingId;
            return new ActivityPhoneCallHistoryBinding((ConstraintLayout) rootView, callHistoryRV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
