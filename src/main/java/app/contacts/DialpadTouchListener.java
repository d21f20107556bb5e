/*
 * Plays the tone for one dial pad key while the key is held: touch down starts the tone for digit,
 * and release, cancel or a move off the key asks the fragment's tone player to stop after a delay.
 * Every path returns false, so the touch is never consumed and the key's click and long-click
 * listeners still receive it.
 */
package app.contacts;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import ads.DtmfTonePlayer;

import com.eltaria.dialer.phone.utils.App;
import com.eltaria.dialer.phone.utils.AppPreferences;

import app.ads2.AdHelper;

public final class DialpadTouchListener implements View.OnTouchListener {
    public final ContactsFragment owner;
    public final char digit;

    public DialpadTouchListener(ContactsFragment owner, char digit) {
        this.owner = owner;
        this.digit = digit;
    }

    /**
     * Down starts the key tone.
     * Up, cancel, or moving off the key stops it after a delay.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ContactsFragment fragment = this.owner;
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            DtmfTonePlayer tonePlayer;
            if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_MOVE) {
                    if (action != MotionEvent.ACTION_CANCEL) {
                        // Other actions are ignored, including multi-touch pointer actions, whose
                        // getAction codes carry a pointer index.
                        return false;
                    }

                    tonePlayer = fragment.toneGenerator;
                    if (tonePlayer == null) {
                        return false;
                    }
                } else {
                    // Each move that lands outside the key's visible bounds calls
                    // stopToneAfterDelay again; the raw pointer coordinates are converted with
                    // AdHelper.roundFloat before the Rect test.
                    Rect bounds = new Rect();
                    v.getGlobalVisibleRect(bounds);
                    int x = AdHelper.roundFloat(event.getRawX());
                    int y = AdHelper.roundFloat(event.getRawY());
                    // Keep the tone while the finger stays on the key
                    if (bounds.contains(x, y)) {
                        return false;
                    }

                    tonePlayer = fragment.toneGenerator;
                    if (tonePlayer == null) {
                        return false;
                    }
                }
            } else {
                tonePlayer = fragment.toneGenerator;
                if (tonePlayer == null) {
                    return false;
                }
            }

            tonePlayer.stopToneAfterDelay();
        } else {
            // The shared preferences are opened from the application context on the first touch;
            // tones stay on unless "ToneEnabled" was saved as false.
            if (AppPreferences.prefs == null) {
                AppPreferences.prefs = App.Companion.getAppContext().getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE);
            }
            SharedPreferences prefs = AppPreferences.prefs;
            if (prefs.getBoolean("ToneEnabled", true)) {
                DtmfTonePlayer tonePlayer = fragment.toneGenerator;
                if (tonePlayer != null) {
                    tonePlayer.playTone(this.digit);
                }
            }
        }

        return false;
    }
}
