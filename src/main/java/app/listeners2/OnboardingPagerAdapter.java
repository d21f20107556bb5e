/*
 * Supplies onboarding pages to a ViewPager. Each page is built by inflating the layout at its
 * position with the activity's inflater and adding it to the container. destroyItem removes that
 * same view, and isViewFromObject matches a page by comparing it with the returned object.
 */
package app.listeners2;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.eltaria.dialer.phone.activities.OnBoardingScreensActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * One page per entry of layoutIds. The page key returned by instantiateItem is the inflated view itself.
 */
public final class OnboardingPagerAdapter extends PagerAdapter {
    /**
     * Boxed layout resource ids in page order; the array length is the page count.
     */
    public final Integer[] layoutIds;
    public final OnBoardingScreensActivity activity;

    public OnboardingPagerAdapter(Integer[] layoutIds, OnBoardingScreensActivity activity) {
        this.layoutIds = layoutIds;
        this.activity = activity;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        // Undoes the addView done in instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return this.layoutIds.length;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        // attachToRoot is false, so the view is added once, explicitly, on the next line; with
        // true, inflate would return the container instead of the page.
        View page = this.activity.getLayoutInflater().inflate(this.layoutIds[position].intValue(), container, false);
        container.addView(page);
        Intrinsics.checkNotNull(page);
        return page;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        return Intrinsics.areEqual(view, object);
    }
}
