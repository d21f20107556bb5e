package app.callrecorder.ui;

import androidx.fragment.app.n0_2;
import androidx.fragment.app.r0_2;

/**
 * Pager adapter with a fixed count of three pages.
 */
public final class MainPagerAdapter extends r0_2 {

    public MainPagerAdapter(n0_2 fm) {
        super(fm);
    }

    /**
     * The page count is always three.
     */
    @Override
    public final int c() {
        return 3;
    }

    // PagerAdapter.POSITION_NONE
    @Override
    public final int d() {
        return -2;
    }

}
