/*
 * Binds one speed-dial slot: inflate creates the tree detached and attaches it when asked, and
 * bind finds the two TextViews by id, throwing when one is missing. The ConstraintLayout root is
 * kept twice, as rootView for getRoot and as itemLayout for callers working on the whole slot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.dialer.phone.R;

/**
 * View binding of res/layout/speed_dial_layout_item.xml: one speed-dial slot (its key and its number). itemLayout is the root.
 */
public final class SpeedDialLayoutItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final TextView addSpeedDialTxt;
    @NonNull
    public final TextView speedDialNumber;

    public SpeedDialLayoutItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemLayout, @NonNull TextView addSpeedDialTxt, @NonNull TextView speedDialNumber) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.addSpeedDialTxt = addSpeedDialTxt;
        this.speedDialNumber = speedDialNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpeedDialLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpeedDialLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attaching here makes inflate return the item root itself; the next lines attach it
        // if requested, so bind always receives the same view.
        View root = inflater.inflate(R.layout.speed_dial_layout_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpeedDialLayoutItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run addSpeedDialTxt first, then speedDialNumber; when both are absent, break
        // fires on the first, so the message names addSpeedDialTxt.
        missingId: {
            id = R.id.addSpeedDialTxt;
            TextView addSpeedDialTxt = ViewBindings.findChildViewById(rootView, id);
            if (addSpeedDialTxt == null) break missingId;
            id = R.id.speedDialNumber;
            TextView speedDialNumber = ViewBindings.findChildViewById(rootView, id);
            if (speedDialNumber == null) break missingId;
            // The same root object fills both rootView and itemLayout, as bind does no lookup for
            // itemLayout; the cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            return new SpeedDialLayoutItemBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, addSpeedDialTxt, speedDialNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
