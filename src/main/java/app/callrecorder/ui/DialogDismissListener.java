/*
 * Click listener that closes the AlertDialog it was built with. mode is stored, but the case 0 and
 * default branches both call dismiss, so every mode value behaves the same.
 */
package app.callrecorder.ui;

import android.view.View;

/**
 * Closes the current dialog when the listener fires.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final int mode;

    public DialogDismissListener(androidx.appcompat.app.AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }
    }
}
