/*
 * Opens the CallRecordAdapter's popup menu for the position fixed at construction whenever the
 * view is clicked; the position is not updated if rows later move.
 */
package app.callrecorder.ui;

import android.view.View;

public final class PageClickListener implements View.OnClickListener {

    public final CallRecordAdapter controller;
    public final int position;

    public PageClickListener(CallRecordAdapter controller, int position) {
        this.controller = controller;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        controller.showPopupMenu(view, position);
    }

}
