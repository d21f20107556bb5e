/*
 * Holds the views of the settings screen: a back icon, four SwitchCompat toggles and three text
 * rows. inflate creates the tree without attaching it, optionally adds it to a parent, and then
 * calls bind. bind finds each required view beneath the root in a fixed order and builds one
 * immutable holder, or throws if any view is absent. Callers read the public final fields
 * directly; nothing is cached or shared between instances.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.dialer.phone.R;

/**
 * View binding of res/layout/activity_dialer_settings.xml: the dialer's settings screen.
 */
public final class ActivityDialerSettingsBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot. bind assumes it is a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView back;
    /**
     * The four switches are typed SwitchCompat. A view of another class at one of these ids makes
     * the typed assignment in bind throw ClassCastException.
     */
    @NonNull
    public final SwitchCompat blockUnknownSwitch;
    @NonNull
    public final TextView blockedNumbers;
    @NonNull
    public final TextView callRecorder;
    @NonNull
    public final SwitchCompat fullScreenSwitch;
    @NonNull
    public final TextView speedDial;
    @NonNull
    public final SwitchCompat toneSwitch;
    @NonNull
    public final SwitchCompat vibrationSwitch;

    private ActivityDialerSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull SwitchCompat blockUnknownSwitch, @NonNull TextView blockedNumbers, @NonNull TextView callRecorder, @NonNull SwitchCompat fullScreenSwitch, @NonNull TextView speedDial, @NonNull SwitchCompat toneSwitch, @NonNull SwitchCompat vibrationSwitch) {
        this.rootView = rootView;
        this.back = back;
        this.blockUnknownSwitch = blockUnknownSwitch;
        this.blockedNumbers = blockedNumbers;
        this.callRecorder = callRecorder;
        this.fullScreenSwitch = fullScreenSwitch;
        this.speedDial = speedDial;
        this.toneSwitch = toneSwitch;
        this.vibrationSwitch = vibrationSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDialerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDialerSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching keeps the parent's layout params on the root
        // and returns that root. Adding it to the parent afterwards happens only when the caller
        // asks for it.
        View root = inflater.inflate(R.layout.activity_dialer_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDialerSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so breaking out of this labeled block leaves id
        // pointing at the view that was not found. Views are checked in the order listed, and the
        // first absent one is the one reported.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) break missingId;
            id = R.id.blockUnknownSwitch;
            SwitchCompat blockUnknownSwitch = ViewBindings.findChildViewById(rootView, id);
            if (blockUnknownSwitch == null) break missingId;
            id = R.id.blockedNumbers;
            TextView blockedNumbers = ViewBindings.findChildViewById(rootView, id);
            if (blockedNumbers == null) break missingId;
            id = R.id.callRecorder;
            TextView callRecorder = ViewBindings.findChildViewById(rootView, id);
            if (callRecorder == null) break missingId;
            id = R.id.fullScreenSwitch;
            SwitchCompat fullScreenSwitch = ViewBindings.findChildViewById(rootView, id);
            if (fullScreenSwitch == null) break missingId;
            id = R.id.speedDial;
            TextView speedDial = ViewBindings.findChildViewById(rootView, id);
            if (speedDial == null) break missingId;
            id = R.id.toneSwitch;
            SwitchCompat toneSwitch = ViewBindings.findChildViewById(rootView, id);
            if (toneSwitch == null) break missingId;
            id = R.id.vibrationSwitch;
            SwitchCompat vibrationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (vibrationSwitch == null) break missingId;
            return new ActivityDialerSettingsBinding((LinearLayout) rootView, back, blockUnknownSwitch, blockedNumbers, callRecorder, fullScreenSwitch, speedDial, toneSwitch, vibrationSwitch);
        }
        // getResourceName yields the full package:type/entry form of the id. For example, the
        // message ends in id/toneSwitch when the tone switch is the first view missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
