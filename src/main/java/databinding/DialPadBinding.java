/*
 * Wraps the dial pad layout in typed fields. inflate creates the tree from R.layout.dial_pad and
 * hands its root to bind. bind looks up each of the eighteen child views by id and passes them,
 * with the root, to the private constructor. Every field is final and set once, so a binding
 * reflects the tree as it was when bound and does not follow views that are later added or
 * replaced. bind is also the entry point for a dial pad that is already inflated, such as the one
 * FragmentContactsBinding nests.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.dialer.phone.R;

/**
 * View binding of res/layout/dial_pad.xml: the dial pad of MainActivity and of the contacts page.
 */
public final class DialPadBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is typed as LinearLayout because bind casts the view it
     * receives to that type.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Digit and symbol keys are TextViews, while back, call, delete and settings are ImageViews.
     * Each field's type must match the class of the view in the layout, or the assignment in bind
     * fails with ClassCastException.
     */
    @NonNull
    public final TextView asterisk;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView call;
    @NonNull
    public final LinearLayout contacts;
    @NonNull
    public final ImageView delete;
    @NonNull
    public final EditText edtPhoneNumber;
    @NonNull
    public final TextView eight;
    @NonNull
    public final TextView five;
    @NonNull
    public final TextView four;
    @NonNull
    public final TextView hash;
    @NonNull
    public final TextView nine;
    @NonNull
    public final TextView one;
    @NonNull
    public final ImageView settings;
    @NonNull
    public final TextView seven;
    @NonNull
    public final TextView six;
    @NonNull
    public final TextView three;
    @NonNull
    public final TextView two;
    @NonNull
    public final TextView zero;

    /**
     * Private, so instances come only from bind, called directly or through inflate. That path
     * guarantees every argument was found and is non-null.
     */
    private DialPadBinding(@NonNull LinearLayout rootView, @NonNull TextView asterisk, @NonNull ImageView back,
            @NonNull ImageView call, @NonNull LinearLayout contacts, @NonNull ImageView delete,
            @NonNull EditText edtPhoneNumber, @NonNull TextView eight, @NonNull TextView five, @NonNull TextView four,
            @NonNull TextView hash, @NonNull TextView nine, @NonNull TextView one, @NonNull ImageView settings,
            @NonNull TextView seven, @NonNull TextView six, @NonNull TextView three, @NonNull TextView two,
            @NonNull TextView zero) {
        this.rootView = rootView;
        this.asterisk = asterisk;
        this.back = back;
        this.call = call;
        this.contacts = contacts;
        this.delete = delete;
        this.edtPhoneNumber = edtPhoneNumber;
        this.eight = eight;
        this.five = five;
        this.four = four;
        this.hash = hash;
        this.nine = nine;
        this.one = one;
        this.settings = settings;
        this.seven = seven;
        this.six = six;
        this.three = three;
        this.two = two;
        this.zero = zero;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialPadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialPadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than parent,
        // while passing parent still lets its layout params be generated. The explicit addView
        // then attaches the root when asked. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.dial_pad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialPadBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names exactly the
        // view that was missing.
        int id;
        // Labeled block: a failed lookup breaks out to the error path below, and success returns
        // from inside the block. Lookups run in field order, so if both call and zero are absent,
        // the error reports call.
        missingId: {
            id = R.id.asterisk;
            TextView asterisk = ViewBindings.findChildViewById(rootView, id);
            if (asterisk == null) break missingId;
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) break missingId;
            id = R.id.call;
            ImageView call = ViewBindings.findChildViewById(rootView, id);
            if (call == null) break missingId;
            id = R.id.contacts;
            LinearLayout contacts = ViewBindings.findChildViewById(rootView, id);
            if (contacts == null) break missingId;
            id = R.id.delete;
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) break missingId;
            id = R.id.edt_phone_number;
            EditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (edtPhoneNumber == null) break missingId;
            id = R.id.eight;
            TextView eight = ViewBindings.findChildViewById(rootView, id);
            if (eight == null) break missingId;
            id = R.id.five;
            TextView five = ViewBindings.findChildViewById(rootView, id);
            if (five == null) break missingId;
            id = R.id.four;
            TextView four = ViewBindings.findChildViewById(rootView, id);
            if (four == null) break missingId;
            id = R.id.hash;
            TextView hash = ViewBindings.findChildViewById(rootView, id);
            if (hash == null) break missingId;
            id = R.id.nine;
            TextView nine = ViewBindings.findChildViewById(rootView, id);
            if (nine == null) break missingId;
            id = R.id.one;
            TextView one = ViewBindings.findChildViewById(rootView, id);
            if (one == null) break missingId;
            id = R.id.settings;
            ImageView settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) break missingId;
            id = R.id.seven;
            TextView seven = ViewBindings.findChildViewById(rootView, id);
            if (seven == null) break missingId;
            id = R.id.six;
            TextView six = ViewBindings.findChildViewById(rootView, id);
            if (six == null) break missingId;
            id = R.id.three;
            TextView three = ViewBindings.findChildViewById(rootView, id);
            if (three == null) break missingId;
            id = R.id.two;
            TextView two = ViewBindings.findChildViewById(rootView, id);
            if (two == null) break missingId;
            id = R.id.zero;
            TextView zero = ViewBindings.findChildViewById(rootView, id);
            if (zero == null) break missingId;
            // The cast throws ClassCastException if rootView is not a LinearLayout, for example if
            // bind is given one of the keys instead of the pad's root.
            return new DialPadBinding((LinearLayout) rootView, asterisk, back, call, contacts, delete,
                    edtPhoneNumber, eight, five, four, hash, nine, one, settings, seven, six, three, two, zero);
        }
        // getResourceName gives the full package:type/entry form of the id, so the message ends
        // with something like package:id/zero.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so it propagates out of inflate and out of any enclosing
        // binding's bind without a throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
