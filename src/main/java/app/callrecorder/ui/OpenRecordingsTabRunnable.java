/*
 * Selects page index 1 of DrawerActivity's static pager; DeleteOutgoingCallListener posts it after
 * restarting that activity.
 */
package app.callrecorder.ui;

import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity;

public final class OpenRecordingsTabRunnable implements Runnable {
    @Override
    public final void run() {
        DrawerActivity.pager.setCurrentItem(1);
    }
}
