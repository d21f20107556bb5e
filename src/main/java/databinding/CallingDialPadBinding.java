/*
 * Gives typed access to the in-call keypad views: thirteen TextViews and one EditText, all under a
 * LinearLayout root. inflate builds the tree from the layout and passes it to bind, which resolves
 * each child id in a fixed order. The first id with no matching view stops the search and is
 * reported by name in a NullPointerException. Only a fully resolved tree reaches the private
 * constructor, so every public field is set and non-null. The binding holds references only;
 * handling key presses and editing text is left to whoever reads the fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.dialer.phone.R;

/**
 * View binding of res/layout/calling_dial_pad.xml: the in-call DTMF keypad (keys 1-9, *, 0, #) and its hide button.
 */
public final class CallingDialPadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final TextView actionButton2;
    @NonNull
    public final TextView callButton;
    @NonNull
    public final TextView conferenceButton;
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final TextView dialButton;
    /**
     * Typed as EditText, unlike the other TextView fields, so callers can read and change its
     * editable text and cursor through it.
     */
    @NonNull
    public final EditText dialPadEditText;
    @NonNull
    public final TextView digit2Button;
    @NonNull
    public final TextView digit3Button;
    @NonNull
    public final TextView endButton;
    @NonNull
    public final TextView keyboardButton;
    @NonNull
    public final TextView muteButton;
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final TextView speakerButton;

    /**
     * Arguments are positional and all but dialPadEditText are TextViews, so swapping two of them
     * still compiles. bind passes them in the same order as the fields.
     */
    private CallingDialPadBinding(@NonNull LinearLayout rootView, @NonNull TextView actionButton, @NonNull TextView actionButton2, @NonNull TextView callButton, @NonNull TextView conferenceButton, @NonNull TextView deleteButton, @NonNull TextView dialButton, @NonNull EditText dialPadEditText, @NonNull TextView digit2Button, @NonNull TextView digit3Button, @NonNull TextView endButton, @NonNull TextView keyboardButton, @NonNull TextView muteButton, @NonNull TextView shareButton, @NonNull TextView speakerButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionButton2 = actionButton2;
        this.callButton = callButton;
        this.conferenceButton = conferenceButton;
        this.deleteButton = deleteButton;
        this.dialButton = dialButton;
        this.dialPadEditText = dialPadEditText;
        this.digit2Button = digit2Button;
        this.digit3Button = digit3Button;
        this.endButton = endButton;
        this.keyboardButton = keyboardButton;
        this.muteButton = muteButton;
        this.shareButton = shareButton;
        this.speakerButton = speakerButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallingDialPadBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no layout params from a container, so its
        // layout_ attributes take effect only once the caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallingDialPadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it, while attach false keeps
        // inflate returning the new root rather than parent, which bind needs.
        View root = inflater.inflate(R.layout.calling_dial_pad, parent, false);
        if (attachToParent) {
            // Precondition: parent is non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallingDialPadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Fourteen lookups follow in this order, and each sets id first, so on failure id
            // names the child just searched. For example, if mute_button is missing, id is
            // R.id.mute_button, share_button and speaker_button are never searched, and the
            // message gives mute_button's full resource name.
            id = R.id.action_button;
            TextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) break missingId;

            id = R.id.action_button2;
            TextView actionButton2 = ViewBindings.findChildViewById(rootView, id);
            if (actionButton2 == null) break missingId;

            id = R.id.call_button;
            TextView callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) break missingId;

            id = R.id.conference_button;
            TextView conferenceButton = ViewBindings.findChildViewById(rootView, id);
            if (conferenceButton == null) break missingId;

            id = R.id.delete_button;
            TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) break missingId;

            id = R.id.dial_button;
            TextView dialButton = ViewBindings.findChildViewById(rootView, id);
            if (dialButton == null) break missingId;

            id = R.id.dial_pad_edit_text;
            // Declared as EditText, so the view under this id must be an EditText or a subclass;
            // otherwise the assignment from the generic lookup throws ClassCastException.
            EditText dialPadEditText = ViewBindings.findChildViewById(rootView, id);
            if (dialPadEditText == null) break missingId;

            id = R.id.digit2_button;
            TextView digit2Button = ViewBindings.findChildViewById(rootView, id);
            if (digit2Button == null) break missingId;

            id = R.id.digit3_button;
            TextView digit3Button = ViewBindings.findChildViewById(rootView, id);
            if (digit3Button == null) break missingId;

            id = R.id.end_button;
            TextView endButton = ViewBindings.findChildViewById(rootView, id);
            if (endButton == null) break missingId;

            id = R.id.keyboard_button;
            TextView keyboardButton = ViewBindings.findChildViewById(rootView, id);
            if (keyboardButton == null) break missingId;

            id = R.id.mute_button;
            TextView muteButton = ViewBindings.findChildViewById(rootView, id);
            if (muteButton == null) break missingId;

            id = R.id.share_button;
            TextView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) break missingId;

            id = R.id.speaker_button;
            TextView speakerButton = ViewBindings.findChildViewById(rootView, id);
            if (speakerButton == null) break missingId;

            // Reached only after all fourteen lookups returned non-null; the root cast requires a
            // LinearLayout root.
            return new CallingDialPadBinding((LinearLayout) rootView, actionButton, actionButton2, callButton, conferenceButton, deleteButton, dialButton, dialPadEditText, digit2Button, digit3Button, endButton, keyboardButton, muteButton, shareButton, speakerButton);
        }
        // getResourceName turns the failed id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
