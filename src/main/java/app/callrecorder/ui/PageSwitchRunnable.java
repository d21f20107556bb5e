package app.callrecorder.ui;

import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity;

/**
 * Switches the drawer's pager to the first page for tab 0, else to the second page.
 */
public final class PageSwitchRunnable implements Runnable {
    public final int tabIndex;

    public PageSwitchRunnable(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    @Override
    public final void run() {
        // Any index other than 0, negatives included, selects page 1.
        switch (tabIndex) {
            case 0:
                DrawerActivity.pager.setCurrentItem(0);
                break;
            default:
                DrawerActivity.pager.setCurrentItem(1);
        }
    }
}
