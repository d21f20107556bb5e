/*
 * Binds the onboarding layout, a RelativeLayout root with a next-button image and a ViewPager, by
 * inflating it and resolving the two ids beneath the root. bind returns a holder only when both
 * views exist; otherwise it throws with the resource name of the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.eltaria.dialer.phone.R;

/**
 * View binding of res/layout/activity_onboarding.xml: OnBoardingScreensActivity.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView nextButton;
    /**
     * The older androidx ViewPager, not ViewPager2. The cast in bind throws ClassCastException if
     * the layout's view_pager is of another class.
     */
    @NonNull
    public final ViewPager viewPager;

    private ActivityOnboardingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView nextButton, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is not attached during inflation, so the returned view is the layout root,
        // which bind requires. Passing attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnboardingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.next_button;
            ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) break missingId;
            // Checked after next_button, so when both are missing the error names next_button.
            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) break missingId;
            return new ActivityOnboardingBinding((RelativeLayout) rootView, nextButton, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
