/*
 * Copies a check box's state into a shared Boolean holder, so the code that created the holder can
 * read the latest choice later.
 */
package app.listeners2;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import android.widget.CompoundButton;


public final class CheckBoxChangeHandler implements CompoundButton.OnCheckedChangeListener {

    /**
     * Shared with the creator. Each change overwrites element, so only the last state is kept.
     */
    public final Ref.BooleanRef checkedState;

    public CheckBoxChangeHandler(Ref.BooleanRef saveChoiceRef) {
        this.checkedState = saveChoiceRef;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Ref.BooleanRef saveChoiceRef = this.checkedState;
        Intrinsics.checkNotNullParameter(saveChoiceRef, "$isCheckBoxChecked");
        saveChoiceRef.element = isChecked;
    }

}
