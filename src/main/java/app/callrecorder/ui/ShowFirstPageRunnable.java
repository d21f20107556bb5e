package app.callrecorder.ui;

import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity;

/**
 * Switches the drawer's pager to its first page.
 */
public final class ShowFirstPageRunnable implements Runnable {
    @Override
    public final void run() {
        // DrawerActivity.pager is static and must be set before this runs.
        DrawerActivity.pager.setCurrentItem(0);
    }
}
