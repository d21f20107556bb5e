/*
 * Binds the views of the call screen layout to typed fields in one pass. inflate() creates the
 * layout, attaches it if asked, and hands the root to bind(). bind() looks up every required child
 * by id and wraps each included sub-layout in its own binding class. The object is built only when
 * all views are present. Any missing id aborts the whole bind with an exception that names that
 * id, so the layout and this class have to match view for view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.dialer.phone.R;

/**
 * View binding of res/layout/activity_calling.xml: the in-call screen of CallingActivity.
 */
public final class ActivityCallingBinding implements ViewBinding {
    /**
     * The layout's top element, returned by getRoot(). bind() casts the view it was given to
     * FrameLayout before storing it here.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView accept;
    @NonNull
    public final ImageView addCall;
    @NonNull
    public final TextView addCallTxt;
    /**
     * Binding of an included sub-layout; its inner views are reached through this object rather
     * than as fields of this class.
     */
    @NonNull
    public final CallingActionsBinding callActions;
    @NonNull
    public final TextView callerName;
    @NonNull
    public final TextView callerNumber;
    /**
     * Another included sub-layout, reached through its own binding class.
     */
    @NonNull
    public final CallingDialPadBinding dialPad;
    @NonNull
    public final ImageView hold;
    @NonNull
    public final ImageView hold2;
    @NonNull
    public final TextView holdLabel;
    @NonNull
    public final ConstraintLayout holdLayout;
    @NonNull
    public final TextView holdTxt;
    @NonNull
    public final ImageView keypad;
    @NonNull
    public final TextView keypadTxt;
    @NonNull
    public final TextView mergeCallTxt;
    @NonNull
    public final ImageView mergeCalls;
    @NonNull
    public final ImageView microphone;
    @NonNull
    public final TextView microphoneTxt;
    /**
     * Included sub-layout with its own binding class, like callActions and dialPad.
     */
    @NonNull
    public final CallingNewIncomingCallBinding newIncomingCallLayout;
    @NonNull
    public final TextView onHoldCallerName;
    @NonNull
    public final ImageView reject;
    @NonNull
    public final Chronometer secondTime;
    /**
     * The last included sub-layout, also bound through its own class.
     */
    @NonNull
    public final CallingSlidePanelBinding slidePanel;
    @NonNull
    public final ImageView speaker;
    @NonNull
    public final TextView speakerTxt;
    @NonNull
    public final ImageView swapCalls;
    @NonNull
    public final TextView swapCallxt;
    /**
     * A second Chronometer with its own id, separate from secondTime; each is looked up and
     * required on its own.
     */
    @NonNull
    public final Chronometer time;

    /**
     * Private, so instances come only from bind(), which passes a non-null value for every
     * argument.
     */
    private ActivityCallingBinding(@NonNull FrameLayout rootView, @NonNull ImageView accept, @NonNull ImageView addCall, @NonNull TextView addCallTxt, @NonNull CallingActionsBinding callActions, @NonNull TextView callerName, @NonNull TextView callerNumber, @NonNull CallingDialPadBinding dialPad, @NonNull ImageView hold, @NonNull ImageView hold2, @NonNull TextView holdLabel, @NonNull ConstraintLayout holdLayout, @NonNull TextView holdTxt, @NonNull ImageView keypad, @NonNull TextView keypadTxt, @NonNull TextView mergeCallTxt, @NonNull ImageView mergeCalls, @NonNull ImageView microphone, @NonNull TextView microphoneTxt, @NonNull CallingNewIncomingCallBinding newIncomingCallLayout, @NonNull TextView onHoldCallerName, @NonNull ImageView reject, @NonNull Chronometer secondTime, @NonNull CallingSlidePanelBinding slidePanel, @NonNull ImageView speaker, @NonNull TextView speakerTxt, @NonNull ImageView swapCalls, @NonNull TextView swapCallxt, @NonNull Chronometer time) {
        this.rootView = rootView;
        this.accept = accept;
        this.addCall = addCall;
        this.addCallTxt = addCallTxt;
        this.callActions = callActions;
        this.callerName = callerName;
        this.callerNumber = callerNumber;
        this.dialPad = dialPad;
        this.hold = hold;
        this.hold2 = hold2;
        this.holdLabel = holdLabel;
        this.holdLayout = holdLayout;
        this.holdTxt = holdTxt;
        this.keypad = keypad;
        this.keypadTxt = keypadTxt;
        this.mergeCallTxt = mergeCallTxt;
        this.mergeCalls = mergeCalls;
        this.microphone = microphone;
        this.microphoneTxt = microphoneTxt;
        this.newIncomingCallLayout = newIncomingCallLayout;
        this.onHoldCallerName = onHoldCallerName;
        this.reject = reject;
        this.secondTime = secondTime;
        this.slidePanel = slidePanel;
        this.speaker = speaker;
        this.speakerTxt = speakerTxt;
        this.swapCalls = swapCalls;
        this.swapCallxt = swapCallxt;
        this.time = time;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCallingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout attributes on the root element of the XML are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCallingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with the parent but never attaches during inflation. The parent still supplies
        // layout params, and the view is added afterwards only when asked.
        View root = inflater.inflate(R.layout.activity_calling, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCallingBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the view that was missing.
        int id;
        // Labelled block: each lookup breaks out on null, skipping the constructor and falling
        // through to the throw below.
        missingId: {
            id = R.id.accept;
            // A null result means no view with this id exists below the root; the root itself is
            // not checked.
            ImageView accept = ViewBindings.findChildViewById(rootView, id);
            if (accept == null) break missingId;

            id = R.id.add_call;
            ImageView addCall = ViewBindings.findChildViewById(rootView, id);
            if (addCall == null) break missingId;

            id = R.id.add_call_txt;
            TextView addCallTxt = ViewBindings.findChildViewById(rootView, id);
            if (addCallTxt == null) break missingId;

            id = R.id.call_actions;
            // An included layout is first found as a plain view and only then wrapped by its own
            // binding class.
            View callActions = ViewBindings.findChildViewById(rootView, id);
            if (callActions == null) break missingId;
            CallingActionsBinding binding_callActions = CallingActionsBinding.bind(callActions);

            id = R.id.caller_name;
            TextView callerName = ViewBindings.findChildViewById(rootView, id);
            if (callerName == null) break missingId;

            id = R.id.caller_number;
            TextView callerNumber = ViewBindings.findChildViewById(rootView, id);
            if (callerNumber == null) break missingId;

            id = R.id.dial_pad;
            View dialPad = ViewBindings.findChildViewById(rootView, id);
            if (dialPad == null) break missingId;
            CallingDialPadBinding binding_dialPad = CallingDialPadBinding.bind(dialPad);

            id = R.id.hold;
            ImageView hold = ViewBindings.findChildViewById(rootView, id);
            if (hold == null) break missingId;

            id = R.id.hold2;
            ImageView hold2 = ViewBindings.findChildViewById(rootView, id);
            if (hold2 == null) break missingId;

            id = R.id.hold_label;
            TextView holdLabel = ViewBindings.findChildViewById(rootView, id);
            if (holdLabel == null) break missingId;

            id = R.id.hold_layout;
            // The generic lookup casts to the declared type. An id on a view of another type fails
            // with ClassCastException here, not with the missing-view error.
            ConstraintLayout holdLayout = ViewBindings.findChildViewById(rootView, id);
            if (holdLayout == null) break missingId;

            id = R.id.hold_txt;
            TextView holdTxt = ViewBindings.findChildViewById(rootView, id);
            if (holdTxt == null) break missingId;

            id = R.id.keypad;
            ImageView keypad = ViewBindings.findChildViewById(rootView, id);
            if (keypad == null) break missingId;

            id = R.id.keypad_txt;
            TextView keypadTxt = ViewBindings.findChildViewById(rootView, id);
            if (keypadTxt == null) break missingId;

            id = R.id.merge_call_txt;
            TextView mergeCallTxt = ViewBindings.findChildViewById(rootView, id);
            if (mergeCallTxt == null) break missingId;

            id = R.id.merge_calls;
            ImageView mergeCalls = ViewBindings.findChildViewById(rootView, id);
            if (mergeCalls == null) break missingId;

            id = R.id.microphone;
            ImageView microphone = ViewBindings.findChildViewById(rootView, id);
            if (microphone == null) break missingId;

            id = R.id.microphone_txt;
            TextView microphoneTxt = ViewBindings.findChildViewById(rootView, id);
            if (microphoneTxt == null) break missingId;

            id = R.id.new_incoming_call_layout;
            View newIncomingCallLayout = ViewBindings.findChildViewById(rootView, id);
            if (newIncomingCallLayout == null) break missingId;
            // Bound only after the lookup succeeds, like the other three included layouts.
            CallingNewIncomingCallBinding binding_newIncomingCallLayout = CallingNewIncomingCallBinding.bind(newIncomingCallLayout);

            id = R.id.on_hold_caller_name;
            TextView onHoldCallerName = ViewBindings.findChildViewById(rootView, id);
            if (onHoldCallerName == null) break missingId;

            id = R.id.reject;
            ImageView reject = ViewBindings.findChildViewById(rootView, id);
            if (reject == null) break missingId;

            id = R.id.second_time;
            Chronometer secondTime = ViewBindings.findChildViewById(rootView, id);
            if (secondTime == null) break missingId;

            id = R.id.slide_panel;
            View slidePanel = ViewBindings.findChildViewById(rootView, id);
            if (slidePanel == null) break missingId;
            CallingSlidePanelBinding binding_slidePanel = CallingSlidePanelBinding.bind(slidePanel);

            id = R.id.speaker;
            ImageView speaker = ViewBindings.findChildViewById(rootView, id);
            if (speaker == null) break missingId;

            id = R.id.speaker_txt;
            TextView speakerTxt = ViewBindings.findChildViewById(rootView, id);
            if (speakerTxt == null) break missingId;

            id = R.id.swap_calls;
            ImageView swapCalls = ViewBindings.findChildViewById(rootView, id);
            if (swapCalls == null) break missingId;

            id = R.id.swap_callxt;
            TextView swapCallxt = ViewBindings.findChildViewById(rootView, id);
            if (swapCallxt == null) break missingId;

            id = R.id.time;
            Chronometer time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) break missingId;

            // Reached only when every lookup succeeded. The arguments follow the constructor's
            // parameter order, and the cast needs the root to be a FrameLayout.
            return new ActivityCallingBinding((FrameLayout) rootView, accept, addCall, addCallTxt, binding_callActions, callerName, callerNumber, binding_dialPad, hold, hold2, holdLabel, holdLayout, holdTxt, keypad, keypadTxt, mergeCallTxt, mergeCalls, microphone, microphoneTxt, binding_newIncomingCallLayout, onHoldCallerName, reject, secondTime, binding_slidePanel, speaker, speakerTxt, swapCalls, swapCallxt, time);
        }
        // getResourceName gives the package-qualified name, such as package:id/hold_txt, which
        // makes the message point at the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing catches this inside the class, so a layout without one of these ids fails the
        // moment it is bound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
