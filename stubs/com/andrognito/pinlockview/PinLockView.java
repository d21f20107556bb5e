// Stand-in for com.andrognito.pinlockview.PinLockView (PinLockView library, not served here): a 3x4
// keypad (1-9, 0 and delete) that collects a PIN of getPinLength() digits and reports it to its
// PinLockListener, updating the attached IndicatorDots.
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The keys are plain buttons in a GridLayout here, whereas the library's PinLockView is a
 * RecyclerView with its own keypad adapter.
 */
public class PinLockView extends GridLayout {
    private static final int DEFAULT_PIN_LENGTH = 4;

    private final List<Button> digitKeys = new ArrayList<>();
    private ImageButton deleteKey;
    private String pin = "";
    private int pinLength = DEFAULT_PIN_LENGTH;
    @Nullable private PinLockListener pinLockListener;
    @Nullable private IndicatorDots indicatorDots;

    public PinLockView(Context context) {
        this(context, null);
    }

    /**
     * The attrs go only to GridLayout. The library reads pin length, key colours, sizes and delete
     * button settings from them, so here those keep their defaults until the setters are called.
     */
    public PinLockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        int[] keys = {1, 2, 3, 4, 5, 6, 7, 8, 9, -1, 0};
        for (int key : keys) {
            if (key < 0) {
                addView(new View(context), cellParams());
                continue;
            }
            Button button = new Button(context);
            button.setText(String.valueOf(key));
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            button.setGravity(Gravity.CENTER);
            final int digit = key;
            button.setOnClickListener(v -> onDigit(digit));
            digitKeys.add(button);
            addView(button, cellParams());
        }
        deleteKey = new ImageButton(context);
        deleteKey.setContentDescription("Delete");
        deleteKey.setImageResource(android.R.drawable.ic_input_delete);
        deleteKey.setOnClickListener(v -> onDelete());
        deleteKey.setOnLongClickListener(v -> {
            resetPinLockView();
            if (pinLockListener != null) {
                pinLockListener.onEmpty();
            }
            return true;
        });
        addView(deleteKey, cellParams());
    }

    private static LayoutParams cellParams() {
        LayoutParams params = new LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f));
        params.width = 0;
        return params;
    }

    private void onDigit(int digit) {
        if (pin.length() < pinLength) {
            pin = pin + digit;
            if (indicatorDots != null) {
                indicatorDots.updateDot(pin.length());
            }
            if (pinLockListener != null) {
                if (pin.length() == pinLength) {
                    pinLockListener.onComplete(pin);
                } else {
                    pinLockListener.onPinChange(pin.length(), pin);
                }
            }
        } else if (pinLockListener != null) {
            // The PIN is already full: report it again, as the library does.
            pinLockListener.onComplete(pin);
        }
    }

    private void onDelete() {
        if (pin.length() > 0) {
            pin = pin.substring(0, pin.length() - 1);
            if (indicatorDots != null) {
                indicatorDots.updateDot(pin.length());
            }
            if (pinLockListener != null) {
                if (pin.isEmpty()) {
                    pinLockListener.onEmpty();
                } else {
                    pinLockListener.onPinChange(pin.length(), pin);
                }
            }
        } else if (pinLockListener != null) {
            pinLockListener.onEmpty();
        }
    }

    public void setPinLockListener(@Nullable PinLockListener pinLockListener) {
        this.pinLockListener = pinLockListener;
    }

    public int getPinLength() { return pinLength; }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        if (indicatorDots != null) {
            indicatorDots.setPinLength(pinLength);
        }
    }

    public void setTextColor(int textColor) {
        for (Button key : digitKeys) {
            key.setTextColor(textColor);
        }
    }

    public void setDeleteButtonDrawable(Drawable deleteButtonDrawable) {
        deleteKey.setImageDrawable(deleteButtonDrawable);
    }

    /** Clears the digits entered so far. */
    public void resetPinLockView() {
        pin = "";
        if (indicatorDots != null) {
            indicatorDots.updateDot(0);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A disabled keypad takes no more digits.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    public void attachIndicatorDots(IndicatorDots indicatorDots) {
        this.indicatorDots = indicatorDots;
        if (indicatorDots != null) {
            indicatorDots.setPinLength(pinLength);
            indicatorDots.updateDot(pin.length());
        }
    }
}
