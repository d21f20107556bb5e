/*
 * Sends a click on a row's options control to RecordingListAdapter.showPopupMenu, along with the
 * view and the row position fixed at construction.
 */
package app.callrecorder.ui;

import android.view.View;

public class OptionsClickListener implements View.OnClickListener {
    public final RecordingListAdapter owner;
    public final int position;

    public OptionsClickListener(RecordingListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.showPopupMenu(v, position);
    }
}
