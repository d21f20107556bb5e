package ads;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import refs.SaveChoiceRef;

/**
 * Mirrors the checkbox into a shared ref that the SIM click listeners read when clicked.
 */
public final class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {
    @NonNull
    public final SaveChoiceRef isCheckBoxChecked;

    public CheckBoxListener(@NonNull final SaveChoiceRef isCheckBoxChecked) {
        this.isCheckBoxChecked = isCheckBoxChecked;
    }

    @Override
    public void onCheckedChanged(@Nullable final CompoundButton buttonView, final boolean isChecked) {
        // buttonView is not used, so a null one is accepted.
        isCheckBoxChecked.value = isChecked;
    }
}
