/*
 * Binds the speed-dial management screen from R.layout.activity_manage_speed_dial: a RecyclerView
 * of speed-dial entries, two FrameLayout ad containers and a loading text, under a
 * ConstraintLayout root. All four children are required. bind checks them in field order and
 * either returns a full binding or throws, naming the first id that is absent. The class name does
 * not follow the layout name, so the layout is reached only through the explicit R.layout
 * reference in inflate.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.dialer.phone.R;

/**
 * View binding of res/layout/activity_manage_speed_dial.xml: the speed-dial slots screen.
 */
public final class ManageSpeedDialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The containers are typed only as FrameLayout; what is placed inside them is decided outside
     * this class.
     */
    @NonNull
    public final FrameLayout adaptiveBannerLayout;
    @NonNull
    public final TextView loadingAdText;
    @NonNull
    public final RecyclerView speedDialEntriesRV;
    @NonNull
    public final FrameLayout topAdLayout;

    /**
     * Public, and it checks nothing; bind is the path that verifies every view exists.
     */
    public ManageSpeedDialBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adaptiveBannerLayout, @NonNull TextView loadingAdText, @NonNull RecyclerView speedDialEntriesRV, @NonNull FrameLayout topAdLayout) {
        this.rootView = rootView;
        this.adaptiveBannerLayout = adaptiveBannerLayout;
        this.loadingAdText = loadingAdText;
        this.speedDialEntriesRV = speedDialEntriesRV;
        this.topAdLayout = topAdLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ManageSpeedDialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ManageSpeedDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so the returned root is the screen's own ConstraintLayout; with
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_manage_speed_dial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ManageSpeedDialBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.adaptiveBannerLayout;
            FrameLayout adaptiveBannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (adaptiveBannerLayout == null) break missingId;
            id = R.id.loadingAdText;
            TextView loadingAdText = ViewBindings.findChildViewById(rootView, id);
            if (loadingAdText == null) break missingId;
            id = R.id.speedDialEntriesRV;
            RecyclerView speedDialEntriesRV = ViewBindings.findChildViewById(rootView, id);
            if (speedDialEntriesRV == null) break missingId;
            id = R.id.topAdLayout;
            FrameLayout topAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (topAdLayout == null) break missingId;
            // Throws ClassCastException if the root is not a ConstraintLayout, for example if bind
            // is given one of the child containers.
            return new ManageSpeedDialBinding((ConstraintLayout) rootView, adaptiveBannerLayout, loadingAdText, speedDialEntriesRV, topAdLayout);
        }
        // id names the first missing child; the ones after it are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
