/*
 * Supplies three pager pages, creating a new fragment on each getItem call: 0 gives
 * IncomingCallsFragment, 1 OutgoingCallsFragment, and any other position FavouritesFragment.
 */
package app.callrecorder.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.FavouritesFragment;
import app.ui.IncomingCallsFragment;
import app.ui.OutgoingCallsFragment;

/**
 * Pager adapter with a fixed count of three pages.
 */
public final class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final Fragment getItem(int position) {
        return position == 0 ? new IncomingCallsFragment() : position == 1 ? new OutgoingCallsFragment() : new FavouritesFragment();
    }

    @Override
    public final int getCount() {
        return 3;
    }

    // PagerAdapter.POSITION_NONE
    @Override
    public final int getItemPosition(Object object) {
        // Reporting every page as no longer present makes the pager destroy and re-instantiate all
        // pages on notifyDataSetChanged instead of keeping them as they are.
        return -2;
    }

}
