/*
 * Reveals its text by posting a Runnable on a main-thread Handler. Each run shows one more
 * character and reposts itself until the full text is shown. A new animateText call, or detaching
 * from the window, removes the pending step.
 */
package utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that types its text out one character at a time, as on the recorder's splash.
 */
public class TypeWriter extends AppCompatTextView {
    private CharSequence fullText = "";
    private int index;
    private long characterDelay = 150;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            // index is incremented before subSequence, so the first run shows one character. For
            // "Hi" the runs show "H" and then "Hi", and the second run does not repost.
            setText(fullText.subSequence(0, ++index));
            if (index < fullText.length()) {
                handler.postDelayed(this, characterDelay);
            }
        }
    };

    public TypeWriter(Context context) {
        super(context);
    }

    public TypeWriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Types text out from the start, one character per character delay. */
    public void animateText(CharSequence text) {
        fullText = text;
        index = 0;
        setText("");
        // The pending step is removed first so that an earlier animation cannot interleave with
        // the new text.
        handler.removeCallbacks(characterAdder);
        // Empty text posts nothing and leaves the view blank.
        if (text.length() > 0) {
            handler.postDelayed(characterAdder, characterDelay);
        }
    }

    /**
     * The new delay takes effect at the next post, including in an animation that is already
     * running.
     */
    public void setCharacterDelay(long millis) {
        characterDelay = millis;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(characterAdder);
        super.onDetachedFromWindow();
    }
}
