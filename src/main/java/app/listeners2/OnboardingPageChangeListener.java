/*
 * Keeps the onboarding next button in step with the ViewPager. Each time a page is selected, a
 * fresh click listener is attached to the activity's nextButton, so what the button does depends
 * on the current page. Scroll callbacks are ignored.
 */
package app.listeners2;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener3;
import app.listeners.DialogClickListener2;
import com.eltaria.dialer.phone.activities.OnBoardingScreensActivity;
import databinding.ActivityOnboardingBinding;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPageChangeListener implements ViewPager.OnPageChangeListener {
    public final OnBoardingScreensActivity activity;
    /**
     * Passed to the listeners set for the first two pages.
     */
    public final ViewPager pager;

    public OnboardingPageChangeListener(OnBoardingScreensActivity activity, ViewPager pager) {
        this.activity = activity;
        this.pager = pager;
    }

    @Override
    public final void onPageSelected(int position) {
        ViewPager pager = this.pager;
        OnBoardingScreensActivity activity = this.activity;
        // Page 0 gets ActionClickListener(2, pager), page 1 gets ActionClickListener3(5, pager),
        // and every later page gets DialogClickListener2(activity, 3).
        if (position != 0) {
            if (position != 1) {
                ActivityOnboardingBinding binding = activity.binding;
                // The binding must be set before the first page change, or the call throws
                // UninitializedPropertyAccessException.
                if (binding != null) {
                    ((ImageView) binding.nextButton).setOnClickListener(new DialogClickListener2(activity, 3));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            ActivityOnboardingBinding binding2 = activity.binding;
            if (binding2 != null) {
                ((ImageView) binding2.nextButton).setOnClickListener(new ActionClickListener3(5, pager));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        ActivityOnboardingBinding binding3 = activity.binding;
        if (binding3 != null) {
            ((ImageView) binding3.nextButton).setOnClickListener(new ActionClickListener(2, pager));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Only the selected page matters here, so scroll state and offsets go unused.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {}

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
}
