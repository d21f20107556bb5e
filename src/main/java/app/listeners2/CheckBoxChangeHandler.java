package app.listeners2;

import android.widget.CompoundButton;

import bb.g_2;

/**
 * Holds a reference shared with other code, so every toggle is visible to whoever reads the same
 * holder.
 */
public final class CheckBoxChangeHandler implements CompoundButton.OnCheckedChangeListener {

    public final bb.l_2 checkedState;

    public CheckBoxChangeHandler(bb.l_2 saveChoiceRef) {
        this.checkedState = saveChoiceRef;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        bb.l_2 saveChoiceRef = this.checkedState;
        g_2.f(saveChoiceRef, "$isCheckBoxChecked");
        // The latest toggle always overwrites the earlier value. No history is kept.
        saveChoiceRef.p = z;
    }

}
