/*
 * Plays a DTMF tone for one dialpad key while it is pressed, using the main activity's tone
 * player. A press starts the tone only when the ToneEnabled preference is true, which is the
 * default when it is unset. Release, cancel, or dragging the finger outside the key's visible area
 * asks the player to stop after its delay. Every path returns false, so the touch is not consumed
 * and the view still handles it as usual.
 */
package app.listeners2;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.utils.App;
import com.eltaria.dialer.phone.utils.AppPreferences;

import app.ads2.AdHelper;
import kotlin.jvm.internal.Intrinsics;
import ads.DtmfTonePlayer;
import android.content.Context;

public final class DialpadTouchListener implements View.OnTouchListener {
    public final MainActivity activity;
    public final char key;

    public DialpadTouchListener(MainActivity mainActivity, char key) {
        this.activity = mainActivity;
        this.key = key;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN, which the else branch below handles.
        if (action != 0) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                DtmfTonePlayer dtmfTonePlayer = mainActivity.tonePlayer;
                if (dtmfTonePlayer == null) {
                    return false;
                }
                dtmfTonePlayer.stopToneAfterDelay();
            } else if (action == MotionEvent.ACTION_MOVE) {
                Intrinsics.checkNotNull(view);
                // Compares the rounded raw screen coordinates with the key's on-screen rectangle.
                // For a key spanning x 0..100, a finger at raw x 130 is outside, so the tone
                // stops.
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                // Finger moved off the key: stop the tone.
                if (!rect.contains(AdHelper.roundFloat(motionEvent.getRawX()), AdHelper.roundFloat(motionEvent.getRawY()))) {
                    DtmfTonePlayer dtmfTonePlayer = mainActivity.tonePlayer;
                    if (dtmfTonePlayer == null) {
                        return false;
                    }
                    dtmfTonePlayer.stopToneAfterDelay();
                }
            }
        } else {
            // Opens the shared preferences on first use and caches them in
            // AppPreferences.preferences for later touches.
            if (AppPreferences.preferences == null) {
                AppPreferences.preferences = App.ContextHolder.getContext().getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE);
            }
            SharedPreferences sharedPreferences = AppPreferences.preferences;
            Intrinsics.checkNotNull(sharedPreferences);
            if (sharedPreferences.getBoolean("ToneEnabled", true)) {
                DtmfTonePlayer dtmfTonePlayer = mainActivity.tonePlayer;
                if (dtmfTonePlayer != null) {
                    dtmfTonePlayer.playTone(this.key);
                }
            }
        }
        return false;
    }
}
