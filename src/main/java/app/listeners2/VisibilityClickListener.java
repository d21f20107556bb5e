package app.listeners2;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltaria.dialer.phone.activities.ManageBlockedNumbersActivity;

import databinding.DialogContactsListBinding;
import runtime.NullChecks;
import textfield.PasswordToggleHolder;

/**
 * kind 0 expects a DialogContactsListBinding as target; any other kind expects a
 * PasswordToggleHolder.
 */
public final class VisibilityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public VisibilityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0: {
                DialogContactsListBinding contactsListDialogLayoutBinding = (DialogContactsListBinding) this.target;
                int blockDialogId = ManageBlockedNumbersActivity.BLOCK_DIALOG_ID;
                // The visibility call below uses 0, which is View.VISIBLE. It only reveals the
                // search field; it does not clear or focus it.
                NullChecks.checkParameterNotNull(contactsListDialogLayoutBinding, "$contactsListDialogLayoutBinding");
                ((EditText) contactsListDialogLayoutBinding.searchInput).setVisibility(0);
                return;
            }
            default: {
                PasswordToggleHolder passwordToggleHolder = (PasswordToggleHolder) this.target;
                TextView text = passwordToggleHolder.passwordField;
                if (text != null) {
                    // Read before the transformation changes, because swapping it can move the
                    // caret. A value of -1 means no selection and is skipped below.
                    int selection = text.getSelectionEnd();
                    TextView passwordField = passwordToggleHolder.passwordField;
                    // A field with no transformation, or a different one, counts as shown, so this
                    // click masks it.
                    boolean isHidden = passwordField != null && (passwordField.getTransformationMethod() instanceof PasswordTransformationMethod);
                    if (isHidden) {
                        passwordToggleHolder.passwordField.setTransformationMethod(null);
                    } else {
                        passwordToggleHolder.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // Reapply selection after transformation to keep caret in place.
                    if (selection >= 0) {
                        passwordToggleHolder.passwordField.setSelection(selection);
                    }
                    // Runs after the swap so the holder sees the new masked or shown state.
                    passwordToggleHolder.refreshState();
                    return;
                }
                return;
            }
        }
    }
}
