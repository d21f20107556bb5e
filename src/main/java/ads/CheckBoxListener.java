/*
 * Mirrors a check box's state into a Kotlin BooleanRef on every change, so any code holding the
 * same reference sees the latest choice. The SIM click listeners read such a ref when they are
 * clicked.
 */
package ads;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Ref;

public final class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {
    @NonNull
    public final Ref.BooleanRef isCheckBoxChecked;

    public CheckBoxListener(@NonNull final Ref.BooleanRef isCheckBoxChecked) {
        this.isCheckBoxChecked = isCheckBoxChecked;
    }

    @Override
    public void onCheckedChanged(@Nullable final CompoundButton buttonView, final boolean isChecked) {
        isCheckBoxChecked.element = isChecked;
    }
}
