/*
 * Writes a switch's checked state to shared preferences. Mode 0 stores it under
 * "BlockUnknownNumbers", and any other mode stores it under "VibrationEnabled". Both paths first
 * check the static AppPreferences.preferences. When it is still null, they open the
 * "DialerAppSharedPreferences" file in private mode through App.ContextHolder's context and cache
 * it there. apply() updates the in-memory values at once and writes to disk in the background, so
 * the callback returns without waiting for the write.
 */
package app.listeners2;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.eltaria.dialer.phone.utils.App;
import com.eltaria.dialer.phone.utils.AppPreferences;
import android.content.Context;

public final class PrefSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects the block-unknown-numbers key; every other value selects the vibration key.
     */
    public final int mode;

    public PrefSwitchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode) {
            case 0:
                SharedPreferences sharedPreferences = AppPreferences.preferences;
                if (sharedPreferences == null) {
                    // Traced: the first toggle finds the field null and fills it; later toggles
                    // reuse the cached instance.
                    AppPreferences.preferences = App.ContextHolder.getContext().getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE);
                }
                SharedPreferences sharedPreferences2 = AppPreferences.preferences;
                // Throws if the field is still null after the lazy open.
                kotlin.jvm.internal.Intrinsics.checkNotNull(sharedPreferences2);
                SharedPreferences.Editor editor = sharedPreferences2.edit();
                // Mode 0 null-checks the editor and the putBoolean result before calling apply().
                // The other mode chains the same calls directly.
                if (editor != null) {
                    SharedPreferences.Editor putBoolean = editor.putBoolean("BlockUnknownNumbers", isChecked);
                    if (putBoolean != null) {
                        putBoolean.apply();
                    }
                }
                break;
            default:
                SharedPreferences sharedPreferences3 = AppPreferences.preferences;
                if (sharedPreferences3 == null) {
                    AppPreferences.preferences = App.ContextHolder.getContext().getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE);
                }
                SharedPreferences sharedPreferences4 = AppPreferences.preferences;
                kotlin.jvm.internal.Intrinsics.checkNotNull(sharedPreferences4);
                sharedPreferences4.edit().putBoolean("VibrationEnabled", isChecked).apply();
                break;
        }
    }
}
