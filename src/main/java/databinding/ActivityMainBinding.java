/*
 * Binds the main screen's layout: a FrameLayout root holding header and footer bars, a tab strip
 * with a ViewPager2, a dialpad subtree, dial, backspace, contacts and keypad icons, and two ad
 * containers. bind resolves eleven ids beneath the root in a fixed sequence. The dialpad and
 * native ad entries are included layouts, so their roots are found as plain Views and passed to
 * their own binding classes. ActivityDrawerBinding calls bind here on its activityMain subtree, so
 * a failure here also aborts that outer binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.eltaria.dialer.phone.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of res/layout/activity_main.xml.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView backspace;
    @NonNull
    public final ImageView contacts;
    @NonNull
    public final ImageView dialButton;
    /**
     * A nested holder built by DialPadBinding.bind from the view at R.id.dialpad; it is not a view
     * itself.
     */
    @NonNull
    public final DialPadBinding dialpad;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final ImageView keypad;
    @NonNull
    public final NativeAdLayoutBinding nativeAdLayout;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final FrameLayout topAdLayout;
    /**
     * The androidx ViewPager2, distinct from the older ViewPager that the onboarding layout uses
     * under the same view_pager id name. Each binding's cast matches its own layout.
     */
    @NonNull
    public final ViewPager2 viewPager;

    private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView backspace, @NonNull ImageView contacts, @NonNull ImageView dialButton, @NonNull DialPadBinding dialpad, @NonNull LinearLayout footer, @NonNull LinearLayout header, @NonNull ImageView keypad, @NonNull NativeAdLayoutBinding nativeAdLayout, @NonNull TabLayout tab, @NonNull FrameLayout topAdLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backspace = backspace;
        this.contacts = contacts;
        this.dialButton = dialButton;
        this.dialpad = dialpad;
        this.footer = footer;
        this.header = header;
        this.keypad = keypad;
        this.nativeAdLayout = nativeAdLayout;
        this.tab = tab;
        this.topAdLayout = topAdLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the root keeps layout params generated by parent but
        // is returned directly. Passing attachToParent true needs a non-null parent, or addView
        // throws.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.backspace;
            ImageView backspace = ViewBindings.findChildViewById(rootView, id);
            if (backspace == null) break missingId;
            id = R.id.contacts;
            ImageView contacts = ViewBindings.findChildViewById(rootView, id);
            if (contacts == null) break missingId;
            // Java field names are camel-cased from the snake_case ids; for example,
            // R.id.dial_button becomes dialButton.
            id = R.id.dial_button;
            ImageView dialButton = ViewBindings.findChildViewById(rootView, id);
            if (dialButton == null) break missingId;
            id = R.id.dialpad;
            // Looked up as a plain View because this id marks an included layout's root. The typed
            // views inside are resolved by DialPadBinding.bind, and any exception from that call
            // propagates unchanged rather than through this method's message.
            View dialpadView = ViewBindings.findChildViewById(rootView, id);
            if (dialpadView == null) break missingId;
            DialPadBinding dialpad = DialPadBinding.bind(dialpadView);
            id = R.id.footer;
            LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) break missingId;
            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) break missingId;
            id = R.id.keypad;
            ImageView keypad = ViewBindings.findChildViewById(rootView, id);
            if (keypad == null) break missingId;
            id = R.id.native_ad_layout;
            View nativeAdLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdLayoutView == null) break missingId;
            NativeAdLayoutBinding nativeAdLayout = NativeAdLayoutBinding.bind(nativeAdLayoutView);
            id = R.id.tab;
            TabLayout tab = ViewBindings.findChildViewById(rootView, id);
            if (tab == null) break missingId;
            id = R.id.top_ad_layout;
            FrameLayout topAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (topAdLayout == null) break missingId;
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) break missingId;
            return new ActivityMainBinding((FrameLayout) rootView, backspace, contacts, dialButton, dialpad, footer, header, keypad, nativeAdLayout, tab, topAdLayout, viewPager);
        }
        // Reached only by a break, with id holding the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
