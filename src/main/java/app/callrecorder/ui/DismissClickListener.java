/*
 * Holds an AlertDialog and an integer action code chosen by whoever builds it, and closes that
 * dialog on a click; nothing else in the class reads or changes state.
 */
package app.callrecorder.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;


/**
 * Every action value ends the same way, by dismissing the dialog.
 */
public class DismissClickListener implements View.OnClickListener {
    public final int action;
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
