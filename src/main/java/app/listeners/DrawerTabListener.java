/*
 * Forwards each tab selection, together with the progress bar given at construction, to the drawer
 * activity's selectTab.
 */
package app.listeners;

import android.widget.ProgressBar;

import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Only onTabSelected acts on the tab. The interface's other two callbacks are left empty on purpose.
 */
public final class DrawerTabListener implements TabLayout.OnTabSelectedListener {
    public final DrawerActivity activity;
    /**
     * Held only to be passed along; this listener never changes the bar itself.
     */
    public final ProgressBar progressBar;

    public DrawerTabListener(DrawerActivity drawerActivity, ProgressBar progressBar) {
        this.activity = drawerActivity;
        this.progressBar = progressBar;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Reselecting the current tab never reaches selectTab, since onTabReselected is empty.
        this.activity.selectTab(tab, this.progressBar);
    }
}
