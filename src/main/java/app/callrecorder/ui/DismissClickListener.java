package app.callrecorder.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.eltaria.dialer.phone.activities.MainActivity;

/**
 * Every action value ends the same way, by dismissing the dialog. The reviewPromptCount reads
 * change nothing.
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
        int action = this.action;
        AlertDialog dialog = this.dialog;

        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                int i = MainActivity.reviewPromptCount;
                dialog.dismiss();
                break;
            default:
                int i2 = MainActivity.reviewPromptCount;
                dialog.dismiss();
                break;
        }
    }
}
