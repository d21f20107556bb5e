package app.listeners2;

import android.view.View;
import android.view.ViewGroup;

import com.eltaria.dialer.phone.activities.OnBoardingScreensActivity;

/**
 * One page per entry of layoutIds. The page key returned by e is the inflated view itself.
 */
public final class OnboardingPagerAdapter extends e2.a_2 {
    public final Integer[] layoutIds;
    public final OnBoardingScreensActivity activity;

    public OnboardingPagerAdapter(Integer[] layoutIds, OnBoardingScreensActivity activity) {
        this.layoutIds = layoutIds;
        this.activity = activity;
    }

    @Override
    public final void a(ViewGroup container, Object object) {
        bb.g_2.f(container, "container");
        bb.g_2.f(object, "object");
        // Undoes the addView done in e.
        container.removeView((View) object);
    }

    @Override
    public final int c() {
        return this.layoutIds.length;
    }

    @Override
    public final Object e(ViewGroup container, int i) {
        bb.g_2.f(container, "container");
        // Inflated with attachToRoot false so it takes the container's layout params, then added
        // exactly once.
        View inflate = this.activity.getLayoutInflater().inflate(this.layoutIds[i].intValue(), container, false);
        container.addView(inflate);
        bb.g_2.c(inflate);
        return inflate;
    }

    @Override
    public final boolean f(View view, Object object) {
        bb.g_2.f(view, "view");
        bb.g_2.f(object, "object");
        return bb.g_2.a(view, object);
    }
}
